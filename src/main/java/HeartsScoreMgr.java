/**Class for contributing to player score
of the game Hearts, called by
Hearts.java and HeartsRules.java**/

public class HeartsScoreMgr {
	
	/**Score tally for points in a round**/
	private int[] tempPoints, playerScore, playerID;
	/**Used to check if moon was shot**/
	private boolean moonTest = false;
	/**
	 * Set by updateScores once any total exceeds 99; it stays true until setGameWon(false) is
	 * called.
	 */
	private boolean gameWon = false;
	
	//adds points to a player's round tally
	public void setTricks(int player, int points){

		// Accumulates one seat's points for the current hand; updateScores folds them into the
		// totals.
		tempPoints[player] += points;

	}
	
	//sets the score if someone shoots the moon
	public void setMoonShot(int player){
		
		// The shooter's total is unchanged and every other of the four seats gets 26.
		for(int i = 0; i < 4; i++){
			if(i != player){
				playerScore[i] += 26;
			}
		}
	}
	
	//method to test if a player has won
	public boolean gameWon(){
			
		return gameWon;
	}
	
	public HeartsScoreMgr(){
		
		// The arrays hold eight slots; loops over their length touch all eight, while setMoonShot
		// and getLow touch only 0 to 3.
		tempPoints = new int[8];
		playerScore = new int[8];
		playerID = new int[8];
	}
	
	//method to retrieve scores
	public int getPlayer1Score(){
		
		return playerScore[0];
	}
	
	//method to retrieve scores
	public int getPlayer4Score(){
		
		return playerScore[3];
	}
	
	//method to retrieve scores
	public int getScore(int player){
		
		return playerScore[player];
	}
	
	//method to determine if a player shot the moon
	//otherwise just total up the tally
	public void updateScores(){
		
		for(int i = 0; i < tempPoints.length; i++){
			// A tally of exactly 26, all 13 hearts plus 13 for the queen, counts as shooting the
			// moon, and moonTest stops the normal adding below.
			if(tempPoints[i] == 26){
				setMoonShot(i);
				moonTest = true;
			}
		}
		if(!moonTest){
			for(int j = 0; j < tempPoints.length; j++){
				playerScore[j] += tempPoints[j];
			}
		}
		for(int k = 0; k < playerScore.length; k++){
			// A total of 100 or more sets the game as won.
			if (playerScore[k] > 99) {
				setGameWon(true);
			}
		}
		// Clears the tally and moonTest, ready for the next hand.
		clearRoundTricks();
	}
	
	//clear points from round tally
	public void clearRoundTricks(){
		
		for(int i = 0; i < tempPoints.length; i++){
			tempPoints[i] = 0;
		}
		moonTest = false;
	}
	
	//method to retrieve scores
	public int getPlayer3Score(){
		
		return playerScore[2];
	}
	
	//resets all arrays
	public void resetAll(){
		
		// gameWon is not touched here; newGame clears it separately.
		for(int i = 0; i < tempPoints.length; i++){
			tempPoints[i] = 0;
			playerScore[i] = 0;
			playerID[i] = 0;
		}
	}
	
	//returns true if no player has a lower score than the given player
	public boolean getLow(int player) {
		// Ties count as low; for scores {30, 30, 50, 60}, both seats 0 and 1 return true.
		int i = 0;
		do {
			if (playerScore[i] < playerScore[player]) {
				return false;
			}
		} while (++i < 4);
		return true;
	}

	//method to retrieve scores
	public int getPlayer2Score(){
		
		return playerScore[1];
	}

	public void setGameWon(boolean gameWon) {
		this.gameWon = gameWon;
	}
	
}
