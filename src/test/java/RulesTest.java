/*
 * Checks scoring, combos, hidden figures, stage progress, the free-mode speed steps, the
 * high-score list and which sprite sheet each board slot is drawn from, all through the running
 * MIDlet. Most checks run inside an await lambda, so field reads, changes to zombiePostion and
 * direct keyPressed calls happen together on the event thread, between two ticks of the loop.
 * Helpers set the clock to force map steps, find free cells and hidden figures, and read pixels
 * from the off-screen buffer.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The game's rules, played through the running MIDlet. */
public class RulesTest {
	@Test
	public void comboAddsTwoFromTheThirdHitInARowAndBreaksOnAMissOrAnEscape() {
		Game game = Game.toMenu(false);
		final MainCanvas c = game.canvas;
		game.startFreeGame();
		final int[] scores = new int[4];
		// Slots 1 and 2 are placed on free cells and hit, then slot 0, all in one event-thread
		// call, so no figure moves between the keys.
		game.await("slot 0 holds a zombie", () -> {
			if (c.zombiePostion[0] < 0 || c.isHit0) {
				return false;
			}
			c.zombiePostion[1] = emptyCell(c);
			c.zombiePostion[2] = emptyCell(c);
			// Cell n is whacked with key '1' + n, so cells 0..8 map to keys 1..9.
			c.keyPressed('1' + c.zombiePostion[1]);
			scores[0] = c.score;
			c.keyPressed('1' + c.zombiePostion[2]);
			scores[1] = c.score;
			c.keyPressed('1' + c.zombiePostion[0]);
			scores[2] = c.score;
			// emptyCell still skips every cell a slot holds, so this key is a miss.
			c.keyPressed('1' + emptyCell(c));
			scores[3] = c.comboNumber;
			return true;
		});
		assertArrayEquals("10 a hit, 12 from the third in a row, a miss breaks the combo", new int[] {10, 20, 32, 0}, scores);
		assertEquals(3, c.MaxCombo);

		// A new hit starts the combo at 1; the next figure that goes down unhit sets it back to 0.
		game.hit(0);
		assertEquals(1, c.comboNumber);
		game.await("a zombie that gets away breaks the combo", () -> c.comboNumber == 0);
	}

	@Test
	public void hiddenFigureCostsTenAndBreaksTheComboAndTheShownScoreStaysAtZero() {
		Game game = Game.toMenu(false);
		final MainCanvas c = game.canvas;
		game.startFreeGame();
		// Hidden figures rise on maps 3 and 4; free mode reaches map 3 at 30 seconds.
		toMap(game, 2, 46);
		toMap(game, 3, 31);
		final int[] penalty = new int[1];
		game.await("a hidden figure rises", () -> {
			int cell = hiddenFigureCell(c);
			if (cell >= 0) {
				c.keyPressed('1' + cell);
				penalty[0] = c.score;
			}
			return cell >= 0;
		});
		// A hidden figure hit on a score of 0 gives -10 at first; the wait then expects the score
		// back at 0.
		assertEquals(-10, penalty[0]);
		game.await("the shown score stays at 0", () -> c.score == 0);

		// Two hits in a row (slot 3 put beside slot 0), then the hidden figure: score and combo.
		final int[] scoreAndCombo = new int[4];
		game.await("a hidden figure rises beside slot 0", () -> {
			int cell = hiddenFigureCell(c);
			if (cell < 0 || c.zombiePostion[0] < 0 || c.isHit0) {
				return false;
			}
			c.zombiePostion[3] = emptyCell(c);
			c.keyPressed('1' + c.zombiePostion[0]);
			c.keyPressed('1' + c.zombiePostion[3]);
			scoreAndCombo[0] = c.score;
			scoreAndCombo[1] = c.comboNumber;
			c.keyPressed('1' + cell);
			scoreAndCombo[2] = c.score;
			scoreAndCombo[3] = c.comboNumber;
			return true;
		});
		// Trace: two hits make 20 with a combo of 2, then the hidden figure takes 10 off and ends
		// the combo: 10 and 0.
		assertArrayEquals(new int[] {20, 2, 10, 0}, scoreAndCombo);
	}

	@Test
	public void aWonStageLeadsToTheNextCanvasAfterMapFourButNeverPastSixFour() {
		Game game = Game.toMenu(false);
		MainCanvas c = game.canvas;
		game.startStage(1, 4);
		game.winStage();
		game.press(Game.RIGHT);
		assertEquals(2, c.CanvasIndex);
		assertEquals(1, c.MapIndex);
		// The card is on screen again, so playStage can set 6-4 directly without playing through
		// the stages before it.
		game.playStage(6, 4);
		game.winStage();
		game.press(Game.RIGHT);
		assertEquals(6, c.CanvasIndex);
		assertEquals(4, c.MapIndex);
	}

	@Test
	public void freeModeGetsHarderAtFortyFiveThirtyAndFifteenSecondsOnceEach() {
		Game game = Game.toMenu(false);
		MainCanvas c = game.canvas;
		game.startFreeGame();
		assertEquals(16, c.currentdifficult);
		assertEquals(1, c.MapIndex);
		// toMap puts the clock at 46, 31 and 16, one second above each step, and the speed follows
		// freeModeDifficult: 13, 10, 7.
		toMap(game, 2, 46);
		assertEquals(13, c.currentdifficult);
		toMap(game, 3, 31);
		assertEquals(10, c.currentdifficult);
		toMap(game, 4, 16);
		assertEquals(7, c.currentdifficult);
		final int time = c.currentTime;
		// One more second on map 4 must not step the map again.
		game.await("a second more", () -> c.currentTime < time);
		assertEquals(4, c.MapIndex);
	}

	@Test
	public void highScoresKeepTheBestFourHighestFirst() {
		Game game = Game.start();
		final MainCanvas c = game.canvas;
		game.clearScores();
		final int[][] lists = new int[2][];
		game.run(() -> {
			// Trace: 30 and 10 fill two places; 50 pushes both down; 40 goes in below 50; 20 goes
			// in below 30 and pushes 10 out.
			c.SaveScore(30);
			c.SaveScore(10);
			c.GetScoreList();
			lists[0] = new int[] {c.score1, c.score2, c.score3, c.score4};
			c.SaveScore(50);
			c.SaveScore(40);
			c.SaveScore(20);
			c.GetScoreList();
			lists[1] = new int[] {c.score1, c.score2, c.score3, c.score4};
		});
		assertArrayEquals(new int[] {30, 10, 0, 0}, lists[0]);
		assertArrayEquals(new int[] {50, 40, 30, 20}, lists[1]);
	}

	@Test
	public void highScoreListLeavesOnlyOnTheSoftKeys() {
		Game game = Game.toMenu(false);
		MainCanvas c = game.canvas;
		game.openMenuRow(2);
		// Neither a digit nor SELECT leaves the list.
		game.press('5');
		game.press(Game.SELECT);
		assertTrue(c.showHighScore);
		game.press(Game.LEFT);
		assertTrue(c.showMainMenu);
	}

	/**
	 * Samples the board between paints: the cell of each slot shows no sheet but its own. Maps 3
	 * at 10 ticks and 4 at 7 ticks are where emerge frames once drew another slot's sheet.
	 */
	@Test
	public void eachSlotIsDrawnFromItsOwnSheet() throws Exception {
		Game game = Game.toMenu(false);
		final MainCanvas c = game.canvas;
		// The private Zombie sheets are read through reflection, so each slot's pixels can be
		// compared with every sheet.
		Field field = MainCanvas.class.getDeclaredField("Zombie");
		field.setAccessible(true);
		final Image[] sheets = (Image[]) field.get(c);
		game.startFreeGame();
		toMap(game, 2, 46);
		toMap(game, 3, 31);
		// Map 3: slots 0-2, emerge frame 3; the clock kept on map 3, between 18 and 29.
		sampleSheets(game, sheets, 3, 4, 18, 29);
		toMap(game, 4, 16);
		// Map 4: slots 0-3, emerge frame 2; the clock kept between 4 and 14.
		sampleSheets(game, sheets, 4, 3, 4, 14);
	}

	/** Samples until the frame after an emerge frame was seen ten times with the sheets apart. */
	private void sampleSheets(final Game game, final Image[] sheets, final int slots, final int afterEmerge, final int low, final int topUp) {
		final MainCanvas c = game.canvas;
		final int[] seen = new int[1];
		game.await("ten samples after an emerge frame", () -> {
			if (c.currentTime < low) {
				c.currentTime = topUp;
			}
			// Ticks with a runner on the board or a countdown showing are skipped.
			if (!c.GameStart || c.runFlag || c.showStart != -1) {
				return false;
			}
			boolean apart = false;
			for (int slot = 1; slot < slots; slot++) {
				int cell = c.zombiePostion[slot];
				if (cell < 0 || game.hitFlag(slot)) {
					continue;
				}
				// Reads a pixel inside the cell's square: for cell 4 (column 1, row 1) that is x
				// 73 + 69 + 20 = 162, y 54 + 50 + 22 = 126.
				int shown = rgb(c.buffer, 73 + cell % 3 * 69 + 20, 43 + 11 + cell / 3 * 50 + 22);
				for (int other = 0; other < slots; other++) {
					// Only sheets whose corner colour differs from this slot's can show a mix-up,
					// and apart notes that such a sheet exists beyond slot 0.
					boolean otherSheet = rgb(sheets[other], 0, 0) != rgb(sheets[slot], 0, 0);
					if (otherSheet && shown == rgb(sheets[other], 0, 0)) {
						fail("slot " + slot + " is drawn from slot " + other + "'s sheet");
					}
					apart |= otherSheet && other > 0;
				}
			}
			// Only samples taken on the frame after the emerge frame count, and ten are needed.
			if (apart && c.frame == afterEmerge) {
				seen[0]++;
			}
			return seen[0] >= 10;
		});
	}

	/** Sets the free-mode clock a second before a step and waits for the map it leads to. */
	private void toMap(Game game, final int map, final int time) {
		final MainCanvas c = game.canvas;
		// The clock is set on the event thread; the loop makes the map step on its next second.
		game.run(() -> c.currentTime = time);
		game.await("map " + map, () -> c.MapIndex == map);
	}

	private static int hiddenFigureCell(MainCanvas c) {
		// Keeps the clock at 5 or more while a caller waits, by resetting it to 14.
		if (c.currentTime < 5) {
			c.currentTime = 14;
		}
		// isRole1 and isRole2 are taken as marking a hidden figure, which counts only while it is
		// on the board and not yet hit.
		if (c.isRole1 && !c.isHit1 && c.zombiePostion[1] >= 0) {
			return c.zombiePostion[1];
		}
		if (c.isRole2 && !c.isHit2 && c.zombiePostion[2] >= 0) {
			return c.zombiePostion[2];
		}
		return -1;
	}

	private static int emptyCell(MainCanvas c) {
		int cell = 0;
		// Counts up from 0 past every cell a slot holds; the four slots can take at most four
		// cells, so the result is at most 4, and -10 never matches.
		while (cell == c.zombiePostion[0] || cell == c.zombiePostion[1] || cell == c.zombiePostion[2] || cell == c.zombiePostion[3]) {
			cell++;
		}
		return cell;
	}

	private static int rgb(Image image, int x, int y) {
		int[] pixel = new int[1];
		image.getRGB(pixel, 0, 1, x, y, 1, 1);
		// getRGB returns ARGB; the mask drops alpha, so colours are compared on red, green and
		// blue alone.
		return pixel[0] & 0xFFFFFF;
	}
}
