/*
 * Robolectric tests of the Config settings screen. Each test seeds the sound, vibration and
 * high-score preferences, then opens the activity with setup() so it reads them. It then taps the
 * image buttons and checks the drawables shown, the stored preferences and the static flags in
 * Constants. Confirm writes on ACTION_DOWN and opens a dialog on ACTION_UP, and the dialog's
 * positive button finishes the screen. Back finishes without writing. paramInit is checked by
 * flattening thirteen tuning constants into one string.
 */
package com.p2c.jumpKorFree;

import static com.p2c.jumpKorFree.Host.tap;
import static com.p2c.jumpKorFree.Host.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.p2c.jumpKorFree.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
public class ConfigTest {
	/**
	 * Default preferences of the test application; the screen under test uses the same store, so a
	 * test can seed it before opening and read it afterwards.
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	/**
	 * The resource id the ImageView's drawable was created from tells which on or off image the
	 * screen chose.
	 */
	private static int image(Config config, int id) {
		return shadowOf(((ImageView) config.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private Config openWithSaved(boolean sound, boolean vibrate) {
		// commit() writes synchronously, so the values are stored before setup() runs the
		// activity's create and resume; the high score 1234 shows whether confirm reset it.
		prefs.edit().putBoolean(Constants.PREF_SOUND_YN, sound).putBoolean(Constants.PREF_VIBRATE_YN, vibrate)
				.putInt(Constants.PREF_HIGHSCORE, 1234).commit();
		return Robolectric.buildActivity(Config.class).setup().get();
	}

	@Test
	public void showsSavedChoices() {
		Config config = openWithSaved(false, true);
		// Saved sound false shows the plain on image and the lit off image; saved vibrate true
		// gives the reverse; the high-score reset starts on off.
		assertEquals(R.drawable.btn_on, image(config, R.id.sound_on));
		assertEquals(R.drawable.btn_off_on, image(config, R.id.sound_off));
		assertEquals(R.drawable.btn_on_on, image(config, R.id.vibrate_on));
		assertEquals(R.drawable.btn_off, image(config, R.id.vibrate_off));
		assertEquals(R.drawable.btn_off_on, image(config, R.id.highscore_off));
	}

	@Test
	public void confirmSavesChoicesResetsHighScoreAndClosesAfterDialog() {
		Config config = openWithSaved(true, true);
		// Starting from both on, these taps choose off for both and turn the reset on, which
		// lights highscore_on at once.
		tap(config.findViewById(R.id.sound_off));
		tap(config.findViewById(R.id.vibrate_off));
		tap(config.findViewById(R.id.highscore_on));
		assertEquals(R.drawable.btn_on_on, image(config, R.id.highscore_on));

		// Only the press is sent, yet both flags and the preferences are already written and the
		// high score is 0.
		touch(config.findViewById(R.id.confirm), MotionEvent.ACTION_DOWN);
		assertFalse(prefs.getBoolean(Constants.PREF_SOUND_YN, true));
		assertFalse(prefs.getBoolean(Constants.PREF_VIBRATE_YN, true));
		assertEquals(0, prefs.getInt(Constants.PREF_HIGHSCORE, -1));
		assertFalse(Constants.S_SOUND_YN);
		assertFalse(Constants.S_VIBRATE_YN);

		// The release opens an alert; the screen stays open until its positive button is clicked
		// and the main looper runs the posted click work.
		touch(config.findViewById(R.id.confirm), MotionEvent.ACTION_UP);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(config.isFinishing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(config.isFinishing());
	}

	@Test
	public void confirmWithoutResetKeepsHighScore() {
		Config config = openWithSaved(true, true);
		// A full tap on confirm without choosing the reset leaves the saved 1234 in place.
		tap(config.findViewById(R.id.confirm));
		assertEquals(1234, prefs.getInt(Constants.PREF_HIGHSCORE, -1));
	}

	@Test
	public void backDiscardsChoices() {
		Config config = openWithSaved(true, false);
		tap(config.findViewById(R.id.sound_off));
		tap(config.findViewById(R.id.vibrate_on));
		// Back after changing both choices finishes the screen, but the stored values stay as
		// opened: sound true, vibrate false.
		config.onBackPressed();
		assertTrue(config.isFinishing());
		assertTrue(prefs.getBoolean(Constants.PREF_SOUND_YN, false));
		assertFalse(prefs.getBoolean(Constants.PREF_VIBRATE_YN, true));
	}

	private static String profile() {
		// The order fixes the positions in the expected strings below, so adding or moving a
		// constant changes both strings.
		int[] values = { Constants.P_THREAD, Constants.P_INIT_SPEED, Constants.P_MAX_SPEED, Constants.P_TERM_SPEED,
				Constants.p_MONKEY_UP_SPEED, Constants.p_MONKEY_DROP_SPEED, Constants.P_MONKEY_DRAW_TIME,
				Constants.P_MONKEY_DRAW_TIME2, Constants.p_COIN1_SPEED, Constants.p_COIN2_SPEED,
				Constants.p_SHIELD_SPEED, Constants.p_LIFE_SPEED, Constants.p_STONE_SPEED };
		return java.util.Arrays.toString(values);
	}

	@Test
	public void paramInitChoosesNormalOrFastProfile() {
		Config config = Robolectric.buildActivity(Config.class).setup().get();
		// Each argument sets all thirteen values; for example thread 40 and init speed 15 under 2,
		// against 5 and 5 under 1.
		config.paramInit(2);
		assertEquals("[40, 15, 25, 20, 10, 10, 0, 1, 4, 6, 8, 8, 10]", profile());
		config.paramInit(1);
		assertEquals("[5, 5, 11, 40, 5, 5, 2, 4, 2, 3, 4, 4, 5]", profile());
	}
}
