/*
 * Stands in for the card-game framework the game was written on: a place on the table.
 */
package card;

import java.util.Vector;

/**A place on the table that holds cards, some of which may be selected.**/
public class CardSpot extends CardContainer {
	/**Card spot index, or the seat of a player; the deck has -1.**/
	int index;
	/**The cards selected in this spot, in the order they lie in it.**/
	public CardContainer selectedCards = new CardContainer(-1);

	CardSpot(int id, int index) {
		super(id);
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public boolean isSelected(Card card) {
		return selectedCards.cards.contains(card);
	}

	/**Marks a card of this spot selected.**/
	public void select(Card card) {
		if (!cards.contains(card) || isSelected(card))
			return;
		selectedCards.cards.add(card);
		// keep the selection in the order the cards lie in this spot
		Vector<Card> ordered = new Vector<Card>();
		for (int i = 0; i < cards.size(); i++) {
			if (isSelected(cards.elementAt(i)))
				ordered.add(cards.elementAt(i));
		}
		selectedCards.cards = ordered;
	}

	void deselect(Card card) {
		selectedCards.cards.remove(card);
	}

	/**Selects every card of this spot.**/
	public void selectAll() {
		selectedCards.cards = new Vector<Card>(cards);
	}
}
