/*
 * Chooses cards for a computer Hearts player: the three cards to pass, and the card to play on
 * each move. onMove copies the currently selectable cards into three parallel 13-slot arrays
 * holding value, suit and hand position. It then calls selectCardsToPass when
 * heartRules.getAIBool() is true, and selectedCardToPlay otherwise. Both deciders reorder those
 * arrays with sortHigh or sortLow, pick a card by scanning them, and read game state through the
 * shared HeartsRules object. onMove must refill the arrays before either decider runs, because
 * cardID entries are positions in the current hand.
 */
import card.CardAI;

// File name HeartsAI.java
public class HeartsAI extends CardAI {
	/**
	 * Shared game-state source: every decision reads stored-card, trick-tracker and hand-store
	 * data from it, and passing and playing are reported back through it.
	 */
	private HeartsRules heartRules;
	private int twoOfClubsIndex = -1;
	// Card Data arrays
	private int[] cardVal;
	/**
	 * cardVal, this array and cardID are indexed together, so slot k describes one selectable
	 * card: its value (ace stored as 13 so it ranks highest), its suit (0 spades, 1 hearts, 2
	 * clubs, 3 diamonds) and its position in the hand. Unused slots hold -1 in all three arrays
	 * and sit at the end, which the sorts and scans depend on.
	 */
	private int[] cardSuit;
	private int[] cardID;

	// Booleans and Intergers to help with ai
	private int books = 0;
	/**
	 * True when heartRules.getQueenOfSpades() is false and the hand holds none of the spade queen,
	 * king or ace. It is recomputed on each play; when leading, it makes the AI try a low spade
	 * first.
	 */
	private boolean flush = false;
	private boolean twoOfClubs = false;

	private boolean aceOfHearts = false;
	private boolean kingOfHearts = false;
	private boolean queenOfHearts = false;
	private boolean heartBook = false;

	private boolean aceOfClubs = false;
	private boolean kingOfClubs = false;
	private boolean queenOfClubs = false;
	private boolean clubBook = false;

	private boolean aceOfDiamonds = false;
	private boolean kingOfDiamonds = false;
	private boolean queenOfDiamonds = false;
	private boolean diamondBook = false;

	private boolean aceOfSpades = false;
	private boolean kingOfSpades = false;
	private boolean queenOfSpades = false;
	private boolean spadeBook = false;

	/**
	 * Set by evalHand when two or more suits hold ace, king and queen together; it stops
	 * selectCardsToPass from giving away the high spades.
	 */
	private boolean shootTheMoon = false;
	/**
	 * Set when a trick-tracker entry exceeds 12 while fewer than 13 hearts are stored. onMove
	 * clears it before every play.
	 */
	private boolean blockTheMoon = false;

	/**
	 * Bubble sort into descending value order, swapping value, suit and ID together so each slot
	 * still describes one card. Empty -1 slots sink to the end, so index 0 then holds the highest
	 * playable card; for example 3,13,-1,7 becomes 13,7,3,-1. A value of 0 is rewritten as 13
	 * before comparing, so an ace ranks above a king.
	 */
	public void sortHigh() {
		int temp1, temp2, temp3;
		for (int i = 1; i < cardVal.length; ++i) {
			for (int j = 0; j < (cardVal.length - 1); ++j) {
				if (cardVal[j] == 0) {
					cardVal[j] = 13;
				}
				if (cardVal[j] < cardVal[j + 1]) {
					temp1 = cardVal[j];
					temp2 = cardSuit[j];
					temp3 = cardID[j];
					cardVal[j] = cardVal[j + 1];
					cardSuit[j] = cardSuit[j + 1];
					cardID[j] = cardID[j + 1];
					cardVal[j + 1] = temp1;
					cardSuit[j + 1] = temp2;
					cardID[j + 1] = temp3;
				}
			}
		}

	}

	/**
	 * Scans the raw hand, where ace is 0, king 12 and queen 11, and flags each of these honours
	 * per suit, then counts the suits that hold all three in books. Holding A-K-Q of both spades
	 * and hearts gives books 2 and sets shootTheMoon; a single such suit leaves it false.
	 * resetBooks runs last, so no flag or count carries into the next call.
	 */
	private void evalHand() {
		shootTheMoon = false;
		for (int x = 0; x < this.size(); x++) {
			if (cardAt(x).value == 0) {
				if (cardAt(x).suit == 0)
					aceOfSpades = true;
				else if (cardAt(x).suit == 1)
					aceOfHearts = true;
				else if (cardAt(x).suit == 2)
					aceOfClubs = true;
				else
					aceOfDiamonds = true;
			} else if (cardAt(x).value == 12) {
				if (cardAt(x).suit == 0)
					kingOfSpades = true;
				else if (cardAt(x).suit == 1)
					kingOfHearts = true;
				else if (cardAt(x).suit == 2)
					kingOfClubs = true;
				else
					kingOfDiamonds = true;
			} else if (cardAt(x).value == 11) {
				if (cardAt(x).suit == 0)
					queenOfSpades = true;
				else if (cardAt(x).suit == 1)
					queenOfHearts = true;
				else if (cardAt(x).suit == 2)
					queenOfClubs = true;
				else
					queenOfDiamonds = true;
			}
		}
		if (checkDiamondBook())
			books++;
		if (checkSpadeBook())
			books++;
		if (checkHeartBook())
			books++;
		if (checkClubBook())
			books++;
		if (books > 1)
			shootTheMoon = true;
		resetBooks();
	}

	/**
	 * Keeps the rules object and allocates the three 13-slot card arrays, which onMove fills
	 * before any decision reads them.
	 */
	public HeartsAI(HeartsRules r) {
		heartRules = r;
		cardVal = new int[13];
		cardSuit = new int[13];
		cardID = new int[13];

	}

	// Resets the values that are used to detect books.
	private void resetBooks() {
		// Books for diamonds
		queenOfDiamonds = false;
		kingOfDiamonds = false;
		aceOfDiamonds = false;
		// Books for spades
		queenOfSpades = false;
		kingOfSpades = false;
		aceOfSpades = false;
		// Books for hearts
		queenOfHearts = false;
		kingOfHearts = false;
		aceOfHearts = false;
		// Books for Clubs
		queenOfClubs = false;
		kingOfClubs = false;
		aceOfClubs = false;

		books = 0;
	}

	/**
	 * Bubble sort into ascending value order, moving suit and ID with each value. A swap never
	 * moves a -1 slot forward, so trailing empty slots stay at the end and index 0 holds the
	 * lowest playable card; for example 9,2,13,-1 becomes 2,9,13,-1.
	 */
	public void sortLow() {
		int temp1, temp2, temp3;
		for (int i = 1; i < cardVal.length; ++i) {
			for (int j = 0; j < (cardVal.length - 1); ++j) {
				if (cardVal[j] == 0) {
					cardVal[j] = 13;
				}

				if (cardVal[j] > cardVal[j + 1] && cardVal[j + 1] != -1) {
					temp1 = cardVal[j];
					temp2 = cardSuit[j];
					temp3 = cardID[j];
					cardVal[j] = cardVal[j + 1];
					cardSuit[j] = cardSuit[j + 1];
					cardID[j] = cardID[j + 1];
					cardVal[j + 1] = temp1;
					cardSuit[j + 1] = temp2;
					cardID[j + 1] = temp3;
				}
			}
		}

	}

	/**
	 * True only when the current evalHand scan flagged the ace, king and queen of diamonds; the
	 * other three suit checks follow the same pattern.
	 */
	private boolean checkDiamondBook() {
		if (aceOfDiamonds & kingOfDiamonds & queenOfDiamonds)
			return true;
		return false;
	}

	private boolean checkSpadeBook() {
		if (aceOfSpades & kingOfSpades & queenOfSpades)
			return true;
		return false;
	}

	private boolean checkHeartBook() {
		if (aceOfHearts & kingOfHearts & queenOfHearts)
			return true;
		return false;
	}

	private boolean checkClubBook() {
		if (aceOfClubs & kingOfClubs & queenOfClubs)
			return true;
		return false;
	}

	// Main AI code
	private int selectedCardToPlay() {
		// Returns the hand position of the card to play. It first tallies the 52 stored cards per
		// suit, then reads the four trick-tracker and hand-store slots. It then picks a strategy
		// in this order: all hearts stored, moon blocking, all slots empty, exactly one empty
		// slot, and the general follow or discard rules. Each strategy sorts the card arrays and
		// returns one cardID entry.
		int[] myCardSuitStored = new int[4];
		int[] myCardValueStored = new int[4];
		int[] myClubSuitStored = new int[13];
		int[] myClubValueStored = new int[13];
		int[] myHeartSuitStored = new int[13];
		int[] myHeartValueStored = new int[13];
		int[] myDiamondSuitStored = new int[13];
		int[] myDiamondValueStored = new int[13];
		int[] mySpadeSuitStored = new int[13];
		int[] mySpadeValueStored = new int[13];
		int[] arrayOfClubs = new int[13];
		int[] arrayOfHearts = new int[13];
		int[] arrayOfSpades = new int[13];
		int[] arrayOfDiamonds = new int[13];
		int[] idsOfClubs = new int[13];
		int[] idsOfHearts = new int[13];
		int[] idsOfSpades = new int[13];
		int[] idsOfDiamonds = new int[13];

		int j, w;
		int maxValIndex = -1;
		int aceSp = 0;
		int kingSp = 0;

		int outOfSuitValue = 0;
		int missing = 0;
		// Playable values are compared against highestLedValue and suits against ledSuit; a
		// ledSuit of -1 never marks a card as out of suit.
		int highestLedValue = heartRules.getCardHoldVal();
		int ledSuit = heartRules.getCardHoldSuit();
		int diamonds = 0;
		int hearts = 0;
		int queenInHand = 0;
		int pointsInTrick = 0;
		int clubs = 0;
		int que = 0;
		int spades = 0;
		int tricks = 0;
		boolean clubR = heartRules.getClubState();
		boolean diamR = heartRules.getDiamondState();
		boolean aceSpades = false;
		boolean kingSpades = false;

		// Marks every per-suit stored slot empty before the tally below fills them from index 0.
		for (j = 0; j < arrayOfClubs.length; j++) {
			myClubValueStored[j] = -1;
			myClubSuitStored[j] = -1;
			myHeartValueStored[j] = -1;
			myHeartSuitStored[j] = -1;
			// Stored card info for spades
			mySpadeValueStored[j] = -1;
			mySpadeSuitStored[j] = -1;
			// Stored card info for Diamonds
			myDiamondValueStored[j] = -1;
			myDiamondSuitStored[j] = -1;
		}

		int i = 0;
		// Walks all 52 stored-card entries and skips suit -1. It counts the cards per suit and,
		// for spades, records whether the ace, king or queen is among them.
		do {
			int st = heartRules.getCardStoredSuit(i);
			int sv = heartRules.getCardStoredValue(i);
			if (st != -1) {
				switch (st) {
				case 0:// Spades
					if (sv == 0)
						aceSpades = true;
					if (sv == 11)
						que = 1;
					if (sv == 12)
						kingSpades = true;
					mySpadeValueStored[spades] = sv;
					mySpadeSuitStored[spades] = st;
					spades++;
					break;
				case 1:// Hearts
					myHeartValueStored[hearts] = sv;
					myHeartSuitStored[hearts] = st;
					hearts++;
					break;
				case 2:// Clubs
					myClubValueStored[clubs] = sv;
					myClubSuitStored[clubs] = st;
					clubs++;
					break;
				case 3:// Diamonds
					myDiamondValueStored[diamonds] = sv;
					myDiamondSuitStored[diamonds] = st;
					diamonds++;
					break;
				}
			}
			i++;
		} while (i < 52);

		// Check For Danger
		int m = 0;
		// Counts the positive entries among the four trick-tracker slots. Any entry above 12 while
		// fewer than 13 hearts are stored turns on blockTheMoon and stores that slot in
		// maxValIndex; if several qualify, the last one wins.
		do {
			int check = heartRules.getTrickTracker(m);

			if (check > 0) {
				tricks++;
				if (check > 12 & hearts != 13) {
					blockTheMoon = true;
					maxValIndex = m;
				}
			}
			m++;
		} while (m < 4);
		// flush starts true only if getQueenOfSpades() is false. The loop below clears it when the
		// hand holds the spade king, ace or queen (raw 12, 0, 11) and records each of these in
		// kingSp, aceSp or queenInHand.
		if (heartRules.getQueenOfSpades())
			flush = false;
		else
			flush = true;

		for (w = 0; w < this.size(); w++) {
			int suit = cardAt(w).suit;
			int value = cardAt(w).value;

			if (suit == 0 & value == 12) {
				kingSp = 1;
				flush = false;
			}
			if (suit == 0 & value == 0) {
				aceSp = 1;
				flush = false;
			}
			if (suit == 0 & value == 11) {
				flush = false;
				queenInHand = 1;
			}
		}
		// With all 13 hearts stored and getQueenOfSpades() true, the highest card is played.
		if (hearts == 13 && heartRules.getQueenOfSpades() == true) {
			sortHigh();
			return cardID[0];
		}
		for (i = 0; i < cardVal.length; i++) {
			int spadeC = 0;
			int heartC = 0;
			int clubC = 0;
			int diamondC = 0;
			switch (cardSuit[i]) {
			case 0:
				arrayOfSpades[spadeC] = cardVal[i];
				idsOfSpades[spadeC] = cardID[i];
				spadeC++;
				break;
			case 1:
				arrayOfHearts[heartC] = cardVal[i];
				idsOfHearts[spadeC] = cardID[i];
				heartC++;
				break;
			case 2:
				arrayOfClubs[clubC] = cardVal[i];
				idsOfClubs[clubC] = cardID[i];
				clubC++;
				break;
			case 3:
				arrayOfDiamonds[diamondC] = cardVal[i];
				idsOfDiamonds[diamondC] = cardID[i];
				diamondC++;
				break;

			}
			// outOfSuitValue becomes 1 if any playable card's suit differs from ledSuit, so 0
			// means every playable card matches it.
			if (cardSuit[i] != ledSuit & ledSuit != -1 & cardSuit[i] != -1)
				outOfSuitValue = 1;
		}

		// Reads the four hand-store slots. Aces become 13 to match the card arrays, empty slots
		// (suit -1) are counted in missing, and pointsInTrick flags a heart or the spade queen. The
		// spade queen also sets que and moves maxValIndex to its slot, overriding the
		// trick-tracker choice.
		int p = 0;
		do {
			myCardSuitStored[p] = heartRules.getHandStoreSuit(p);
			myCardValueStored[p] = heartRules.getHandStoreVal(p);
			if (myCardValueStored[p] == 0)
				myCardValueStored[p] = 13;
			if (myCardSuitStored[p] == -1)
				missing++;
			if (myCardSuitStored[p] == 1)
				pointsInTrick = 1;

			if (myCardSuitStored[p] == 0 & myCardValueStored[p] == 11) {
				pointsInTrick = 1;
				que = 1;
				maxValIndex = p;
			}
			p++;
		} while (p < 4);

		// When the slot at maxValIndex matches ledSuit and no other slot of that suit is
		// higher, shouldPlay stays true. The AI then plays the lowest card above that slot's
		// value, found as the last match of a scan over the descending order. For example, a slot
		// value of 9 with a hand of 13,11,8 returns the 11. If no card beats it, or a playable
		// card is off-suit, the lowest card is played, or in some branches the lowest heart.
		if (blockTheMoon) {
			boolean shouldPlay = true;
			if (myCardSuitStored[maxValIndex] == ledSuit) {
				for (int y = 0; y < myCardSuitStored.length; y++) {
					if (myCardValueStored[maxValIndex] < myCardValueStored[y]
							&& myCardSuitStored[y] == ledSuit)
						shouldPlay = false;
				}

				if (shouldPlay && pointsInTrick != 0) {
					if (outOfSuitValue == 0) {
						int index = -1;
						sortHigh();
						for (int y = 0; y < cardVal.length; ++y) {
							if (cardVal[y] > myCardValueStored[maxValIndex])
								index = cardID[y];
						}
						if (index != -1)
							return index;
						else {
							sortLow();
							return cardID[0];
						}
					} else {
						sortLow();
						return cardID[0];
					}
				} else if (shouldPlay) {
					sortHigh();
					int index = -1;
					if (outOfSuitValue == 0) {
						for (int y = 0; y < cardVal.length; ++y) {
							if (cardVal[y] > myCardValueStored[maxValIndex])
								index = cardID[y];
						}
						if (index != -1)
							return index;
						else {
							sortLow();
							return cardID[0];
						}
					} else {
						sortLow();
						for (int y = 0; y < cardVal.length; ++y) {
							if (cardSuit[y] == 1) {
								return (cardID[y]);
							}
						}
						return cardID[0];

					}
				} else {
					// Another slot outranks the target, so the AI stays under highestLedValue with
					// the highest card below it, found as the last match in ascending order. For
					// example, highestLedValue 10 with cards 4,7,12 plays the 7. If nothing is
					// lower, the highest card is played.
					if (outOfSuitValue == 0) {
						int index = -1;
						sortLow();
						for (int y = 0; y < cardVal.length; ++y) {
							if (cardVal[y] < highestLedValue && cardVal[y] != -1)

								index = cardID[y];

						}
						if (index != -1)
							return index;
						else {
							sortHigh();
							return cardID[0];
						}
					} else {
						sortLow();
						for (int y = 0; y < cardVal.length; ++y) {
							if (cardSuit[y] == 1) {
								return (cardID[y]);
							}
						}
						return cardID[0];

					}
				}
			} else {
				// The target slot's suit differs from ledSuit: the lowest heart is discarded
				// after sortLow, or the lowest card if no heart is playable.
				sortLow();
				for (int y = 0; y < cardVal.length; ++y) {
					if (cardSuit[y] == 1) {
						return (cardID[y]);
					}
				}
				return cardID[0];

			}
		}
		// Every hand-store slot is empty. With flush set, the AI leads the highest spade below the
		// queen; spades 3 and 9, for example, lead the 9. Failing that, it leads the highest club
		// or diamond while that suit has fewer than 5 stored cards and its heartRules state is
		// false.
		if (missing == 4) {
			if (flush) {
				int index = -1;
				sortLow();
				for (int y = 0; y < cardVal.length; ++y) {
					if (cardSuit[y] == 0 && cardVal[y] < 11 && cardVal[y] != -1)
						index = cardID[y];

				}
				if (index != -1)
					return index;
				else
					flush = false;
			}
			if (!flush) {
				if (clubs < 5 && clubR != true) {
					sortHigh();
					for (int y = 0; y < cardVal.length; ++y) {
						if (cardSuit[y] == 2) {
							return cardID[y];
						}
					}
				}
				if (diamonds < 5 && diamR != true) {
					sortHigh();
					for (int y = 0; y < cardVal.length; ++y) {
						if (cardSuit[y] == 3) {
							return cardID[y];
						}
					}
				}

			}
			// While holding a high spade and getQueenOfSpades() is false, the lowest non-spade is
			// led. Otherwise the lowest card is led, passing over the spade queen if any other
			// card exists.
			if (heartRules.getQueenOfSpades() != true & (queenInHand != 0 | aceSp != 0 | kingSp != 0)) {
				sortLow();

				for (int y = 0; y < cardVal.length; ++y) {
					if (cardSuit[y] != 0 & cardSuit[y] != -1) {
						return cardID[y];
					}
				}

			}
			int queenID = -1;
			sortLow();
			for (int y = 0; y < cardVal.length; ++y) {
				if (cardSuit[y] == 0 & cardVal[y] == 11) {
					queenID = cardID[y];
				}
			}
			if (queenID != -1) {
				for (int y = 0; y < cardVal.length; ++y) {
					if (cardSuit[y] != -1 && cardID[y] != queenID) {
						return cardID[y];
					}
				}

			}

			return cardID[0];
		} else if (missing == 1 && outOfSuitValue == 0) {
			// Exactly one slot is empty and every playable card matches ledSuit. With no heart or
			// spade queen in the slots and spades as ledSuit, holding the queen leads to three
			// cases. When highestLedValue is 11 or less, the AI plays the highest spade under the
			// queen, or else the highest above it. When highestLedValue is above 11, it drops the
			// queen. Without the queen it plays an ace or king first; any other suit plays the
			// highest card.
			if (pointsInTrick == 0) {
				if (ledSuit == 0) {
					if (queenInHand != 0) {
						if (highestLedValue <= 11) {
							int index = -1;
							sortLow();
							for (int y = 0; y < cardVal.length; ++y) {
								if (cardVal[y] < 11 && cardVal[y] != -1)

									index = cardID[y];

							}
							if (index != -1)
								return index;
							else {
								for (int y = 0; y < cardVal.length; ++y) {
									if (cardVal[y] > 11)

										index = cardID[y];

								}
								if (index != -1)
									return index;
							}
							sortHigh();
							return cardID[0];
						}
						for (int y = 0; y < cardVal.length; ++y) {
							if (cardVal[y] == 11)
								return cardID[y];
						}

					} else {
						sortHigh();

						for (int y = 0; y < cardVal.length; ++y) {
							if (cardVal[y] > 11) {
								return cardID[y];
							}

						}
					}
					return cardID[0];

				} else {
					sortHigh();

					return cardID[0];

				}
			} else {
				// A heart or the spade queen is in the slots and the suit is not spades: the AI
				// plays the highest card under highestLedValue, or the lowest card.
				if (ledSuit != 0) {
					int index = -1;
					sortLow();
					for (int y = 0; y < cardVal.length; ++y) {
						if (cardVal[y] < highestLedValue && cardVal[y] != -1)

							index = cardID[y];

					}
					if (index != -1)
						return index;
					sortLow();
					for (int y = 0; y < cardVal.length; ++y) {
						if (cardVal[y] < highestLedValue && cardVal[y] != -1)

							index = cardID[y];

					}
					if (index != -1)
						return index;
					else
						return cardID[0];

				} else if (queenInHand != 0) {
					// The spade queen is in hand and ledSuit is spades. When highestLedValue is
					// 11 or less, the choice matches the one above; when it is higher, the queen
					// itself is played. If no queen is found, control falls through to the general
					// rules below.
					int index = -1;
					if (highestLedValue <= 11) {
						sortLow();
						for (int y = 0; y < cardVal.length; ++y) {
							if (cardVal[y] < 11 && cardVal[y] != -1)

								index = cardID[y];

						}
						if (index != -1)
							return index;
						else {
							for (int y = 0; y < cardVal.length; ++y) {
								if (cardVal[y] > 11)

									index = cardID[y];

							}
							if (index != -1)
								return index;
						}
						sortHigh();
						return cardID[0];
					} else {
						for (int y = 0; y < cardVal.length; ++y) {
							if (cardVal[y] == 11) {
								return cardID[y];
							}

						}

					}

				} else {
					// Otherwise the AI ducks with the highest card under highestLedValue, or plays
					// the lowest card.
					int index = -1;
					sortLow();
					for (int y = 0; y < cardVal.length; ++y) {
						if (cardVal[y] < highestLedValue && cardVal[y] != -1)

							index = cardID[y];

					}
					if (index != -1)
						return index;
					else
						return cardID[0];

				}
			}

		}
		// General follow rules, used when every playable card matches ledSuit and no earlier branch
		// returned. On spades while que is not 1, the AI drops the queen if highestLedValue is
		// above 11. Otherwise it plays the highest spade under the queen, then the highest above
		// it. When que is 1 it plays the lowest card.
		if (outOfSuitValue == 0) {
			if (ledSuit == 0) {
				if (que != 1) {
					if (queenInHand != 0 && highestLedValue > 11) {
						for (int y = 0; y < cardVal.length; ++y) {
							if (cardVal[y] == 11)
								return cardID[y];
						}

					}
					int index = -1;

					sortLow();
					for (int y = 0; y < cardVal.length; ++y) {
						if (cardVal[y] < 11 && cardVal[y] != -1)

							index = cardID[y];

					}
					if (index != -1)
						return index;
					else {
						sortLow();
						for (int y = 0; y < cardVal.length; ++y) {
							if (cardVal[y] > 11)

								index = cardID[y];

						}
						if (index != -1)
							return index;
						else {
							return cardID[0];
						}

					}

				} else
					sortLow();
				return cardID[0];
			} else {
				// A heart or the spade queen is in the slots: the AI ducks with the highest card
				// under highestLedValue. Failing that, it plays the lowest card above
				// highestLedValue, the last match of a descending scan; highestLedValue 8 with
				// 12,10 plays the 10.
				if (pointsInTrick != 0) {
					int index = -1;
					sortLow();
					for (int y = 0; y < cardVal.length; ++y) {
						if (cardVal[y] < highestLedValue && cardVal[y] != -1)

							index = cardID[y];

					}
					if (index != -1)
						return index;
					else {

						sortHigh();
						for (int y = 0; y < cardVal.length; ++y) {
							if (cardVal[y] > highestLedValue)

								index = cardID[y];

						}
						if (index != -1)
							return index;
						else
							return cardID[0];

					}

				}
				// The AI first unloads the highest club, then the highest diamond, while that suit
				// has fewer than 5 stored cards and its state flag is false. It then ducks under
				// highestLedValue, or plays the lowest card above it.
				if (clubR != true && clubs < 5) {
					sortHigh();
					for (int y = 0; y < cardVal.length; ++y) {
						if (cardSuit[y] == 2) {
							return (cardID[y]);
						}
					}

				}
				if (diamR != true && diamonds < 5) {
					sortHigh();
					for (int y = 0; y < cardVal.length; ++y) {
						if (cardSuit[y] == 3) {
							return (cardID[y]);
						}
					}

				}
				int index = -1;
				sortLow();
				for (int y = 0; y < cardVal.length; ++y) {
					if (cardVal[y] < highestLedValue && cardVal[y] != -1)
						index = cardID[y];
				}
				if (index != -1)
					return index;
				sortHigh();
				for (int y = 0; y < cardVal.length; ++y) {

					if (cardVal[y] > highestLedValue)
						index = cardID[y];
				}
				return index;

			}

		} else {
			// Some playable card differs from ledSuit. When getFirstRoundState() is true and
			// the spade queen is in hand, the highest non-spade is discarded. Otherwise, while
			// getQueenOfSpades() is false, the AI sheds the spade queen, then the ace (stored as
			// 13), then the king. Any remaining case discards the highest heart, or the highest
			// card.
			if (outOfSuitValue != 0) {
				if (heartRules.getFirstRoundState() == true && queenInHand != 0) {
					sortHigh();

					for (int y = 0; y < cardVal.length; ++y) {
						if (cardSuit[y] != 0 & cardSuit[y] != -1) {
							return cardID[y];
						}
					}
				}

				if (heartRules.getQueenOfSpades() != true) {
					for (int y = 0; y < cardVal.length; ++y) {
						if (cardSuit[y] == 0 & cardVal[y] == 11) {
							return cardID[y];
						}
					}

					for (int y = 0; y < cardVal.length; ++y) {
						if (cardSuit[y] == 0 & cardVal[y] == 13) {
							return cardID[y];
						}
					}

					for (int y = 0; y < cardVal.length; ++y) {
						if (cardSuit[y] == 0 & cardVal[y] == 12) {
							return cardID[y];
						}

					}

				}
				sortHigh();
				for (int y = 0; y < cardVal.length; ++y) {
					if (cardSuit[y] == 1) {
						return (cardID[y]);
					}
				}
				return cardID[0];

			} else {
				sortLow();
				return cardID[0];

			}
		}

	}

	/**
	 * Marks all 13 slots of the three card arrays empty so that slots left from a larger earlier
	 * hand cannot be read as cards.
	 */
	public void clearHandVals() {
		int m = 0;
		do {
			cardVal[m] = -1;
			cardSuit[m] = -1;
			cardID[m] = -1;
		} while (++m < 13);

	}

	/**
	 * Chooses three cards to pass, calling select on each and recording its hand position in
	 * cardsToPass. Unless evalHand reports a moon hand, the spade queen, king and ace go first. A
	 * whole club or diamond suit is added next when it fits in the remaining places; one spade
	 * chosen plus two clubs, for example, makes exactly three. Remaining places are filled with
	 * the highest cards not yet chosen.
	 */
	private void selectCardsToPass() {
		evalHand();
		int k, g;
		int count = 0;
		int spadesInHand = 0;
		int heartsInHand = 0;
		int clubsInHand = 0;
		int diamondsInHand = 0;
		int[] cardsToPass = new int[3];

		if (!shootTheMoon) {
			for (k = 0; k < cardVal.length; k++) {
				if (cardSuit[k] == 0) {
					if (cardVal[k] == 11) {
						this.select(cardAt(cardID[k]));
						cardsToPass[count] = cardID[k];
						count++;
					}
					if (cardVal[k] == 12) {
						this.select(cardAt(cardID[k]));
						cardsToPass[count] = cardID[k];
						count++;
					}
					if (cardVal[k] == 13) {
						this.select(cardAt(cardID[k]));
						cardsToPass[count] = cardID[k];
						count++;
					}

				}
			}

		}

		// Suit counts come from the whole hand through cardAt, not from the selectable-card
		// arrays.
		for (int m = 0; m < this.size(); m++) {
			int suit = cardAt(m).suit;
			if (suit == 1)
				heartsInHand++;
			if (suit == 2)
				clubsInHand++;
			if (suit == 3)
				diamondsInHand++;
			if (suit == 0)
				spadesInHand++;
		}

		// A suit is passed only if all its cards plus those already chosen fit within three. Clubs
		// are tested first, so the diamond test uses the count after any clubs were added.
		if (clubsInHand + count <= 3) {
			for (k = 0; k < cardVal.length; k++) {
				if (cardSuit[k] == 2) {
					this.select(cardAt(cardID[k]));
					cardsToPass[count] = cardID[k];
					count++;
				}
			}

		}
		if (diamondsInHand + count <= 3) {
			for (k = 0; k < cardVal.length; k++) {
				if (cardSuit[k] == 3) {
					this.select(cardAt(cardID[k]));
					cardsToPass[count] = cardID[k];
					count++;
				}
			}

		}
		// Fill the remaining passes with the highest cards not yet chosen
		if ((count < 3)) {
			// Sorting here leaves the choices already made intact, because cardsToPass holds hand
			// positions rather than array slots.
			sortHigh();
			boolean alreadyPassed = false;
			for (k = 0; k < cardVal.length; k++) {
				if (count < 3) {
					for (g = 0; g < 3; g++) {
						if (cardID[k] == cardsToPass[g])
							alreadyPassed = true;

					}
					if (!alreadyPassed) {
						this.select(cardAt(cardID[k]));
						cardsToPass[count] = cardID[k];
						count++;
					}
					alreadyPassed = false;

				}
			}
		}
		// Reports this player's ID to the rules object once the selections above are marked.
		heartRules.passCards(getID());
	}

	// Method for AI to pass cards or select a card to play
	public void onMove() {
		// Copies the cards that rules.isSelectable allows into the card arrays in hand order, with
		// aces stored as 13 and each card's hand position in cardID. It then passes cards when
		// getAIBool() is true, and otherwise picks one card and plays it.
		int i;

		// Runs before refilling so the unfilled trailing slots read -1, which the sorts and scans
		// rely on.
		clearHandVals();
		int index = 0;
		for (i = 0; i < this.size(); i++)
			if (rules.isSelectable(this, cardAt(i))) {
				cardVal[index] = cardAt(i).value;
				if (cardVal[index] == 0)
					cardVal[index] = 13;
				cardSuit[index] = cardAt(i).suit;
				cardID[index] = i;
				index++;
			}
		if (heartRules.getAIBool()) {
			selectCardsToPass();
		} else {
			// Cleared before each play, so a moon block stays on only if the trick tracker
			// triggers it again during this choice.
			blockTheMoon = false;
			// need to select selected card
			this.select(cardAt(selectedCardToPlay()));
			// Plays to the card spot that heartRules assigns to this player, after the select call
			// above marks the chosen card.
			playCards(heartRules.getCardSpot(heartRules.getSpotIndex(this)).getID());
		}
	}
}
