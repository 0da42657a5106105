package com.p2c.jumpKorFree.entity;

import android.graphics.Bitmap;

import com.p2c.jumpKorFree.util.Constants;

/**
 * Stone: falls like a coin, at Constants.p_STONE_SPEED.
 */
public class Stone extends Coin {

	public Stone(int x, int y, Bitmap itemImg) {
		super(x, y, itemImg);
	}

	public void tick() {
		tick(Constants.p_STONE_SPEED);
	}
}
