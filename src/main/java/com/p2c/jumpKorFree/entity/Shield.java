package com.p2c.jumpKorFree.entity;

import android.graphics.Bitmap;

import com.p2c.jumpKorFree.util.Constants;

/**
 * Shield item: falls like a coin, at Constants.p_SHIELD_SPEED.
 */
public class Shield extends Coin {

	public Shield(int x, int y, Bitmap itemImg) {
		super(x, y, itemImg);
	}

	public void tick() {
		tick(Constants.p_SHIELD_SPEED);
	}
}
