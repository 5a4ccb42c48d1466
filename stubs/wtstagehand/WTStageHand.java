/*
 * Stands in for the 3D web engine's applet base class: it makes the stage, tells the subclass
 * when the stage is ready, and runs a render loop of about 30 frames a second.
 */
package wtstagehand;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import wildtangent.webdriver.WTEvent;

/**An applet that draws on a Stage.**/
public class WTStageHand extends Applet {
	public Stage stage;
	private Timer renderLoop;

	/**Makes the stage, lets the subclass load onto it and starts the render loop.**/
	public void start() {
		if (stage == null) {
			stage = new Stage();
			setLayout(new BorderLayout());
			add(stage, BorderLayout.CENTER);
			validate();
			onStageReady();
		}
		if (renderLoop == null) {
			renderLoop = new Timer(33, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					onRender(new WTEvent());
					stage.repaint();
				}
			});
		}
		renderLoop.start();
	}

	/**Ends the render loop.**/
	public void stop() {
		if (renderLoop != null)
			renderLoop.stop();
	}

	/**Ends the render loop and unloads the game.**/
	public void destroy() {
		stop();
		if (stage != null)
			onUnload();
	}

	/**Called once the stage exists.**/
	protected void onStageReady() {
	}

	/**Called every frame of the render loop.**/
	protected void onRender(WTEvent event) {
	}

	/**Called when the applet is destroyed.**/
	protected void onUnload() {
	}
}
