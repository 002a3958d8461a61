/*
 * Runs a tap-the-figure game on a 3x3 grid of slots, drawn one frame at a time on a canvas. run()
 * is the clock: it forces a repaint about every 100 ms (200 ms on idle screens), and while
 * GameStart is set it steps frame through a cycle of currentdifficult ticks and takes one second
 * off currentTime every ten ticks. paint() draws at most one screen, chosen by a chain of boolean
 * flags; during play it also moves each figure through its animation, picks new random slots,
 * plays hit effects and runs the bonus-item runner. keyPressed() flips the same flags and counters
 * for menu moves, hammer blows on keys 1-9, bombs, extra time and stage progress. All three work
 * on shared inherited fields, so a flag set by one method shows on the next paint.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Most of the state lives in inherited ZombieCanvas fields: the screen flags, the counters, the
 * random source rd, the tables standard, difficult, remainTime and freeModeDifficult, and the bg
 * graphics that every screen draws through. Each table is read with CanvasIndex - 1 and MapIndex -
 * 1, so both indexes count from 1.
 */
public class MainCanvas extends ZombieCanvas {
	/**
	 * Image shown in each of the four figure slots, indexed like zombiePostion. Slot 0 keeps
	 * Zombie1 for good; slots 1 to 3 are reassigned each time they respawn, to Zombie1 or Zombie2,
	 * or on maps 3 and 4 to Role1 or Role2 for slots 1 and 2. Each image is read as a strip of
	 * 40x44 cells at source x 0, 41, 81 and 120.
	 */
	private Image[] Zombie = new Image[4];//综合僵尸图像数组
	/**
	 * The two ordinary figure images, loaded once when the canvas is built; a respawn picks
	 * between them with tmpZombie, an even 0 or 1 draw, before any role override.
	 */
	private Image Zombie1 = loadImage("zombie1");
	private Image Zombie2 = loadImage("zombie2");
	/**
	 * Figures that cost points when hammered: picking either one sets isRole1 or isRole2, and
	 * keyPressed then subtracts 10 and clears the combo instead of scoring.
	 */
	private Image Role1 = loadImage("role1");
	private Image Role2 = loadImage("role2");

	/**
	 * Extra downward shift of the grid in pixels, recomputed at the start of every play paint: 11
	 * on maps 3 and 4, 0 otherwise. It is added to the y of figures, the hammer and explosions.
	 */
	private int OffSety = 0;//Y轴偏移量；


	/**
	 * Fills all four figure slots with Zombie1 before any spawn, so a slot drawn before its first
	 * respawn still has an image; drawRegion with a null image would throw. It also sets the
	 * yellow small monospace font on bg used for the soft-key labels.
	 */
	public MainCanvas(MIDlet midlet, Displayable screen) {
		super(midlet, screen);
		Zombie[0] = Zombie1;
		Zombie[1] = Zombie1;
		Zombie[2] = Zombie1;
		Zombie[3] = Zombie1;
		bg.setColor(255, 255, 27);
		bg.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
	}

	/**
	 * Clock thread. Each pass first asks for a repaint and waits for it with serviceRepaints, so
	 * paint sees the state left by the previous pass before this pass changes frame or time. The
	 * loop has no exit of its own; it ends only through an exception, such as an interrupt during
	 * sleep, after which the catch and then the finally both run.
	 */
	public void run() {
		try {
			// Counts 100 ms play ticks; ten of them make one second of currentTime. It is local to
			// run, so it keeps its count across pauses and stage changes.
			int i = 0;
			while (true) {
				repaint();
				serviceRepaints();
				// Outside play only the repaint matters: story scenes advance one step per paint
				// every 100 ms, and other screens blink at 200 ms per paint.
				if (!GameStart) {
					if (showStory) {
						Thread.sleep(100);
					} else {
						Thread.sleep(200);
					}
					continue;
				}
				if (GameStart) {
					// frame walks 0 .. currentdifficult - 1 and wraps, so currentdifficult is the
					// length of one figure cycle in ticks; with 10, a figure cycle lasts about one
					// second.
					frame++;
					if (frame >= currentdifficult) {
						frame = 0;
					}
					// When time is out, timeOver is raised and msgFrame set to 7. The next paint
					// sees timeOver, clears GameStart and counts msgFrame down, and with GameStart
					// cleared this branch is not reached again.
					if (currentTime <= 0) {//时间用完
						timeOver = true;
						if (enableSoundEffect) {
							startWav("fail", (byte) 1);
						}
						msgFrame = 7;
					}
					// Ten 100 ms sleeps make one second: i runs 1..10, and on reaching 10
					// currentTime drops by one and i returns to 0.
					Thread.sleep(100);
					i++;
					if (i >= 10) {
						currentTime--;
						i = 0;
					}
					// In free mode the period shortens as the 60 second clock runs down. The test
					// sits on i == 0, so it runs once, on the tick where the second changed: at 45
					// the index is 4 - 45 / 15 = 1, at 30 it is 2, at 15 it is 3, while
					// freeModeDifficult[0] was set at the start. MapIndex rises at each step, from
					// map 1 to map 4, and each higher map animates more slots.
					if (freeMode) {
						if (i == 0) {
							if (currentTime == 15 || currentTime == 30 || currentTime == 45) {
								currentdifficult = freeModeDifficult[4 - (currentTime / 15)];
								MapIndex++;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// On any failure the stack trace is printed and the thread stopped; StopThread and
			// clear are called here and again in finally when backCanvas is set.
			e.printStackTrace();
			StopThread();
			clear();
		} finally {
			// Runs after every exit. If backCanvas is set, the display is handed back to it before
			// clear().
			StopThread();
			if (backCanvas != null) {
				Display.getDisplay(midlet).setCurrent(backCanvas);
				clear();
			}
		}
	}


	/**
	 * Draws one frame through bg and, at the end, copies buffer to g. The flags are tested in a
	 * fixed order and only the first true one is drawn, so a screen shows only while every flag
	 * above it is clear; keyPressed tests them in a different order, which matters when two are
	 * set at once. Many screens toggle ActiveFlag once per paint to blink an element, so the blink
	 * rate follows the repaint rate set in run().
	 */
	protected void paint(Graphics g) {
		// Cover screen: the 82x16 covermsg cell at (120, 190) is drawn on every other paint, so it
		// blinks.
		if (showGameLogo) {//封面
			bg.drawImage(loadImage("cover"), 0, 0, Graphics.TOP | Graphics.LEFT);
			if (ActiveFlag) {
				bg.drawRegion(loadImage("covermsg"), 0, 0, 82, 16, 0, 120, 190, 0);
			}
			// Toggled after use, so the next paint takes the opposite branch.
			ActiveFlag = !ActiveFlag;
		}
		else if (showSoundAsk) {//询问是否声音打开
			// chong holds two 61x56 frames side by side; switching the source x between 0 and 61
			// on each paint animates it at (130, 95).
			if (ActiveFlag) {//图片宽度61，高度56
				bg.drawRegion(loadImage("chong"), 0, 0, 61, 56, 0, 130, 95, 0);
			}
			else if (!ActiveFlag) {
				bg.drawRegion(loadImage("chong"), 61, 0, 61, 56, 0, 130, 95, 0);
			}
			ActiveFlag = !ActiveFlag;
			bg.setColor(0xFFFFFF);
			// The question sits four default-font lines above the bottom edge; musicon sits
			// bottom-left and musicoff bottom-right, matching the left soft key (-6, sound on) and
			// the right soft key (-7, sound off) handled in keyPressed.
			bg.drawImage(loadImage("soundAsk"), 100, height - 4 * Font.getDefaultFont().getHeight(), Graphics.TOP | Graphics.LEFT);
			bg.drawImage(loadImage("musicon"), 0, height - 28, Graphics.TOP | Graphics.LEFT);
			bg.drawImage(loadImage("musicoff"), width - 28, height - 28, Graphics.TOP | Graphics.LEFT); //开和关
		}

		else if (showMainMenu) {
			// Reaching the menu always ends free mode, so a game picked from the menu starts in
			// whatever mode its row sets.
			freeMode = false;
			// The clip is reset to the full screen before and after drawing, so no clip left by
			// another screen crops the menu.
			bg.setClip(0, 0, width, height);
			bg.drawImage(loadImage("mainMenu"), 0, 0, Graphics.TOP | Graphics.LEFT);
			if (ActiveFlag) {
				// The arrow marks row arrowIndex, 1..6, at x 180 with 32 px per row: row 1 at y 50
				// and row 6 at y 210.
				bg.drawImage(loadImage("arrow"), 180, 50 + (arrowIndex - 1) * 32, Graphics.TOP | Graphics.LEFT);
			}
			else {
				bg.drawImage(loadImage("arrow"), 180, 50 + (arrowIndex - 1) * 32, Graphics.TOP | Graphics.LEFT);
			}

			ActiveFlag = !ActiveFlag;
			bg.setClip(0, 0, width, height);
		}

		else if (GameOption) {
			// Options screen: black background, the sound-on and sound-off entries, an arrow on
			// the current choice and a back label.
			bg.setClip(0, 0, width, height);
			bg.setColor(0x000000);
			bg.fillRect(0, 0, width, height);
			bg.drawImage(loadImage("option"), 110, 30, Graphics.TOP | Graphics.LEFT);
			bg.drawImage(loadImage("musicon"), 140, 100, Graphics.TOP | Graphics.LEFT); //开和关
			bg.drawImage(loadImage("musicoff"), 140, 140, Graphics.TOP | Graphics.LEFT); //开和关
			// optionIndex 0 (sound on) puts the arrow at y 105, beside musicon at 100; 1 (sound
			// off) puts it at y 147, beside musicoff at 140.
			bg.drawImage(loadImage("arrowr"), 110, 105 + optionIndex * 42, Graphics.TOP | Graphics.LEFT); //箭头
			// back is anchored by its bottom-right corner, 5 px inside the screen corner.
			bg.drawImage(loadImage("back"), width-5, height-5, Graphics.BOTTOM | Graphics.RIGHT); //返回
		}
		else if (showHighScore) {
			// GetScoreList runs on every paint of this screen, before score1..score4 are drawn.
			GetScoreList();
			bg.setColor(0);//填充黑色
			bg.fillRect(0, 0, width, height);
			bg.drawRegion(loadImage("zi2"), 0, 80, 64, 20, 0, 120, 40, Graphics.TOP | Graphics.LEFT);
			//第一行成绩
			bg.drawRegion(loadImage("shuzi"), 11, 0, 11, 15, 0, 100, 90, Graphics.TOP | Graphics.LEFT);//序号
			// Each score is split into four digits: thousands = score1 / 1000, hundreds = score1 %
			// 1000 / 100, tens = score1 % 100 / 10, units = score1 % 10, each times 11 to pick a
			// cell of the 11x15 shuzi strip. For 2057 the cells are 22, 0, 55 and 77, drawn at x
			// 140, 151, 162 and 173. Only 0..9999 fits the four cells.
			bg.drawRegion(loadImage("shuzi"), score1 / 1000 * 11, 0, 11, 15, 0, 140, 90, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score1 % 1000 / 100 * 11, 0, 11, 15, 0, 151, 90, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score1 % 100 / 10 * 11, 0, 11, 15, 0, 162, 90, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score1 % 10 * 11, 0, 11, 15, 0, 173, 90, Graphics.TOP | Graphics.LEFT);
			//第二行成绩
			bg.drawRegion(loadImage("shuzi"), 22, 0, 11, 15, 0, 100, 120, Graphics.TOP | Graphics.LEFT);//序号
			// Same layout 30 px lower. The rank cell drawn just above uses source x 22, which is
			// digit 2, as 33 and 44 give 3 and 4 in the rows below.
			bg.drawRegion(loadImage("shuzi"), score2 / 1000 * 11, 0, 11, 15, 0, 140, 120, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score2 % 1000 / 100 * 11, 0, 11, 15, 0, 151, 120, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score2 % 100 / 10 * 11, 0, 11, 15, 0, 162, 120, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score2 % 10 * 11, 0, 11, 15, 0, 173, 120, Graphics.TOP | Graphics.LEFT);
			//第三行成绩
			bg.drawRegion(loadImage("shuzi"), 33, 0, 11, 15, 0, 100, 150, Graphics.TOP | Graphics.LEFT);//序号
			bg.drawRegion(loadImage("shuzi"), score3 / 1000 * 11, 0, 11, 15, 0, 140, 150, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score3 % 1000 / 100 * 11, 0, 11, 15, 0, 151, 150, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score3 % 100 / 10 * 11, 0, 11, 15, 0, 162, 150, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score3 % 10 * 11, 0, 11, 15, 0, 173, 150, Graphics.TOP | Graphics.LEFT);
			//第四行成绩
			bg.drawRegion(loadImage("shuzi"), 44, 0, 11, 15, 0, 100, 180, Graphics.TOP | Graphics.LEFT);//序号
			bg.drawRegion(loadImage("shuzi"), score4 / 1000 * 11, 0, 11, 15, 0, 140, 180, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score4 % 1000 / 100 * 11, 0, 11, 15, 0, 151, 180, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score4 % 100 / 10 * 11, 0, 11, 15, 0, 162, 180, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score4 % 10 * 11, 0, 11, 15, 0, 173, 180, Graphics.TOP | Graphics.LEFT);
			// Colour and font are set again because this screen changed bg's colour to black for
			// the fill.
			bg.setColor(255, 255, 27);
			bg.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			// Labels for the soft keys handled in the showHighScore branch of keyPressed: left
			// goes back, right starts play.
			bg.drawString("返回", 3, height, Graphics.BOTTOM | Graphics.LEFT);
			bg.drawString("跳过", width - 3, height, Graphics.BOTTOM | Graphics.RIGHT);
		}
		else if (showCanvas) {
			// Stage card shown before play. The white fill is covered at once by the black one, so
			// the card has a black background.
			bg.setClip(0, 0, width, height);
			bg.setColor(0xFFFFFF);
			bg.fillRect(0, 0, width, height);
			bg.setColor(0x000000);
			bg.fillRect(0, 0, width, height); //背景黑色
			// title is a sheet with one 30 px row per CanvasIndex: row n starts at y 30 * (n - 1);
			// its first 70 px are drawn at (123, 31) and the 50 px from x 71 at (145, 66). The
			// stage label below reads CanvasIndex - MapIndex, for example "2 - 3".
			bg.drawRegion(loadImage("title"), 0, 0 + 30 * (CanvasIndex - 1), 70, 30, 0, 123, 31, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("title"), 71, 0 + 30 * (CanvasIndex - 1), 50, 30, 0, 145, 66, Graphics.TOP | Graphics.LEFT);
			bg.drawImage(loadImage("canvasNumber"), 110, 115, Graphics.TOP | Graphics.LEFT);
			bg.drawString(CanvasIndex + " - " + MapIndex, 144, 129, Graphics.TOP | Graphics.LEFT);
			bg.drawImage(loadImage("skip"), width - 23, height, Graphics.BOTTOM | Graphics.RIGHT);
			// role frames at source x 0 and 21 of a 21x36 strip alternate on each paint, and
			// smallarrow shifts 5 px left and back, both driven by ActiveFlag.
			if (ActiveFlag) {
				bg.drawRegion(loadImage("role"), 0, 0, 21, 36, 0, 125, 59, Graphics.TOP | Graphics.LEFT);
				bg.drawImage(loadImage("smallarrow"), width - 5, height, Graphics.BOTTOM | Graphics.RIGHT);
			}
			else {
				bg.drawRegion(loadImage("role"), 21, 0, 21, 36, 0, 125, 59, Graphics.TOP | Graphics.LEFT);
				bg.drawImage(loadImage("smallarrow"), width, height, Graphics.BOTTOM | Graphics.RIGHT);
			}
			ActiveFlag = !ActiveFlag;

			bg.drawImage(loadImage("scoreTips"), 60, 150, Graphics.TOP | Graphics.LEFT);
			// Target score for the stage, standard[CanvasIndex - 1][MapIndex - 1], drawn as four
			// digits from the 7x12 number strip, source x = digit * 7, placed 7 px apart from x
			// 103. A target of 150 gives cells 0, 7, 35 and 0.
			bg.drawRegion(loadImage("number"), standard[CanvasIndex - 1][MapIndex - 1] / 1000 * 7, 0, 7, 12, 0, 103, 186, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("number"), standard[CanvasIndex - 1][MapIndex - 1] % 1000 / 100 * 7, 0, 7, 12, 0, 110, 186, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("number"), standard[CanvasIndex - 1][MapIndex - 1] % 100 / 10 * 7, 0, 7, 12, 0, 117, 186, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("number"), standard[CanvasIndex - 1][MapIndex - 1] % 10 * 7, 0, 7, 12, 0, 124, 186, Graphics.TOP | Graphics.LEFT);

		}
		else if (showStory) {//播放故事情节
			// storyFrame is set to 1 by keyPressed and advances once per paint, about every 100 ms
			// while showStory is set: 1-20 first scene, 21-40 second scene, 41-54 the second scene
			// alternating with a white fill, 55-74 the third scene with bgrole2 moving in from x
			// -60 to -30 to 0, and 75 hands over to play.
			if (storyFrame > 0 && storyFrame <= 20) {
				bg.setColor(0x000000);
				bg.fillRect(0, 0, width, height); //背景黑色
				// bgrole1 is anchored by its bottom edge at y 180.
				bg.drawImage(loadImage("bg01"), 0, 0, Graphics.TOP | Graphics.LEFT);
				bg.drawImage(loadImage("bgrole1"), 0, 180, Graphics.BOTTOM | Graphics.LEFT);
			}
			else if (storyFrame > 20 && storyFrame <= 40) {
				bg.setColor(0x000000);
				bg.fillRect(0, 0, width, height); //背景黑色
				bg.drawImage(loadImage("bg02"), 0, 0, Graphics.TOP | Graphics.LEFT);
				bg.drawImage(loadImage("bgrole1"), 0, 180, Graphics.BOTTOM | Graphics.LEFT);
			}
			else if (storyFrame > 40 && storyFrame < 55) {
				// Alternate paints show the scene and a plain white fill, so this span flickers.
				if (ActiveFlag) {
					bg.setColor(0x000000);
					bg.fillRect(0, 0, width, height); //背景黑色
					bg.drawImage(loadImage("bg02"), 0, 0, Graphics.TOP | Graphics.LEFT);
					bg.drawImage(loadImage("bgrole1"), 0, 180, Graphics.BOTTOM | Graphics.LEFT);
				}
				else {
					bg.setColor(0xFFFFFF);
					bg.fillRect(0, 0, width, height); //背景白色
				}
				ActiveFlag = !ActiveFlag;
			}
			else if (storyFrame == 55) {
				bg.setColor(0x000000);
				bg.fillRect(0, 0, width, height); //背景黑色
				bg.drawImage(loadImage("bg03"), 0, 0, Graphics.TOP | Graphics.LEFT);
				bg.drawImage(loadImage("bgrole2"), -60, 180, Graphics.BOTTOM | Graphics.LEFT);
			}
			else if (storyFrame == 56) {
				bg.setColor(0x000000);
				bg.fillRect(0, 0, width, height); //背景黑色
				bg.drawImage(loadImage("bg03"), 0, 0, Graphics.TOP | Graphics.LEFT);
				bg.drawImage(loadImage("bgrole2"), -30, 180, Graphics.BOTTOM | Graphics.LEFT);
			}
			else if (storyFrame >= 57 && storyFrame < 75) {
				bg.setColor(0x000000);
				bg.fillRect(0, 0, width, height); //背景黑色
				bg.drawImage(loadImage("bg03"), 0, 0, Graphics.TOP | Graphics.LEFT);
				bg.drawImage(loadImage("bgrole2"), 0, 180, Graphics.BOTTOM | Graphics.LEFT);
			}
			else if (storyFrame == 75) {
				// Leaving the story sets storyFrame to 100, and the increment below makes it 101;
				// the play branch then counts it down to 80, drawing an intro overlay for 21
				// paints before the countdown.
				showStory = false;
				showGame = true;
				storyFrame = 100;

			}
			// Runs after every branch, including 75, where it lifts 100 to 101.
			storyFrame++;
		}

		else if (showGame) {
			// Maps 3 and 4 shift everything on the grid 11 px down.
			if (MapIndex >= 3) {
				OffSety = 11;
			}
			else {
				OffSety = 0;
			}
			bg.setClip(0, 0, width, height);
			bg.setColor(0xFFFFFF);
			bg.fillRect(0, 0, width, height);
			bg.setColor(0x000000);
			// The map is drawn twice: once in place and once at the shake offset
			// mapFloatX/mapFloatY set by the hit effects below. With both offsets at 0 the second
			// draw covers the first exactly.
			bg.drawImage(loadImage("canvas" + MapIndex), 0, 0, Graphics.TOP | Graphics.LEFT);
			bg.drawImage(loadImage("canvas" + MapIndex), mapFloatX, mapFloatY, Graphics.TOP | Graphics.LEFT); //锤击抖动的地图
			// Free mode shows only the clock, with its three-digit time at x 53. Time digits are
			// currentTime / 100, currentTime % 100 / 10 and currentTime % 10, so 75 seconds draws
			// cells 0, 49 and 35.
			if (freeMode) {
				bg.drawImage(loadImage("clock"), 20, 3, Graphics.TOP | Graphics.LEFT);
				bg.drawRegion(loadImage("number"), currentTime / 100 * 7, 0, 7, 12, 0, 53, 12, Graphics.TOP | Graphics.LEFT); //时间
				bg.drawRegion(loadImage("number"), currentTime % 100 / 10 * 7, 0, 7, 12, 0, 60, 12, Graphics.TOP | Graphics.LEFT); //时间
				bg.drawRegion(loadImage("number"), currentTime % 10 * 7, 0, 7, 12, 0, 67, 12, Graphics.TOP | Graphics.LEFT); //时间
			}
			else {
				bg.drawImage(loadImage("clock"), 120, 3, Graphics.TOP | Graphics.LEFT); //时间钟
				// Story mode also shows the stage target at the top left, in the same four-cell
				// form as on the stage card, and moves the clock to x 120.
				bg.drawRegion(loadImage("number"), standard[CanvasIndex - 1][MapIndex - 1] / 1000 * 7, 0, 7, 12, 0, 10, 12, Graphics.TOP | Graphics.LEFT); //标准分数
				bg.drawRegion(loadImage("number"), standard[CanvasIndex - 1][MapIndex - 1] % 1000 / 100 * 7, 0, 7, 12, 0, 17, 12, Graphics.TOP | Graphics.LEFT); //标准分数
				bg.drawRegion(loadImage("number"), standard[CanvasIndex - 1][MapIndex - 1] % 100 / 10 * 7, 0, 7, 12, 0, 24, 12, Graphics.TOP | Graphics.LEFT); //标准分数
				bg.drawRegion(loadImage("number"), standard[CanvasIndex - 1][MapIndex - 1] % 10 * 7, 0, 7, 12, 0, 31, 12, Graphics.TOP | Graphics.LEFT); //标准分数
				bg.drawRegion(loadImage("number"), currentTime / 100 * 7, 0, 7, 12, 0, 153, 12, Graphics.TOP | Graphics.LEFT); //时间
				bg.drawRegion(loadImage("number"), currentTime % 100 / 10 * 7, 0, 7, 12, 0, 160, 12, Graphics.TOP | Graphics.LEFT); //时间
				bg.drawRegion(loadImage("number"), currentTime % 10 * 7, 0, 7, 12, 0, 167, 12, Graphics.TOP | Graphics.LEFT); //时间
			}
			// The clamp writes back to score itself, not only to the display: a role hit at 0
			// leaves -10, and the next paint sets it to 0.
			if (score <= 0) {//分数不显示负数
				score = 0;
			}
			// Score at x 270..291, in the same four-cell form as the target, so only 0..9999 fits.
			bg.drawRegion(loadImage("number"), score / 1000 * 7, 0, 7, 12, 0, 270, 12, Graphics.TOP | Graphics.LEFT); //得分
			bg.drawRegion(loadImage("number"), score % 1000 / 100 * 7, 0, 7, 12, 0, 277, 12, Graphics.TOP | Graphics.LEFT); //得分
			bg.drawRegion(loadImage("number"), score % 100 / 10 * 7, 0, 7, 12, 0, 284, 12, Graphics.TOP | Graphics.LEFT); //得分
			bg.drawRegion(loadImage("number"), score % 10 * 7, 0, 7, 12, 0, 291, 12, Graphics.TOP | Graphics.LEFT); //得分
			// Bottom bar: the bomb icon (cell 69 of the 23-px bomb strip) with boomCount, and the
			// time icon (cell 0) with timeCount, each count drawn as two digits, so 0..99 fits.
			bg.drawRegion(loadImage("bomb"), 69, 0, 23, 27, 0, 80, 207, Graphics.TOP | Graphics.LEFT); //炮弹
			bg.drawRegion(loadImage("sanjian"), 16, 0, 16, 17, 0, 120, 219, Graphics.TOP | Graphics.LEFT); //三角乘号
			// boomCount / 10 and boomCount % 10 give the two digits at x 158 and 166.
			bg.drawRegion(loadImage("number"), boomCount / 10 * 7, 0, 7, 12, 0, 158, 223, Graphics.TOP | Graphics.LEFT); //炸弹数量
			bg.drawRegion(loadImage("number"), boomCount % 10 * 7, 0, 7, 12, 0, 166, 223, Graphics.TOP | Graphics.LEFT);

			bg.drawRegion(loadImage("bomb"), 0, 0, 23, 27, 0, 210, 210, Graphics.TOP | Graphics.LEFT); //时间炮弹
			bg.drawRegion(loadImage("sanjian"), 16, 0, 16, 17, 0, 250, 219, Graphics.TOP | Graphics.LEFT); //三角乘号
			bg.drawRegion(loadImage("number"), timeCount / 10 * 7, 0, 7, 12, 0, 288, 223, Graphics.TOP | Graphics.LEFT); //时间炮弹数量
			bg.drawRegion(loadImage("number"), timeCount % 10 * 7, 0, 7, 12, 0, 296, 223, Graphics.TOP | Graphics.LEFT);

			// The combo banner appears from the third straight hit, which is also when each hit
			// starts earning the extra 2 points in keyPressed; comboNumber is shown as two 11 px
			// digits.
			if (comboNumber > 2) {
				bg.drawRegion(loadImage("zi2"), 32, 40, 32, 20, 0, 120, 25, Graphics.TOP | Graphics.LEFT); //COMBO
				bg.drawRegion(loadImage("sanjian"), 16, 0, 16, 17, 0, 155, 27, Graphics.TOP | Graphics.LEFT); //三角乘号
				bg.drawRegion(loadImage("shuzi"), comboNumber / 10 * 11, 0, 11, 15, 0, 180, 29, Graphics.TOP | Graphics.LEFT);
				bg.drawRegion(loadImage("shuzi"), comboNumber % 10 * 11, 0, 11, 15, 0, 191, 29, Graphics.TOP | Graphics.LEFT);
			}
			// Post-story intro: while storyFrame is above 80 the hero and caption overlay is drawn
			// and storyFrame drops by one per paint; at exactly 80 the 3-2-1 countdown is armed
			// and storyFrame goes to 0. Once it is 0, neither branch runs.
			if (storyFrame > 80) {
				bg.drawImage(loadImage("bgrole2"), 0, 110, Graphics.BOTTOM | Graphics.LEFT); //主角
				bg.drawImage(loadImage("bgzi"), 0, 100, Graphics.TOP | Graphics.LEFT);
				storyFrame--;
			}
			else if (storyFrame == 80) {
				showStart = 3;
				storyFrame = 0;
			}
			// Countdown, one step per paint: 3, 2 and 1 draw the matching number and count down, 0
			// draws the Start banner and jumps to 4, and 4 sets GameStart and parks the value at
			// -1. GameStart is still false during these paints, so run() repaints every 200 ms and
			// the count takes five paints, about one second.
			if (showStart == 3) {
				bg.drawRegion(loadImage("3-2-1Start"), 0, 0, 45, 40, 0, 140, 100, Graphics.TOP | Graphics.LEFT);
				showStart--;
			}
			else if (showStart == 2) {
				bg.drawRegion(loadImage("3-2-1Start"), 49, 0, 49, 40, 0, 140, 100, Graphics.TOP | Graphics.LEFT);
				showStart--;
			}
			else if (showStart == 1) {
				bg.drawRegion(loadImage("3-2-1Start"), 98, 0, 25, 40, 0, 140, 100, Graphics.TOP | Graphics.LEFT);
				showStart--;
			}
			else if (showStart == 0) {
				bg.drawRegion(loadImage("3-2-1Start"), 0, 46, 126, 50, 0, 95, 95, Graphics.TOP | Graphics.LEFT);
				showStart = 4;
			}
			else if (showStart == 4) {
				GameStart = true;
				showStart = -1;
			}
			// Hammer sprite at slot postion - 1: x = 68 + column * 69, y = 43 + row * 50 +
			// OffSety, where column = (postion - 1) % 3 and row = (postion - 1) / 3. Key 6 gives
			// slot 5, column 2, row 1, so (206, 93). It stays for dirHammer paints, which
			// keyPressed sets to 5 on each key press.
			if (postion != 0 && dirHammer > 0) {
				bg.drawRegion(loadImage("hammer"), 0, 0, 67, 70, 0, 68 + ((postion - 1) % 3) * 69, (43 + ((postion - 1) / 3) * 50) + OffSety, Graphics.TOP | Graphics.LEFT); //英雄锤
				// postion is cleared only when the count reaches 0, so the slot check in
				// keyPressed still sees it during the swing.
				dirHammer--;
				if (dirHammer <= 0) {
					postion = 0;
				}
			}
			// Hit effect for slot 0, counted by dirCloud0 from 5, set in keyPressed, down to 1,
			// one step per paint. Steps 5, 4 and 3 shake the map by (-2, -1), (2, 1) and (3, 1);
			// step 2 settles it; step 1 also frees the slot by setting it to -10, the empty value
			// that the * bomb tests for and that no spawn ever picks.
			if (isHit0 && dirCloud0 > 0) {//绘制爆炸及加分
				if (dirCloud0 == 5) {
					mapFloatX = -2;
					mapFloatY = -1;
				}
				if (dirCloud0 == 4) {
					mapFloatX = 2;
					mapFloatY = 1;
				}
				if (dirCloud0 == 3) {
					mapFloatX = 3;
					mapFloatY = 1;
				}
				if (dirCloud0 == 2) {
					mapFloatX = 0;
					mapFloatY = 0;
				}
				if (dirCloud0 == 1) {//消失
					mapFloatX = 0;
					mapFloatY = 0;
					zombiePostion[0] = -10;
				}
				// The score popup shows on every other paint: digits 1 then 2 read 12 when the
				// combo is past 2, otherwise 1 then 0 read 10, matching the points given. It is
				// placed at 42 + column * 69, 45 + row * 50, with the two digits 11 px apart.
				if (ActiveFlag) {
					if (comboNumber > 2) {
						bg.drawRegion(loadImage("shuzi"), 11, 0, 11, 15, 0, 42 + zombiePostion[0] % 3 * 69, 45 + zombiePostion[0] / 3 * 50, Graphics.TOP | Graphics.LEFT);
						bg.drawRegion(loadImage("shuzi"), 22, 0, 11, 15, 0, 53 + zombiePostion[0] % 3 * 69, 45 + zombiePostion[0] / 3 * 50, Graphics.TOP | Graphics.LEFT);
					}
					else {
						bg.drawRegion(loadImage("shuzi"), 11, 0, 11, 15, 0, 42 + zombiePostion[0] % 3 * 69, 45 + zombiePostion[0] / 3 * 50, Graphics.TOP | Graphics.LEFT);
						bg.drawRegion(loadImage("shuzi"), 0, 0, 11, 15, 0, 53 + zombiePostion[0] % 3 * 69, 45 + zombiePostion[0] / 3 * 50, Graphics.TOP | Graphics.LEFT);
					}
				}
				// ActiveFlag also drives other blinks in this same paint, such as the item glow
				// and the reward icon, so each toggle here flips their phase too.
				ActiveFlag = !ActiveFlag;
				// The explosion cell (source x 48, 48x42) is drawn at 68 + column * 69, 68 + row *
				// 50 + OffSety. On step 1 the slot has just been set to -10, and Java's % keeps
				// the sign, so column = -1 and row = -3 put that last frame at x -1, y -82 plus
				// OffSety, above the screen.
				bg.drawRegion(loadImage("Boom"), 48, 0, 48, 42, 0, 68 + zombiePostion[0] % 3 * 69, 68 + zombiePostion[0] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT); //爆炸
				dirCloud0--;
			}
			// Same effect for slot 1, with its own blink flag ActiveFlag1 that only this block
			// toggles. The 12 popup is also withheld while isRole1 marks the slot's figure as a
			// role figure.
			if (isHit1 && dirCloud1 > 0) {//绘制爆炸及加分
				if (dirCloud1 == 5) {
					mapFloatX = -2;
					mapFloatY = -1;
				}
				if (dirCloud1 == 4) {
					mapFloatX = 2;
					mapFloatY = 1;
				}
				if (dirCloud1 == 3) {
					mapFloatX = 3;
					mapFloatY = 1;
				}
				if (dirCloud1 == 2) {
					mapFloatX = 0;
					mapFloatY = 0;
				}
				if (dirCloud1 == 1) {//消失
					mapFloatX = 0;
					mapFloatY = 0;
					zombiePostion[1] = -10;
				}
				if (ActiveFlag1) {
					if (comboNumber > 2 && !isRole1) {
						bg.drawRegion(loadImage("shuzi"), 11, 0, 11, 15, 0, 42 + zombiePostion[1] % 3 * 69, 45 + zombiePostion[1] / 3 * 50, Graphics.TOP | Graphics.LEFT);
						bg.drawRegion(loadImage("shuzi"), 22, 0, 11, 15, 0, 53 + zombiePostion[1] % 3 * 69, 45 + zombiePostion[1] / 3 * 50, Graphics.TOP | Graphics.LEFT);
					}
					else {
						bg.drawRegion(loadImage("shuzi"), 11, 0, 11, 15, 0, 42 + zombiePostion[1] % 3 * 69, 45 + zombiePostion[1] / 3 * 50, Graphics.TOP | Graphics.LEFT);
						bg.drawRegion(loadImage("shuzi"), 0, 0, 11, 15, 0, 53 + zombiePostion[1] % 3 * 69, 45 + zombiePostion[1] / 3 * 50, Graphics.TOP | Graphics.LEFT);
					}
				}
				ActiveFlag1 = !ActiveFlag1;
				bg.drawRegion(loadImage("Boom"), 48, 0, 48, 42, 0, 68 + zombiePostion[1] % 3 * 69, 68 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT); //爆炸
				dirCloud1--;
			}
			// Same effect for slot 2, with ActiveFlag2, and with isRole2 withholding the 12 popup.
			if (isHit2 && dirCloud2 > 0) {//绘制爆炸及加分
				if (dirCloud2 == 5) {
					mapFloatX = -2;
					mapFloatY = -1;
				}
				if (dirCloud2 == 4) {
					mapFloatX = 2;
					mapFloatY = 1;
				}
				if (dirCloud2 == 3) {
					mapFloatX = 3;
					mapFloatY = 1;
				}
				if (dirCloud2 == 2) {
					mapFloatX = 0;
					mapFloatY = 0;
				}
				if (dirCloud2 == 1) {//消失
					mapFloatX = 0;
					mapFloatY = 0;
					zombiePostion[2] = -10;
				}
				if (ActiveFlag2) {
					if (comboNumber > 2 && !isRole2) {
						bg.drawRegion(loadImage("shuzi"), 11, 0, 11, 15, 0, 42 + zombiePostion[2] % 3 * 69, 45 + zombiePostion[2] / 3 * 50, Graphics.TOP | Graphics.LEFT);
						bg.drawRegion(loadImage("shuzi"), 22, 0, 11, 15, 0, 53 + zombiePostion[2] % 3 * 69, 45 + zombiePostion[2] / 3 * 50, Graphics.TOP | Graphics.LEFT);
					}
					else {
						bg.drawRegion(loadImage("shuzi"), 11, 0, 11, 15, 0, 42 + zombiePostion[2] % 3 * 69, 45 + zombiePostion[2] / 3 * 50, Graphics.TOP | Graphics.LEFT);
						bg.drawRegion(loadImage("shuzi"), 0, 0, 11, 15, 0, 53 + zombiePostion[2] % 3 * 69, 45 + zombiePostion[2] / 3 * 50, Graphics.TOP | Graphics.LEFT);
					}
				}
				ActiveFlag2 = !ActiveFlag2;
				bg.drawRegion(loadImage("Boom"), 48, 0, 48, 42, 0, 68 + zombiePostion[2] % 3 * 69, 68 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT); //爆炸
				dirCloud2--;
			}
			// Same effect for slot 3, with ActiveFlag3; slot 3 never holds a role figure, so its
			// popup has no role test.
			if (isHit3 && dirCloud3 > 0) {//绘制爆炸及加分
				if (dirCloud3 == 5) {
					mapFloatX = -2;
					mapFloatY = -1;
				}
				if (dirCloud3 == 4) {
					mapFloatX = 2;
					mapFloatY = 1;
				}
				if (dirCloud3 == 3) {
					mapFloatX = 3;
					mapFloatY = 1;
				}
				if (dirCloud3 == 2) {
					mapFloatX = 0;
					mapFloatY = 0;
				}
				if (dirCloud3 == 1) {//消失
					mapFloatX = 0;
					mapFloatY = 0;
					zombiePostion[3] = -10;
				}
				if (ActiveFlag3) {
					if (comboNumber > 2) {
						bg.drawRegion(loadImage("shuzi"), 11, 0, 11, 15, 0, 42 + zombiePostion[3] % 3 * 69, 45 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
						bg.drawRegion(loadImage("shuzi"), 22, 0, 11, 15, 0, 53 + zombiePostion[3] % 3 * 69, 45 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
					}
					else {
						bg.drawRegion(loadImage("shuzi"), 11, 0, 11, 15, 0, 42 + zombiePostion[3] % 3 * 69, 45 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
						bg.drawRegion(loadImage("shuzi"), 0, 0, 11, 15, 0, 53 + zombiePostion[3] % 3 * 69, 45 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
					}
				}
				ActiveFlag3 = !ActiveFlag3;
				bg.drawRegion(loadImage("Boom"), 48, 0, 48, 42, 0, 68 + zombiePostion[3] % 3 * 69, 68 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT); //爆炸
				dirCloud3--;
			}
			// Time up: this branch clears GameStart, so run() stops the clock, and counts msgFrame
			// down from the 7 set in run(), one per paint. The message shows only while msgFrame
			// is under 4: with 7, the first four paints show the board alone and the last three
			// add the message. When msgFrame reaches 0, free mode goes to the high-score list,
			// story mode to the result screen, and the score is saved.
			if (timeOver) {//时间到
				if (msgFrame < 4) {
					bg.drawRegion(loadImage("zi"), 0, 0, 186, 44, 0, 75, 90, Graphics.TOP | Graphics.LEFT); //未达成指标
				}
				System.out.println("1");
				// Clearing GameStart here is what stops both the clock in run() and the figure
				// logic further down this method.
				GameStart = false;
				msgFrame--;
				if (msgFrame <= 0) {
					if (freeMode) {
						showHighScore = true;
					}
					else {
						showMsg = true;
					}
					showGame = false;
					// Called once per game end: after showGame is cleared, paint draws other
					// screens and this branch is not reached again.
					SaveScore(score);

				}
			}
			// Target reached: the same msgFrame countdown, started at 7 by keyPressed, with the
			// success message from row 88 of zi, then the result screen. No score is saved on this
			// path.
			if (meetStandard) {//达到指标
				if (msgFrame < 4) {
					bg.drawRegion(loadImage("zi"), 0, 88, 186, 44, 0, 75, 90, Graphics.TOP | Graphics.LEFT); //达成指标
				}
				GameStart = false;
				msgFrame--;
				if (msgFrame <= 0) {
					showGame = false;
					showMsg = true;
				}
			}


			// Figure logic, run only while GameStart is set. tmpRole is drawn once per paint as
			// 0..9; when slot 1 or 2 respawns on map 3 or 4, a value of 0 or 1 (2 in 10) replaces
			// the new figure with Role1 or Role2. Masking with 0x7FFFFFFF clears the sign bit, so
			// each % n yields 0..n-1.
			if (GameStart) {//开始后逻辑
				int tmpRole = (rd.nextInt() & 0x7FFFFFFF) % 10;
				// Slot 0 runs on every map, one cycle of currentdifficult frames: frame 0 draws
				// the appear cell (x 120) and counts zombieNumber, frames 1 and 2 use cells 0 and
				// 41, the middle frames hold cell 81, the two frames before the last use 41 and 0,
				// and the last frame moves the figure. With currentdifficult 7: 120, 0, 41, 81,
				// 41, 0, then the respawn on frame 6.
				if (frame == 0) {//第1跳 出现新僵尸
					if (!isHit0) {
						bg.drawRegion(Zombie[0], 120, 0, 40, 44, 0, 73 + zombiePostion[0] % 3 * 69, 43 + zombiePostion[0] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT); // 第一个僵尸
					}
					// zombieNumber counts appearances and is reset with the other counters when a
					// game starts.
					zombieNumber++;
				}
				else if (frame == 1) {
					if (!isHit0) {
						bg.drawRegion(Zombie[0], 0, 0, 40, 44, 0, 73 + zombiePostion[0] % 3 * 69, 43 + zombiePostion[0] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);  // 第一个僵尸
					}
				}
				else if (frame == 2) {
					if (!isHit0) {
						bg.drawRegion(Zombie[0], 41, 0, 40, 44, 0, 73 + zombiePostion[0] % 3 * 69, 43 + zombiePostion[0] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);  // 第一个僵尸
					}
				}
				else if (frame > 2 && frame < currentdifficult - 3) {
					if (!isHit0) {
						bg.drawRegion(Zombie[0], 81, 0, 40, 44, 0, 73 + zombiePostion[0] % 3 * 69, 43 + zombiePostion[0] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);  // 第一个僵尸
					}
				}
				else if (frame == currentdifficult - 3) {
					if (!isHit0) {
						bg.drawRegion(Zombie[0], 41, 0, 40, 44, 0, 73 + zombiePostion[0] % 3 * 69, 43 + zombiePostion[0] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);  // 第一个僵尸
					}
				}
				else if (frame == currentdifficult - 2) {
					if (!isHit0) {
						bg.drawRegion(Zombie[0], 0, 0, 40, 44, 0, 73 + zombiePostion[0] % 3 * 69, 43 + zombiePostion[0] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);  // 第一个僵尸
					}
				}
				else if (frame == currentdifficult - 1) {//最后一跳 重设位置消失
					// Respawn: pick a slot 0..8 that no figure holds and that tmp1..tmp3 have not
					// just taken. At most seven values are excluded, so at least two of the nine
					// slots remain and the loop ends. The figure's own slot is excluded too, so it
					// moves to a new place.
					do {
						tmp0 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
					} while (tmp0 == zombiePostion[0] || tmp0 == zombiePostion[1] || tmp0 == zombiePostion[2] || tmp0 == zombiePostion[3] || tmp0 == tmp1 || tmp0 == tmp2 || tmp0 == tmp3);
					zombiePostion[0] = tmp0;
					// A figure that leaves unhit breaks the combo; clearing isHit0 then makes the
					// new figure visible and hittable again.
					if (!isHit0) {
						comboNumber = 0;
					}
					isHit0 = false;
				}


				// Map 2 adds slot 1 on the same period, half a cycle behind slot 0: it holds cell
				// 81, shows cells 41 then 0, respawns at currentdifficult / 2 - 1, appears at
				// currentdifficult / 2 and then shows cells 0 and 41 before holding again. With
				// 10: frames 0-1 hold, 2 and 3 show 41 and 0, 4 respawns, 5 appears, 6 and 7 show
				// 0 and 41, 8 and 9 hold.
				if (MapIndex == 2) {//第二个僵尸，半个周期后出现
					if (frame >= 0 && frame < (currentdifficult / 2) - 3) {
						if (!isHit1) {
							bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
						}
					}
					else if (frame == (currentdifficult / 2) - 3) {
						if (!isHit1) {
							bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
						}
					}
					else if (frame == (currentdifficult / 2) - 2) {
						if (!isHit1) {
							bg.drawRegion(Zombie[1], 0, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
						}
					}

					else if (frame == (currentdifficult / 2) - 1) {//重设位置消失
						// Excludes five values here; slot 3 and tmp3 are not tested on map 2, so
						// at least four slots remain free.
						do {
							tmp1 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
						} while (tmp1 == zombiePostion[0] || tmp1 == zombiePostion[1] || tmp1 == zombiePostion[2] || tmp1 == tmp0 || tmp1 == tmp2);//不能随机到其他僵尸的位置
						zombiePostion[1] = tmp1;
						// On map 2 slot 1 picks only between the two zombie images; role figures
						// are chosen only on maps 3 and 4.
						int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
						if (tmpZombie == 0) {//随机出现僵尸1
							Zombie[1] = Zombie1;
						}
						else {//随机出现僵尸2
							Zombie[1] = Zombie2;
						}
						if (!isHit1) {
							comboNumber = 0;
						}
						isHit1 = false;
					}
					else if (frame == currentdifficult / 2) {
						if (!isHit1) {
							bg.drawRegion(Zombie[1], 120, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							zombieNumber++;
						}
					}
					else if (frame == (currentdifficult / 2) + 1) {
						if (!isHit1) {
							bg.drawRegion(Zombie[1], 0, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
						}
					}
					else if (frame == (currentdifficult / 2) + 2) {
						if (!isHit1) {
							bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
						}
					}
					else if ((frame > (currentdifficult / 2) + 2) && (frame <= (currentdifficult - 1))) {

						if (!isHit1) {
							bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
						}
					}

				}
				else if (MapIndex == 3) {//第二、三个僵尸错开出现
					// Map 3 runs slots 1 and 2 on fixed schedules for the periods 7, 10, 13 and 16
					// only; any other currentdifficult draws neither slot. With period 7, slot 1
					// respawns on frame 1 and appears on 2, and slot 2 respawns on 3 and appears
					// on 4.
					if (currentdifficult == 7) {
						if (frame == 0) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 0, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 1) {
							// isRole1 is cleared before the new figure is picked and set again
							// only if tmpRole picks a role image, so it matches the image chosen
							// below.
							isRole1 = false;
							// Slot 3 and tmp3 are not tested on map 3, so at most five values are
							// excluded and the loop ends.
							do {
								tmp1 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp1 == zombiePostion[0] || tmp1 == zombiePostion[1] || tmp1 == zombiePostion[2] || tmp1 == tmp0 || tmp1 == tmp2);//不能随机到其他僵尸的位置
							zombiePostion[1] = tmp1;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[1] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[1] = Zombie2;
							}
							// The role test runs after the zombie pick and overrides it, so a role
							// figure comes up 2 times in 10 whatever tmpZombie gave.
							if (tmpRole == 0) {
								Zombie[1] = Role1;
								isRole1 = true;
							}
							else if (tmpRole == 1) {
								Zombie[1] = Role2;
								isRole1 = true;
							}
							if (!isHit1) {
								comboNumber = 0;
							}
							isHit1 = false;

							if (!isHit2) {
								bg.drawRegion(Zombie[2], 41, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 2) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 120, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 0, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 3) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 0, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							isRole2 = false;
							do {
								tmp2 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp2 == zombiePostion[0] || tmp2 == zombiePostion[1] || tmp2 == zombiePostion[2] || tmp2 == tmp0 || tmp2 == tmp1);//不能随机到其他僵尸的位置
							zombiePostion[2] = tmp2;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[2] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[2] = Zombie2;
							}
							if (tmpRole == 0) {
								Zombie[2] = Role1;
								isRole2 = true;
							}
							else if (tmpRole == 1) {
								Zombie[2] = Role2;
								isRole2 = true;
							}

							if (!isHit2) {
								comboNumber = 0;
							}
							isHit2 = false;
						}
						else if (frame == 4) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 120, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}
						}
						else if (frame == 5) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 0, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 6) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 41, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
					}
					else if (currentdifficult == 10) {
						// Period 10: slot 1 respawns on frame 2 and appears on 3; slot 2 respawns
						// on 5 and appears on 6.
						if (frame == 0) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 1) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 0, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 2) {
							isRole1 = false;
							do {
								tmp1 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp1 == zombiePostion[0] || tmp1 == zombiePostion[1] || tmp1 == zombiePostion[2] || tmp1 == tmp0 || tmp1 == tmp2);//不能随机到其他僵尸的位置
							zombiePostion[1] = tmp1;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[1] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[1] = Zombie2;
							}
							if (tmpRole == 0) {
								Zombie[1] = Role1;
								isRole1 = true;
							}
							else if (tmpRole == 1) {
								Zombie[1] = Role2;
								isRole1 = true;
							}
							if (!isHit1) {
								comboNumber = 0;
							}
							isHit1 = false;
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 3) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 120, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 41, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}

						else if (frame == 4) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 0, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 0, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 5) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							isRole2 = false;
							do {
								tmp2 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp2 == zombiePostion[0] || tmp2 == zombiePostion[1] || tmp2 == zombiePostion[2] || tmp2 == tmp0 || tmp2 == tmp1);//不能随机到其他僵尸的位置
							zombiePostion[2] = tmp2;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[2] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[2] = Zombie2;
							}
							if (tmpRole == 0) {
								Zombie[2] = Role1;
								isRole2 = true;
							}
							else if (tmpRole == 1) {
								Zombie[2] = Role2;
								isRole2 = true;
							}

							if (!isHit2) {
								comboNumber = 0;
							}
							isHit2 = false;
						}
						else if (frame == 6) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 120, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}
						}
						else if (frame == 7) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 0, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 8) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 0, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 41, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 9) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
					}

					else if (currentdifficult == 13) {
						// Period 13: slot 1 respawns on frame 4 and appears on 5; slot 2 respawns
						// on 9 and appears on 10.
						if (frame == 0) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 1) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 2) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 3) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 0, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 4) {
							isRole1 = false;
							do {
								tmp1 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp1 == zombiePostion[0] || tmp1 == zombiePostion[1] || tmp1 == zombiePostion[2] || tmp1 == tmp0 || tmp1 == tmp2);//不能随机到其他僵尸的位置
							zombiePostion[1] = tmp1;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[1] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[1] = Zombie2;
							}
							if (tmpRole == 0) {
								Zombie[1] = Role1;
								isRole1 = true;
							}
							else if (tmpRole == 1) {
								Zombie[1] = Role2;
								isRole1 = true;
							}

							if (!isHit1) {
								comboNumber = 0;
							}
							isHit1 = false;

							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 5) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 120, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 6) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 0, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 7) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 41, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 8) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 0, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 9) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							isRole2 = false;
							do {
								tmp2 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp2 == zombiePostion[0] || tmp2 == zombiePostion[1] || tmp2 == zombiePostion[2] || tmp2 == tmp0 || tmp2 == tmp1);//不能随机到其他僵尸的位置
							zombiePostion[2] = tmp2;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[2] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[2] = Zombie2;
							}
							if (tmpRole == 0) {
								Zombie[2] = Role1;
								isRole2 = true;
							}
							else if (tmpRole == 1) {
								Zombie[2] = Role2;
								isRole2 = true;
							}

							if (!isHit2) {
								comboNumber = 0;
							}
							isHit2 = false;
						}
						else if (frame == 10) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 120, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}
						}
						else if (frame == 11) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 0, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 12) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 41, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
					}

					else if (currentdifficult == 16) {
						// Period 16: slot 1 respawns on frame 6 and draws its appear cell on 7;
						// slot 2 respawns on 13 and appears on 14.
						if (frame == 0) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 41, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 1) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 2) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 3) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 4) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 5) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 0, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 6) {
							isRole1 = false;
							do {
								tmp1 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp1 == zombiePostion[0] || tmp1 == zombiePostion[1] || tmp1 == zombiePostion[2] || tmp1 == tmp0 || tmp1 == tmp2);//不能随机到其他僵尸的位置
							zombiePostion[1] = tmp1;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[1] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[1] = Zombie2;
							}
							if (tmpRole == 0) {
								Zombie[1] = Role1;
								isRole1 = true;
							}
							else if (tmpRole == 1) {
								Zombie[1] = Role2;
								isRole1 = true;
							}

							if (!isHit1) {
								comboNumber = 0;
							}
							isHit1 = false;

							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 7) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 120, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 8) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 0, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 9) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 10) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 11) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 41, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 12) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 0, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 13) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							isRole2 = false;
							do {
								tmp2 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp2 == zombiePostion[0] || tmp2 == zombiePostion[1] || tmp2 == zombiePostion[2] || tmp2 == tmp0 || tmp2 == tmp1);//不能随机到其他僵尸的位置
							zombiePostion[2] = tmp2;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[2] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[2] = Zombie2;
							}
							if (tmpRole == 0) {
								Zombie[2] = Role1;
								isRole2 = true;
							}
							else if (tmpRole == 1) {
								Zombie[2] = Role2;
								isRole2 = true;
							}

							if (!isHit2) {
								comboNumber = 0;
							}
							isHit2 = false;
						}
						else if (frame == 14) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 120, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}
						}
						else if (frame == 15) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 0, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
					}

				}
				else if (MapIndex == 4) {//第二、三、四个僵尸错开出现
					// Map 4 adds slot 3, and its respawn loops also exclude zombiePostion[3] and
					// tmp3, seven values in all, leaving at least two free slots. With period 7,
					// slots 1, 2 and 3 respawn on frames 0, 1 and 2 and each appears one frame
					// later.
					if (currentdifficult == 7) {
						if (frame == 0) {
							isRole1 = false;
							do {
								tmp1 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp1 == zombiePostion[0] || tmp1 == zombiePostion[1] || tmp1 == zombiePostion[2] || tmp1 == zombiePostion[3] || tmp1 == tmp0 || tmp1 == tmp2 || tmp1 == tmp3);//不能随机到其他僵尸的位置
							zombiePostion[1] = tmp1;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[1] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[1] = Zombie2;
							}
							if (tmpRole == 0) {
								Zombie[1] = Role1;
								isRole1 = true;
							}
							else if (tmpRole == 1) {
								Zombie[1] = Role2;
								isRole1 = true;
							}

							if (!isHit1) {
								comboNumber = 0;
							}
							isHit1 = false;

							if (!isHit2) {
								bg.drawRegion(Zombie[2], 0, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}

						}
						else if (frame == 1) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 120, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}

							isRole2 = false;
							do {
								tmp2 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp2 == zombiePostion[0] || tmp2 == zombiePostion[1] || tmp2 == zombiePostion[2] || tmp2 == zombiePostion[3] || tmp2 == tmp0 || tmp2 == tmp1 || tmp2 == tmp3);//不能随机到其他僵尸的位置
							zombiePostion[2] = tmp2;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[2] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[2] = Zombie2;
							}
							if (tmpRole == 0) {
								Zombie[2] = Role1;
								isRole2 = true;
							}
							else if (tmpRole == 1) {
								Zombie[2] = Role2;
								isRole2 = true;
							}

							if (!isHit2) {
								comboNumber = 0;
							}
							isHit2 = false;
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 0, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 2) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 0, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 120, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}
							do {
								tmp3 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp3 == zombiePostion[0] || tmp3 == zombiePostion[1] || tmp3 == zombiePostion[2] || tmp3 == zombiePostion[3] || tmp3 == tmp0 || tmp3 == tmp1 || tmp3 == tmp2);//不能随机到其他僵尸的位置
							zombiePostion[3] = tmp3;
							// Slot 3 picks only between the two zombie images and has no role
							// check.
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[3] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[3] = Zombie2;
							}
							if (!isHit3) {
								comboNumber = 0;
							}
							isHit3 = false;
						}
						else if (frame == 3) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 0, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 120, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}
						}
						else if (frame == 4) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 41, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 0, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 5) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 6) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
					}
					else if (currentdifficult == 10) {

						// Period 10: slots 1, 2 and 3 respawn on frames 1, 3 and 5 and appear on
						// 2, 4 and 6.
						if (frame == 0) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}

						}
						else if (frame == 1) {
							isRole1 = false;
							do {
								tmp1 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp1 == zombiePostion[0] || tmp1 == zombiePostion[1] || tmp1 == zombiePostion[2] || tmp1 == zombiePostion[3] || tmp1 == tmp0 || tmp1 == tmp2 || tmp1 == tmp3);//不能随机到其他僵尸的位置
							zombiePostion[1] = tmp1;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[1] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[1] = Zombie2;
							}
							if (tmpRole == 0) {
								Zombie[1] = Role1;
								isRole1 = true;
							}
							else if (tmpRole == 1) {
								Zombie[1] = Role2;
								isRole1 = true;
							}

							if (!isHit1) {
								comboNumber = 0;
							}
							isHit1 = false;

							if (!isHit2) {
								bg.drawRegion(Zombie[2], 41, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 81, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}



						}
						else if (frame == 2) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 120, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 0, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}

							if (!isHit3) {
								bg.drawRegion(Zombie[3], 81, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 3) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 0, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							isRole2 = false;
							do {
								tmp2 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp2 == zombiePostion[0] || tmp2 == zombiePostion[1] || tmp2 == zombiePostion[2] || tmp2 == zombiePostion[3] || tmp2 == tmp0 || tmp2 == tmp1 || tmp2 == tmp3);//不能随机到其他僵尸的位置
							zombiePostion[2] = tmp2;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[2] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[2] = Zombie2;
							}
							if (tmpRole == 0) {
								Zombie[2] = Role1;
								isRole2 = true;
							}
							else if (tmpRole == 1) {
								Zombie[2] = Role2;
								isRole2 = true;
							}

							if (!isHit2) {
								comboNumber = 0;
							}
							isHit2 = false;
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 4) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 120, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 0, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 5) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 0, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							do {
								tmp3 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp3 == zombiePostion[0] || tmp3 == zombiePostion[1] || tmp3 == zombiePostion[2] || tmp3 == zombiePostion[3] || tmp3 == tmp0 || tmp3 == tmp1 || tmp3 == tmp2);//不能随机到其他僵尸的位置
							zombiePostion[3] = tmp3;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[3] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[3] = Zombie2;
							}
							if (!isHit3) {
								comboNumber = 0;
							}
							isHit3 = false;
						}
						else if (frame == 6) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 41, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 120, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}
						}
						else if (frame == 7) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 8) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 9) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
					}

					else if (currentdifficult == 13) {
						// Period 13: slots 1, 2 and 3 respawn on frames 2, 5 and 8 and appear on
						// 3, 6 and 9.
						if (frame == 0) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}

						}
						else if (frame == 1) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}

							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 2) {
							isRole1 = false;
							do {
								tmp1 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp1 == zombiePostion[0] || tmp1 == zombiePostion[1] || tmp1 == zombiePostion[2] || tmp1 == zombiePostion[3] || tmp1 == tmp0 || tmp1 == tmp2 || tmp1 == tmp3);//不能随机到其他僵尸的位置
							zombiePostion[1] = tmp1;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[1] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[1] = Zombie2;
							}
							if (tmpRole == 0) {
								Zombie[1] = Role1;
								isRole1 = true;
							}
							else if (tmpRole == 1) {
								Zombie[1] = Role2;
								isRole1 = true;
							}

							if (!isHit1) {
								comboNumber = 0;
							}
							isHit1 = false;

							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 81, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 3) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 120, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 41, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 81, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 4) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 0, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 0, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 81, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 5) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}

							isRole2 = false;
							do {
								tmp2 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp2 == zombiePostion[0] || tmp2 == zombiePostion[1] || tmp2 == zombiePostion[2] || tmp2 == zombiePostion[3] || tmp2 == tmp0 || tmp2 == tmp1 || tmp2 == tmp3);//不能随机到其他僵尸的位置
							zombiePostion[2] = tmp2;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[2] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[2] = Zombie2;
							}
							if (tmpRole == 0) {
								Zombie[2] = Role1;
								isRole2 = true;
							}
							else if (tmpRole == 1) {
								Zombie[2] = Role2;
								isRole2 = true;
							}

							if (!isHit2) {
								comboNumber = 0;
							}
							isHit2 = false;

							if (!isHit3) {
								bg.drawRegion(Zombie[3], 81, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 6) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 120, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 7) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 8) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 41, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							do {
								tmp3 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp3 == zombiePostion[0] || tmp3 == zombiePostion[1] || tmp3 == zombiePostion[2] || tmp3 == zombiePostion[3] || tmp3 == tmp0 || tmp3 == tmp1 || tmp3 == tmp2);//不能随机到其他僵尸的位置
							zombiePostion[3] = tmp3;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[3] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[3] = Zombie2;
							}
							if (!isHit3) {
								comboNumber = 0;
							}
							isHit3 = false;

						}
						else if (frame == 9) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 120, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}
						}
						else if (frame == 10) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 0, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 11) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 12) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
					}

					else if (currentdifficult == 16) {
						// Period 16: slots 1, 2 and 3 respawn on frames 3, 7 and 11 and appear on
						// 4, 8 and 12.
						if (frame == 0) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}

						}
						else if (frame == 1) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 2) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 3) {
							isRole1 = false;
							do {
								tmp1 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp1 == zombiePostion[0] || tmp1 == zombiePostion[1] || tmp1 == zombiePostion[2] || tmp1 == zombiePostion[3] || tmp1 == tmp0 || tmp1 == tmp2 || tmp1 == tmp3);//不能随机到其他僵尸的位置
							zombiePostion[1] = tmp1;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[1] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[1] = Zombie2;
							}
							if (tmpRole == 0) {
								Zombie[1] = Role1;
								isRole1 = true;
							}
							else if (tmpRole == 1) {
								Zombie[1] = Role2;
								isRole1 = true;
							}

							if (!isHit1) {
								comboNumber = 0;
							}
							isHit1 = false;

							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 81, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}

						else if (frame == 4) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 120, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 81, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}

						else if (frame == 5) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 0, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 41, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 81, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 6) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 41, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 0, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 81, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 7) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							isRole2 = false;
							do {
								tmp2 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp2 == zombiePostion[0] || tmp2 == zombiePostion[1] || tmp2 == zombiePostion[2] || tmp2 == zombiePostion[3] || tmp2 == tmp0 || tmp2 == tmp1 || tmp2 == tmp3);//不能随机到其他僵尸的位置
							zombiePostion[2] = tmp2;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[2] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[2] = Zombie2;
							}
							if (tmpRole == 0) {
								Zombie[2] = Role1;
								isRole2 = true;
							}
							else if (tmpRole == 1) {
								Zombie[2] = Role2;
								isRole2 = true;
							}

							if (!isHit2) {
								comboNumber = 0;
							}
							isHit2 = false;

							if (!isHit3) {
								bg.drawRegion(Zombie[3], 81, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 8) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 120, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 81, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 9) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 0, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 10) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 0, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 11) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							do {
								tmp3 = ((rd.nextInt() & 0x7FFFFFFF) % 9);
							} while (tmp3 == zombiePostion[0] || tmp3 == zombiePostion[1] || tmp3 == zombiePostion[2] || tmp3 == zombiePostion[3] || tmp3 == tmp0 || tmp3 == tmp1 || tmp3 == tmp2);//不能随机到其他僵尸的位置
							zombiePostion[3] = tmp3;
							int tmpZombie = (rd.nextInt() & 0x7FFFFFFF) % 2;
							if (tmpZombie == 0) {//随机出现僵尸1
								Zombie[3] = Zombie1;
							}
							else {//随机出现僵尸2
								Zombie[3] = Zombie2;
							}
							if (!isHit3) {
								comboNumber = 0;
							}
							isHit3 = false;
						}
						else if (frame == 12) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 120, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
								zombieNumber++;
							}
						}
						else if (frame == 13) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 0, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 14) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
						else if (frame == 15) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 81, 0, 40, 44, 0, 73 + zombiePostion[1] % 3 * 69, 43 + zombiePostion[1] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 81, 0, 40, 44, 0, 73 + zombiePostion[2] % 3 * 69, 43 + zombiePostion[2] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 81, 0, 40, 44, 0, 73 + zombiePostion[3] % 3 * 69, 43 + zombiePostion[3] / 3 * 50 + OffSety, Graphics.TOP | Graphics.LEFT);
							}
						}
					}
				}
				//===============道具=============================
				if (((rd.nextInt() & 0x7FFFFFFF) % 200 == 0) && !runFlag
						&& currentTime < remainTime[CanvasIndex - 1][MapIndex - 1]) {
					// A runner starts with a 1 in 200 chance per play paint, only when none is
					// running and currentTime is below remainTime for the stage. tmpToll 0..7
					// picks the drop point, x 110 or 180 and y 115 or 170; values 0-3 give reward
					// 1 (a time item) and 4-7 give reward 2 (a bomb).
					int tmpToll = (rd.nextInt() & 0x7FFFFFFF) % 8;
					if (tmpToll == 0) {
						toolPotionx = 110;
						runPostiony = 115;
						reward = 1;
					}
					else if (tmpToll == 1) {
						toolPotionx = 110;
						runPostiony = 170;
						reward = 1;
					}
					else if (tmpToll == 2) {
						toolPotionx = 180;
						runPostiony = 115;
						reward = 1;
					}
					else if (tmpToll == 3) {
						toolPotionx = 180;
						runPostiony = 170;
						reward = 1;
					}
					else if (tmpToll == 4) {
						toolPotionx = 110;
						runPostiony = 115;
						reward = 2;
					}
					else if (tmpToll == 5) {
						toolPotionx = 110;
						runPostiony = 170;
						reward = 2;
					}
					else if (tmpToll == 6) {
						toolPotionx = 180;
						runPostiony = 115;
						reward = 2;
					}
					else if (tmpToll == 7) {
						toolPotionx = 180;
						runPostiony = 170;
						reward = 2;
					}

					// Free mode overrides the pick so only bombs drop; the drop point is kept.
					if (freeMode) {
						reward = 2;
					}

					// runFlag blocks another roll until this run ends.
					runFlag = true;
				}
				// The runner moves 20 px left per paint and cycles three 49 px frames of run.
				// After it passes below 0 it is reset to 320 and the reward countdown starts, so
				// from 320 a run takes 17 paints, ending at -20.
				if (runFlag) {//画道具
					bg.drawRegion(loadImage("run"), runFrame * 49, 0, 49, 76, 0, runPostionx, runPostiony + OffSety, Graphics.BOTTOM | Graphics.RIGHT); //英雄climbing
					bg.drawImage(loadImage("Shadow"), runPostionx + 3, runPostiony + OffSety, Graphics.TOP | Graphics.RIGHT);//阴影
					if (runPostionx <= toolPotionx) {
						// The item and its glow appear only once the runner has reached
						// toolPotionx; reward * 23 selects the bomb-strip cell, 23 for the time
						// item and 46 for the bomb.
						bg.drawRegion(loadImage("bomb"), reward * 23, 0, 23, 27, 0, toolPotionx + 5, runPostiony + 5 + OffSety, Graphics.BOTTOM | Graphics.LEFT); //炮弹
						if (ActiveFlag) {
							bg.drawImage(loadImage("faguang"), toolPotionx - 30, runPostiony + 30 + OffSety, Graphics.BOTTOM | Graphics.LEFT); //人背面发光BG
						}
						// Toggled here as well, so the glow shows on alternate paints.
						ActiveFlag = !ActiveFlag;
					}

					runFrame++;
					runPostionx = runPostionx - 20;
					if (runPostionx < 0) {
						runFlag = false;
						runPostionx = 320;
						rewardFlag = true;
					}
					// runFrame cycles 0, 1, 2.
					if (runFrame > 2) {//一个大循环
						runFrame = 0;
					}

				}

				// Reward blink: rewardFrame counts down one per paint while the matching bar icon
				// alternates between two cells; only once it drops below 0 is the item added, and
				// rewardFrame goes back to 5. From 5 that is six blinking paints, with the count
				// rising on the seventh.
				if (rewardFlag) {
					if (rewardFrame < 0) {
						rewardFlag = false;
						rewardFrame = 5;
						// reward 1 adds a time item for the # key, reward 2 a bomb for the * key.
						if (reward == 1) {
							timeCount++;
						}
						if (reward == 2) {
							boomCount++;
						}
					}
					else {
						if (reward == 1) {
							// The time icon alternates between cells 23 and 0.
							if (ActiveFlag) {//时间道具闪烁
								bg.drawRegion(loadImage("bomb"), 23, 0, 23, 27, 0, 210, 207, Graphics.TOP | Graphics.LEFT); //时间炮弹
							}
							else {
								bg.drawRegion(loadImage("bomb"), 0, 0, 23, 27, 0, 210, 207, Graphics.TOP | Graphics.LEFT); //时间炮弹
							}
						}
						else if (reward == 2) {
							// The bomb icon alternates between cells 46 and 69; 69 is the bar's
							// usual bomb cell.
							if (ActiveFlag) {//炸弹道具闪烁
								bg.drawRegion(loadImage("bomb"), 46, 0, 23, 27, 0, 80, 210, Graphics.TOP | Graphics.LEFT); //炮弹
							}
							else {
								bg.drawRegion(loadImage("bomb"), 69, 0, 23, 27, 0, 80, 210, Graphics.TOP | Graphics.LEFT); //炮弹
							}
						}
						ActiveFlag = !ActiveFlag;
						rewardFrame--;
					}
				}


			}

		}
		else if (GamePause) {
			// Pause screen: hand marks row smallarrowIndex, 1..4, at 29 px spacing from y 72.
			bg.drawImage(loadImage("pause"), 0, 0, Graphics.TOP | Graphics.LEFT);
			if (ActiveFlag) {
				bg.drawImage(loadImage("hand"), 90, 72 + 29 * (smallarrowIndex - 1), Graphics.TOP | Graphics.LEFT);
			}
			else {
				bg.drawImage(loadImage("hand"), 90, 72 + 29 * (smallarrowIndex - 1), Graphics.TOP | Graphics.LEFT);
			}

			ActiveFlag = !ActiveFlag;
		}
		else if (showAbout) {
			bg.drawImage(loadImage("about"), 0, 0, Graphics.TOP | Graphics.LEFT);
			bg.drawImage(loadImage("back"), width, height, Graphics.BOTTOM | Graphics.RIGHT); //返回
			// about_zi is centred: (width - image width) / 2 across and (height - image height) /
			// 2 down.
			bg.drawImage(loadImage("about_zi"), (width - loadImage("about_zi").getWidth()) / 2, (height - loadImage("about_zi").getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
		}
		else if (showMsg) {
			// Result screen: hits and best combo as two digits each, score as four, and soft-key
			// labels that depend on whether the stage ended by time or by target.
			bg.setClip(0, 0, width, height);
			bg.setColor(0);//填充黑色
			bg.fillRect(0, 0, width, height);

			bg.drawRegion(loadImage("zi2"), 0, 60, 64, 20, 0, 120, 40, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("zi2"), 0, 20, 64, 20, 0, 90, 80, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("sanjian"), 16, 0, 16, 17, 0, 160, 80, Graphics.TOP | Graphics.LEFT); //三角乘号
			// zombieHitted / 10 and zombieHitted % 10 pick the 11 px cells, so counts up to 99
			// fit.
			bg.drawRegion(loadImage("shuzi"), zombieHitted / 10 * 11, 0, 11, 15, 0, 180, 82, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), zombieHitted % 10 * 11, 0, 11, 15, 0, 191, 82, Graphics.TOP | Graphics.LEFT);

			bg.drawRegion(loadImage("zi2"), 0, 40, 64, 20, 0, 90, 120, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("sanjian"), 16, 0, 16, 17, 0, 160, 120, Graphics.TOP | Graphics.LEFT); //三角乘号
			bg.drawRegion(loadImage("shuzi"), MaxCombo / 10 * 11, 0, 11, 15, 0, 180, 122, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), MaxCombo % 10 * 11, 0, 11, 15, 0, 191, 122, Graphics.TOP | Graphics.LEFT);

			bg.drawRegion(loadImage("zi2"), 0, 0, 64, 20, 0, 90, 160, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("sanjian"), 16, 0, 16, 17, 0, 160, 160, Graphics.TOP | Graphics.LEFT); //三角乘号
			bg.drawRegion(loadImage("shuzi"), score / 1000 * 11, 0, 11, 15, 0, 180, 162, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score % 1000 / 100 * 11, 0, 11, 15, 0, 191, 162, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score % 100 / 10 * 11, 0, 11, 15, 0, 202, 162, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score % 10 * 11, 0, 11, 15, 0, 213, 162, Graphics.TOP | Graphics.LEFT);
			// Colour and font are set again after the black fill; the left label goes to the menu
			// and the right one replays or moves on, as handled in keyPressed.
			bg.setColor(255, 255, 27);
			bg.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			if (timeOver) {
				bg.drawString("主菜单", 3, height, Graphics.BOTTOM | Graphics.LEFT);
				bg.drawString("重新挑战", width - 3, height, Graphics.BOTTOM | Graphics.RIGHT);
			}
			if (meetStandard) {
				bg.drawString("主菜单", 3, height, Graphics.BOTTOM | Graphics.LEFT);
				bg.drawString("继续挑战", width - 3, height, Graphics.BOTTOM | Graphics.RIGHT);
			}

		}
		else if (showHelp) {
			// Help screen; the right soft key leaves it, and helpFlag decides whether that returns
			// to the menu or to the pause screen.
			bg.setClip(0, 0, width, height);
			bg.setColor(0x000000);
			bg.fillRect(0, 0, width, height);
			bg.drawImage(loadImage("bangzhu"), 58, 30, Graphics.TOP | Graphics.LEFT);
			bg.setColor(255, 255, 27);
			bg.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			bg.drawString("确定", width - 5, height-5, Graphics.BOTTOM | Graphics.RIGHT);

		}
		// buffer is copied to g in one call at the end of every paint, whatever screen was chosen.
		g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Sends each key to the first set screen flag, tested in an order that differs from paint:
	 * showSoundAsk comes first here but second in paint, and showHelp is tested before GameOption
	 * here but last in paint. -6 and -7 act as the left and right soft keys; -1, -2 and -5 are
	 * tested together with keys 2, 8 and 5 for up, down and select.
	 */
	public void keyPressed(int keyCode) {
		if (showSoundAsk) {
			// The left soft key turns sound on and starts playback, the right one turns it off;
			// either goes to the cover.
			if (keyCode == -6) {
				enableSoundEffect = true;
				showGameLogo = true;
				showSoundAsk = false;
				playSound();
			}
			else if (keyCode == -7) {
				enableSoundEffect = false;
				showGameLogo = true;
				showSoundAsk = false;
			}
			// ClearPool runs after any key here, even one that leaves this screen showing.
			ClearPool();
		}
		else if (showGameLogo) {
			// Any key with a nonzero code opens the main menu, playing the menu sound when sound
			// is on.
			if (keyCode != 0) {
				showMainMenu = true;
				showGameLogo = false;
				if (enableSoundEffect) {
					startWav("menus", (byte) 1);
				}
			}
		}
		else if (showMainMenu) {//控制主菜单
			// arrowIndex wraps through 1..6: up from 1 goes to 6, and down from 6 goes to 1.
			if (keyCode == -1 || keyCode == Canvas.KEY_NUM2) {
				arrowIndex--;
				if (arrowIndex < 1) {
					arrowIndex = 6;
				}
			}
			else if (keyCode == -2 || keyCode == Canvas.KEY_NUM8) {
				arrowIndex++;
				if (arrowIndex > 6) {
					arrowIndex = 1;
				}
			}
			else if (keyCode == -5 || keyCode == Canvas.KEY_NUM5) {
				switch (arrowIndex) {
					// Row 1 starts story mode at stage 1-1: counters are reset, all four slots are
					// emptied with -10 and hits cleared, then the stage card shows with
					// currentTime from remainTime[0][0]. currentdifficult is set later, when the
					// card is left.
					case 1:
						ClearPool();
						CanvasIndex = 1;
						MapIndex = 1;
						comboNumber = 0;
						zombieHitted = 0;
						zombieNumber = 0;
						MaxCombo = 0;
						score = 0;
						zombiePostion[0] = -10;
						zombiePostion[1] = -10;
						zombiePostion[2] = -10;
						zombiePostion[3] = -10;
						frame = 0;
						isHit0 = false;
						isHit1 = false;
						isHit2 = false;
						isHit3 = false;
						zombieHitID = -1;
						showMainMenu = false;
						showCanvas = true;
						currentTime = remainTime[CanvasIndex - 1][MapIndex - 1];
						ClearPool();
						break;
					// Row 2 starts free mode: the same resets plus the end flags, CanvasIndex 2 so
					// the item check reads row 2 of remainTime, a 60 second clock and the first
					// free-mode period. Play does not start here: the high-score list shows first,
					// and its right soft key begins the game.
					case 2:
						ClearPool();
						MapIndex = 1;
						CanvasIndex = 2;
						comboNumber = 0;
						zombieHitted = 0;
						zombieNumber = 0;
						MaxCombo = 0;
						score = 0;
						zombiePostion[0] = -10;
						zombiePostion[1] = -10;
						zombiePostion[2] = -10;
						zombiePostion[3] = -10;
						frame = 0;
						isHit0 = false;
						isHit1 = false;
						isHit2 = false;
						isHit3 = false;
						zombieHitID = -1;
						showMsg = false;
						GameStart = false;
						showMainMenu = false;
						timeOver = false;
						meetStandard = false;
						postion = 0;

						// freeModeDifficult[0] is the opening period; run() steps it at 45, 30 and
						// 15 seconds.
						currentdifficult = freeModeDifficult[0];
						currentTime = 60;
						showStart = 3;
						freeMode = true;
						showHighScore = true;
						break;
					// Row 3 opens options; optionFlag 1 makes the right soft key come back to the
					// menu, and the arrow starts on the current sound setting.
					case 3:
						if (enableSoundEffect)
						{
							startWav("menus", (byte) 1);
						}

						showMainMenu = false;
						GameOption = true;
						optionFlag = 1;
						if (enableSoundEffect) {
							optionIndex = 0;
						}
						else {
							optionIndex = 1;
						}

						break;
					// Row 4 opens help; helpFlag 1 makes leaving help return to the menu.
					case 4:
						showMainMenu = false;
						showHelp = true;
						helpFlag = 1;
						if (enableSoundEffect)
						{
							startWav("menus", (byte) 1);
						}

						break;
					// Row 5 shows the about screen, left again with the right soft key.
					case 5:
						showMainMenu = false;
						showAbout = true;
						if (enableSoundEffect) {
							startWav("menus", (byte) 1);
						}
						break;
					// Row 6 releases resources, stops the clock thread and ends the MIDlet.
					case 6:
						clear();
						StopThread();
						midlet.notifyDestroyed();
						break;

				}

			}
		}
		else if (showHelp) {
			// The right soft key leaves help: helpFlag 1 returns to the menu and 2 to the pause
			// screen; the flag is reset either way.
			if (keyCode == -7) {
				showHelp = false;
				if (helpFlag == 1) {
					showMainMenu = true;
					helpFlag = 0;
				}
				if (helpFlag == 2) {
					GamePause = true;
					helpFlag = 0;
				}
			}
		}

		else if (GameOption) {
			// The right soft key leaves options. Entry from pause sets helpFlag 2, which is what
			// routes the return to the pause screen here.
			if (keyCode == -7) {
				GameOption = false;
				if (optionFlag == 1) {
					showMainMenu = true;
					optionFlag = 0;
				}
				if (helpFlag == 2) {
					GamePause = true;
					helpFlag = 0;
				}
			}
			// Up or down toggles sound: from off it turns on and plays the menu sound, from on it
			// turns off and calls stopMid.
			if (keyCode == -2 || keyCode == -1) {
				if (optionIndex == 1) {
					optionIndex = 0;
					enableSoundEffect = true;
					startWav("menus", (byte) 1);
				}
				else {
					optionIndex = 1;
					enableSoundEffect = false;
					stopMid();
				}
			}

		}
		else if (showCanvas) {
			// The right soft key leaves the stage card. Stage 1-1 plays the story first, from
			// storyFrame 1; other stages go straight to play with the 3-2-1 countdown armed. Both
			// take the period and time for this stage from difficult and remainTime.
			if (keyCode == -7) {//右软件；
				showCanvas = false;
				if (MapIndex == 1 && CanvasIndex == 1) {
					storyFrame = 1;
					showStory = true;
					GameStart = false;
					currentdifficult = difficult[CanvasIndex - 1][MapIndex - 1];
					currentTime = remainTime[CanvasIndex - 1][MapIndex - 1];
				}
				else {
					showGame = true;
					currentdifficult = difficult[CanvasIndex - 1][MapIndex - 1];
					currentTime = remainTime[CanvasIndex - 1][MapIndex - 1];
					showStart = 3;
				}
				// Bombs and time items do not carry over from one stage to the next.
				boomCount = 0;
				timeCount = 0;
				timeOver = false;
			}
		}

		else if (showGame) {//游戏中按键
			// The left soft key pauses: clearing showGame and GameStart also stops the clock in
			// run().
			if (keyCode == -6) {//左软件；
				showGame = false;
				GamePause = true;
				GameStart = false;
				if (enableSoundEffect) {
					startWav("menus", (byte) 1);
				}
			}
			else
			{
				// Keys 1-9 map to slots 0-8 in reading order, 1 top-left and 9 bottom-right,
				// through postion - 1; dirHammer 5 keeps the hammer drawn for five paints.
				switch (keyCode) {
					case Canvas.KEY_NUM1:
						postion = 1;
						dirHammer = 5;
						break;
					case Canvas.KEY_NUM2:
						postion = 2;
						dirHammer = 5;
						break;
					case Canvas.KEY_NUM3:
						postion = 3;
						dirHammer = 5;
						break;
					case Canvas.KEY_NUM4:
						postion = 4;
						dirHammer = 5;
						break;
					case Canvas.KEY_NUM5:
						postion = 5;
						dirHammer = 5;
						break;
					case Canvas.KEY_NUM6:
						postion = 6;
						dirHammer = 5;
						break;
					case Canvas.KEY_NUM7:
						postion = 7;
						dirHammer = 5;
						break;
					case Canvas.KEY_NUM8:
						postion = 8;
						dirHammer = 5;
						break;
					case Canvas.KEY_NUM9:
						postion = 9;
						dirHammer = 5;
						break;
					// # spends one time item for 5 more seconds; with none left it does nothing.
					case Canvas.KEY_POUND://#加时间
						if (timeCount > 0) {
							currentTime += 5;
							timeCount--;
						}
						break;
					// * hits every occupied slot at once, including hidden-figure slots, with no
					// penalty. Each hit adds 10, plus 2 once the combo is past 2.
					case Canvas.KEY_STAR://*放炸弹
						if (boomCount > 0) {//炸弹个数大于0
							if (zombiePostion[0] != -10) {
								isHit0 = true;
								dirCloud0 = 5;
								comboNumber++;
								zombieHitted++;
								score += 10;
								if (comboNumber > 2) {
									score += 2;
								}
								if (comboNumber > MaxCombo) {
									MaxCombo = comboNumber;
								}
							}
							if (zombiePostion[1] != -10) {
								isHit1 = true;
								dirCloud1 = 5;
								comboNumber++;
								zombieHitted++;
								score += 10;
								if (comboNumber > 2) {
									score += 2;
								}
								if (comboNumber > MaxCombo) {
									MaxCombo = comboNumber;
								}
							}
							if (zombiePostion[2] != -10) {
								isHit2 = true;
								dirCloud2 = 5;
								comboNumber++;
								zombieHitted++;
								score += 10;
								if (comboNumber > 2) {
									score += 2;
								}
								if (comboNumber > MaxCombo) {
									MaxCombo = comboNumber;
								}
							}
							if (zombiePostion[3] != -10) {
								isHit3 = true;
								dirCloud3 = 5;
								comboNumber++;
								zombieHitted++;
								score += 10;
								if (comboNumber > 2) {
									score += 2;
								}
								if (comboNumber > MaxCombo) {
									MaxCombo = comboNumber;
								}
							}
							// One bomb is spent per press, however many slots were filled.
							boomCount--;
						}
						break;
				}
				// The slot check runs after every key during play, not only 1-9, using postion,
				// which keeps the last hammer slot until its five paints end. Slots are tested 0
				// to 3 and only the first match counts; a key that finds no unhit figure at
				// postion resets comboNumber.
				if (postion - 1 == zombiePostion[0]&&!isHit0) {
					if (enableSoundEffect) {
						startWav("hits", (byte) 1);
					}
					isHit0 = true;
					// zombieHitID records which slot took the last hammer hit.
					zombieHitID = 0;
					dirCloud0 = 5;
					// Points per hit are 10, plus 2 once comboNumber passes 2, so three hits in a
					// row give 10 + 10 + 12 = 32; MaxCombo keeps the longest run for the result
					// screen.
					comboNumber++;
					zombieHitted++;
					score += 10;
					if (comboNumber > 2) {
						score += 2;
					}
					if (comboNumber > MaxCombo) {
						MaxCombo = comboNumber;
					}
				}
				else if (postion - 1 == zombiePostion[1]&&!isHit1) {
					if (enableSoundEffect) {
						startWav("hits", (byte) 1);
					}
					isHit1 = true;
					zombieHitID = 1;
					dirCloud1 = 5;
					// Slot 1 may hold a role figure: hitting it clears the combo, takes 10 points
					// and is not counted in zombieHitted, and isRole1 is then cleared.
					if (!isRole1)
					{
						comboNumber++;
						zombieHitted++;
						score += 10;
						if (comboNumber > 2) {
							score += 2;
						}
						if (comboNumber > MaxCombo) {
							MaxCombo = comboNumber;
						}
					}
					else
					{//打到主角扣分
						comboNumber = 0;
						score -= 10;
						isRole1 = false;
					}
				}

				else if (postion - 1 == zombiePostion[2]&&!isHit2) {
					if (enableSoundEffect) {
						startWav("hits", (byte) 1);
					}
					isHit2 = true;
					zombieHitID = 2;
					dirCloud2 = 5;
					if (!isRole2)
					{
						comboNumber++;
						zombieHitted++;
						score += 10;
						if (comboNumber > 2) {
							score += 2;
						}
						if (comboNumber > MaxCombo) {
							MaxCombo = comboNumber;
						}
					}
					else
					{//打到主角扣分
						comboNumber = 0;
						score -= 10;
						isRole2 = false;
					}
				}
				else if (postion - 1 == zombiePostion[3]&&!isHit3) {
					if (enableSoundEffect) {
						startWav("hits", (byte) 1);
					}
					isHit3 = true;
					zombieHitID = 3;
					dirCloud3 = 5;
					comboNumber++;
					zombieHitted++;
					score += 10;
					if (comboNumber > 2) {
						score += 2;
					}
					if (comboNumber > MaxCombo) {
						MaxCombo = comboNumber;
					}
				}
				else {
					// A swing that lands on no unhit figure breaks the combo.
					comboNumber = 0;
				}
				//判断是否超过指标
				if (score >= standard[CanvasIndex - 1][MapIndex - 1] && !freeMode && !meetStandard)
				{
					// In story mode, the first time score reaches the stage target, meetStandard
					// is raised and msgFrame set to 7 for the success message; the !meetStandard
					// test keeps it from firing again. Reaching it at CanvasIndex 6 or more and
					// MapIndex 4 or more also sets clearance.
					meetStandard = true;
					if (enableSoundEffect) {
						startWav("success", (byte) 1);
					}
					msgFrame = 7;
					if (CanvasIndex >= 6 && MapIndex >= 4)
					{
						clearance = true;
					}
				}
			}
		}
		else if (GamePause) {
			// smallarrowIndex wraps through 1..4, like the main menu arrow.
			if (keyCode == -1 || keyCode == Canvas.KEY_NUM2) {
				smallarrowIndex--;
				if (smallarrowIndex < 1) {
					smallarrowIndex = 4;
				}
			}
			else if (keyCode == -2 || keyCode == Canvas.KEY_NUM8) {
				smallarrowIndex++;
				if (smallarrowIndex > 4) {
					smallarrowIndex = 1;
				}
			}
			else if (keyCode == -5 || keyCode == Canvas.KEY_NUM5) {
				switch (smallarrowIndex) {
					// Row 1 resumes; setting GameStart restarts the clock in run() at once, with
					// no countdown.
					case 1:
						GamePause = false;
						showGame = true;
						GameStart = true;
						break;
					// Row 2 opens help with helpFlag 2, so leaving help returns here.
					case 2:
						showHelp = true;
						helpFlag = 2;
						GamePause = false;
						break;
					// Row 3 opens options; helpFlag 2, not optionFlag, is what sends the options
					// screen back here.
					case 3:
						GameOption = true;
						optionFlag = 2;
						helpFlag = 2;
						GamePause = false;
						if (enableSoundEffect) {
							optionIndex = 0;
						}
						else {
							optionIndex = 1;
						}
						break;
					// Row 4 leaves the game for the menu; no score is saved on this path.
					case 4:
						GamePause = false;
						showGame = false;
						GameStart = false;
						showMainMenu = true;
						break;
				}

			}

		}
		else if (showHighScore) {

			// Right soft key starts a new free-mode game with the same setup as menu row 2, and
			// the left soft key goes back to the menu. Other keys leave the screen as it is.
			if (keyCode == -7) {//右软件
				ClearPool();
				MapIndex = 1;
				CanvasIndex = 2;
				comboNumber = 0;
				zombieHitted = 0;
				zombieNumber = 0;
				MaxCombo = 0;
				score = 0;
				zombiePostion[0] = -10;
				zombiePostion[1] = -10;
				zombiePostion[2] = -10;
				zombiePostion[3] = -10;
				frame = 0;
				isHit0 = false;
				isHit1 = false;
				isHit2 = false;
				isHit3 = false;
				zombieHitID = -1;
				showMsg = false;
				GameStart = false;
				showMainMenu = false;
				timeOver = false;
				meetStandard = false;
				postion = 0;

				currentdifficult = freeModeDifficult[0];
				currentTime = 60;
				showStart = 3;
				freeMode = true;

				// Unlike menu row 2, this goes straight to play, with the countdown armed by
				// showStart 3; clearing showHighScore below lets paint reach showGame.
				showGame = true;
				boomCount = 0;
				timeCount = 0;
			}
			else if (keyCode == -6) {//左软件
				showMainMenu = true;
			}
			if (keyCode == -6 || keyCode == -7) {
				showHighScore = false;
			}
		}
		else if (showAbout) {
			if (keyCode == -7) {
				showAbout = false;
				showMainMenu = true;
			}
		}
		else if (showMsg) {//显示分数界面后
			// Left soft key: a full reset, score included, and back to the menu.
			if (keyCode == -6) {//左软件；
				comboNumber = 0;
				zombieHitted = 0;
				zombieNumber = 0;
				MaxCombo = 0;
				score = 0;
				zombiePostion[0] = -10;
				zombiePostion[1] = -10;
				zombiePostion[2] = -10;
				zombiePostion[3] = -10;
				showMsg = false;
				showMainMenu = true;
				timeOver = false;
				meetStandard = false;
				boomCount = 0;
				timeCount = 0;

			}
			if (keyCode == -7) {//右软件；
				// Right soft key: after a met target the next stage follows, MapIndex 1..4 within
				// CanvasIndex 1..6, so 2-4 goes to 3-1, and past 6-4 it stays on 6-4. After a
				// time-out the same stage is played again.
				if (meetStandard)
				{
					MapIndex++;//达到就可以下一关
					if (MapIndex > 4) {
						MapIndex = 1;
						CanvasIndex++;
					}
					if (CanvasIndex > 6) {
						CanvasIndex = 6;
						MapIndex = 4;
					}
				}
				// Counters and slots are cleared for the new attempt; score is not reset here, so
				// it carries into the next stage and its target check.
				comboNumber = 0;
				zombieHitted = 0;
				zombieNumber = 0;
				MaxCombo = 0;
				zombiePostion[0] = -10;
				zombiePostion[1] = -10;
				zombiePostion[2] = -10;
				zombiePostion[3] = -10;
				frame = 0;
				isHit0 = false;
				isHit1 = false;
				isHit2 = false;
				isHit3 = false;
				zombieHitID = -1;
				showMsg = false;
				timeOver = false;
				meetStandard = false;
				// The stage card follows; its right soft key sets the period and time for this
				// stage.
				showCanvas = true;
				postion = 0;
				boomCount = 0;
				timeCount = 0;
			}
		}
	}
}
