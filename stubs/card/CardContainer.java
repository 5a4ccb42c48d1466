/*
 * Stands in for the card-game framework the game was written on: an ordered pile of cards.
 */
package card;

import java.util.Vector;

/**An ordered pile of cards; the last card is the top.**/
public class CardContainer {
	/**The ID the rules know this pile by.**/
	int id;
	Vector<Card> cards = new Vector<Card>();

	CardContainer(int id) {
		this.id = id;
	}

	public int getID() {
		return id;
	}

	public int size() {
		return cards.size();
	}

	public Card cardAt(int index) {
		return cards.elementAt(index);
	}
}
