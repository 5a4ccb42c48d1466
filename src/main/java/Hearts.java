/*
 * Sets up a four-seat hearts table and lets the rules object drive its buttons and score display.
 * load builds the local player, the shared score manager, the GUI and the HeartsRules, seats the
 * player at seat 0, and rewrites the sort order shared by every CardStage. load must run first,
 * because pass, updateHostScores and getHeartRules cast and use the rules, GUI and score manager
 * it creates. HeartsRules calls back into updateHostScores and setDealLock as hands and games end.
 */
import card.CardPlayer;
import card.CardStage;

/**This class contains the instantiation steps for
	the game of hearts.**/
public class Hearts extends CardStage {
	/**
	 * The same instance is handed to HeartsRules in load, so points the rules record show up here
	 * when updateHostScores reads them.
	 */
	private HeartsScoreMgr scoreMgr;

	/**Basic Constructor**/
	public Hearts() {
	}

	/**Passes cards to a player in a given position**/
	public void pass() {
		((HeartsRules) super.rules).passCards(9);
		super.gui.dealBox.pass.setLocked(true);
	}

	/**Shows what player is currently active.**/
	public void updateCurrentPlayer(int player) {
		// Exactly one bubble, the one whose index equals player, is highlighted; an index outside
		// the array un-highlights them all.
		for (int i = 0; i < ((HeartsWTCardGUI) super.gui).playerScores.length; i++) {
			((HeartsWTCardGUI) super.gui).playerScores[i].setHighlight(i == player);
		}
	}
	
	/**The maximum number of players playing hearts is four.
		This method loads up four players to play Hearts, as well		
		as all the appropriate scoreboards and AI players.**/
	public void load() {
		// The player name comes from the applet's player_name parameter.
		super.player = new CardPlayer(getParameter( "player_name"));
		scoreMgr = new HeartsScoreMgr();
		// The GUI is built before the rules because the HeartsRules constructor takes it.
		super.gui = new HeartsWTCardGUI(super.player, stage, this);
		// set game rules
		super.rules = new HeartsRules((HeartsWTCardGUI) super.gui, true, this, scoreMgr);
		// The player needs its rules before it joins seat 0.
		super.player.setRules(super.rules);
		super.player.joinGame(0);
		// Index 2 is never assigned and keeps Java's default 0, so the order becomes {2, 3, 0, 1}.
		int[] hearts_order = new int[4];
		hearts_order[0] = 2;
		hearts_order[1] = 3;
		hearts_order[3] = 1;
		// modify sort order for hearts
		for (int i = 0; i < CardStage.SORT_ORDER.length; i++) {
			// SORT_ORDER is static, so this rewrite affects every CardStage, not just this one.
			CardStage.SORT_ORDER[i] = hearts_order[i];
		}
	}


	/**Sets the host scores in the games.**/
	public void updateHostScores() {
		super.gui.dealBox.deal.setLocked(false);
		// Each bubble gets the seat's running total, plus 1 when getLow finds no lower score (ties
		// count as low), otherwise 0.
		for (int i = 0; i < ((HeartsWTCardGUI) super.gui).playerScores.length; i++) {
			((HeartsWTCardGUI) super.gui).playerScores[i].score.setScore(scoreMgr.getScore(i), (scoreMgr.getLow(i) ? 1 : 0));
		}
	}

	/**Locks the deal.**/
	public void setDealLock(boolean lock) {
		super.gui.dealBox.deal.setLocked(lock);
	}

	/**Returns the rules of the game.**/
	public HeartsRules getHeartRules() {
		// Valid only after load has installed a HeartsRules.
		return (HeartsRules) super.rules;
	}
}
