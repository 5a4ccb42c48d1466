/*
 * Stands in for the deck of the card GUI the game was written on: where the deck is drawn.
 */
package gui.wt;

/**The place of the deck on the table.**/
public class WTDeck extends WTSpot {
	WTDeck(WTCardGUI gui) {
		super(gui, -1);
	}
}
