import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/**
 * Base of MainCanvas: the game state its screens read and set, the stage tables, the image
 * pool, sound, the high-score list and the thread that runs the game loop. MainCanvas supplies
 * run, paint and keyPressed.
 */
public abstract class ZombieCanvas extends Canvas implements Runnable {
	protected MIDlet midlet;
	/** The screen that run() hands the display back to when its loop ends; may be null. */
	protected Displayable backCanvas;
	protected int width;
	protected int height;
	/** Off-screen buffer: paint draws into bg and copies buffer to the screen at the end. */
	protected Image buffer;
	protected Graphics bg;
	protected Random rd = new Random();

	protected Thread thread;
	private Hashtable pool = new Hashtable();
	protected Player wavPlayer;
	protected Player midPlayer;

	// Screen flags: paint and keyPressed serve the first one that is set. The game opens on the
	// sound question.
	protected boolean showSoundAsk = true;
	protected boolean showGameLogo;
	protected boolean showMainMenu;
	protected boolean GameOption;
	protected boolean showHighScore;
	protected boolean showCanvas;
	protected boolean showStory;
	protected boolean showGame;
	protected boolean GamePause;
	protected boolean showAbout;
	protected boolean showMsg;
	protected boolean showHelp;

	protected boolean ActiveFlag;
	protected boolean ActiveFlag1;
	protected boolean ActiveFlag2;
	protected boolean ActiveFlag3;
	protected boolean enableSoundEffect;
	protected boolean GameStart;
	protected boolean freeMode;
	protected boolean timeOver;
	protected boolean meetStandard;
	protected boolean clearance;

	// Menu rows count from 1; optionIndex 0 is sound on, 1 sound off.
	protected int arrowIndex = 1;
	protected int smallarrowIndex = 1;
	protected int optionIndex;
	// Which screen opened options or help: 1 the main menu, 2 the pause screen.
	protected int optionFlag;
	protected int helpFlag;

	// Stage being played, canvas 1..6 and map 1..4.
	protected int CanvasIndex = 1;
	protected int MapIndex = 1;
	protected int storyFrame;
	// Countdown step 3..0, then 4 starts the game; parked at -1.
	protected int showStart = -1;
	protected int frame;
	protected int currentdifficult;
	protected int currentTime;
	protected int msgFrame;

	protected int score;
	protected int comboNumber;
	protected int MaxCombo;
	protected int zombieHitted;
	protected int zombieNumber;
	protected int zombieHitID = -1;

	// Cell 0..8 of each board slot; -10 is empty.
	protected int[] zombiePostion = {-10, -10, -10, -10};
	// The cells last drawn for slots 0..3, kept apart from each other; -1 is none yet.
	protected int tmp0 = -1;
	protected int tmp1 = -1;
	protected int tmp2 = -1;
	protected int tmp3 = -1;
	protected boolean isHit0;
	protected boolean isHit1;
	protected boolean isHit2;
	protected boolean isHit3;
	protected boolean isRole1;
	protected boolean isRole2;
	protected int dirCloud0;
	protected int dirCloud1;
	protected int dirCloud2;
	protected int dirCloud3;
	protected int mapFloatX;
	protected int mapFloatY;
	protected int postion;
	protected int dirHammer;

	// Items: the runner crossing the board and what it leaves (1 time, 2 bomb).
	protected boolean runFlag;
	protected boolean rewardFlag;
	protected int runFrame;
	protected int runPostionx = 320;
	protected int runPostiony;
	protected int toolPotionx;
	protected int reward;
	protected int rewardFrame = 5;
	protected int boomCount;
	protected int timeCount;

	// The best four scores, highest first, as GetScoreList last read them.
	protected int score1;
	protected int score2;
	protected int score3;
	protected int score4;

	// Stage tables, read as [CanvasIndex - 1][MapIndex - 1]. The score carries over from stage
	// to stage, so the targets rise by more than one bomb can add at once.
	protected int[][] standard = {
			{100, 200, 300, 400},
			{500, 600, 700, 800},
			{900, 1000, 1100, 1200},
			{1300, 1400, 1500, 1600},
			{1700, 1800, 1900, 2000},
			{2100, 2200, 2300, 2400}};
	/**
	 * Seconds on the clock for each stage.
	 */
	protected int[][] remainTime = {
			{60, 60, 60, 60},
			{90, 90, 90, 90},
			{120, 120, 120, 120},
			{150, 150, 150, 150},
			{180, 180, 180, 180},
			{180, 180, 180, 180}};
	// Ticks per pop-up cycle; maps 3 and 4 animate only 16, 13, 10 and 7.
	protected int[][] difficult = {
			{16, 16, 16, 16},
			{13, 13, 13, 13},
			{13, 13, 13, 13},
			{10, 10, 10, 10},
			{10, 10, 10, 10},
			{7, 7, 7, 7}};
	// Free mode starts on [0] and steps on at 45, 30 and 15 seconds.
	protected int[] freeModeDifficult = {16, 13, 10, 7};

	/**
	 * Full-screen mode is set before the size is read, so the buffer matches the whole screen.
	 */
	public ZombieCanvas(MIDlet midlet, Displayable screen) {
		this.midlet = midlet;
		this.backCanvas = screen;
		setFullScreenMode(true);
		width = getWidth();
		height = getHeight();
		buffer = Image.createImage(width, height);
		bg = buffer.getGraphics();
	}

	/** Starts the game loop, run(), on its own thread. */
	public void StartThread() {
		thread = new Thread(this);
		thread.start();
	}

	/** Ends the game loop: run() leaves its loop only through an exception. */
	public void StopThread() {
		// thread is null until StartThread has run.
		if (thread != null) {
			thread.interrupt();
		}
	}

	/** The image /name.png, read once and kept in the pool. */
	protected Image loadImage(String name) {
		// The pool is keyed by the bare name, without the slash or the extension.
		Image image = (Image) pool.get(name);
		if (image == null) {
			try {
				image = Image.createImage("/" + name + ".png");
				pool.put(name, image);
			}
			catch (IOException e) {
				// A failed read returns null and puts nothing in the pool, so the next call tries
				// the file again.
				e.printStackTrace();
			}
		}
		return image;
	}

	/**
	 * Images are read from their files again on the next loadImage call.
	 */
	protected void ClearPool() {
		pool.clear();
	}

	/** Releases what the canvas holds: the image pool and the sound players. */
	protected void clear() {
		ClearPool();
		stopMid();
		if (wavPlayer != null) {
			wavPlayer.close();
			wavPlayer = null;
		}
	}

	/** Plays /name.wav, loopCount times. A sound that cannot play is printed and skipped. */
	protected void startWav(String name, byte loopCount) {
		// Only one effect player is held; the previous one is closed even if it is still playing.
		if (wavPlayer != null) {
			wavPlayer.close();
		}
		// Null when the player could not be created.
		wavPlayer = play("/" + name + ".wav", "audio/x-wav", loopCount);
	}

	/** Starts the background music, looping until stopMid. */
	protected void playSound() {
		stopMid();
		// A loop count of -1 makes the player repeat without end.
		midPlayer = play("/music.mid", "audio/midi", -1);
	}

	protected void stopMid() {
		if (midPlayer != null) {
			try {
				midPlayer.stop();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			midPlayer.close();
			midPlayer = null;
		}
	}

	/**
	 * Returns null when no player can be made. A player made but not started is still returned, so
	 * the field keeps it and a later call closes it.
	 */
	private Player play(String file, String type, int loopCount) {
		Player player = null;
		try {
			// A missing resource gives a null stream. createPlayer then throws, and that is caught
			// below.
			player = Manager.createPlayer(getClass().getResourceAsStream(file), type);
			player.setLoopCount(loopCount);
			player.start();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return player;
	}

	/** Reads the best four scores into score1..score4, 0 where there is none yet. */
	protected void GetScoreList() {
		// readScores always returns four entries.
		int[] scores = readScores();
		score1 = scores[0];
		score2 = scores[1];
		score3 = scores[2];
		score4 = scores[3];
	}

	/** Puts a score among the best four, highest first, and writes them to the record store. */
	protected void SaveScore(int newScore) {
		int[] scores = readScores();
		// Each higher entry pushes the one it replaces down a place, and the lowest falls off. For
		// {50, 30, 10, 0} and 40 the result is {50, 40, 30, 10}. A tie does not displace an entry,
		// and a score of 0 or less changes nothing.
		for (int i = 0; i < scores.length; i++) {
			if (newScore > scores[i]) {
				int moved = scores[i];
				scores[i] = newScore;
				newScore = moved;
			}
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			for (int i = 0; i < scores.length; i++) {
				out.writeInt(scores[i]);
			}
			byte[] data = bytes.toByteArray();
			// The list lives in a single record. In a new store the first record added gets id 1,
			// which setRecord and getRecord use.
			RecordStore store = RecordStore.openRecordStore("scores", true);
			try {
				if (store.getNumRecords() == 0) {
					store.addRecord(data, 0, data.length);
				}
				else {
					store.setRecord(1, data, 0, data.length);
				}
			}
			finally {
				// The store is closed even when the write fails.
				store.closeRecordStore();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private int[] readScores() {
		// Zeros remain where the store is empty or cannot be read.
		int[] scores = new int[4];
		try {
			RecordStore store = RecordStore.openRecordStore("scores", true);
			try {
				if (store.getNumRecords() > 0) {
					// The record holds four big-endian ints, 16 bytes.
					DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
					for (int i = 0; i < scores.length; i++) {
						scores[i] = in.readInt();
					}
				}
			}
			finally {
				store.closeRecordStore();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return scores;
	}
}
