/*
 * Stands in for the card-game framework the game was written on: the table, its deck, spots
 * and seats, and the turn order. A game's rules extend it and fill in the hooks.
 */
package card;

import gui.wt.WTCardGUI;

import java.util.Collections;

/**The table a card game is played on. The deck has ID 0, card spot index i has ID i + 1,
	and the player at seat s has ID numberOfSpots + 1 + s.**/
public abstract class CardRules {
	/**Frames a card move is shown for while dealing, and otherwise.**/
	private static final int DEAL_FRAMES = 2;
	private static final int MOVE_FRAMES = 6;

	public WTCardGUI gui;
	/**The seat on turn.**/
	public int currentPlayer = 0;
	public int numberOfPlayers;
	public int numberOfSpots;
	private boolean sorted;
	private CardSpot deck = new CardSpot(0, -1);
	private CardSpot[] spots;
	private CardPlayer[] players;
	private int sendSpot = -1;

	public CardRules(WTCardGUI gui, int numberOfPlayers, int numberOfSpots, boolean sorted) {
		this.gui = gui;
		this.numberOfPlayers = numberOfPlayers;
		this.numberOfSpots = numberOfSpots;
		this.sorted = sorted;
		for (int suit = 0; suit < 4; suit++) {
			for (int value = 0; value < 13; value++) {
				deck.cards.add(new Card(value, suit));
			}
		}
		spots = new CardSpot[numberOfSpots];
		for (int i = 0; i < numberOfSpots; i++) {
			spots[i] = new CardSpot(i + 1, i);
		}
		players = new CardPlayer[numberOfPlayers];
	}

	/**Seats a player: called by CardPlayer.joinGame.**/
	void seat(CardPlayer player, int seat) {
		player.id = numberOfSpots + 1 + seat;
		player.index = seat;
		players[seat] = player;
	}

	/**The local player, at seat 0.**/
	public CardPlayer getPlayer() {
		return players[0];
	}

	public CardPlayer getPlayer(int seat) {
		return players[seat];
	}

	public CardPlayer getCurrentPlayer() {
		return players[currentPlayer];
	}

	public CardSpot getCardSpot(int index) {
		return spots[index];
	}

	public int getSpotIndex(CardSpot spot) {
		return spot.getIndex();
	}

	public CardSpot getDeck() {
		return deck;
	}

	/**The local player deals.**/
	public CardPlayer getDealer() {
		return players[0];
	}

	/**The deck, card spot or player with the given ID.**/
	private CardSpot getSpot(int id) {
		if (id == 0)
			return deck;
		if (id <= numberOfSpots)
			return spots[id - 1];
		return players[id - numberOfSpots - 1];
	}

	/**Moves one card, unselected, and reports it to the GUI. A player's hand
		is kept in SORT_ORDER, then value, when the rules are sorted.**/
	private void move(Card card, CardSpot from, CardSpot to, boolean visible, int duration) {
		from.deselect(card);
		from.cards.remove(card);
		int at = to.cards.size();
		if (sorted && to instanceof CardPlayer) {
			at = 0;
			while (at < to.cards.size() && sortKey(to.cards.elementAt(at)) < sortKey(card))
				at++;
		}
		to.cards.add(at, card);
		gui.onCardMove(card, from, to, visible, duration);
	}

	private static int sortKey(Card card) {
		return CardStage.SORT_ORDER[card.suit] * 13 + card.value;
	}

	/**Moves the deck's top card to the spot with the given ID.**/
	public void dealTo(int id) {
		move(deck.cardAt(deck.size() - 1), deck, getSpot(id), false, DEAL_FRAMES);
	}

	/**Moves all selected cards of one spot to another.**/
	public void moveCards(int fromID, int toID, boolean visible) {
		CardSpot from = getSpot(fromID);
		while (from.selectedCards.size() > 0) {
			move(from.selectedCards.cardAt(0), from, getSpot(toID), visible, MOVE_FRAMES);
		}
	}

	/**Moves the top card of one spot to another.**/
	public void updateCardPositions(int fromID, int toID, boolean visible) {
		CardSpot from = getSpot(fromID);
		move(from.cardAt(from.size() - 1), from, getSpot(toID), visible, MOVE_FRAMES);
	}

	/**Selects a card a person clicked and plays it to the send spot.**/
	public boolean selectCard(CardSpot spot, Card card) {
		if (!isSelectable(spot, card))
			return false;
		spot.select(card);
		play(spot, sendSpot);
		return true;
	}

	/**Deselects a card; the GUI redraws every frame, so refresh needs no work here.**/
	public void deselectCard(CardSpot spot, Card card, boolean refresh) {
		spot.deselect(card);
	}

	/**Sets the spot that a selected card is played to.**/
	public void setSendSpot(int id) {
		sendSpot = id;
	}

	/**Plays the selected cards of a spot, if the move is valid, and ends the turn,
		the hand or the game.**/
	void play(CardSpot from, int toID) {
		CardSpot to = getSpot(toID);
		if (!validMove(from, to, true))
			return;
		moveCards(from.getID(), toID, true);
		if (endOfTurn()) {
			endTurn();
		} else if (endOfHand()) {
			updateScore();
			gui.onEndHand();
		} else if (endOfGame()) {
			gui.onEndGame();
		}
	}

	/**Clears queued moves, starts from seat 0 and starts the game.**/
	public void newGame() {
		gui.cardMoves.removeAllElements();
		currentPlayer = 0;
		startGame();
	}

	/**Gathers the cards, shuffles and deals them, and starts the first turn.
		Seats no player joined are given computer players first.**/
	public void startGame() {
		for (int seat = 0; seat < numberOfPlayers; seat++) {
			if (players[seat] == null) {
				CardAI ai = createAI();
				ai.setRules(this);
				ai.joinGame(seat);
			}
		}
		for (int id = numberOfSpots + numberOfPlayers; id >= 0; id--) {
			CardSpot spot = getSpot(id);
			for (int i = spot.size() - 1; i >= 0; i--) {
				move(spot.cardAt(i), spot, deck, false, 0);
			}
		}
		Collections.shuffle(deck.cards);
		gui.dealt = false;
		deal();
		gui.dealt = true;
		startTurn();
	}

	/**Tells the GUI whose turn it is; a computer player's turn is queued
		behind the card moves still to be shown.**/
	public void startTurn() {
		CardPlayer player = getCurrentPlayer();
		gui.currentPlayer = player;
		gui.onStartTurn(player, false);
		if (player instanceof CardAI)
			gui.cardMoves.addElement(player);
	}

	public void endTurn() {
		gui.onEndTurn(getCurrentPlayer());
		if (endOfRound())
			endRound();
		assignNextPlayer();
		startTurn();
	}

	public void endRound() {
		gui.onEndRound();
	}

	/**Passes the turn to the next seat round the table.**/
	public void assignNextPlayer() {
		currentPlayer = (currentPlayer + 1) % numberOfPlayers;
	}

	public abstract boolean validMove(CardSpot from, CardSpot to, boolean face_value);

	public abstract boolean isSelectable(CardSpot from, Card card);

	public abstract boolean endOfTurn();

	public abstract boolean endOfRound();

	public abstract boolean endOfHand();

	public abstract boolean endOfGame();

	public abstract CardAI createAI();

	public abstract void deal();

	public abstract void updateScore();
}
