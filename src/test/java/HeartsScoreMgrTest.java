/*
 * The score manager's branches: shooting the moon, the end of a game and tied low scores.
 */
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HeartsScoreMgrTest {
	@Test
	void shootingTheMoonGivesTheOtherSeatsTwentySixForThatHandOnly() {
		HeartsScoreMgr scores = new HeartsScoreMgr();
		// The test expects the two calls of 13 to add up, leaving seat 2 with all 26 points of the
		// hand, so each other seat gets 26 and seat 2 gets 0.
		scores.setTricks(2, 13);
		scores.setTricks(2, 13);
		scores.updateScores();
		int[] expected = {26, 26, 0, 26};
		for (int seat = 0; seat < 4; seat++)
			assertEquals(expected[seat], scores.getScore(seat));
		// In the next hand seat 2 takes only 5 points: its total becomes 5 while seat 0 stays at
		// 26, so the 26 given for the moon counts for that one hand only.
		scores.setTricks(2, 5);
		scores.updateScores();
		assertEquals(5, scores.getScore(2));
		assertEquals(26, scores.getScore(0));
		// Each seat takes all 26 points in turn, so after four hands every total is 3 × 26 = 78,
		// still not past 99.
		scores = new HeartsScoreMgr();
		for (int seat = 0; seat < 4; seat++) {
			scores.setTricks(seat, 26);
			scores.updateScores();
		}
		assertFalse(scores.gameWon());
	}

	@Test
	void theGameIsWonOnlyOnceATotalPassesNinetyNine() {
		HeartsScoreMgr scores = new HeartsScoreMgr();
		// A total of exactly 99 must not win; the next point makes 100, the first total past 99.
		scores.setTricks(1, 99);
		scores.updateScores();
		assertFalse(scores.gameWon());
		scores.setTricks(1, 1);
		scores.updateScores();
		assertTrue(scores.gameWon());
	}

	@Test
	void tiedLowScoresAreAllLow() {
		HeartsScoreMgr scores = new HeartsScoreMgr();
		// Seats 0 and 1 share the lowest total of 30, so both must be marked low.
		int[] points = {30, 30, 50, 60};
		for (int seat = 0; seat < 4; seat++)
			scores.setTricks(seat, points[seat]);
		scores.updateScores();
		assertTrue(scores.getLow(0));
		assertTrue(scores.getLow(1));
		assertFalse(scores.getLow(2));
		assertFalse(scores.getLow(3));
	}
}
