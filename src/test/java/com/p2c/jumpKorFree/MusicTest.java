/*
 * Checks the background music service's player from create to destroy under Robolectric's media
 * player shadow.
 */
package com.p2c.jumpKorFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.p2c.jumpKorFree.util.BackgroundSoundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

	@Test
	public void serviceLoopsBackSoundFromStartUntilStopped() {
		// The shadow needs media info for a source before it can prepare and start it: a length of
		// 1600 ms and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1600, 0));
		ServiceController<BackgroundSoundService> service = Robolectric.buildService(BackgroundSoundService.class).create().startCommand(0, 1);
		// The private player field is read by reflection.
		MediaPlayer player = Host.field(service.get(), "player");
		assertEquals(R.raw.back_sound, shadowOf(player).getSourceResId());
		assertTrue(player.isLooping());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

		service.destroy();
		// destroy() runs onDestroy, where stop then release leave the player in END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
