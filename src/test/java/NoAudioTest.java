import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Run with no audio line at all (the no-audio execution in pom.xml): every sound call fails. */
public class NoAudioTest {
	@Test
	public void withSoundOnAndNoAudioLineTheGamePlaysOn() {
		// Sound is on, so the music and every effect try to play and fail, and the game must carry
		// on.
		Game game = Game.toMenu(true);
		final MainCanvas c = game.canvas;
		assertTrue(c.enableSoundEffect);
		game.startFreeGame();
		game.hit(0);
		assertEquals(10, c.score);
		game.runOutOfTime();
		assertTrue(c.showHighScore);
	}
}
