import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The real MIDlet in MicroEmulator headless, in this JVM, played through its keys. Keys go the
 * way the emulator's own keypad sends them, and state is read or set on the event thread, between
 * paints. Waits poll with a time-out. A test shortens a wait only by setting the clock, a slot's
 * position, the stage on the stage card or the score up to a target.
 */
class Game {
	/**
	 * Milliseconds: every wait gets two minutes.
	 */
	static final long TIMEOUT = 120000;
	/**
	 * The negative codes the emulator's keypad sends for the soft keys, the arrows and select.
	 */
	static final int LEFT = -6;
	static final int RIGHT = -7;
	static final int UP = -1;
	static final int DOWN = -2;
	static final int SELECT = -5;

	final MIDlet midlet;
	final MainCanvas canvas;
	// Kept from the start: once the MIDlet has ended, the emulator no longer hands them out.
	private final Display display;
	private final DisplayAccess keypad;

	private Game(MIDlet midlet, MainCanvas canvas) {
		this.midlet = midlet;
		this.canvas = canvas;
		display = Display.getDisplay(midlet);
		keypad = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/** Ends the game a test before left running, then starts the MIDlet as the emulator does. */
	static Game start() {
		MIDlet before = MIDletBridge.getCurrentMIDlet();
		// The earlier MIDlet is ended so the wait below can tell the new one from it.
		if (before instanceof ZombieMIDlet) {
			before.notifyDestroyed();
		}
		// The system class loader puts the MIDlet in the test's own classes, so the cast to
		// MainCanvas holds. The 320x240 screen matches the pixel positions RulesTest samples. The
		// file record store keeps scores across a restart.
		Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "320", "240", "--rms", "file", "ZombieMIDlet"});
		final MIDlet[] midlet = new MIDlet[1];
		final Displayable[] shown = new Displayable[1];
		waitFor("the MIDlet shows its canvas", () -> {
			midlet[0] = MIDletBridge.getCurrentMIDlet();
			// Waits for a new MIDlet, not the one that was just ended.
			if (midlet[0] == before || !(midlet[0] instanceof ZombieMIDlet)) {
				return false;
			}
			shown[0] = Display.getDisplay(midlet[0]).getCurrent();
			return shown[0] instanceof MainCanvas;
		});
		return new Game(midlet[0], (MainCanvas) shown[0]);
	}

	/** Answers the sound question and opens the main menu from the cover. */
	static Game toMenu(boolean sound) {
		Game game = start();
		// LEFT answers yes to sound; a digit then leaves the cover.
		game.press(sound ? LEFT : RIGHT);
		game.press('0');
		assertTrue("the main menu shows", game.canvas.showMainMenu);
		return game;
	}

	/** Presses a key on the phone and waits until the game has handled it. */
	void press(int keyCode) {
		keypad.keyPressed(keyCode);
		keypad.keyReleased(keyCode);
		// The empty call queues behind the key on the event thread, so its return means the key
		// was handled.
		run(() -> { });
	}

	/** Moves the menu arrow to a row and opens it. */
	void openMenuRow(int row) {
		// The row must be 1 to 6 with the main menu showing; DOWN wraps, so any of these rows is
		// reached.
		while (canvas.arrowIndex != row) {
			press(DOWN);
		}
		press(SELECT);
	}

	/** From the main menu: a free-mode game, waiting until its clock runs. */
	void startFreeGame() {
		openMenuRow(2);
		press(RIGHT);
		waitFor("the free-mode game starts", () -> canvas.GameStart);
	}

	/** From the main menu: the stage card, then a stage chosen on it, until its clock runs. */
	void startStage(int canvasIndex, int mapIndex) {
		openMenuRow(1);
		playStage(canvasIndex, mapIndex);
	}

	/** On the stage card: sets the stage and plays it until its clock runs. */
	void playStage(final int canvasIndex, final int mapIndex) {
		run(() -> {
			canvas.CanvasIndex = canvasIndex;
			canvas.MapIndex = mapIndex;
		});
		press(RIGHT);
		waitFor("the stage starts", () -> canvas.GameStart);
	}

	/** Wins the stage being played with one hit, the score set just short of its target. */
	void winStage() {
		// One hit adds 10 and reaches the target exactly: on stage 1-2 the score goes from 190 to
		// 200.
		run(() -> canvas.score = canvas.standard[canvas.CanvasIndex - 1][canvas.MapIndex - 1] - 10);
		hit(0);
		waitFor("the result screen shows", () -> canvas.showMsg);
	}

	/** Empties the high-score list in the record store. */
	void clearScores() {
		run(() -> {
			try {
				RecordStore.deleteRecordStore("scores");
			}
			catch (RecordStoreException e) {
				// none yet
			}
		});
	}

	/** Runs code on the event thread, between paints and keys, and waits for it. */
	void run(Runnable code) {
		final CountDownLatch done = new CountDownLatch(1);
		final Throwable[] thrown = new Throwable[1];
		display.callSerially(() -> {
			// A throw is kept rather than left on the event thread, so it fails the test instead.
			try {
				code.run();
			}
			catch (Throwable e) {
				thrown[0] = e;
			}
			finally {
				done.countDown();
			}
		});
		// Once the MIDlet has ended, its display runs no more events.
		waitFor("the event thread answers", () -> {
			try {
				// A MIDlet that has ended counts as answered, so the wait does not run out the
				// whole time-out.
				return done.await(20, TimeUnit.MILLISECONDS) || MIDletBridge.getCurrentMIDlet() != midlet;
			}
			catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		});
		// Errors such as a failed assertion are thrown again as they are, so JUnit reports them as
		// failures.
		if (thrown[0] instanceof Error) {
			throw (Error) thrown[0];
		}
		if (thrown[0] != null) {
			throw new RuntimeException(thrown[0]);
		}
	}

	/** Whether a condition holds, read on the event thread. */
	boolean holds(BooleanSupplier condition) {
		final boolean[] result = new boolean[1];
		run(() -> result[0] = condition.getAsBoolean());
		return result[0];
	}

	/** Waits until a condition, read on the event thread, holds. */
	void await(String what, BooleanSupplier condition) {
		await(what, TIMEOUT, condition);
	}

	void await(String what, long timeout, BooleanSupplier condition) {
		waitFor(what, timeout, () -> holds(condition));
	}

	/** Whacks a slot's cell with its key when the slot holds a figure that is not hit yet. */
	void hit(final int slot) {
		await("slot " + slot + " can be hit", () -> {
			int cell = canvas.zombiePostion[slot];
			if (!canvas.GameStart || cell < 0 || hitFlag(slot)) {
				return false;
			}
			// Cells 0 to 8 are the keys '1' to '9'. The key is pressed in the same call that read
			// the cell, so the board cannot change in between.
			canvas.keyPressed('1' + cell);
			return true;
		});
	}

	boolean hitFlag(int slot) {
		return new boolean[] {canvas.isHit0, canvas.isHit1, canvas.isHit2, canvas.isHit3}[slot];
	}

	/** Lets the time run out and waits for the screen that follows. */
	void runOutOfTime() {
		// At 1 the next tick ends the game.
		run(() -> canvas.currentTime = 1);
		waitFor("time runs out", () -> !canvas.showGame);
	}

	static void waitFor(String what, BooleanSupplier condition) {
		waitFor(what, TIMEOUT, condition);
	}

	static void waitFor(String what, long timeout, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + timeout;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				// fail throws, which ends the loop.
				fail("timed out waiting until " + what);
			}
			try {
				Thread.sleep(20);
			}
			catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
