/*
 * Stands in for the card GUI the game was written on, which drew the table in the 3D web
 * engine: this one draws it from above in plain AWT on the engine stand-in's Stage. It queues
 * the card moves the rules report and shows them one after another, runs the queued turns of
 * computer players once the moves before them are shown, and hands the local player's clicks
 * on its cards to the rules.
 */
package gui.wt;

import card.Card;
import card.CardAI;
import card.CardPlayer;
import card.CardRules;
import card.CardSpot;
import card.CardStage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Vector;

import wildtangent.webdriver.WTEvent;
import wtstagehand.Stage;
import wtstagehand.StageObject;
import wtstagehand.gui.FrameButton;
import wtstagehand.gui.WTFrame;

/**Shows a card game on a stage.**/
public class WTCardGUI {
	static final int CARD_WIDTH = 40, CARD_HEIGHT = 56;

	/**The box of the Deal, Pass and New Game buttons.**/
	public static class DealBox extends WTFrame {
		public FrameButton deal = new FrameButton("Deal");
		public FrameButton pass = new FrameButton("Pass");
		public FrameButton newGame = new FrameButton("New Game");

		DealBox() {
			add(deal);
			add(pass);
			add(newGame);
		}
	}

	/**A card move still to be shown, or the last one shown of its card.**/
	static class CardMove {
		Card card;
		CardSpot from, to;
		boolean visible;
		int duration, frame = 0;
	}

	/**The player on turn.**/
	public CardPlayer currentPlayer;
	/**CardMoves still to be shown, and CardPlayers: computer turns queued behind them.**/
	public Vector<Object> cardMoves = new Vector<Object>();
	public WTPlayer[] players;
	public Stage stage;
	/**False while the cards are being dealt.**/
	public boolean dealt = false;
	public DealBox dealBox = new DealBox();
	/**The two status lines.**/
	public String[] status = {"", ""};
	/**The local player.**/
	CardPlayer player;
	/**Frames rendered so far.**/
	int frame = 0;
	/**Where each card was last shown.**/
	private HashMap<Card, CardMove> shown = new HashMap<Card, CardMove>();
	private WTTable table;
	private Vector<WTSpot> places = new Vector<WTSpot>();

	public WTCardGUI(CardPlayer player, Stage stage) {
		this.player = player;
		this.stage = stage;
		table = new WTTable(this);
		stage.addObject(table);
	}

	public WTTable getTable() {
		return table;
	}

	public void setStatus(String line) {
		setStatus(line, "");
	}

	public void setStatus(String line1, String line2) {
		status[0] = line1;
		status[1] = line2;
	}

	public void destroy() {
		cardMoves.removeAllElements();
		stage.removeObjects();
		stage.remove(dealBox);
	}

	/**Places a spot for each card spot, each seat and the deck, and shows the deal box.**/
	public void onLoadStage(Stage stage) {
		CardRules rules = player.rules;
		for (int i = 0; i < rules.numberOfSpots; i++) {
			WTSpot spot = new WTSpot(this, i);
			positionCardSpot(spot, i);
			places.addElement(spot);
		}
		players = new WTPlayer[rules.numberOfPlayers];
		for (int i = 0; i < players.length; i++) {
			players[i] = new WTPlayer(this, i);
			positionPlayer(players[i], i);
			places.addElement(players[i]);
		}
		WTDeck deck = new WTDeck(this);
		positionDeck(deck);
		places.addElement(deck);
		for (int i = 0; i < places.size(); i++) {
			stage.addObject(places.elementAt(i));
		}
		stage.addObject(new StageObject() {
			public void paint(Graphics g) {
				paintMovingCard(g);
				paintStatus(g);
			}
		});
		stage.add(dealBox, BorderLayout.SOUTH);
		stage.validate();
		stage.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (cardMoves.size() > 0)
					return;
				Card card = players[player.getIndex()].cardAtPoint(e.getX(), e.getY());
				if (card != null)
					player.rules.selectCard(player, card);
			}
		});
	}

	public void positionCardSpot(WTSpot spot, int index) {
	}

	public void positionPlayer(WTPlayer player, int seat) {
	}

	public void positionDeck(WTDeck deck) {
	}

	/**Shows the head of cardMoves for its duration in frames, then drops it;
		a computer player at the head is dropped and makes its move.**/
	public void onRenderEvent(WTEvent event) {
		frame++;
		while (cardMoves.size() > 0) {
			Object head = cardMoves.firstElement();
			if (head instanceof CardAI) {
				cardMoves.removeElementAt(0);
				((CardAI) head).onMove();
				return;
			}
			CardMove move = (CardMove) head;
			if (move.frame++ < move.duration)
				return;
			shown.put(move.card, move);
			cardMoves.removeElementAt(0);
		}
	}

	/**Queues a card move to be shown for the given number of frames.**/
	public void onCardMove(Card card, CardSpot from, CardSpot to, boolean visible, int duration) {
		CardMove move = new CardMove();
		move.card = card;
		move.from = from;
		move.to = to;
		move.visible = visible;
		move.duration = duration;
		cardMoves.addElement(move);
		if (!dealt) {
			for (int i = 0; i < players.length; i++) {
				players[i].winner = false;
			}
		}
	}

	public void onStartTurn(CardPlayer player, boolean refresh) {
	}

	public void onEndTurn(CardSpot player) {
	}

	public void onEndRound() {
	}

	public void onEndHand() {
	}

	public void onEndGame() {
	}

	/**The head move while it is being shown, else null.**/
	private CardMove moving() {
		if (cardMoves.size() == 0 || !(cardMoves.firstElement() instanceof CardMove))
			return null;
		return (CardMove) cardMoves.firstElement();
	}

	/**The cards last shown in a place, other than the one moving, in sorted order.**/
	Vector<Card> cardsIn(WTSpot place) {
		Vector<Card> cards = new Vector<Card>();
		CardMove moving = moving();
		for (CardMove move : shown.values()) {
			if (place.holds(move.to) && (moving == null || moving.card != move.card)) {
				int at = 0;
				while (at < cards.size() && sortKey(cards.elementAt(at)) < sortKey(move.card))
					at++;
				cards.add(at, move.card);
			}
		}
		return cards;
	}

	private static int sortKey(Card card) {
		return CardStage.SORT_ORDER[card.suit] * 13 + card.value;
	}

	boolean shownFaceUp(Card card) {
		return shown.get(card).visible;
	}

	/**The window point of table coordinates: x right, z away from the seat at the bottom.**/
	Point toScreen(float x, float z) {
		int width = stage.getWidth();
		int height = stage.getHeight() - (dealBox.getParent() == stage ? dealBox.getHeight() : 0);
		return new Point(width / 2 + (int) (x * width / 3.8f), height / 2 - (int) (z * height / 3.1f));
	}

	void paintCard(Graphics g, Card card, Rectangle r, boolean faceUp) {
		g.setColor(faceUp ? Color.white : new Color(40, 60, 150));
		g.fillRoundRect(r.x, r.y, r.width, r.height, 6, 6);
		g.setColor(Color.black);
		g.drawRoundRect(r.x, r.y, r.width, r.height, 6, 6);
		if (faceUp) {
			g.setColor(card.suit == 1 || card.suit == 3 ? Color.red : Color.black);
			g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 13));
			g.drawString(card.toString(), r.x + 3, r.y + 15);
		}
	}

	private void paintMovingCard(Graphics g) {
		CardMove move = moving();
		if (move == null)
			return;
		Point from = null, to = null;
		for (int i = 0; i < places.size(); i++) {
			WTSpot place = places.elementAt(i);
			if (place.holds(move.from))
				from = place.screenPosition();
			if (place.holds(move.to))
				to = place.screenPosition();
		}
		float t = move.duration == 0 ? 1 : (float) move.frame / move.duration;
		int x = (int) (from.x + (to.x - from.x) * t), y = (int) (from.y + (to.y - from.y) * t);
		paintCard(g, move.card, new Rectangle(x - CARD_WIDTH / 2, y - CARD_HEIGHT / 2, CARD_WIDTH, CARD_HEIGHT), move.visible || move.to == player);
	}

	private void paintStatus(Graphics g) {
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 14));
		Point centre = toScreen(0, -0.8f);
		for (int i = 0; i < status.length; i++) {
			if (status[i].length() == 0)
				continue;
			int width = g.getFontMetrics().stringWidth(status[i]);
			int y = centre.y - 8 + i * 22;
			g.setColor(new Color(0, 0, 0, 150));
			g.fillRect(centre.x - width / 2 - 6, y - 15, width + 12, 21);
			g.setColor(Color.yellow);
			g.drawString(status[i], centre.x - width / 2, y);
		}
	}
}
