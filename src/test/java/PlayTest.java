/*
 * Drives the running MIDlet through Game, one player scenario per test, from the sound question to
 * the exit. Each test starts a fresh game with Game.start or Game.toMenu and presses keys or sets
 * fields on the event thread. It then asserts the screen flags, menu rows, clock, score and sound
 * players of the shared MainCanvas. States the loop reaches only later are polled with Game.await
 * or Game.waitFor, not asserted at once. Tests that read the high-score list call clearScores
 * first, because the record store is file-backed and outlives a game.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** One test for each thing a player does in the game, played through the running MIDlet. */
public class PlayTest {
	@Test
	public void startAsksForSoundThenShowsTheCoverThenTheMenu() {
		Game game = Game.start();
		final MainCanvas c = game.canvas;
		assertTrue(c.showSoundAsk);
		// LEFT answers yes; the cover and the started music are asserted right after, so this one
		// key must set both.
		game.press(Game.LEFT);
		assertTrue(c.enableSoundEffect);
		assertTrue(c.showGameLogo);
		assertNotNull("the music plays", c.midPlayer);
		assertEquals(Player.STARTED, c.midPlayer.getState());
		// ActiveFlag flips between paints of the cover, so seeing it change shows the loop thread
		// is painting before the key that leaves the cover.
		final boolean blink = c.ActiveFlag;
		game.await("the loop repaints the cover", () -> c.ActiveFlag != blink);
		// A digit key leaves the cover: 7 here, '0' in toMenu.
		game.press(Canvas.KEY_NUM7);
		assertTrue(c.showMainMenu);
		assertFalse(c.showGameLogo);
	}

	@Test
	public void mainMenuArrowWrapsAndEachRowOpensItsScreen() {
		Game game = Game.toMenu(false);
		MainCanvas c = game.canvas;
		// The six rows wrap both ways, and keys 2 and 8 move the arrow just as UP and DOWN do.
		game.press(Game.UP);
		assertEquals(6, c.arrowIndex);
		game.press(Game.DOWN);
		assertEquals(1, c.arrowIndex);
		game.press(Canvas.KEY_NUM2);
		assertEquals(6, c.arrowIndex);
		game.press(Canvas.KEY_NUM8);
		assertEquals(1, c.arrowIndex);

		// After each row the test presses that screen's way back: LEFT from the high-score list,
		// RIGHT from options, help and about.
		game.openMenuRow(2);
		assertTrue("row 2: free mode's high-score list", c.showHighScore && c.freeMode);
		game.press(Game.LEFT);
		game.openMenuRow(3);
		assertTrue("row 3: options", c.GameOption);
		game.press(Game.RIGHT);
		game.openMenuRow(4);
		assertTrue("row 4: help", c.showHelp);
		game.press(Game.RIGHT);
		game.openMenuRow(5);
		assertTrue("row 5: about", c.showAbout);
		game.press(Game.RIGHT);
		// The arrow is back on row 5, so two DOWNs wrap through 6 to row 1, and 5 opens it as
		// SELECT would.
		game.press(Game.DOWN);
		game.press(Game.DOWN);
		game.press(Canvas.KEY_NUM5);
		assertTrue("row 1: the stage card", c.showCanvas);
		assertFalse(c.showMainMenu);
	}

	@Test
	public void storyStageShowsItsCardThenTheStoryThenCountsDownAndPlays() {
		Game game = Game.toMenu(false);
		final MainCanvas c = game.canvas;
		game.openMenuRow(1);
		assertTrue(c.showCanvas);
		assertEquals(1, c.CanvasIndex);
		assertEquals(1, c.MapIndex);
		game.press(Game.RIGHT);
		assertTrue("stage 1-1 plays the story", c.showStory);
		// storyFrame past 80 with showGame set marks the hand-over from the story to the stage.
		game.await("the intro follows the story", () -> c.showGame && c.storyFrame > 80);
		// showStart leaves -1 while the countdown runs and is back at -1 once GameStart is set.
		game.await("the countdown runs", () -> c.showStart >= 0);
		game.await("the stage starts", () -> c.GameStart && c.showStart == -1);
		// A story stage reads its speed from difficult[CanvasIndex - 1][MapIndex - 1], here
		// [0][0].
		assertEquals(c.difficult[0][0], c.currentdifficult);
		final int time = c.currentTime;
		// The wait asks for exactly one second less than the snapshot, so the clock must step down
		// by one.
		game.await("the clock loses a second", () -> c.currentTime == time - 1);
		game.hit(0);
		assertEquals(10, c.score);
		assertEquals(1, c.zombieHitted);
	}

	@Test
	public void runnerLeavesTimeItemsAndBombsThatHashAndStarSpend() {
		Game game = Game.toMenu(false);
		final MainCanvas c = game.canvas;
		// Stage 5-1: the item roll once read remainTime[map][canvas] and threw on canvases 5 and 6.
		game.startStage(5, 1);
		// The runner comes at random, so this wait has a longer time-out and tops the clock up to
		// 100 whenever it falls below 30, which keeps the stage alive until both items have been
		// left.
		game.await("a runner leaves a time item and one a bomb", 300000, () -> {
			if (c.currentTime < 30) {
				c.currentTime = 100;
			}
			return c.timeCount > 0 && c.boomCount > 0;
		});
		final int[] before = new int[3];
		// The snapshot and the # key share one event-thread call, so no tick falls between them.
		game.run(() -> {
			before[0] = c.currentTime;
			before[1] = c.timeCount;
			c.keyPressed(Canvas.KEY_POUND);
		});
		// The clock is read after run returns, so one tick may already have passed: 5 seconds
		// added, at most 1 lost.
		assertTrue("# adds 5 seconds", c.currentTime >= before[0] + 4);
		assertEquals(before[1] - 1, c.timeCount);

		// Slots 1 and 3 are put on the board beside slot 0; slot 2 stays empty.
		game.await("slot 0 holds a zombie", () -> {
			int cell = c.zombiePostion[0];
			if (cell < 0 || c.isHit0) {
				return false;
			}
			// Cells one and two past slot 0's, mod 9: for cell 8 they wrap to 0 and 1, so all
			// three slots hold different cells.
			c.zombiePostion[1] = (cell + 1) % 9;
			c.zombiePostion[3] = (cell + 2) % 9;
			before[2] = c.boomCount;
			c.keyPressed(Canvas.KEY_STAR);
			return true;
		});
		assertTrue("* hits every occupied slot", c.isHit0 && c.isHit1 && c.isHit3);
		assertFalse("* skips the empty slot", c.isHit2);
		// Trace: slots 0 and 1 are the first two hits in a row and score 10 each, and slot 3, the
		// third, scores 12.
		assertEquals(10 + 10 + 12, c.score);
		assertEquals(before[2] - 1, c.boomCount);
	}

	@Test
	public void stageResultLeadsOnAfterAWinAndRetriesAfterALoss() {
		Game game = Game.toMenu(false);
		final MainCanvas c = game.canvas;
		// With the store emptied, the top entry read later can only be this game's score.
		game.clearScores();
		game.startStage(1, 2);
		game.winStage();
		assertTrue(c.meetStandard);
		// After a win, RIGHT opens the card of the next map: 1-2 leads to 1-3.
		game.press(Game.RIGHT);
		assertTrue("the next stage card", c.showCanvas);
		assertEquals(3, c.MapIndex);
		game.press(Game.RIGHT);
		assertFalse("only stage 1-1 plays the story", c.showStory);
		game.await("the next stage counts down and starts", () -> c.GameStart);
		int score = c.score;
		game.runOutOfTime();
		assertTrue(c.showMsg && c.timeOver);
		// The loss has already saved its score, so reading the list here finds it on top.
		game.run(() -> c.GetScoreList());
		assertEquals("the score is saved", score, c.score1);
		game.press(Game.RIGHT);
		assertTrue("a loss retries the stage", c.showCanvas);
		assertEquals(1, c.CanvasIndex);
		assertEquals(3, c.MapIndex);
		game.press(Game.RIGHT);
		game.await("the stage starts again", () -> c.GameStart);
		game.runOutOfTime();
		// On a loss's result screen, LEFT goes to the main menu instead of retrying.
		game.press(Game.LEFT);
		assertTrue(c.showMainMenu);
	}

	@Test
	public void pauseStopsTheClockAndItsRowsWrap() throws InterruptedException {
		Game game = Game.toMenu(false);
		final MainCanvas c = game.canvas;
		game.startFreeGame();
		game.press(Game.LEFT);
		assertTrue(c.GamePause);
		// Once the loop has painted the pause screen twice, its tick in progress is over.
		for (int paints = 0; paints < 2; paints++) {
			final boolean flag = c.ActiveFlag;
			game.await("the pause screen is painted", () -> c.ActiveFlag != flag);
		}
		final int time = c.currentTime;
		// 1.5 seconds is longer than one step of the clock, so an unchanged currentTime shows the
		// pause holds it.
		Thread.sleep(1500);
		assertEquals("the clock stands still", time, c.currentTime);
		// The pause screen's four rows wrap like the main menu's, with 2 and 8 acting as UP and
		// DOWN.
		game.press(Game.UP);
		assertEquals(4, c.smallarrowIndex);
		game.press(Game.DOWN);
		assertEquals(1, c.smallarrowIndex);
		game.press(Canvas.KEY_NUM2);
		assertEquals(4, c.smallarrowIndex);
		game.press(Canvas.KEY_NUM8);
		assertEquals(1, c.smallarrowIndex);
		game.press(Game.SELECT);
		assertTrue("row 1 resumes", c.showGame && c.GameStart);
		game.await("the clock runs again", () -> c.currentTime < time);
		// The arrow was left on row 1, so after pausing again one UP wraps to row 4, which 5
		// opens.
		game.press(Game.LEFT);
		game.press(Game.UP);
		game.press(Canvas.KEY_NUM5);
		assertTrue("row 4: the main menu", c.showMainMenu);
		assertFalse(c.showGame);
	}

	@Test
	public void freeModeIsASixtySecondGameThatEndsOnTheHighScoreList() {
		Game game = Game.toMenu(false);
		final MainCanvas c = game.canvas;
		game.clearScores();
		game.openMenuRow(2);
		assertTrue(c.showHighScore);
		// RIGHT on free mode's list starts a game right away: 60 seconds on freeModeDifficult[0],
		// set before GameStart.
		game.press(Game.RIGHT);
		assertTrue(c.showGame && c.freeMode);
		assertEquals(60, c.currentTime);
		assertEquals(c.freeModeDifficult[0], c.currentdifficult);
		game.await("the game starts", () -> c.GameStart);
		game.hit(0);
		game.runOutOfTime();
		assertTrue(c.showHighScore);
		// The list is read after the game ends, so the wait polls score1 until the saved 10 shows.
		game.await("the list shows the saved score", () -> c.score1 == 10);
		game.press(Game.LEFT);
		assertTrue(c.showMainMenu);
	}

	@Test
	public void highScoresListTheBestFirstAndOutlastARestart() {
		Game game = Game.toMenu(false);
		final MainCanvas c = game.canvas;
		game.clearScores();
		game.startFreeGame();
		game.hit(0);
		game.runOutOfTime();
		// RIGHT on the list after a game plays again.
		game.press(Game.RIGHT);
		game.await("the second game starts", () -> c.GameStart);
		game.hit(0);
		// Two hits make 20, and saving it moves the earlier 10 to second place.
		game.hit(0);
		game.runOutOfTime();
		game.await("the list shows 20 then 10", () -> c.score1 == 20 && c.score2 == 10 && c.score3 == 0);
		game.press(Game.LEFT);
		// Row 6 ends this MIDlet; the next Game.start launches a new one, which must find both
		// scores in the file store.
		game.openMenuRow(6);

		game = Game.toMenu(false);
		final MainCanvas again = game.canvas;
		game.openMenuRow(2);
		game.await("the list is still there", () -> again.score1 == 20 && again.score2 == 10);
	}

	@Test
	public void optionsSwitchSoundAtOnceAndReturnWhereOpened() {
		Game game = Game.toMenu(true);
		MainCanvas c = game.canvas;
		game.openMenuRow(3);
		assertEquals("sound on", 0, c.optionIndex);
		// DOWN picks sound off and stops the music at once; UP picks sound on and starts a new
		// menu sound, seen as a new wavPlayer.
		game.press(Game.DOWN);
		assertFalse(c.enableSoundEffect);
		assertNull("the music stops", c.midPlayer);
		Player before = c.wavPlayer;
		game.press(Game.UP);
		assertTrue(c.enableSoundEffect);
		assertNotNull(c.wavPlayer);
		assertNotSame("the menu sound plays", before, c.wavPlayer);
		game.press(Game.RIGHT);
		assertTrue(c.showMainMenu);

		game.startFreeGame();
		game.press(Game.LEFT);
		// From the pause screen two DOWNs reach row 3, options, and RIGHT there must lead back to
		// pause rather than to the main menu.
		game.press(Game.DOWN);
		game.press(Game.DOWN);
		game.press(Game.SELECT);
		assertTrue(c.GameOption);
		game.press(Game.RIGHT);
		assertTrue("back to the pause screen", c.GamePause);
	}

	@Test
	public void helpAndAboutReturnWhereTheyWereOpened() {
		Game game = Game.toMenu(false);
		MainCanvas c = game.canvas;
		game.openMenuRow(4);
		game.press(Game.RIGHT);
		assertTrue(c.showMainMenu && !c.showHelp);
		game.openMenuRow(5);
		game.press(Game.RIGHT);
		assertTrue(c.showMainMenu && !c.showAbout);

		game.startFreeGame();
		game.press(Game.LEFT);
		game.press(Game.DOWN);
		game.press(Game.SELECT);
		assertTrue(c.showHelp);
		game.press(Game.RIGHT);
		assertTrue("back to the pause screen", c.GamePause && !c.showHelp);
	}

	@Test
	public void exitEndsTheLoopAndTheMIDlet() {
		Game game = Game.toMenu(false);
		// The loop thread is taken before the exit, so the test can watch that same thread end.
		final Thread loop = game.canvas.thread;
		assertTrue(loop.isAlive());
		game.openMenuRow(6);
		Game.waitFor("the loop ends", () -> !loop.isAlive());
		Game.waitFor("the MIDlet ends", () -> MIDletBridge.getCurrentMIDlet() != game.midlet);
	}

	@Test
	public void soundEffectsPlayOnlyWithSoundOn() {
		// The four with sound on are the cover key, a hit, a won stage and a lost one; with sound
		// off none starts a player.
		assertEquals("menu, hit, success and fail", 4, effectsPlayed(true));
		assertEquals(0, effectsPlayed(false));
	}

	/** Plays the cover key, a hit, a won stage and a lost one; counts those that start a sound. */
	private int effectsPlayed(boolean sound) {
		Game game = Game.start();
		final MainCanvas c = game.canvas;
		game.press(sound ? Game.LEFT : Game.RIGHT);
		// startWav puts a new Player into wavPlayer on every call, so a different object after a
		// step counts as one sound played.
		Player last = c.wavPlayer;
		int played = 0;
		game.press('0');
		played += c.wavPlayer != last ? 1 : 0;
		last = c.wavPlayer;
		game.startStage(1, 2);
		game.hit(0);
		played += c.wavPlayer != last ? 1 : 0;
		last = c.wavPlayer;
		// Any key checks the target; with no hit in it, the success sound plays alone.
		game.run(() -> c.score = c.standard[0][1]);
		game.press(Canvas.KEY_POUND);
		played += c.wavPlayer != last ? 1 : 0;
		last = c.wavPlayer;
		Game.waitFor("the result screen shows", () -> c.showMsg);
		// RIGHT leaves the result for the card of 1-3, and RIGHT again starts it; running out of
		// time then loses it.
		game.press(Game.RIGHT);
		game.press(Game.RIGHT);
		game.await("the next stage starts", () -> c.GameStart);
		game.runOutOfTime();
		played += c.wavPlayer != last ? 1 : 0;
		return played;
	}
}
