/*
 * Stands in for the card-game framework the game was written on: the applet that sets up a card
 * game on the engine's stage, starts it once the stage is ready and wires the deal box buttons.
 */
package card;

import gui.wt.WTCardGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wildtangent.webdriver.WTEvent;
import wtstagehand.WTStageHand;

/**A card game applet. load builds the player, GUI and rules.**/
public abstract class CardStage extends WTStageHand {
	/**Sort rank of each suit in a sorted hand.**/
	public static int[] SORT_ORDER = {0, 1, 2, 3};

	protected CardRules rules;
	protected WTCardGUI gui;
	protected CardPlayer player;

	public abstract void load();

	/**The Pass button's action.**/
	public abstract void pass();

	/**Loads the game onto the ready stage, wires the buttons and starts the game.**/
	protected void onStageReady() {
		load();
		gui.onLoadStage(stage);
		gui.dealBox.deal.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				gui.dealBox.deal.setLocked(true);
				rules.startGame();
			}
		});
		gui.dealBox.pass.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				pass();
			}
		});
		gui.dealBox.pass.setLocked(true);
		gui.dealBox.newGame.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rules.newGame();
				gui.dealBox.deal.setLocked(true);
			}
		});
		rules.startGame();
	}

	protected void onRender(WTEvent event) {
		gui.onRenderEvent(event);
	}

	protected void onUnload() {
		gui.destroy();
	}
}
