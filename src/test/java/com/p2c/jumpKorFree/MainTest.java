/*
 * Tests of the Main menu. Opening it signs in and loads the saved sound and vibration settings.
 * Most menu images swap to a pressed image on ACTION_DOWN and act on ACTION_UP, but the store
 * image acts on the press. A last test runs each screen through the volume keys while the music
 * stream's level is set from outside.
 */
package com.p2c.jumpKorFree;

import static com.p2c.jumpKorFree.Host.field;
import static com.p2c.jumpKorFree.Host.tap;
import static com.p2c.jumpKorFree.Host.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.p2c.jumpKorFree.util.Constants;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
public class MainTest {
	private Main main;

	@Before
	public void openMain() {
		// The flags start false so the tests can see Main turn them on.
		Constants.S_SOUND_YN = false;
		Constants.S_VIBRATE_YN = false;
		Constants.S_FEINT_LOGIN_YN = false;
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	private ImageView menu(int id) {
		return main.findViewById(id);
	}

	private int image(int id) {
		return shadowOf(menu(id).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startSignsInAndTurnsUnsavedSettingsOn() {
		// With nothing saved, opening Main set all three flags true.
		assertTrue(Constants.S_FEINT_LOGIN_YN);
		assertTrue(Constants.S_SOUND_YN);
		assertTrue(Constants.S_VIBRATE_YN);

		// A saved sound false wins on the next open, while vibrate still reads true.
		PreferenceManager.getDefaultSharedPreferences(main).edit()
				.putBoolean(Constants.PREF_SOUND_YN, false).commit();
		Robolectric.buildActivity(Main.class).setup();
		assertFalse(Constants.S_SOUND_YN);
		assertTrue(Constants.S_VIBRATE_YN);
	}

	@Test
	public void settingsMenuShowsPressedImageTicksAndOpensConfig() {
		touch(menu(R.id.mainMenu1_img), MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.btn_setting_on, image(R.id.mainMenu1_img));
		// The press also plays tick through the private SoundPool, read here by reflection.
		assertTrue(shadowOf((android.media.SoundPool) field(main, "sPool")).wasResourcePlayed(R.raw.tick));

		touch(menu(R.id.mainMenu1_img), MotionEvent.ACTION_UP);
		assertEquals(R.drawable.btn_setting, image(R.id.mainMenu1_img));
		// The release restores the plain image and starts Config.
		assertEquals(Config.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void helpMenuOpensHelp() {
		tap(menu(R.id.mainMenu2_img));
		assertEquals(Help.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void startMenuOpensNewGame() {
		tap(menu(R.id.mainMenu3_img));
		assertEquals(PlayGame.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void feintMenuOpensDashboard() {
		touch(menu(R.id.mainMenu4_img), MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.btn_feint_on, image(R.id.mainMenu4_img));
		touch(menu(R.id.mainMenu4_img), MotionEvent.ACTION_UP);
		assertEquals(R.drawable.btn_feint, image(R.id.mainMenu4_img));
		// Index 1: one line was already logged under this tag before the press.
		assertEquals("dashboard", ShadowLog.getLogsForTag("OpenFeint").get(1).msg);
	}

	@Test
	public void appsMenuStartsStoreProductPageOnPress() {
		// The store opens on the press alone, with action COLLAB_ACTION and a product path as
		// bytes.
		touch(menu(R.id.mainMenu5_img), MotionEvent.ACTION_DOWN);
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals("com.skt.skaf.A000Z00040", store.getComponent().getPackageName());
		assertEquals("COLLAB_ACTION", store.getAction());
		assertEquals("PRODUCT_VIEW/0000103900/0", new String(store.getByteArrayExtra("com.skt.skaf.COL.URI")));
	}

	@Test
	public void volumeKeysStepMusicWithinItsRangeOnEveryScreen() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		List<Class<? extends Activity>> screens = Arrays.asList(Main.class, Help.class, Config.class,
				PlayGame.class, Gameover.class);
		for (Class<? extends Activity> screen : screens) {
			// Up at max stays at max and down at 0 stays at 0, while one step inward from either
			// end moves the level by one.
			assertEquals(screen.getName(), max, pressVolumeKeys(screen, max, max, KeyEvent.KEYCODE_VOLUME_UP));
			assertEquals(screen.getName(), max - 1, pressVolumeKeys(screen, max, max, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
			assertEquals(screen.getName(), 0, pressVolumeKeys(screen, 0, 0, KeyEvent.KEYCODE_VOLUME_DOWN));
			assertEquals(screen.getName(), 1, pressVolumeKeys(screen, 0, 0, KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
			// The volume was changed elsewhere while the screen was open: the key steps from there.
			assertEquals(screen.getName(), max - 1, pressVolumeKeys(screen, 0, max, KeyEvent.KEYCODE_VOLUME_DOWN));
		}
	}

	/** Opens the screen at one volume, finds the music at the next, presses the keys and gives the volume then. */
	private static int pressVolumeKeys(Class<? extends Activity> screen, int opened, int volume, int... keys) {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// The level is set before opening, so the screen sees it at create.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, opened, 0);
		// PlayGame opens through Host, which waits until its view is added.
		Activity top = screen == PlayGame.class ? Host.openGame().get() : Robolectric.buildActivity(screen).setup().get();
		// The stream changes after the screen is open, so the keys must step from this new level.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		for (int key : keys) {
			// Each key press must be consumed by the screen.
			assertTrue(top.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
		}
		return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
}
