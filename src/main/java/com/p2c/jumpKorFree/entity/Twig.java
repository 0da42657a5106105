package com.p2c.jumpKorFree.entity;

import com.p2c.jumpKorFree.util.Constants;
import com.p2c.jumpKorFree.util.Graphics;

/**
 * Twig on one side of the climb: course 0 grows from the left side, 1 from the right. It moves
 * down with the background.
 */
public class Twig {
	// 가지 방향(0:좌측, 1:우측).
	private int course;
	// 가지 y좌표.
	private int y;

	public Twig(int y, int course) {
		this.y = y;
		this.course = course;
	}

	public void tick() {
		y += Constants.S_SPEED;
	}

	public void draw(Graphics g) {
		g.drawBitmap(course == 0 ? Constants.lTwig : Constants.rTwig, getX(), y);
	}

	/**
	 * Fixed pixels like the monkey's 40 and 370: a twig reaches into the monkey's box on its own
	 * side only.
	 */
	public int getX() {
		return course == 0 ? 40 : 340;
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
