package com.p2c.jumpKorFree.util;

import java.util.Random;

/**
 * Random numbers for the item columns and the twig and hole layouts.
 */
public class Util {
	private static final Random random = new Random();

	/**
	 * A random int from 0 to n-1.
	 */
	public static int rand(int n) {
		return random.nextInt(n);
	}
}
