/*
 * Exercises the game's rules through GameUtil and Monkey under Robolectric, so Android types such
 * as Bitmap can be created in a plain JVM. Two monkeys stand at y 500: one at x 370 in position 2
 * and one at x 40 in position 1. Tests place items, twigs and holes beside them and assert the hit
 * results. Some tests assign global Constants fields (digit bitmaps, screen height, move frames)
 * before the calls. The hop test mutates the right monkey, which is harmless because JUnit builds
 * a fresh instance, and so fresh fields, for each test method.
 */
package com.p2c.jumpKorFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.p2c.jumpKorFree.entity.Coin;
import com.p2c.jumpKorFree.entity.Hole;
import com.p2c.jumpKorFree.entity.Life;
import com.p2c.jumpKorFree.entity.Monkey;
import com.p2c.jumpKorFree.entity.Shield;
import com.p2c.jumpKorFree.entity.Stone;
import com.p2c.jumpKorFree.entity.Twig;
import com.p2c.jumpKorFree.util.Constants;
import com.p2c.jumpKorFree.util.GameUtil;
import com.p2c.jumpKorFree.util.Graphics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GameUtil's hit tests, score digits and layouts, and the monkey's hop. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private final Monkey right = monkey(370, 2);
	private final Monkey left = monkey(40, 1);

	/**
	 * Builds a monkey at y 500 with null images; the tests pair position 1 with twig and hole
	 * course 0 and position 2 with course 1.
	 */
	private static Monkey monkey(int x, int pos) {
		Monkey monkey = new Monkey(x, 500, null, null);
		monkey.setPos(pos);
		return monkey;
	}

	/** Whether an item at x, 500 is caught by the monkey on the right. */
	private boolean caught(String item, int x) {
		// Any name other than the three listed is tested as a stone.
		switch (item) {
		case "coin":
			return GameUtil.eatCoin(right, new Coin(x, 500, null));
		case "shield":
			return GameUtil.eatShield(right, new Shield(x, 500, null));
		case "life":
			return GameUtil.eatLife(right, new Life(x, 500, null));
		default:
			return GameUtil.impactStone(right, new Stone(x, 500, null));
		}
	}

	@Test
	public void itemsCountOnlyPointsStrictlyInsideTheMonkey() {
		String[] items = { "coin", "shield", "life", "stone" };
		// The x at which the item's leftmost test point just reaches the monkey box's right edge.
		int[] edge = { 415, 405, 405, 417 };
		for (int i = 0; i < items.length; i++) {
			// Each item is caught when aligned with the monkey at 370 and one pixel short of its
			// edge, but not at the edge itself nor at the left monkey's x 40.
			assertTrue(items[i], caught(items[i], 370));
			assertTrue(items[i], caught(items[i], edge[i] - 1));
			assertFalse(items[i], caught(items[i], edge[i]));
			assertFalse(items[i], caught(items[i], 40));
		}
		// The left monkey misses a coin at 370, so the result depends on the monkey's own x and
		// not only on the item's.
		assertFalse(GameUtil.eatCoin(left, new Coin(370, 500, null)));
	}

	@Test
	public void twigsHitTheMonkeyOnTheirOwnSideOnly() {
		// Course 0 twigs hit only the left monkey and course 1 twigs only the right one.
		assertTrue(GameUtil.impactTwig(left, new Twig(500, 0)));
		assertFalse(GameUtil.impactTwig(right, new Twig(500, 0)));
		assertTrue(GameUtil.impactTwig(right, new Twig(500, 1)));
		assertFalse(GameUtil.impactTwig(left, new Twig(500, 1)));
		// A twig at y 485, 15 px above the monkey, still hits; one at 484 misses, which fixes the
		// vertical reach.
		assertTrue(GameUtil.impactTwig(left, new Twig(485, 0)));
		assertFalse(GameUtil.impactTwig(left, new Twig(484, 0)));
	}

	@Test
	public void holesHitAStandingMonkeyInTheirLane() {
		// Holes 40 px above or below the monkey in its lane hit, yet one exactly level with it at
		// y 500 does not.
		assertTrue(GameUtil.impactHole(left, new Hole(460, 0), 1));
		assertTrue(GameUtil.impactHole(left, new Hole(540, 0), 1));
		assertFalse(GameUtil.impactHole(left, new Hole(500, 0), 1));
		assertFalse(GameUtil.impactHole(left, new Hole(460, 1), 1));
		assertTrue(GameUtil.impactHole(right, new Hole(460, 1), 1));
		// With moveYn set, the monkey is mid-hop and the same hole no longer hits it.
		left.setMoveYn(true);
		assertFalse(GameUtil.impactHole(left, new Hole(460, 0), 1));
	}

	@Test
	public void scoreDigitsAreDrawnRightAligned() {
		// The ten distinct 1x1 bitmaps let each recorded draw be mapped back to its digit by
		// index.
		Constants.arrNumber = new Bitmap[10];
		for (int i = 0; i < 10; i++) {
			Constants.arrNumber[i] = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		}
		final List<String> drawn = new ArrayList<String>();
		// Records each drawBitmap as digit@x,y instead of painting.
		Graphics g = new Graphics(null) {
			@Override
			public void drawBitmap(Bitmap bmp, int x, int y) {
				drawn.add(Arrays.asList(Constants.arrNumber).indexOf(bmp) + "@" + x + "," + y);
			}
		};
		int[] scores = { 0, 47, 472, 1005, 98765 };
		for (int score : scores) {
			// Digits run from most to least significant, each 33 px left of the next, with the
			// last at x 200. For example, 472 draws 4 at 134, 7 at 167 and 2 at 200, and 0 draws a
			// single digit.
			GameUtil.callScore(score, 200, 9, g);
		}
		assertEquals("[0@200,9, 4@167,9, 7@200,9, 4@134,9, 7@167,9, 2@200,9, 1@101,9, 0@134,9, 0@167,9, 5@200,9, "
				+ "9@68,9, 8@101,9, 7@134,9, 6@167,9, 5@200,9]", drawn.toString());
	}

	/**
	 * Concatenates the twigs' courses into a layout key; for example, courses 1, 0, 1 give "101".
	 */
	private static String courses(Twig... twigs) {
		StringBuilder s = new StringBuilder();
		for (Twig t : twigs) {
			s.append(t.getCourse());
		}
		return s.toString();
	}

	@Test
	public void steps2To4LayOutTwigs250ApartInAllButTheExcludedLayouts() {
		Twig[] t = { new Twig(0, 0), new Twig(0, 0), new Twig(0, 0), new Twig(0, 0) };
		Set<String> two = new HashSet<String>(), three = new HashSet<String>(), four = new HashSet<String>();
		// A thousand random rounds make it very likely that every reachable layout appears, so the
		// set sizes count the distinct layouts.
		for (int i = 0; i < 1000; i++) {
			GameUtil.step2Pattern(t[0], t[1]);
			two.add(courses(t[0], t[1]));
			GameUtil.step3Pattern(t[0], t[1], t[2]);
			three.add(courses(t[0], t[1], t[2]));
			GameUtil.step4Pattern(t[0], t[1], t[2], t[3]);
			four.add(courses(t));
			for (int k = 0; k < 4; k++) {
				// Whatever the layout, twig k lands at y -50 - 250k: -50, -300, -550, -800.
				assertEquals(-50 - 250 * k, t[k].getY());
			}
		}
		// Two twigs give all 4 layouts. Three give 6 of 8, lacking 100 and 110. Four give 14 of
		// 16, lacking 1011 and 0111.
		assertEquals(4, two.size());
		assertEquals(6, three.size());
		assertFalse(three.contains("100") || three.contains("110"));
		assertEquals(14, four.size());
		assertFalse(four.contains("1011") || four.contains("0111"));
	}

	@Test
	public void step5HoleAlwaysSitsInAGapBetweenTwigsThatDiffer() {
		Twig[] t = { new Twig(0, 0), new Twig(0, 0), new Twig(0, 0), new Twig(0, 0) };
		Hole hole = new Hole(0, 0);
		Set<String> layouts = new HashSet<String>();
		for (int i = 0; i < 1000; i++) {
			GameUtil.step5Pattern(t[0], t[1], t[2], t[3], hole);
			layouts.add(courses(t));
			// 100 px above twig k, or 100 px below twig k+1, and on that twig's side.
			int k = (hole.getY() + 50) / -250;
			// The min keeps the index in range when k is 3, so the k < 3 check fails the assertion
			// instead of throwing.
			Twig next = t[Math.min(k + 1, 3)];
			boolean aboveTwig = hole.getY() == t[k].getY() - 100 && hole.getCourse() == t[k].getCourse();
			boolean belowNext = hole.getY() == next.getY() + 100 && hole.getCourse() == next.getCourse();
			assertTrue("hole " + hole.getY() + " in " + courses(t), k < 3 && (aboveTwig || belowNext));
			assertTrue(courses(t), t[k].getCourse() != next.getCourse());
		}
		assertEquals(12, layouts.size());
	}

	@Test
	public void monkeyHopsAlongAnArcAndChangesSide() {
		Constants.S_PHONE_HEIGHT = 800;
		Constants.arrLeftMoveChar = new Bitmap[8];
		Constants.arrRightMoveChar = new Bitmap[8];
		right.setMoveYn(true);
		List<String> path = new ArrayList<String>();
		while (right.isMoveYn()) {
			right.tick();
			path.add(right.getX() + "," + right.getY());
		}
		// The hop lasts 24 ticks but visits only 8 distinct points, three ticks each on average. x
		// falls by 47 per point from 370 to 40 (the last step is 48), while y rises 10 per point
		// to 470 and falls back to 500.
		assertEquals(24, path.size());
		assertEquals("[370,500, 323,490, 276,480, 229,470, 182,470, 135,480, 88,490, 40,500]",
				new java.util.LinkedHashSet<String>(path).toString());
		// After the hop the monkey is on the left, and idx2 is back at -1.
		assertEquals(1, right.getPos());
		assertEquals(-1, right.getIdx2());

		// A second 24-tick hop returns it to x 370 and position 2.
		right.setMoveYn(true);
		for (int i = 0; i < 24; i++) {
			right.tick();
		}
		assertEquals(370, right.getX());
		assertEquals(2, right.getPos());
	}
}
