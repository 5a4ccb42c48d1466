/*
 * Stands in for the score bubble of the card GUI the game was written on: a box on the stage
 * that can be highlighted.
 */
package gui.wt;

import wtstagehand.StageObject;

/**A box that shows a score.**/
public class ScoreBubble extends StageObject {
	boolean highlight = false;

	public void setHighlight(boolean highlight) {
		this.highlight = highlight;
	}

	/**Takes the bubble back to how it started.**/
	public void reset() {
		highlight = false;
	}
}
