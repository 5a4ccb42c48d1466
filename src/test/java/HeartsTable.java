/*
 * Test helper: a Hearts applet started the way AppletHost starts it, with its render loop
 * stopped, so that a test renders the frames itself and clicks the local player's cards.
 */
import card.Card;
import card.CardContainer;
import card.CardPlayer;

import gui.wt.PlayerScore;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import wildtangent.webdriver.WTEvent;
import wtstagehand.gui.FrameButton;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HeartsTable {
	/**A card played: the seat, the card, the hand it came from and, for the local
		player, which cards of that hand the rules let it click.**/
	static class Play {
		int seat;
		Card card;
		List<Card> hand;
		boolean[] selectable;
	}

	Hearts hearts = new Hearts();
	HeartsRules rules;
	HeartsWTCardGUI gui;
	CardPlayer me;

	HeartsTable() throws Exception {
		hearts.setStub(AppletHost.page("Ann"));
		EventQueue.invokeAndWait(() -> {
			hearts.init();
			hearts.start();
			hearts.stop();
		});
		rules = hearts.getHeartRules();
		gui = (HeartsWTCardGUI) rules.gui;
		me = rules.getPlayer();
	}

	static List<Card> cards(CardContainer container) {
		List<Card> cards = new ArrayList<Card>();
		for (int i = 0; i < container.size(); i++)
			cards.add(container.cardAt(i));
		return cards;
	}

	/**1 a heart, 13 the queen of spades.**/
	static int points(Card card) {
		return card.suit == 1 ? 1 : card.suit == 0 && card.value == 11 ? 13 : 0;
	}

	PlayerScore.Score score(int seat) {
		return gui.playerScores[seat].score;
	}

	/**Presses a button, which must be unlocked.**/
	void press(FrameButton button) {
		assertTrue(button.isEnabled(), button.getLabel() + " is locked");
		for (ActionListener listener : button.getActionListeners())
			listener.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
	}

	/**Renders frames until no move is left to show.**/
	void settle() {
		while (gui.cardMoves.size() > 0)
			gui.onRenderEvent(new WTEvent());
		gui.onRenderEvent(new WTEvent());
	}

	/**Clicks the first three cards of the local hand and presses Pass.**/
	void passThree() {
		for (Card card : cards(me).subList(0, 3))
			rules.selectCard(me, card);
		press(gui.dealBox.pass);
	}

	/**Renders frames until the computer players have passed and the cards are exchanged.**/
	void exchange() {
		while (rules.passHand)
			gui.onRenderEvent(new WTEvent());
	}

	/**Plays the hand out, the local player clicking the first card the rules let it;
		returns the cards played, in order.**/
	List<Play> playHand() {
		List<Play> plays = new ArrayList<Play>();
		while (true) {
			Play play = new Play();
			play.seat = rules.getCurrentPlayerNum();
			play.hand = cards(rules.getPlayer(play.seat));
			if (gui.cardMoves.size() > 0) {
				gui.onRenderEvent(new WTEvent());
				if (rules.getPlayer(play.seat).size() == play.hand.size())
					continue;
			} else if (play.seat == 0 && me.size() > 0) {
				play.selectable = new boolean[me.size()];
				Card first = null;
				for (int i = me.size() - 1; i >= 0; i--) {
					play.selectable[i] = rules.isSelectable(me, me.cardAt(i));
					if (play.selectable[i])
						first = me.cardAt(i);
				}
				assertNotNull(first, "no card of " + play.hand + " may be played");
				assertTrue(rules.selectCard(me, first));
			} else {
				break;
			}
			List<Card> left = cards(rules.getPlayer(play.seat));
			for (Card card : play.hand)
				if (!left.contains(card))
					play.card = card;
			assertNotNull(play.card, "seat " + play.seat + " played no card");
			plays.add(play);
		}
		gui.onRenderEvent(new WTEvent());
		return plays;
	}

	/**Passes the first three cards and plays the hand out.**/
	List<Play> passAndPlay() {
		passThree();
		exchange();
		return playHand();
	}

	/**Plays hands, pressing Deal between them, until the game is over.**/
	void playGame() {
		for (int hand = 0; hand < 40; hand++) {
			if (rules.passHand)
				passAndPlay();
			else
				playHand();
			if ("Press New Game To Play Again.".equals(gui.status[1]))
				return;
			press(gui.dealBox.deal);
		}
		throw new AssertionError("no game end after 40 hands");
	}
}
