/*
 * Stands in for the player score bubble of the card GUI the game was written on: a player's
 * name and total at a window position, the total marked when it is the lowest.
 */
package gui.wt;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import wtstagehand.Stage;

/**A bubble with a player's name and total.**/
public class PlayerScore extends ScoreBubble {
	/**The total a bubble shows.**/
	public class Score {
		public int total = 0;
		public boolean low = false;

		/**Shows the total, marked as the lowest when lowFlag is 1.**/
		public void setScore(int total, int lowFlag) {
			this.total = total;
			low = lowFlag == 1;
		}
	}

	public Score score = new Score();
	private String name;
	private int x, y;

	public PlayerScore(Stage stage, String name) {
		this.name = name;
		stage.addObject(this);
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getHeight() {
		return 30;
	}

	public void reset() {
		super.reset();
		score.setScore(0, 0);
	}

	public void paint(Graphics g) {
		g.setColor(highlight ? Color.yellow : Color.white);
		g.fillRoundRect(x, y, 120, getHeight(), 14, 14);
		g.setColor(Color.black);
		g.drawRoundRect(x, y, 120, getHeight(), 14, 14);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 13));
		g.drawString(name + ": " + score.total + (score.low ? " low" : ""), x + 8, y + 20);
	}
}
