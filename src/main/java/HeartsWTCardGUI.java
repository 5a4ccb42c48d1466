/*
 * Draws the Hearts table on top of the generic card GUI: it places seats, card spots and score
 * panels, and shows pass prompts and end-of-hand or end-of-game status text. The game object
 * pushes state in through setRound, setFlag, setWinner, setWinningScore, onEndHand and onEndGame.
 * These only record values, and onRenderEvent acts on the end flags once the queued card moves
 * have drained. Pass prompts come from onStartTurn while flag is 1 and switch themselves off after
 * four turns.
 */
import card.Card;
import card.CardPlayer;
import card.CardSpot;

import gui.wt.PlayerScore;
import gui.wt.WTCardGUI;
import gui.wt.WTDeck;
import gui.wt.WTPlayer;
import gui.wt.WTSpot;

import wildtangent.webdriver.WTBitmap;
import wildtangent.webdriver.WTEvent;

import wtstagehand.Stage;

public class HeartsWTCardGUI extends WTCardGUI {

/**
 * While 1, each turn start shows a pass prompt; onStartTurn sets it back to 0 after four prompts.
 */
private int flag =1;
/**
 * Selects the prompt in displayMessage: 0 left, 1 right, 2 across, 3 the pass-button prompt.
 */
private int round = 0;
private int winningScore = 0;
private int passCounter=0;
/**
 * Winning seat indices, filled from the front and padded with -1; the fifth slot stays -1 so the
 * tie loop in onRenderEvent can read winningPlayer[i+1] for i up to 3.
 */
private int []winningPlayer = new int[5];
private boolean tieGame = false;
private boolean endGame = false;
private boolean endHand = false;
private Hearts hearts;
private HeartsRules heartRules;
public PlayerScore[] playerScores = new PlayerScore[4];

WTBitmap playerCounter;

  public void displayMessage(int round, int player){

        // Seat 0 is the local user and gets a direct instruction; other seats show 1-based, so
        // seat 2 reads "Player 3". Round 3 ignores the seat, and other rounds leave the status
        // unchanged.
        switch (round)
        {
        case 0: //Pass Left
		    if (player == 0)
		    {
		     setStatus("Select Cards to Pass Left.");
		    }
		    else 
		    {
		     setStatus("Player " + (player + 1) + " Selects 3 Cards To Pass Left.");
		    }
		    break;
        case 1: //Pass Right
		    if (player == 0)
		    {
		     setStatus("Select Cards to Pass Right.");
		    }
		    else 
		    {
		     setStatus("Player " + (player + 1) + " Selects 3 Cards To Pass Right.");
		    }
		    break;
        case 2: //Pass Across
		    if (player== 0)
		    {
		     setStatus("Select Cards to Pass Across.");
		    }
		    else 
		    {
		     setStatus("Player " + (player + 1) + " Selects 3 Cards To Pass Across.");
		    }
		    break;  
		case 3: // Pass button hit
            setStatus("Press Pass to Exchange Cards.");
            break;
        default:
            break;
        }

  }

public HeartsWTCardGUI(CardPlayer currentPlayer, Stage stage, Hearts h)
 { 
   super(currentPlayer, stage);
   hearts = h;
   heartRules = hearts.getHeartRules();
   
   playerCounter = stage.createBitmap(Stage.MODELS_PATH + "playernums.wpg",true);
   // Pure magenta pixels in the number sheet are treated as transparent.
   playerCounter.setColorKey(255, 0, 255);
   
   for(int i = 0; i < playerScores.length; ++i) {
   	  playerScores[i] = new PlayerScore(stage, "player" + (i + 1));
   	}
 }
 
 public void setFlag(int tempFlag){
     flag = tempFlag;
 }

public void destroy()
{
  playerCounter = null;
  playerScores = null;
  super.destroy();
}
  public void onEndTurn(CardSpot p){}
/**
 * Override base class implementation so that the table
 * is displayed from the correct 'reference point'. 
 */
public void positionCardSpot(WTSpot spot, int position) {
    // Seat spots sit on a 0.5 radius circle ((1.5/2.5) - 0.1), a quarter turn apart from -90
    // degrees: position 0 lands at (0, 0, -0.5), position 1 at (-0.5, 0, 0).
    if (position < 4) {
      float angle = (float) (-Math.PI / 2);
      
      float radius = (1.5f / 2.5f) - 0.1f;
      float playerZeroOffset = -(float) (Math.PI / 2);																		
      spot.setPosition((float) Math.cos(position * angle + playerZeroOffset) * radius, 0.0f,
                       (float) Math.sin(position * angle + playerZeroOffset) * radius);
    }
    else {
    	// put the pile of cards closer to the players than the player's actual position -- offset the player position by putting the pile
    	    	// closer to the center of the table
      float angle = (float) (-Math.PI / 2);
      // Positions 4 and up use a 1.425 radius and a -60 degree start, so position 4 lands near
      // (0.71, 0, -1.23).
      float radius = 1.5f * 0.95f;
      float playerZeroOffset = -(float) (Math.PI / 3);	
      																		
      spot.setPosition((float) Math.cos(position * angle + playerZeroOffset) * radius, 0.0f,
                       (float) Math.sin(position * angle + playerZeroOffset) * radius);
      
    }
  }

  public void positionDeck(WTDeck deck)
  {
    //do nothing
  }

   public void setRound(int tempRound){
        round = tempRound;

  }

  public void onEndRound(){
    
  }

  public void onStartTurn(CardPlayer currPlayer, boolean refresh){
     // The hearts object gets this GUI's own current player index, while the prompt below uses the
     // seat passed in.
     hearts.updateCurrentPlayer(super.currentPlayer.getIndex());

	 if (flag == 1){

	    	displayMessage(round,currPlayer.getIndex());
	    	passCounter++;
	 }
	 // Four prompted turns bring the counter to 4, which clears flag and resets the count; prompts
	 // stay off until setFlag(1).
	 if (passCounter > 3){
	    flag = 0;
	    passCounter = 0;
	 }
  }
/**
 * Override base class implementation so that the players 
 * are positioned so that they are equally spaced around the table.
 */
public void positionPlayer(WTPlayer player, int position) {
    // Seats go a quarter turn apart on a 1.2 radius at height 0.55 from -90 degrees: seat 0 at (0,
    // 0.55, -1.2), seat 1 at (-1.2, 0.55, 0).
    float angle = (float) (-(2.0 * Math.PI) / 4);
    
    /* we want the players to be equally spaced around the table. To 
     * do this, we place the player at 'position' at an angle of 'angle * position' 
     * around a circle of radius 'radius'
     */
    float radius = 1.5f * 0.8f;
    float playerZeroOffset = -(float) (Math.PI / 2); // start at -90 degrees

    player.setPosition((float)Math.cos(position * angle + playerZeroOffset) * radius, 0.55f,
                       (float)Math.sin(position * angle + playerZeroOffset) * radius);
  }

public void setWinner(boolean[] winners){
    int index = 0;
    tieGame = false;
    for (int i=0; i <winningPlayer.length; i++){
	  winningPlayer[i] = -1;
    }
    // Only the first four entries of winners are read; seats 0 and 2 winning gives [0, 2, -1, -1,
    // -1] and marks a tie.
    for (int i =0; i < 4; i++){
	    if (winners[i] == true){
	        winningPlayer[index] = i;
	        index++;
	    }
    }
    //flag a tie
    if (index > 1){
       tieGame = true;	
    }
}

public void onEndGame(){
       endGame = true;
}

public void onLoadStage(Stage stage)
{
  super.onLoadStage(stage);
	
  for(int i = 0; i < playerScores.length; ++i) {
  	  // Panels stack down from y 35, each spaced by its own height plus 10.
  	  playerScores[i].setPosition(2, 35 + i * (playerScores[i].getHeight() + 10));
  }	
  	
  // The four copies differ only in source offsets, stepping by 34 over a two-by-two grid of the
  // number sheet, and in their table destination.
  getTable().bitmap.copyRect(playerCounter,0,0,0,34,34,110,200,32,32); //player 1
  getTable().bitmap.copyRect(playerCounter,0,34,0,34,34,25,120,32,32); //player 2
  getTable().bitmap.copyRect(playerCounter,0,0,34,34,34,110,35,32,32);  //player 3
  getTable().bitmap.copyRect(playerCounter,0,34,34,34,34,190,120,32,32); //player 4 
}


/**
	 * Once all card moves have finished, stops the player pointers from blinking
	 * and shows the end-of-game or end-of-hand status.
	 */
 public void onRenderEvent(WTEvent event)
  {

     // Status waits until no card moves are pending, so it appears after the last card settles;
     // endGame is checked before endHand.
     if (cardMoves.size() == 0){
	  if (endGame){
	      String winners = new String();
	      for (int i =0; i < players.length; i++){
		  players[i].pointer.setBlink(false);
	      }
	      endGame = false;
	      if (tieGame == false){
		 players[winningPlayer[0]].win();
                 // The value sent differs only by whether seat 0 won.
                 stage.phoneHome((winningPlayer[0] == 0) ? 2 : 3);
		 setStatus((winningPlayer[0] == 0)?"You Win With " + winningScore + " Points! ":"Player "+(winningPlayer[0]+1)+" Wins With " + winningScore +" Points! ", "Press New Game To Play Again.");
		 hearts.updateCurrentPlayer(winningPlayer[0]);
          }
	      else{
		  // With [0, 2, -1, -1, -1], i=0 sees a later winner and adds "Player 1 and ", i=1 sees
		  // none after it and adds "Player 3", and later passes add nothing.
		  for (int i = 0; i < 4; i++){
		      if (winningPlayer[i+1] != -1){
			  winners = winners + "Player "  + (winningPlayer[i] + 1) + " and ";
		           players[winningPlayer[i]].win();
		      }
		      else if (winningPlayer[i] != -1){
		          winners = winners + "Player " + ( winningPlayer[i] + 1);
		           players[winningPlayer[i]].win();
		      }
		   }	  
	      		   setStatus(winners + " end in a tie with " + winningScore + " points.", "Press New Game To Play Again.");
	      }
	  }
	  else if (endHand){
	      for (int i =0; i < players.length; i++){
		  players[i].pointer.setBlink(false);
	      }
	      endHand = false;
	        setStatus("Press Deal For Next Hand.");
	  }
      }

    super.onRenderEvent(event);
  }


   public void onEndHand(){

		// Removal shifts later elements down, so setting i to -1 restarts the scan at 0 after the
		// increment and no adjacent CardPlayer entry is skipped.
		for (int i = 0; i < cardMoves.size(); i++){
		    if (cardMoves.elementAt(i) instanceof CardPlayer){
		    
				cardMoves.removeElementAt(i);
				// restart the scan from the first element
				i=-1;
		    
		    }
		}
 		endHand = true;    
    }
    
public void onCardMove(Card card, CardSpot sourceSpot, CardSpot destSpot, boolean visible, int duration)
{
  // before dealing, or for spots outside 5-8, use the given duration
  if (!dealt || destSpot.getID() <= 4 || destSpot.getID() > 8) {
    super.onCardMove(card, sourceSpot, destSpot, visible, duration);
  }
  else { // moves to spots 5-8 after dealing use a fixed duration of 1
    super.onCardMove(card, sourceSpot, destSpot, visible, 1);
  }
}	 

public void setWinningScore(int score){
     winningScore = score;
    }  
}
