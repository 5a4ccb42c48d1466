/*
 * Stands in for the card-game framework the game was written on: a player and its hand.
 */
package card;

/**A player: a card spot holding its hand, seated at a table run by its rules.**/
public class CardPlayer extends CardSpot {
	/**The name shown at the player's seat; null shows the seat number.**/
	public String name;
	public boolean playing = false;
	public CardRules rules;

	public CardPlayer(String name) {
		super(-1, -1);
		this.name = name;
	}

	public void setRules(CardRules rules) {
		this.rules = rules;
	}

	/**Takes the given seat at the table of its rules.**/
	public void joinGame(int seat) {
		rules.seat(this, seat);
	}

	/**Plays the selected cards to the spot with the given ID.**/
	public void playCards(int spotID) {
		rules.play(this, spotID);
	}
}
