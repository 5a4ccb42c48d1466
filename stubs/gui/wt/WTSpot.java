/*
 * Stands in for a card spot of the card GUI the game was written on: the place on the table
 * where a spot's cards are drawn, fanned when few and stacked when many.
 */
package gui.wt;

import card.Card;
import card.CardPlayer;
import card.CardSpot;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import wtstagehand.StageObject;

/**The place of a card spot on the table.**/
public class WTSpot extends StageObject {
	WTCardGUI gui;
	/**Card spot index, or the seat of a player.**/
	int index;
	float x, y, z;

	WTSpot(WTCardGUI gui, int index) {
		this.gui = gui;
		this.index = index;
	}

	/**Places the spot in table coordinates: x right, y up, z away from seat 0.**/
	public void setPosition(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**True when this is the place of the given spot.**/
	boolean holds(CardSpot spot) {
		return !(spot instanceof CardPlayer) && spot.getIndex() == index;
	}

	Point screenPosition() {
		return gui.toScreen(x, z);
	}

	/**Where the i-th of n cards is drawn.**/
	Rectangle cardPlace(int i, int n) {
		Point centre = screenPosition();
		int step = n <= 4 ? 14 : 0;
		int left = centre.x - WTCardGUI.CARD_WIDTH / 2 - step * (n - 1) / 2 + i * step;
		int top = centre.y - WTCardGUI.CARD_HEIGHT / 2 - (n <= 4 ? 0 : i / 4);
		return new Rectangle(left, top, WTCardGUI.CARD_WIDTH, WTCardGUI.CARD_HEIGHT);
	}

	boolean faceUp(Card card) {
		return gui.shownFaceUp(card);
	}

	public void paint(Graphics g) {
		Vector<Card> cards = gui.cardsIn(this);
		for (int i = 0; i < cards.size(); i++) {
			gui.paintCard(g, cards.elementAt(i), cardPlace(i, cards.size()), faceUp(cards.elementAt(i)));
		}
	}
}
