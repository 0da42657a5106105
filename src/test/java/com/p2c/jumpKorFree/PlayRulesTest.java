/*
 * Frame-by-frame rules of GameView. The test does not start the loop: it initialises the view
 * itself and calls procPlay or procImpact directly. It places items with setters and reflection on
 * private fields, then checks score, lives, the init state and the counters in Constants. The
 * monkey is put at y 500 on pos 2, and an item at x 370, y 500 overlaps it.
 */
package com.p2c.jumpKorFree;

import static com.p2c.jumpKorFree.Host.field;
import static com.p2c.jumpKorFree.Host.setField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import com.p2c.jumpKorFree.entity.Coin;
import com.p2c.jumpKorFree.entity.Monkey;
import com.p2c.jumpKorFree.entity.Twig;
import com.p2c.jumpKorFree.util.Constants;
import com.p2c.jumpKorFree.util.Graphics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** GameView's play frame, one procPlay at a time, with the monkey standing on the right. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class PlayRulesTest {
	private PlayGame game;
	private GameView view;
	private Monkey monkey;

	@Before
	public void newGame() {
		Constants.S_SOUND_YN = false;
		Constants.S_VIBRATE_YN = true;
		Constants.S_FEINT_LOGIN_YN = false;
		game = Host.openGame().get();
		view = Host.view(game);
		// These three init calls, in this order, reset the state, the objects and the tuning; the
		// lives start at 3.
		view.initialization();
		view.initObject();
		view.initParam();
		monkey = field(view, "monkey");
		monkey.setY(500);
		monkey.setPos(2);
	}

	/** Puts the named item where the monkey stands. */
	private <T extends Coin> T atMonkey(String name) {
		T item = field(view, name);
		// 370 matches the right lane's x.
		item.setX(370);
		item.setY(500);
		return item;
	}

	private int lives() {
		return field(view, "lifeCnt");
	}

	@Test
	public void coinsAreCaughtMidHopAndTwoInOneHopGiveABonus() {
		monkey.setMoveYn(true);
		Coin coin1 = atMonkey("coin1");
		// A caught coin gives 100 points and is sent back to y 0.
		view.procPlay();
		assertEquals(100, view.getScore());
		assertEquals(0, coin1.getY());
		atMonkey("coin2");
		view.procPlay();
		// A second coin in the same hop gives 200, 300 in all, counts one combo and raises
		// plusScoreYn.
		assertEquals(300, view.getScore());
		assertEquals(2, Constants.S_COIN_EAT_CNT);
		assertEquals(1, Constants.S_COMBO_CNT);
		assertTrue((Boolean) field(view, "plusScoreYn"));

		monkey.setMoveYn(false);
		atMonkey("coin1");
		view.procPlay();
		// Standing still, the monkey does not catch a coin that overlaps it.
		assertEquals(300, view.getScore());
	}

	@Test
	public void shieldTakesTheNextHit() {
		monkey.setMoveYn(true);
		atMonkey("shield");
		view.procPlay();
		assertTrue(Constants.S_SHIELD_EAT_YN);

		Twig twig1 = field(view, "twig1");
		twig1.setCourse(1);
		// A right twig at 495 meets the monkey at 500; with the shield on it costs no life, clears
		// the shield and puts the twig back at -50.
		twig1.setY(495);
		view.procPlay();
		assertFalse(Constants.S_SHIELD_EAT_YN);
		assertEquals(3, lives());
		assertEquals(-50, twig1.getY());

		twig1.setCourse(1);
		twig1.setY(495);
		// The same hit without a shield costs a life, enters impact and vibrates for 500 ms.
		view.procPlay();
		assertEquals(2, lives());
		assertEquals(Constants.S_IMPACT, view.getInit());
		assertEquals(500, shadowOf(game.vibrator).getMilliseconds());
	}

	@Test
	public void lifeItemGivesALifeBack() {
		setField(view, "lifeCnt", 2);
		monkey.setMoveYn(true);
		atMonkey("life");
		view.procPlay();
		assertEquals(3, lives());
	}

	@Test
	public void stonesFallFromStep2AndStonesAndHolesCostALife() {
		// With stoneTime at 99 the stone stays at y 0 on step 1, and on step 2 the same frame
		// moves it down by p_STONE_SPEED.
		setField(view, "stoneTime", 99);
		view.procPlay();
		assertEquals(0, ((Coin) field(view, "stone")).getY());
		Constants.S_STEP = 2;
		view.procPlay();
		assertEquals(Constants.p_STONE_SPEED, ((Coin) field(view, "stone")).getY());

		atMonkey("stone");
		// A stone on the monkey costs a life and enters impact.
		view.procPlay();
		assertEquals(2, lives());
		assertEquals(Constants.S_IMPACT, view.getInit());

		com.p2c.jumpKorFree.entity.Hole hole1 = field(view, "hole1");
		hole1.setCourse(1);
		// A right-lane hole at 460 costs another life.
		hole1.setY(460);
		view.procPlay();
		assertEquals(1, lives());
	}

	@Test
	public void twoHitsInOneFrameOnTheLastLifeEndTheGame() {
		setField(view, "lifeCnt", 1);
		Twig twig1 = field(view, "twig1");
		twig1.setCourse(1);
		twig1.setY(495);
		atMonkey("stone");
		// On the last life a twig and a stone hit in the same frame; once the monkey has fallen
		// below the screen height, procImpact ends the game.
		view.procPlay();
		monkey.setY(Constants.S_PHONE_HEIGHT + 1);
		view.procImpact();
		assertEquals(Constants.S_GAMEOVER, view.getInit());
	}

	@Test
	public void stepRisesPast1000WhenTheTwigIsLow() {
		// A score of exactly 1000 keeps step 1 over 500 frames, and 1001 raises it to step 2
		// within 500 frames, once the twig is low.
		view.setScore(1000);
		for (int i = 0; i < 500; i++) {
			view.procPlay();
		}
		assertEquals(1, Constants.S_STEP);
		view.setScore(1001);
		for (int i = 0; i < 500 && Constants.S_STEP == 1; i++) {
			view.procPlay();
		}
		assertEquals(2, Constants.S_STEP);
	}

	@Test
	public void eachSecondScores10AndSpeedRisesEveryTermUpToMax() {
		for (int second = 1; second <= 280; second++) {
			// An endTime over a second old makes each call count one second: 280 calls give 2800
			// points, speed is 5 after 39 seconds and 6 at 40, and by the end it has reached
			// P_MAX_SPEED.
			view.setEndTime(System.currentTimeMillis() - 1001);
			view.procPlay();
			if (second == 39 || second == 40) {
				assertEquals(second == 39 ? 5 : 6, Constants.S_SPEED);
			}
		}
		assertEquals(2800, view.getScore());
		assertEquals(Constants.P_MAX_SPEED, Constants.S_SPEED);
	}

	@Test
	public void lifeIconsShowTheLivesBeyondTheCurrentOne() {
		final Bitmap icon = field(view, "lifeOnBmp");
		final StringBuilder drawn = new StringBuilder();
		// A Graphics with no holder whose drawBitmap records only the positions of the life icon.
		setField(view, "graphics", new Graphics(null) {
			@Override
			public void drawBitmap(Bitmap bmp, int x, int y) {
				if (bmp == icon) {
					drawn.append(x).append(',').append(y).append(' ');
				}
			}
		});
		for (int lives = 3; lives > 0; lives--) {
			setField(view, "lifeCnt", lives);
			view.procPlay();
			drawn.append("| ");
		}
		// 3 lives draw icons at x 5 and 60, 2 lives draw one, and 1 life draws none.
		assertEquals("5,85 60,85 | 5,85 | | ", drawn.toString());
	}
}
