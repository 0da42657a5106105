package com.p2c.jumpKorFree.entity;

import android.graphics.Bitmap;

import com.p2c.jumpKorFree.util.Graphics;

/**
 * Falling item: moves down by its speed on each tick and draws its image at x, y.
 */
public class Coin {
	// 아이템 이미지.
	private Bitmap itemImg;
	// 아이템 x좌표.
	private int x;
	// 아이템 y좌표.
	private int y;

	public Coin(int x, int y, Bitmap itemImg) {
		this.x = x;
		this.y = y;
		this.itemImg = itemImg;
	}

	public void tick(int speed) {
		y += speed;
	}

	public void draw(Graphics g) {
		g.drawBitmap(itemImg, x, y);
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}
}
