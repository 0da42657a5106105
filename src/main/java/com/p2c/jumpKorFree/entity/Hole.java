package com.p2c.jumpKorFree.entity;

import com.p2c.jumpKorFree.util.Constants;
import com.p2c.jumpKorFree.util.Graphics;

/**
 * Hole in one of the monkey's lanes: course 0 is the left lane (x 40), 1 the right (x 370). It
 * moves down with the background.
 */
public class Hole {
	// 구멍 방향(0:좌측, 1:우측).
	private int course;
	// 구멍 y좌표.
	private int y;

	public Hole(int y, int course) {
		this.y = y;
		this.course = course;
	}

	public void tick() {
		y += Constants.S_SPEED;
	}

	public void draw(Graphics g) {
		if (course == 0) {
			g.drawBitmap(Constants.lHole, 40, y);
		} else {
			g.drawBitmap(Constants.rHole, 370, y);
		}
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getCourse() {
		return course;
	}

	public void setCourse(int course) {
		this.course = course;
	}
}
