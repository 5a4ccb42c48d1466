/*
 * Stands in for the card-game framework the game was written on: a computer player.
 */
package card;

/**A computer player; the GUI calls onMove when its queued turn comes up.**/
public abstract class CardAI extends CardPlayer {
	public CardAI() {
		super(null);
	}

	/**Chooses and plays this player's cards for its turn.**/
	public abstract void onMove();
}
