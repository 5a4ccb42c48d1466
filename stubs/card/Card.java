/*
 * Stands in for the card-game framework the game was written on: one playing card.
 */
package card;

/**A playing card: value 0 ace, 1 two, ... 10 jack, 11 queen, 12 king;
	suit 0 spades, 1 hearts, 2 clubs, 3 diamonds.**/
public class Card {
	private static final String[] VALUES = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
	private static final String[] SUITS = {"\u2660", "\u2665", "\u2663", "\u2666"};

	public int value;
	public int suit;

	/**Makes the card of the given value and suit.**/
	public Card(int value, int suit) {
		this.value = value;
		this.suit = suit;
	}

	/**The short text form drawn on the card, such as "Q\u2660".**/
	public String toString() {
		return VALUES[value] + SUITS[suit];
	}
}
