/*
 * Starts the app as a launcher would and checks the first screen. The test asks Robolectric's
 * package manager, which reads the app manifest, for the package's launch intent and checks that
 * it resolves to Main. It then builds Main from that intent on a 480x800 dp screen. setup runs
 * create, start and resume, so the views exist and can be checked. Each of the five menu images
 * must be shown and must come from its own button drawable.
 */
package com.p2c.jumpKorFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Starts the app as its launcher does: the manifest's launcher intent brings Main up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class StartTest {

	@Test
	public void launcherIntentOpensMainWithItsFiveMenus() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.p2c.jumpKorFree");
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launch, 0);
		// Comparing class names makes a manifest whose launcher entry points elsewhere fail here.
		assertEquals(Main.class.getName(), info.activityInfo.name);

		Main main = Robolectric.buildActivity(Main.class, launch).setup().get();
		int[] menus = { R.id.mainMenu1_img, R.id.mainMenu2_img, R.id.mainMenu3_img,
				R.id.mainMenu4_img, R.id.mainMenu5_img };
		int[] images = { R.drawable.btn_setting, R.drawable.btn_help, R.drawable.btn_start,
				R.drawable.btn_feint, R.drawable.btn_apps };
		for (int i = 0; i < menus.length; i++) {
			// isShown requires the view and its ancestors to be visible and attached, and the
			// shadow reports the resource id the drawable came from, pairing menus[i] with
			// images[i].
			ImageView menu = main.findViewById(menus[i]);
			assertTrue(menu.isShown());
			assertEquals(images[i], shadowOf(menu.getDrawable()).getCreatedFromResId());
		}
	}
}
