import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the game: one MainCanvas on the display, its loop on its own thread.
 */
public class ZombieMIDlet extends MIDlet {
	private MainCanvas canvas;

	protected void startApp() {
		// startApp runs again after a pause, so the canvas and its loop are made only once.
		if (canvas == null) {
			canvas = new MainCanvas(this, null);
			Display.getDisplay(this).setCurrent(canvas);
			canvas.StartThread();
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		canvas.StopThread();
	}
}
