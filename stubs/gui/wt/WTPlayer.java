/*
 * Stands in for a seat of the card GUI the game was written on: the player's hand in a row, face
 * up for the local player with its selected cards raised, face down for the others, with the
 * player's name, its pointer and its win mark.
 */
package gui.wt;

import card.Card;
import card.CardPlayer;
import card.CardSpot;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

/**The place of a seat at the table.**/
public class WTPlayer extends WTSpot {
	/**The pointer over a seat, which can blink.**/
	public static class Pointer {
		boolean blink = false;

		public void setBlink(boolean blink) {
			this.blink = blink;
		}
	}

	public Pointer pointer = new Pointer();
	/**Set by win until the next deal.**/
	boolean winner = false;
	private Vector<Card> cards = new Vector<Card>();
	private Vector<Rectangle> places = new Vector<Rectangle>();

	WTPlayer(WTCardGUI gui, int seat) {
		super(gui, seat);
	}

	/**Marks the player as a winner.**/
	public void win() {
		winner = true;
	}

	boolean holds(CardSpot spot) {
		return spot instanceof CardPlayer && spot.getIndex() == index;
	}

	private boolean sideways() {
		return Math.abs(x) > Math.abs(z);
	}

	/**Hands lie in a row across the seat; selected cards are raised toward the table's middle.**/
	Rectangle cardPlace(int i, int n) {
		Point centre = screenPosition();
		Rectangle r;
		if (sideways()) {
			r = new Rectangle(centre.x - WTCardGUI.CARD_WIDTH / 2, centre.y - WTCardGUI.CARD_HEIGHT / 2 - 8 * (n - 1) + 16 * i, WTCardGUI.CARD_WIDTH, WTCardGUI.CARD_HEIGHT);
		} else {
			r = new Rectangle(centre.x - WTCardGUI.CARD_WIDTH / 2 - 12 * (n - 1) + 24 * i, centre.y - WTCardGUI.CARD_HEIGHT / 2, WTCardGUI.CARD_WIDTH, WTCardGUI.CARD_HEIGHT);
		}
		if (gui.player.getIndex() == index && gui.player.isSelected(gui.cardsIn(this).elementAt(i))) {
			Point middle = gui.toScreen(0, 0);
			r.translate(Integer.signum(middle.x - centre.x) * 14, Integer.signum(middle.y - centre.y) * 14);
		}
		return r;
	}

	boolean faceUp(Card card) {
		return gui.player.getIndex() == index;
	}

	/**The card of this hand drawn topmost at a window point, or null.**/
	Card cardAtPoint(int x, int y) {
		for (int i = places.size() - 1; i >= 0; i--) {
			if (places.elementAt(i).contains(x, y))
				return cards.elementAt(i);
		}
		return null;
	}

	public void paint(Graphics g) {
		super.paint(g);
		cards = gui.cardsIn(this);
		places = new Vector<Rectangle>();
		for (int i = 0; i < cards.size(); i++) {
			places.addElement(cardPlace(i, cards.size()));
		}
		String label = (gui.player.getIndex() == index) ? gui.player.name : "Player " + (index + 1);
		if (winner)
			label += " - Winner!";
		if (pointer.blink && gui.frame % 20 < 10)
			label = "> " + label;
		Point centre = screenPosition();
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 13));
		g.setColor(winner ? Color.yellow : Color.white);
		int width = g.getFontMetrics().stringWidth(label);
		if (sideways())
			g.drawString(label, centre.x - width / 2, centre.y - 8 * 12 - WTCardGUI.CARD_HEIGHT / 2 - 6);
		else
			g.drawString(label, centre.x - width / 2, centre.y + (centre.y > gui.toScreen(0, 0).y ? 1 : -1) * (WTCardGUI.CARD_HEIGHT / 2 + 14) + 5);
	}
}
