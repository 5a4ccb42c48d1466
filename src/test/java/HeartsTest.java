/*
 * Plays Hearts through the game's own classes, started as the host starts them: one test a job
 * of the game, then the branches they rest on.
 */
import card.Card;
import card.CardPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HeartsTest {
	/**Sort rank of each suit in a hand: clubs, diamonds, spades, hearts.**/
	static final int[] RANK = {2, 3, 0, 1};

	static boolean isDeuce(Card card) {
		// Suit 2 is clubs and value 1 is the two in Card's numbering.
		return card.suit == 2 && card.value == 1;
	}

	/**Ace high.**/
	static int rank(Card card) {
		// Value 0 is the ace, so it maps to 13 and beats the king's 12; every other value keeps
		// its number.
		return card.value == 0 ? 13 : card.value;
	}

	/**Whether the rules of hearts let card be played at play i of a hand.**/
	static boolean allowed(List<HeartsTable.Play> plays, int i, Card card) {
		// hand is what the seat held just before play i; plays run four to a trick, so i % 4 is
		// the position within the trick.
		List<Card> hand = plays.get(i).hand;
		// The card of the trick's first play, at i - i % 4, sets the led suit; -1 means play i is
		// a lead. For example, i = 6 looks at play 4.
		int led = i % 4 == 0 ? -1 : plays.get(i - i % 4).card.suit;
		// follow means the hand holds the led suit, clean means it holds a card worth no points,
		// and broken means an earlier play of the hand carried points.
		boolean follow = false, clean = false, broken = false;
		for (Card held : hand) {
			// A hand still holding the two of clubs may play only that card.
			if (isDeuce(held))
				return isDeuce(card);
			follow |= held.suit == led;
			clean |= HeartsTable.points(held) == 0;
		}
		// broken counts any earlier point card, the queen of spades included, since points gives
		// it 13.
		for (int j = 0; j < i; j++)
			broken |= HeartsTable.points(plays.get(j).card) > 0;
		// Holding the led suit forces following it.
		if (follow)
			return card.suit == led;
		// A hand made only of point cards may play any of them.
		if (!clean)
			return true;
		// Otherwise no point card may go on the first trick, plays 0 to 3.
		if (i < 4 && HeartsTable.points(card) > 0)
			return false;
		// A card played off the lead is free, and a lead may be a heart only once points have been
		// played.
		return led != -1 || broken || card.suit != 1;
	}

	static CardPlayer holderOfTheDeuce(HeartsTable t) {
		// Returns null once no hand holds the two of clubs.
		for (int seat = 0; seat < 4; seat++)
			for (Card card : HeartsTable.cards(t.rules.getPlayer(seat)))
				if (isDeuce(card))
					return t.rules.getPlayer(seat);
		return null;
	}

	@Test
	void newGameDealsThirteenSortedCardsToEachSeat() throws Exception {
		HeartsTable t = new HeartsTable();
		// Each card is coded suit * 13 + value, 0 to 51, so 52 distinct codes prove a full deck
		// with no duplicates.
		Set<Integer> dealt = new HashSet<Integer>();
		for (int seat = 0; seat < 4; seat++) {
			List<Card> hand = HeartsTable.cards(t.rules.getPlayer(seat));
			assertEquals(13, hand.size());
			for (int i = 0; i < hand.size(); i++) {
				dealt.add(hand.get(i).suit * 13 + hand.get(i).value);
				// Each card must sort strictly after the one before it. For example, the two of
				// clubs has key 2 * 13 + 1 = 27, and every diamond has a key of at least 3 * 13 =
				// 39.
				if (i > 0)
					assertTrue(RANK[hand.get(i - 1).suit] * 13 + hand.get(i - 1).value < RANK[hand.get(i).suit] * 13 + hand.get(i).value, hand.toString());
			}
		}
		assertEquals(52, dealt.size());
		assertEquals("Select Cards to Pass Left.", t.gui.status[0]);
		// Before any card is chosen, Deal and Pass are both locked.
		assertFalse(t.gui.dealBox.deal.isEnabled());
		assertFalse(t.gui.dealBox.pass.isEnabled());
	}

	@Test
	void theLocalPlayerPassesThreeCardsLeftAndTheTwoOfClubsLeads() throws Exception {
		HeartsTable t = new HeartsTable();
		List<Card> hand = HeartsTable.cards(t.me);
		for (int i = 0; i < 3; i++)
			assertTrue(t.rules.selectCard(t.me, hand.get(i)));
		assertTrue(t.gui.dealBox.pass.isEnabled());
		// A fourth card is refused while three are chosen.
		assertFalse(t.rules.selectCard(t.me, hand.get(3)));
		assertFalse(t.me.isSelected(hand.get(3)));
		// Clicking an already chosen card returns false, yet it unselects that card. This leaves
		// two chosen and locks Pass again.
		assertFalse(t.rules.selectCard(t.me, hand.get(2)));
		assertFalse(t.me.isSelected(hand.get(2)));
		assertFalse(t.gui.dealBox.pass.isEnabled());
		// The card at index 3 now takes the third place, so cards 0, 1 and 3 must reach seat 1,
		// the left neighbour.
		assertTrue(t.rules.selectCard(t.me, hand.get(3)));
		t.press(t.gui.dealBox.pass);
		t.exchange();
		List<Card> left = HeartsTable.cards(t.rules.getPlayer(1));
		assertTrue(left.contains(hand.get(0)) && left.contains(hand.get(1)) && left.contains(hand.get(3)), left.toString());
		assertEquals(13, t.me.size());
		// After the exchange, the turn belongs to whoever ended up with the two of clubs.
		assertEquals(holderOfTheDeuce(t), t.rules.getCurrentPlayer());
	}

	@Test
	void handsPassLeftRightAcrossThenNotAtAllThenLeftAgain() throws Exception {
		HeartsTable t = new HeartsTable();
		// to holds how many seats along the cards go: 1 is left, 3 is right, 2 is across. Every
		// fourth round passes nothing.
		int[] to = {1, 3, 2};
		String[] prompt = {"Left", "Right", "Across"};
		for (int round = 0; round < 5; round++) {
			List<List<Card>> before = new ArrayList<List<Card>>();
			for (int seat = 0; seat < 4; seat++)
				before.add(HeartsTable.cards(t.rules.getPlayer(seat)));
			// round % 4 cycles through left, right, across and none, and round 4 checks that
			// passing comes back to left.
			if (round % 4 < 3) {
				assertEquals("Select Cards to Pass " + prompt[round % 4] + ".", t.gui.status[0]);
				t.passThree();
				t.exchange();
			} else {
				assertFalse(t.rules.passHand);
			}
			for (int seat = 0; seat < 4; seat++) {
				List<Card> received = HeartsTable.cards(t.rules.getPlayer(seat));
				// removeAll leaves only the cards the seat received.
				received.removeAll(before.get(seat));
				if (round % 4 < 3) {
					assertEquals(3, received.size());
					// Seat s receives from seat (s + 4 - to) % 4. For example, when passing right
					// (to = 3), seat 0 gets seat 1's cards.
					assertTrue(before.get((seat + 4 - to[round % 4]) % 4).containsAll(received), "round " + round + ", seat " + seat);
				} else {
					assertEquals(0, received.size());
				}
			}
			assertEquals(holderOfTheDeuce(t), t.rules.getCurrentPlayer());
			t.playHand();
			// Deal is pressed after every hand but the fifth, which ends the loop.
			if (round < 4)
				t.press(t.gui.dealBox.deal);
		}
	}

	@Test
	void theLocalPlayerMayClickOnlyLegalCards() throws Exception {
		HeartsTable t = new HeartsTable();
		List<HeartsTable.Play> plays = t.passAndPlay();
		for (int i = 0; i < plays.size(); i++) {
			HeartsTable.Play play = plays.get(i);
			// selectable is set only on the local player's plays, so computer plays are skipped.
			for (int j = 0; play.selectable != null && j < play.hand.size(); j++)
				assertEquals(allowed(plays, i, play.hand.get(j)), play.selectable[j], "play " + i + ": " + play.hand.get(j) + " of " + play.hand);
		}
	}

	@Test
	void computerPlayersPlayOnlyLegalCardsThroughAHand() throws Exception {
		HeartsTable t = new HeartsTable();
		List<HeartsTable.Play> plays = t.passAndPlay();
		// Thirteen tricks of four cards make 52 plays.
		assertEquals(52, plays.size());
		for (int i = 0; i < plays.size(); i++)
			assertTrue(allowed(plays, i, plays.get(i).card), "play " + i + " by seat " + plays.get(i).seat + ": " + plays.get(i).card + " of " + plays.get(i).hand);
	}

	@Test
	void theHighestCardOfTheLedSuitTakesTheTrickAndLeadsNext() throws Exception {
		HeartsTable t = new HeartsTable();
		List<HeartsTable.Play> plays = t.passAndPlay();
		for (int trick = 0; trick < 13; trick++) {
			// Trick t starts at play 4t, and its four plays must run round the table from the
			// leader.
			HeartsTable.Play lead = plays.get(trick * 4);
			int winner = lead.seat;
			int best = rank(lead.card);
			List<Card> cards = new ArrayList<Card>();
			for (int i = 0; i < 4; i++) {
				HeartsTable.Play play = plays.get(trick * 4 + i);
				assertEquals((lead.seat + i) % 4, play.seat);
				cards.add(play.card);
				// Only cards of the led suit can win, ranked ace high.
				if (play.card.suit == lead.card.suit && rank(play.card) > best) {
					winner = play.seat;
					best = rank(play.card);
				}
			}
			// Card spot 4 + seat must hold every card of the tricks that seat took.
			assertTrue(HeartsTable.cards(t.rules.getCardSpot(4 + winner)).containsAll(cards), "trick " + cards);
			if (trick < 12)
				assertEquals(winner, plays.get(trick * 4 + 4).seat);
		}
	}

	@Test
	void eachSeatScoresTheHeartsAndQueenItTookAndTheLowIsMarked() throws Exception {
		HeartsTable t = new HeartsTable();
		t.passAndPlay();
		int[] points = new int[4];
		// moon records a seat that took all 26 points, and 26 is the highest total any seat can
		// have after one hand.
		int moon = -1, low = 26;
		for (int seat = 0; seat < 4; seat++) {
			for (Card card : HeartsTable.cards(t.rules.getCardSpot(4 + seat)))
				points[seat] += HeartsTable.points(card);
			if (points[seat] == 26)
				moon = seat;
		}
		for (int seat = 0; seat < 4; seat++) {
			// When the moon is shot, that seat scores 0 and every other seat scores 26.
			int total = moon == -1 ? points[seat] : seat == moon ? 0 : 26;
			assertEquals(total, t.score(seat).total, "seat " + seat);
			low = Math.min(low, total);
		}
		for (int seat = 0; seat < 4; seat++)
			assertEquals(t.score(seat).total == low, t.score(seat).low, "seat " + seat);
	}

	@Test
	void afterThirteenTricksDealStartsTheNextHand() throws Exception {
		HeartsTable t = new HeartsTable();
		t.passAndPlay();
		assertEquals("Press Deal For Next Hand.", t.gui.status[0]);
		t.press(t.gui.dealBox.deal);
		assertFalse(t.gui.dealBox.deal.isEnabled());
		for (int seat = 0; seat < 4; seat++) {
			assertEquals(13, t.rules.getPlayer(seat).size());
			// The taken tricks must be gathered back for the new deal.
			assertEquals(0, t.rules.getCardSpot(4 + seat).size());
		}
		// The second hand of a game passes right.
		assertEquals("Select Cards to Pass Right.", t.gui.status[0]);
	}

	@Test
	void aTotalOverNinetyNineEndsTheGameAndNewGameStartsAgain() throws Exception {
		HeartsTable t = new HeartsTable();
		t.playGame();
		int low = 1000, high = 0;
		for (int seat = 0; seat < 4; seat++) {
			low = Math.min(low, t.score(seat).total);
			high = Math.max(high, t.score(seat).total);
		}
		// The game can only have ended because some total passed 99.
		assertTrue(high > 99);
		List<Integer> winners = new ArrayList<Integer>();
		for (int seat = 0; seat < 4; seat++)
			if (t.score(seat).total == low)
				winners.add(seat);
		String named = "";
		// Winners are named in seat order, seat s as Player s + 1, joined by "and"; for example,
		// seats 0 and 2 give "Player 1 and Player 3".
		for (int i = 0; i < winners.size(); i++)
			named += (i > 0 ? " and " : "") + "Player " + (winners.get(i) + 1);
		if (winners.size() > 1)
			assertEquals(named + " end in a tie with " + low + " points.", t.gui.status[0]);
		else
			assertEquals((winners.get(0) == 0 ? "You Win" : named + " Wins") + " With " + low + " Points! ", t.gui.status[0]);
		assertEquals("Press New Game To Play Again.", t.gui.status[1]);
		assertFalse(t.gui.dealBox.deal.isEnabled());
		// New Game must set every total back to 0, deal 13 fresh cards to each seat and leave Deal
		// locked.
		t.press(t.gui.dealBox.newGame);
		assertFalse(t.gui.dealBox.deal.isEnabled());
		for (int seat = 0; seat < 4; seat++) {
			assertEquals(0, t.score(seat).total);
			assertEquals(13, t.rules.getPlayer(seat).size());
		}
		assertEquals("Select Cards to Pass Left.", t.gui.status[0]);
	}

	@Test
	void tiedWinnersAreNamedTogether() throws Exception {
		HeartsTable t = new HeartsTable();
		// The end message is driven straight through the GUI with a chosen tie, and settle then
		// renders frames until the queued moves are shown.
		t.gui.setWinner(new boolean[] {true, false, true, false});
		t.gui.setWinningScore(40);
		t.gui.onEndGame();
		t.settle();
		assertEquals("Player 1 and Player 3 end in a tie with 40 points.", t.gui.status[0]);
		assertEquals("Press New Game To Play Again.", t.gui.status[1]);
		// The winning score is not set again, so the message for the single winner still reads 40.
		t.gui.setWinner(new boolean[] {false, true, false, false});
		t.gui.onEndGame();
		t.settle();
		assertEquals("Player 2 Wins With 40 Points! ", t.gui.status[0]);
	}
}
