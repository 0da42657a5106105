/*
 * End-to-end tests of PlayGame. Host opens the activity and waits for GameView to be added, then
 * fires surfaceCreated so the view's own loop runs. The test polls state, score and Constants
 * counters through Host.await while the main looper runs. The static flags in Constants are set
 * before each test because the screens read them. @After hands surfaceDestroyed to any view a test
 * opened. Tests cover losing all lives, the score limit of the free game, the back-key and pause
 * dialogs, back during loading, and achievement log lines.
 */
package com.p2c.jumpKorFree;

import static com.p2c.jumpKorFree.Host.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.p2c.jumpKorFree.util.BackgroundSoundService;
import com.p2c.jumpKorFree.util.Constants;

import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** PlayGame with GameView's own loop running, as a player meets it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GameTest {
	/**
	 * The high score saved at game over is read from this store.
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	private ActivityController<PlayGame> controller;
	private PlayGame game;
	private GameView view;

	@Before
	public void settings() {
		// Constants fields are static and outlive a test, so each test starts with sound and
		// vibration on and signed out.
		Constants.S_SOUND_YN = true;
		Constants.S_VIBRATE_YN = true;
		Constants.S_FEINT_LOGIN_YN = false;
	}

	/** Opens the game, creates its surface and waits until play begins. */
	private void play() {
		controller = Host.openGame();
		game = controller.get();
		view = Host.view(game);
		Host.surfaceCreated(view);
		// The loop runs on its own thread, so the test polls for the play state instead of
		// stepping frames.
		await(() -> view.getState() == Constants.S_PLAY);
	}

	private void touch() {
		// A bare ACTION_DOWN at 0,0 goes straight to the view's handler without dispatch.
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	private Intent awaitStartedActivity() {
		// The next screen is started from the loop's side, so the test waits for it to appear;
		// peek leaves it queued and get removes it.
		await(() -> shadowOf(game).peekNextStartedActivity() != null);
		return shadowOf(game).getNextStartedActivity();
	}

	@After
	public void surfaceDestroyed() {
		if (view != null) {
			// Tests that never reached play() have no view and skip this.
			view.surfaceDestroyed(view.getHolder());
		}
	}

	@Test
	public void gameRunsUntilThirdHitThenOpensGameover() {
		play();
		// The progress dialog was created and has been dismissed by the time play begins.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// With sound on, play starts the music service.
		assertEquals(BackgroundSoundService.class.getName(), shadowOf(game).getNextStartedService().getComponent().getClassName());
		// Each touch hops the monkey left, under the falling twig: three hits take the three lives.
		for (int life = 3; life > 0; life--) {
			int before = view.getScore();
			touch();
			// A touch adds 5 at once while seconds score in tens, so the gain mod 10 isolates the
			// hop: 120 before and 135 after gives 15 % 10 = 5.
			assertEquals(5, (view.getScore() - before) % 10);
			// S_JUMP_CNT counts the touches of the whole game: 1, 2 and 3 on the three passes.
			assertEquals(4 - life, Constants.S_JUMP_CNT);
			if (life == 3) {
				// On the first pass only, the test waits for points beyond the hop's 5, such as
				// one more second's 10, before the hit.
				await(() -> view.getScore() >= before + 15);
			}
			await(() -> view.getState() == Constants.S_IMPACT);
			// With vibration on, a hit vibrates for 500 ms.
			assertEquals(500, shadowOf(game.vibrator).getMilliseconds());
			if (life > 1) {
				// With lives left, the view goes back through start to play before the next touch.
				await(() -> view.getState() == Constants.S_START);
				await(() -> view.getState() == Constants.S_PLAY);
			}
		}
		// After the third hit the game opens Gameover itself and passes the final score as an int
		// extra.
		Intent gameover = awaitStartedActivity();
		assertEquals(Gameover.class.getName(), gameover.getComponent().getClassName());
		int score = gameover.getIntExtra("score", -1);
		assertEquals(view.getScore(), score);
		// With no high score saved before, the final score becomes the stored high score.
		assertEquals(score, prefs.getInt(Constants.PREF_HIGHSCORE, 0));
		assertEquals(BackgroundSoundService.class.getName(), shadowOf(game).getNextStoppedService().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void noMusicWhenSoundIsOff() {
		// With sound off, no service is started at all.
		Constants.S_SOUND_YN = false;
		play();
		assertNull(shadowOf(game).getNextStartedService());
	}

	@Test
	public void freeVersionEndsPast5000AndGameoverOffersFullVersion() {
		play();
		// A score above 5000 ends the free game; setting it from the test thread is enough for the
		// loop to open Gameover.
		view.setScore(5001);
		Intent gameover = awaitStartedActivity();
		assertTrue(gameover.getIntExtra("score", 0) > 5000);

		// Gameover built from that intent shows the free_str1 offer, and its positive button
		// starts an activity in an external store package with a product path passed as bytes.
		Gameover screen = Robolectric.buildActivity(Gameover.class, gameover).setup().get();
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(screen.getString(R.string.free_str1), shadowOf(offer).getMessage().toString());
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals("com.skt.skaf.A000Z00040", store.getComponent().getPackageName());
		assertEquals("PRODUCT_VIEW/TSTORE_PRODUCT_ID/0", new String(store.getByteArrayExtra("com.skt.skaf.COL.URI")));
	}

	@Test
	public void backAsksAndNoResumesThenLeavingAsksAgainAndYesEnds() {
		play();
		// Takes the service start from play() off the queue, so the later check sees only the
		// restart after No.
		shadowOf(game).getNextStartedService();
		// The back key is consumed: the view goes to S_STOP and an alert asks.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		await(() -> view.getState() == Constants.S_STOP);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		// The negative button resumes play and starts the music again.
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		await(() -> view.getState() == Constants.S_PLAY);
		assertEquals(BackgroundSoundService.class.getName(), shadowOf(game).getNextStartedService().getComponent().getClassName());

		// Pausing the activity stops the music and the view; resuming shows a new question dialog,
		// and its positive button finishes the game.
		controller.pause();
		assertEquals(BackgroundSoundService.class.getName(), shadowOf(game).getNextStoppedService().getComponent().getClassName());
		await(() -> view.getState() == Constants.S_STOP);
		controller.resume();
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(again != ask && again.isShowing());
		again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> game.isFinishing());
	}

	@Test
	public void backWhileLoadingAsksAndNoStartsTheLoadedGame() {
		// Only create() runs, with no surface, so back arrives while the sprites are still
		// loading.
		game = Robolectric.buildActivity(PlayGame.class).create().get();
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		// The view is added after the question is shown; choosing No then leaves its init state at
		// S_READY.
		await(() -> Host.view(game) != null);
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(Constants.S_READY, Host.view(game).getInit());
	}

	@Test
	public void achievementsAreSentAtTheirCountsWhenSignedIn() {
		// Signed in, the counters 150 jumps, 30 coins and 5 combos each unlock one achievement,
		// logged under the tag read here; the lines are sorted because the test does not fix the
		// order they arrive in.
		Constants.S_FEINT_LOGIN_YN = true;
		play();
		Constants.S_JUMP_CNT = 150;
		Constants.S_COIN_EAT_CNT = 30;
		Constants.S_COMBO_CNT = 5;
		await(() -> ShadowLog.getLogsForTag("OpenFeint").size() == 3);
		assertEquals("[achievement 828002 unlocked, achievement 828032 unlocked, achievement 828062 unlocked]",
				ShadowLog.getLogsForTag("OpenFeint").stream().map(log -> log.msg).sorted().collect(Collectors.toList()).toString());
	}
}
