package com.p2c.jumpKorFree.entity;

import android.graphics.Bitmap;

import com.p2c.jumpKorFree.util.Constants;

/**
 * Life item: falls like a coin, at Constants.p_LIFE_SPEED.
 */
public class Life extends Coin {

	public Life(int x, int y, Bitmap itemImg) {
		super(x, y, itemImg);
	}

	public void tick() {
		tick(Constants.p_LIFE_SPEED);
	}
}
