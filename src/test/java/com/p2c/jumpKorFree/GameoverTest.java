/*
 * Tests of the Gameover screen opened with a score extra. The screen shows the score as up to five
 * digit images and sends it when signed in. Its rank, retry and home images open the leaderboard,
 * start a new game or just close. Sending and the leaderboard are checked through lines logged
 * under one tag.
 */
package com.p2c.jumpKorFree;

import static com.p2c.jumpKorFree.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.p2c.jumpKorFree.util.Constants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GameoverTest {

	/**
	 * The sign-in flag is static and is set before setup(), so the screen's onCreate sees it.
	 */
	private static Gameover open(int score, boolean signedIn) {
		Constants.S_FEINT_LOGIN_YN = signedIn;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gameover.class).putExtra("score", score);
		return Robolectric.buildActivity(Gameover.class, intent).setup().get();
	}

	/** The digits shown, num5 to num1; '-' where no digit shows. */
	private static String digits(Gameover screen) {
		int[] places = { R.id.num5_img, R.id.num4_img, R.id.num3_img, R.id.num2_img, R.id.num1_img };
		StringBuilder shown = new StringBuilder();
		for (int place : places) {
			Drawable digit = ((ImageView) screen.findViewById(place)).getDrawable();
			// A digit is read as its image id's offset from num_0; an empty place reads '-'.
			shown.append(digit == null ? "-" : String.valueOf(shadowOf(digit).getCreatedFromResId() - R.drawable.num_0));
		}
		return shown.toString();
	}

	private static List<String> feintLog() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OpenFeint")) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void showsScoreSendsItAndOffersRankRetryAndHome() {
		Gameover screen = open(4321, true);
		// 4321 fills four places from the right, and the fifth stays empty.
		assertEquals("-4321", digits(screen));
		assertEquals("[score 4321 submitted to leaderboard 621004]", feintLog().toString());

		tap(screen.findViewById(R.id.rank_img));
		// Index 1, because the score line logged when the screen opened is at index 0.
		assertEquals("dashboard: leaderboard 621004", feintLog().get(1));

		tap(screen.findViewById(R.id.retry_img));
		assertTrue(screen.isFinishing());
		// Retry finishes this screen and starts a new PlayGame.
		assertEquals(PlayGame.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		Gameover other = open(0, false);
		tap(other.findViewById(R.id.main_img));
		assertTrue(other.isFinishing());
		// Home finishes without starting anything.
		assertNull(shadowOf(other).getNextStartedActivity());
	}

	@Test
	public void digitsAreRightAlignedAndCappedAt99999() {
		assertEquals("----7", digits(open(7, false)));
		assertEquals("---10", digits(open(10, false)));
		assertEquals("12345", digits(open(12345, false)));
		assertEquals("99999", digits(open(99999, false)));
		// Scores above 99999 show as 99999, as 123456 does here.
		assertEquals("99999", digits(open(123456, false)));
	}

	@Test
	public void nothingIsSentWhenSignedOut() {
		open(4321, false);
		// Signed out, nothing is sent or logged.
		assertTrue(feintLog().isEmpty());
	}
}
