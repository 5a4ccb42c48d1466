/*
 * Stands in for the browser page that hosts the applet: it gives the applet its player_name
 * parameter, puts it in a window and starts it, and stops and destroys it when the window
 * closes.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

/**Runs the Hearts applet in a window.**/
public class AppletHost {
	/**The host page's part: its player_name parameter.**/
	static AppletStub page(final String name) {
		return new AppletStub() {
			public boolean isActive() {
				return true;
			}

			public URL getDocumentBase() {
				return null;
			}

			public URL getCodeBase() {
				return null;
			}

			public String getParameter(String parameter) {
				return "player_name".equals(parameter) ? name : null;
			}

			public AppletContext getAppletContext() {
				return null;
			}

			public void appletResize(int width, int height) {
			}
		};
	}

	public static void main(String[] args) {
		final String name = args.length > 0 ? args[0] : "Player";
		final Applet applet = new Hearts();
		applet.setStub(page(name));
		Frame frame = new Frame("Hearts");
		frame.add(applet);
		frame.setSize(800, 600);
		applet.init();
		applet.start();
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		frame.setVisible(true);
	}
}
