/*
 * Stands in for the 3D web engine's frame button: a plain AWT button that can be locked.
 */
package wtstagehand.gui;

import java.awt.Button;

/**A button in a WTFrame; a locked button cannot be pressed.**/
public class FrameButton extends Button {
	public FrameButton(String label) {
		super(label);
	}

	public void setLocked(boolean locked) {
		setEnabled(!locked);
	}
}
