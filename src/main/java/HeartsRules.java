/*
 * Enforces hearts on a four-seat CardRules table: card passing, legal plays, trick winners, point
 * counting and hand rotation. In a passing hand passHand is true, selectCard caps selections at
 * three, and the fourth passCards call moves every seat's cards and finds the holder of the deuce
 * of clubs, who leads. Each play then runs through validMove, which counts cards, tricks and
 * hands, and endOfTurn, which calls cardPlayed to log the card and track the leader, then
 * endTheRound to credit trick points. endOfHand totals the hand in the score manager and picks the
 * next pass direction from roundNum; endOfGame compares the totals. Much of this hangs on boolean
 * flags set in one call and cleared in another, so the order of these calls matters.
 */
import card.Card;
import card.CardAI;
import card.CardRules;
import card.CardSpot;

/**This class contains the ruleset
for Hearts.**/

public class HeartsRules extends CardRules {
//hearts stuff
	private Hearts hearts;
	/**
	 * Shared with Hearts, which reads totals from it for the score bubbles.
	 */
	private HeartsScoreMgr scoreMgr;
	/**
	 * The same object as the inherited gui, kept with its hearts type to avoid casts.
	 */
	private HeartsWTCardGUI heartGui;
	/**
	 * Seat offsets added to 9 in passCards to find the receiving pass spot; the results are
	 * wrapped back into 9 to 12.
	 */
	private static final int PASSLEFT = +1;
	private static final int PASSRIGHT = -1;
	private static final int PASSACROSS = +2;
	private boolean heartLock = true;
	private boolean justPassed = false;
	private boolean aiFirstHand = true;
	private boolean updatePosition = false;
	private boolean suitChecked = false, trumpChecked = false;
	private boolean cardPlayable = false, trumpPlayed = false, trump = false;
	private boolean endTurn = false, endHand = false, roundEnd = false, skunk = false, queenOfSpades = false;
	private boolean firstHand = true;
	private boolean firstRound = true;
	private boolean cardsPassed = false;
	private boolean deucePlayed = false;
	private boolean nonPassingHand = false;
	private boolean passingHand = true;
	private boolean gameStart = true;
	private boolean endGame = false;
	private boolean spadeTrump = false;
	private boolean heartTrump = false;
	private boolean clubTrump = false;
	private boolean diamondTrump = false;

	private int passSpot; // spot where player passes cards
	/**
	 * Set by checkDeuce; passCards and startTurn give this seat the lead.
	 */
	private int clubHolder = -1; // player holding the deuce of clubs
	/**
	 * cardSuitHold is the suit led in the current trick, or -1 before its first card; cardValHold
	 * is the highest value of that suit played so far.
	 */
	private int cardSuitHold = -1, cardValHold = -1, cardTrumpVal = -1, cardTrumpID = -1, cardTrumpHold = -1;
	private int cardValue = -1, cardSuit = -1, cardIndex = -1;
	/**
	 * Index of the spot whose card currently wins the trick.
	 */
	private int winningHand = -1;
	private int skunkPlayer = -1;
	/**
	 * Points in the current trick: 1 per heart and 13 for the queen of spades.
	 */
	private int heartsPerTrick = 0;
	// used to identify hand callback
	private int hackTurnCounter = 0;
	private int hackHandCounter = 0;
	/**
	 * Tricks finished in the current hand; reaching 13 ends the hand.
	 */
	private int hackRoundCounter = 0;
	/**
	 * Next free slot in the 52-entry log of every card played this hand.
	 */
	private int cardPlayedCounter = 0;
	private int passCounter = 0;
	/**
	 * Counts hands and picks the pass: 0 left, 1 right, 2 across, 3 no pass; endOfHand sets it
	 * back to 0 after it reaches 4.
	 */
	private int roundNum = 0;
	/**
	 * Next free slot, 0 to 3, in the per-trick logs handSuitHold and handValHold.
	 */
	private int handCardCounter = 0; // vector : hand log
	private int[] cardStoreVal, cardStoreSuit;
	private int[] handSuitHold, handValHold;
	private int[] playerTricks = new int[4], trickTracker = new int[4], cardStoredSuit, cardStoredVal, heartHolder;
	/**
	 * All true until endOfGame clears every seat that has a higher score than some other seat.
	 */
	private boolean[] playerWin = new boolean[4];
	// passHand used to determine whether cards are passable
	public boolean passHand = true;

	/**Returns the total number of tricks a player has.**/
	public int getPlayerTricks(int num) {
		// No range check; num must be 0 to 3.
		return playerTricks[num];
	}

	/**Gets info for AI.**/
	public boolean getHeartState() {
		return heartTrump;
	}

	/**Gets info for AI.**/
	public boolean getSpadeState() {
		return spadeTrump;
	}

	/**Gets info for AI.**/
	public boolean getDiamondState() {
		return diamondTrump;
	}

	/**Gets info for AI.**/
	public boolean getFirstRoundState() {
		return firstRound;
	}

	/**Sets the points in a round to a player playing hearts.**/
	public void updateTrickScore(int player, int score) {
		// Adds to the hand's running tally only; the total moves when scoreMgr.updateScores runs.
		scoreMgr.setTricks(player, score);
	}

	/**The following code variables and commands are used to reset
		values of the game back to their default state. It also resets
		player victory condition to ensure that no "false" positives
		show up during the game.**/
	public void newGame() {
		// reset the score bubbles
		for (int i = 0; i < heartGui.playerScores.length; i++) {
			heartGui.playerScores[i].reset();
		}
		// Leaves gameStart false so a later startGame goes to the base class instead of starting
		// over.
		gameStart = false;
		heartGui.setFlag(1);
		heartGui.setRound(0);
		scoreMgr.setGameWon(false);
		// A -1 in these logs marks a slot with no card yet.
		for (int i = 0; i < 52; i++) {
			cardStoredVal[i] = -1;
			cardStoredSuit[i] = -1;
		}
		for (int i = 0; i < 4; i++) {
			trickTracker[i] = 0;
			handSuitHold[i] = -1;
			handValHold[i] = -1;
			playerWin[i] = true;
		}
		cardPlayedCounter = 0;
		handCardCounter = 0;
		firstRound = true;
		heartLock = true;
		justPassed = false;
		aiFirstHand = true;
		updatePosition = false;
		suitChecked = false;
		trumpChecked = false;
		endGame = false;
		cardPlayable = false;
		trumpPlayed = false;
		trump = false;
		endTurn = false;
		endHand = false;
		roundEnd = false;
		skunk = false;
		queenOfSpades = false;
		firstHand = true;
		cardsPassed = false;
		deucePlayed = false;
		nonPassingHand = false;
		passingHand = true;
		spadeTrump = false;
		heartTrump = false;
		clubTrump = false;
		diamondTrump = false;
		passSpot = 0;
		clubHolder = -1;
		cardSuitHold = -1;
		cardValHold = -1;
		cardTrumpVal = -1;
		cardTrumpID = -1;
		cardTrumpHold = -1;
		cardValue = -1;
		cardSuit = -1;
		cardIndex = -1;
		winningHand = -1;
		skunkPlayer = -1;
		heartsPerTrick = 0;
		// used to identify hand callback
		hackTurnCounter = 0;
		hackHandCounter = 0;
		hackRoundCounter = 0;
		passCounter = 0;
		roundNum = 0;
		// Scores are zeroed before updateHostScores so that the bubbles show the fresh totals.
		scoreMgr.resetAll();
		hearts.updateHostScores();
		passHand = true;
		// The base reset runs last, after every hearts flag is back at its default.
		super.newGame();
	}

	/**Method to check move is valid.**/
	public boolean validMove(CardSpot from, CardSpot to, boolean face_value) {
		// Cards never move by play while passing; passCards moves them instead.
		if (passHand)
			return false;
		// endOfTurn uses this flag to finish the turn.
		endTurn = true;
		hackTurnCounter++;
		// Only the first selected card is logged; isSelectable rejects more than one outside
		// passing.
		cardValue = from.selectedCards.cardAt(0).value;
		cardSuit = from.selectedCards.cardAt(0).suit;
		cardIndex = super.getSpotIndex(from);
		// On the fourth card of a trick the counter goes back to 0 and one finished trick is
		// counted; updatePosition tells cardPlayed to sweep the trick and roundEnd tells
		// assignNextPlayer to give the lead to the winner.
		if (hackTurnCounter == 4) {
			updatePosition = true;
			firstRound = false;
			roundEnd = true;
			hackTurnCounter = 0;
			hackRoundCounter++;
		}
		// all 13 tricks played, end the hand
		if (hackRoundCounter == 13) {
			roundNum++;
			heartGui.setRound(roundNum);
			hackRoundCounter = 0;
			endHand = true;
		}
		return true;
	}

	/**Returns stored suit**/
	public int getCardStoredSuit(int storedVal) {
		return cardStoredSuit[storedVal];
	}

	/**Checks if end of round is valid.**/
	public boolean endOfRound() {
		// Trick endings are handled by endOfTurn calling endTheRound, so this always reports
		// false.
		return false;
	}

	/**Sets hand to non passing time**/
	public void setNonPassingHand() {
		// Called for the fourth hand, when no cards pass; nonPassingHand makes the next startTurn
		// find the deuce holder and give them the lead.
		nonPassingHand = true;
		aiFirstHand = false;
		passHand = false;
		roundEnd = false;
		endHand = false;
		passHand = false;
		aiFirstHand = false;
		deucePlayed = false;
		firstHand = true;
		// Unlocks the deal button and refreshes the bubbles for the new hand.
		hearts.setDealLock(false);
		hearts.updateHostScores();
	}

	/**Returns hand storage suit**/
	public int getHandStoreSuit(int handCount) {
		return handSuitHold[handCount];
	}

	/**Gets info for AI.**/
	public int getRound() {
		return roundNum;
	}

	/**Clears the round scoreboard**/
	public void clearRoundTricks() {
		scoreMgr.clearRoundTricks();
	}

	/**Creates the AI player.**/
	public CardAI createAI() {
		return new HeartsAI(this);
	}

	/**Checks for a winner of the game.**/
	public boolean endOfGame() {
		// endGame is set only by endOfHand, once the score manager reports a winner.
		if (endGame) {
			// Makes the next startGame begin a fresh game.
			gameStart = true;
			int[] hearts_scores = new int[4];
			int highWins = 0;
			int l = 0;
			do {
				hearts_scores[l] = scoreMgr.getScore(l);
			} while (++l < 4);
			// Any seat with a higher score than another seat loses its win flag. For example,
			// scores {40, 105, 40, 70} leave seats 0 and 2 as winners, so a tie yields two
			// winners.
			for (int q = 0; q < hearts_scores.length; q++) {
				for (int r = 0; r < hearts_scores.length; r++) {
					if (hearts_scores[r] < hearts_scores[q] && hearts_scores[q] != -1) {
						playerWin[q] = false;
					}
				}
			}
			// highWins ends at the last seat still flagged; in the example above that is 2, and
			// tied winners share the same score anyway.
			for (int s = 0; s < playerWin.length; s++) {
				if (playerWin[s]) {
					highWins = s;
				}
			}
			heartGui.setWinner(playerWin);
			heartGui.setWinningScore(scoreMgr.getScore(highWins));
			hearts.setDealLock(true);
			return true;
		}

		return false;
	}

	/**Starts the game.**/
	public void startGame() {
	    // The first call, and the first call after a game ends, runs newGame and locks dealing;
	    // later calls go to the base class.
	    if (gameStart) {
	    gameStart = false;
	    super.getPlayer().playing = true;
		newGame();
		hearts.setDealLock(true);
	    } else {
	    	super.startGame();
	    }
	}

	/**Moves the selected cards to the pass spot and, once every
		player has passed, hands the passed cards on.**/
	public void passCards(int playerPos) {
		// Each call is one seat's pass; the fourth call triggers the exchange.
		passCounter++;
		// For the call from Hearts.pass, playerPos 9 gives passSpot 1.
		passSpot = playerPos - 8;
		super.moveCards(playerPos, passSpot, false);
		// From the fourth call on, every seat's cards are moved to the spot for this hand's
		// direction.
		if (passCounter > 3) {
			int player = 0;
			do {
				int passNum = 0;
				// Runs three times per seat, each time moving a card from spot player + 1 to the
				// target pass spot.
				do {
					switch (roundNum) {
						case 0 :
							// pass spots run from 9 to 12, wrap around at the end
							if (player + 9 + PASSLEFT == 13) {
								passSpot = 9;
							} else {
								passSpot = player + 9 + PASSLEFT;
							}
							super.updateCardPositions(player + 1, passSpot, false);
							break;
						case 1 :
							// Passing right, seat 0 gives 0 + 9 - 1 = 8, which wraps to spot 12.
							if (player + 9 + PASSRIGHT == 8) {
								passSpot = 12;
							} else {
								passSpot = player + 9 + PASSRIGHT;
							}
							super.updateCardPositions(player + 1, passSpot, false);
							break;
						case 2 :
							// Passing across, seat 2 gives 13, which wraps to 9, and seat 3 gives
							// 14, which wraps to 10; any roundNum outside 0 to 2 matches no case
							// and moves nothing.
							if (player + 9 + PASSACROSS > 12) {
								if (player + 9 + PASSACROSS == 13) {
									passSpot = 9;
								}
								if (player + 9 + PASSACROSS == 14) {
									passSpot = 10;
								}
							} else {
								passSpot = player + 9 + PASSACROSS;
							}
							super.updateCardPositions(player + 1, passSpot, false);
							break;
					}
				} while (++passNum < 3);
			} while (++player < 4);
			// Ends the passing phase: justPassed makes assignNextPlayer give the lead to the
			// clubHolder that checkDeuce finds.
			passCounter = 0;
			aiFirstHand = false;
			justPassed = true;
			passHand = false;
			checkDeuce();
		}
		// Every call, including the first three, advances the turn to the next seat to pass.
		super.endTurn();
	}

	/**Code for dealing cards to the player playing hearts.**/
	public void deal() {
		// Deals one card to each seat in turn, starting at the current player, until the deck is
		// empty or the dealer holds 13.
		int cur = super.currentPlayer;
		while (super.getDeck().size() > 0 && super.getDealer().size() < 13) {
			int player = cur;
			// first_pass lets the loop start at cur and stops it when the seat index wraps back to
			// cur; with cur 2 and four players the order is 2, 3, 0, 1.
			for (boolean first_pass = false; player != cur || !first_pass;
				player = (player + 1) % super.numberOfPlayers, first_pass = true) {
				super.dealTo(super.getPlayer(player).getID());
			}
		}
		heartGui.setStatus("Dealing Hand.");
	}

	/**Code for Hearts AI.**/
	public int getHandStoreVal(int cardVal) {
		return handValHold[cardVal];
	}

	/**Method to determine what cards can be played in Hearts.
	Further conditions have been added to enforce HeartsRules.**/
	public boolean isSelectable(CardSpot from, Card card) {
		// The send spot is set before any check, so even rejected clicks update it.
		super.setSendSpot(super.getCardSpot(super.getSpotIndex(from)).getID());
        // Only the spot of the current player may select cards.
        if (from != super.getCurrentPlayer())
            return false;
        /**Check if the player is allowed to place swap cards.**/
		if (passHand) {
			// Three selected cards show message 3; otherwise the message follows roundNum, the
			// direction of this hand's pass.
			if (from.selectedCards.size() == 3) {
				heartGui.displayMessage(3, 0);
			} else {
				switch (roundNum) {
					case 0 :
						heartGui.displayMessage(0, 0);
						break;
					case 1 :
						heartGui.displayMessage(1, 0);
						break;
					case 2 :
						heartGui.displayMessage(2, 0);
						break;
				}
			}
		}
		/**Check if the player has three cards to swap or
		if you are still in the middle of passing cards.**/
		if (passHand & (from.selectedCards.size() != 3)) {
			return true;
		}
		// Outside passing, a card may be chosen only if no more than one is selected.
		if (from.selectedCards.size() > 1) {
			return false;
		}

		/**Check if the player is still holding cards of the requested
		suit to follow suit.**/
		if (cardSuitHold != -1) {
			for (int i = 0; i < from.size(); i++) {
				if (from.cardAt(i).suit == cardSuitHold) {
					cardPlayable = true;
					break;
				}
			}
		}
		// count hearts and the queen of spades in the hand
		int playableCount = 0;
		for (int i = 0; i < from.size(); i++) {
			if (from.cardAt(i).suit == 1) {
				playableCount++;
			}
			if (from.cardAt(i).suit == 0 && from.cardAt(i).value == 11) {
				playableCount++;
			}
		}

		// A hand of only hearts and the queen of spades that cannot follow suit may play anything,
		// before even the deuce and first-trick checks.
		if (playableCount == from.size() && !cardPlayable) {
			return true;
		}
		// the deuce of clubs has to be played first
		if (!deucePlayed) {
			// Until the two of clubs (suit 2, value 1) has been played, it is the only selectable
			// card.
			return card.suit == 2 & card.value == 1;
        }
		// On the first trick, neither hearts nor the queen of spades may be played.
		if (firstHand) {
			if (card.suit == 1) {
				return false;
			}
			if (card.suit == 0 && card.value == 11) {
				return false;
			}
		}

		// When leading, any card is allowed once a heart or the queen has been played this hand;
		// before that, the lead may not be a heart.
		if ((cardSuitHold == -1) && trumpPlayed) {
			return true;
		}
		if ((cardSuitHold == -1) && (card.suit != 1) && !trumpPlayed) {
			return true;
		}
		// A player who cannot follow suit may play any card.
		if ((cardSuitHold != -1) && !cardPlayable) {
			return true;
		}
		if (card.suit == cardSuitHold) {
			return true;
		}
		return false;
	}

	/**Assigns the next player playing
		a round of hearts.**/
	public void assignNextPlayer() {
		if (justPassed) { // after passing, the holder of the deuce of clubs leads
			justPassed = false;
			super.currentPlayer = clubHolder;
			return;
		}
		// After a full trick, the winner leads the next one.
		if (roundEnd) {
			roundEnd = false;
			super.currentPlayer = winningHand;
			return;
		}
		super.assignNextPlayer();
	}

	/**Returns tricks tracked by the scoreMgr.**/
	public int getTrickTracker(int player) {
		return trickTracker[player];
	}

	/**Returns stored value.**/
	public int getCardStoredValue(int storedVal) {
		return cardStoredVal[storedVal];
	}

	/**Constructor**/
	public HeartsRules(HeartsWTCardGUI heartsGui, boolean sorted, Hearts hearts, HeartsScoreMgr scoreMgr) {
		// Four players are passed to CardRules.
		super(heartsGui, 4, 8, sorted);
		this.hearts = hearts;
		this.scoreMgr = scoreMgr;
		this.heartGui = heartsGui;
		// Every log slot starts at -1, meaning empty.
		cardStoredVal = new int[52];
		cardStoredSuit = new int[52];
		int k = 0;
		do {
			cardStoredVal[k] = -1;
			cardStoredSuit[k] = -1;
		} while (++k < 52);
		handSuitHold = new int[4];
		handValHold = new int[4];
		int y = 0;
		do {
			trickTracker[y] = 0;
			handSuitHold[y] = -1;
			handValHold[y] = -1;
			playerWin[y] = true;
			// The loop runs for y = 0 to 3, then stops.
			if (y == 3)
				break;
			else
				y++;
		} while (true);
	}

	/**End of round condition in the game.
		Clears all of the tricks stored in the game,
		while resetting everything stored to its original
		parameter.**/
	public void endTheRound() {
		// Acts only after the fourth card of a trick.
		if (roundEnd) {
			// clear everything
			cardSuitHold = -1;
			cardValHold = -1;
			handCardCounter = 0;
			firstHand = false;
			// The winner's round tally gets the trick's points, even when they are 0.
			updateTrickScore(winningHand, heartsPerTrick);
			// trickTracker keeps per-hand points for each seat; endOfHand clears it.
			if (heartsPerTrick > 0) {
				trickTracker[winningHand] += heartsPerTrick;
			}
			heartsPerTrick = 0;
			super.endRound();
		}
	}

	/**Hearts AI code.**/
	public boolean getClubState() {
		return clubTrump;
	}

	/**Hearts AI code.**/
	public int getNumCardsHand() {
		// Cards played so far in the current trick, 0 to 3, since validMove resets it on the
		// fourth.
		return hackTurnCounter;
	}

	/**Hearts AI code.**/
	public int getCardHoldSuit() {
		return cardSuitHold;
	}

	/**Contains steps on ac command to start player
		turn.**/
	public void startTurn() {
		// In a no-pass hand, the holder of the deuce of clubs leads.
		if (nonPassingHand) {
			nonPassingHand = false;
			checkDeuce();
			super.currentPlayer = clubHolder;
		}
		// A passing hand starts with seat 0, ahead of the base startTurn.
		if (passingHand) {
    		super.currentPlayer = 0;
    		passingHand = false;
        }
		super.startTurn();
	}

	/**Selects card in a given spot on the game field.
		Checks to ensure that card chosen is in a valid
		position.**/
	public boolean selectCard(CardSpot spot, Card card) {
		boolean selected = false;
		// While passing, a click toggles the card's selection, with at most three selected at
		// once.
		if ((passHand)) {
			selected = true;
			// select card if not already selected, if not already 3 cards selected
			if (!spot.isSelected(card) && spot.selectedCards.size() < 3) {
				super.selectCard(spot, card);
				// deselect card if it was already selected
			} else if (spot.isSelected(card)) {
				super.deselectCard(spot, card, true);
				selected = false;
			} else {
				selected = false;
			}
			// lock the Pass Button if you don't have 3 cards
			// unlock the Pass Button if you do have 3 cards
			if (spot == super.getPlayer()) {
				super.gui.dealBox.pass.setLocked(spot.selectedCards.size() != 3);
			}
		    return selected;
		} else {
			selected = super.selectCard(spot, card);
		}
		return selected;
	}

	/**Contains steps to end a given turn.**/
	public boolean endOfTurn() {
		// On the last trick of a hand the card is still logged and the trick closed, but false is
		// returned so that endOfHand takes over.
		if (endHand) {
			cardPlayed(cardValue, cardSuit, cardIndex);
			cardPlayable = false;
			endTurn = false;
			endTheRound();
			return false;
		} else if (endTurn) { // return true if turn should end
			cardPlayable = false;
			// cardPlayed runs before endTheRound so the fourth card counts toward the winner and
			// the trick points before they are credited.
			cardPlayed(cardValue, cardSuit, cardIndex);
			endTheRound();
			endTurn = false;
			return true;
		}
		return false;
	}

/**The following method checks the value of played card to
	track tricks and hearts.**/
	public void cardPlayed(int value, int suit, int position) {
		cardPlayable = false;
		suitChecked = false;
		trumpChecked = false;
		// The hand-wide log and the per-trick log both record the raw suit and value.
		cardStoredSuit[cardPlayedCounter] = suit;
		cardStoredVal[cardPlayedCounter] = value;
		handSuitHold[handCardCounter] = suit;
		handValHold[handCardCounter] = value;
		handCardCounter++;
		cardPlayedCounter++;
        // logic to determine if deuce was played
	 	if (suit == 2 & value == 1) {
            deucePlayed = true;
        }
        // logic to determine if QUEEN OF SPADES was played
		if (suit == 0 & value == 11) {
			queenOfSpades = true;
		}
		// Value 0 is ranked as 13 for the comparison below, after the deuce and queen checks have
		// used the raw value.
		if (value == 0) {
			value = 13;
		}
        // logic to determine if hearts were played, used to keep score
		if (suit == 1) {
			heartsPerTrick++;
	        trumpPlayed = true;
		}
		// The queen of spades adds 13, so a trick holding it and three hearts is worth 16.
		if (suit == 0 && value == 11) {
			heartsPerTrick += 13;
			trumpPlayed = true;
		}
		// set default
		if (cardSuitHold == -1) {
			cardSuitHold = suit;
			cardValHold = value;
			winningHand = position;
		}
		// An off-suit card raises the flag for the led suit, for example clubTrump when clubs were
		// led; the AI reads these flags through the getters.
		if (suit != cardSuitHold) {
			switch(cardSuitHold)
			{
				case 0: spadeTrump = true; break;
				case 1: heartTrump = true; break;
				case 2: clubTrump = true; break;
				case 3: diamondTrump = true; break;				
			}
		}
		
        // track the highest card of the led suit
		if ((suit == cardSuitHold) & value > cardValHold) {
			cardValHold = value;
			winningHand = position;
		}
		// After the fourth card, the cards in spots 0 to 3 are moved to spot winningHand + 4 and
		// the led suit is cleared for the next trick.
		if (updatePosition) {
			trump = false;
			updatePosition = false;
			int hackHandCounterPlayer = 0;
			do {
				handSuitHold[hackHandCounterPlayer] = -1;
				handValHold[hackHandCounterPlayer] = -1;
				super.getCardSpot(hackHandCounterPlayer).selectAll();
				super.updateCardPositions(super.getCardSpot(hackHandCounterPlayer).getID(), super.getCardSpot(winningHand + 4).getID(), false);
				if (hackHandCounterPlayer == 3)
					break;
				hackHandCounterPlayer++;
			} while (true);
			cardSuitHold = -1;
			cardValHold = -1;
		}
	}

	/**Method called by AI code.**/
	public int getCardHoldVal() {
		return cardValHold;
	}

	/**HeartsRules doesn't currently have any use for scores.**/
	public void updateScore() {

	}

	/**Resets the turn tracker score and assigns the 
		tricks variable storage for the playerTricks int
		to zero.**/
	public void resetTrickScore() {
		int m = 0;
		do {
			playerTricks[m] = 0;
		} while (++m < playerTricks.length);
	}

	/**Gets information for AI.**/
	public boolean getAIBool() {
		return aiFirstHand;
	}

	/**Status of Queen of Spades.**/
	public boolean getQueenOfSpades() {
		return queenOfSpades;
	}

	/**Checks for any player that 
		currently has the deuce of clubs.**/
	public void checkDeuce() {
		// Checks seats 0 to 3 and sets clubHolder to the seat holding the two of clubs; the break
		// leaves only the inner loop.
		int i = 0;
		do {
			for (int k = 0; k < super.getCurrentPlayer().size(); k++) {
				if (super.getPlayer(i).cardAt(k).suit == 2 && super.getPlayer(i).cardAt(k).value == 1) {
					clubHolder = i;
					break;
				}
			}
		} while (++i < 4);
	}

	/**Ends the hand.**/
	public boolean endOfHand() {
		// Flags are reset and the hand is totalled before testing for a winner, so the final
		// scores are displayed.
		if (endHand) {
			queenOfSpades = false;
			heartLock = true;
			firstRound = true;
			roundEnd = false;
			trumpPlayed = false;
			endHand = false;
			deucePlayed = false;
			scoreMgr.updateScores();
			hearts.updateHostScores();
			spadeTrump = false;
			heartTrump = false;
			clubTrump = false;
			diamondTrump = false;
			// When the game is won, the per-hand clears below are skipped and endOfGame reads
			// endGame.
			if (scoreMgr.gameWon()) {
				endGame = true;
				return false;
			}
			cardPlayedCounter = 0;
			for (int i = 0; i < trickTracker.length; i++) {
				trickTracker[i] = 0;
			}
			int j = 0;
			do {
				cardStoredSuit[j] = -1;
				cardStoredVal[j] = -1;
				j++;
			} while (j < 52);
			// roundNum has already been advanced by validMove, so 3 here means the coming hand is
			// the no-pass one.
			if (roundNum == 3) {
				setNonPassingHand();
				heartGui.setFlag(0);
				scoreMgr.updateScores();
				hearts.updateHostScores();
				return true;
			} else if (roundNum == 4) {
				// set the default round number back to zero for next hand
				roundNum = 0;
				heartGui.setRound(roundNum);
			}
			// reset passHand flag and set hearts passing hand
			heartGui.setFlag(1);
			// Returns to the passing phase for the next hand and unlocks dealing.
			passHand = true;
			passingHand = true;
			aiFirstHand = true;
			firstHand = true;
			hearts.setDealLock(false);
			return true;
		}
		return false;
	}

	/**Returns current player number.**/
	public int getCurrentPlayerNum() {
		return super.currentPlayer;
	}
}
