package com.p2c.jumpKorFree.entity;

import android.graphics.Bitmap;

import com.p2c.jumpKorFree.util.Constants;
import com.p2c.jumpKorFree.util.Graphics;

/**
 * Player sprite that stays on the left side (pos 1) or the right side and hops between them. Each
 * tick method advances its frame counters once per call.
 */
public class Monkey { 
	// 작은 원숭이 그리기 변수. (원숭이 나타나는 timming 변수)
	private int idx = 0;
	// 큰 원숭이 그리기 변수(좌우 이동할때 map 배열의 index)
	private int idx2 = -1;
	// 원숭이 그리기 map 배열의 index
	private int idx3 = -1;
	// 원숭이 움직임 유무.
	private boolean moveYn = false;
	// 원숭이 position 번호(1:좌측, 2:우측)
	private int pos;
	// 원숭이 이미지 그림.
	private Bitmap ChaImg;
	// 원숭이 방패 이미지.
	private Bitmap ChaShield;
	// 원숭이 x좌표.
	private int x;
	// 원숭이 y좌표.
	private int y;

	/**
	 * 
	 * 설명 : 원숭이 Class 생성자입니다.
	 * 1.변수설정.
	 * @param x
	 * @param y
	 * @param ChaImg
	 * @param ChaShield
	 */
	public Monkey(int x, int y, Bitmap ChaImg, Bitmap ChaShield) {
		// pos is not set here, so it starts at 0, which tick treats as the right side.
		this.x = x;
		this.y = y;
		this.ChaImg = ChaImg;
		this.ChaShield = ChaShield;
	}

	/**
	 * 
	 * 설명 : 좌우 방향으로 이동할때 사용.
	 * 	1.작은 캐릭터 그려지는 timming 변수 증가.
	 *  2.작은 캐릭터 그려지는 timming이면 그린다.
	 *  2-1.1번 Position이면,
	 *  2-1-1. moveYn이 true일때는 좌측 이동 캐릭터 map 배열에서 이미지 꺼냄.
	 *  2-1-1-1. 좌측 이동 map 배열에 번호에 따라서 원숭이 x,y 좌표변경.
	 *  2-1-1-1-1. 좌측 이동 map 배열이 마지막이면, 원숭이 Position변경, 움직임 모드 종료 및 좌측 이동 map 배열 index 초기화.
	 *  2-1-2. moveYn이 false일때는 좌측 map 배열에서 이미지 꺼냄.
	 *  2-2. 2번 Position이면,
	 *  2-2-1. moveYn이 true일때는 우측 이동 캐릭터 map 배열에서 이미지 꺼냄.
	 *  2-2-1-1. 우측 이동 map 배열에 번호에 따라서 원숭이 x,y 좌표변경.
	 *  2-2-1-1-1. 우측 이동 map 배열이 마지막이면, 원숭이 Position변경, 움직임 모드 종료 및 우측 이동 map 배열 index 초기화. 
	 *  2-2-2. moveYn이 false일때는 우측 map 배열에서 이미지 꺼냄.
	 *  3.그린 횟수 초기화.
	 * 
	 */
	public void tick() {
		// The frame changes once every P_MONKEY_DRAW_TIME + 1 calls; with the default 2 that is
		// every third call.
		idx++;
		// 작은 원숭이 다음 캐릭터 전환 timming.
		if (idx > Constants.P_MONKEY_DRAW_TIME) {
			// Any pos other than 1, including the initial 0, takes the right-side branch.
			if (pos == 1) {
				if (moveYn) {
					// 좌측 이동
					idx2++;
					// arrLeftMoveChar must hold at least 8 frames, since idx2 runs from 0 to 7.
					ChaImg = Constants.arrLeftMoveChar[idx2];
					// 좌표 변경.
					if (idx2 == 0) {
						// The hop goes from x 40 to 370 in steps of about 47 px. y rises by up to
						// 30 px and then falls back, which forms an arc.
						x = 40;
						y = Constants.S_PHONE_HEIGHT - 300;
					} else if (idx2 == 1) {
						x = 88;
						y = Constants.S_PHONE_HEIGHT - 310;
					} else if (idx2 == 2) {
						x = 135;
						y = Constants.S_PHONE_HEIGHT - 320;
					} else if (idx2 == 3) {
						x = 182;
						y = Constants.S_PHONE_HEIGHT - 330;
					} else if (idx2 == 4) {
						x = 229;
						y = Constants.S_PHONE_HEIGHT - 330;
					} else if (idx2 == 5) {
						x = 276;
						y = Constants.S_PHONE_HEIGHT - 320;
					} else if (idx2 == 6) {
						x = 323;
						y = Constants.S_PHONE_HEIGHT - 310;
					} else if (idx2 == 7) {
						x = 370;
						y = Constants.S_PHONE_HEIGHT - 300;
						// The side flips only on the last frame, after the final coordinates are
						// set. Resetting idx2 to -1 makes the next hop start at frame 0.
						pos = 2;
						moveYn = false;
						idx2 = -1;
						
					}
					
				} else {
					// 좌측.
					idx3++;
					// Idle frames cycle 0 to 3, so each idle array needs at least 4 entries. idx3
					// is shared with tick2 and tick3, so a mode switch continues the cycle rather
					// than restarting it.
					ChaImg = Constants.arrLeftChar[idx3];
					if (idx3 == 3) {
						idx3 = -1;
					}
				}
			} else {
				if (moveYn) {
					// 우측 이동
					idx2++;
					ChaImg = Constants.arrRightMoveChar[idx2];
					// 좌표 변경.
					if (idx2 == 0) {
						// Mirror of the left hop: x goes from 370 back to 40 along the same arc.
						x = 370;
						y = Constants.S_PHONE_HEIGHT - 300;
					} else if (idx2 == 1) {
						x = 323;
						y = Constants.S_PHONE_HEIGHT - 310;
					} else if (idx2 == 2) {
						x = 276;
						y = Constants.S_PHONE_HEIGHT - 320;
					} else if (idx2 == 3) {
						x = 229;
						y = Constants.S_PHONE_HEIGHT - 330;
					} else if (idx2 == 4) {
						x = 182;
						y = Constants.S_PHONE_HEIGHT - 330;
					} else if (idx2 == 5) {
						x = 135;
						y = Constants.S_PHONE_HEIGHT - 320;
					} else if (idx2 == 6) {
						x = 88;
						y = Constants.S_PHONE_HEIGHT - 310;
					} else if (idx2 == 7) {
						x = 40;
						y = Constants.S_PHONE_HEIGHT - 300;
						pos = 1;
						moveYn = false;
						idx2 = -1;
					}
				} else {
					// 우측.
					idx3++;
					ChaImg = Constants.arrRightChar[idx3];
					if (idx3 == 3) {
						idx3 = -1;
					}
				}
			}

			idx = 0;
		}
	}

	public void tick2() {
		// Moves up the screen on every call, independent of the frame timing.
		y -= Constants.p_MONKEY_UP_SPEED;
		idx++;
		// 작은 원숭이 다음 캐릭터 전환 timming.
		if (idx > Constants.P_MONKEY_DRAW_TIME) {

			idx3++;
			ChaImg = Constants.arrRightChar[idx3];
			if (idx3 == 3) {
				idx3 = -1;
			}
			idx = 0;
		}
	}

	public void tick3() {
		// Moves down on every call. The frame changes every P_MONKEY_DRAW_TIME2 + 1 calls, which
		// is 5 with the default 4.
		y += Constants.p_MONKEY_DROP_SPEED;
		idx++;
		// 하강 캐릭터 전환 timming.
		if (idx > Constants.P_MONKEY_DRAW_TIME2) {

			idx3++;
			if (pos == 1) {
				ChaImg = Constants.arrLeftDropChar[idx3];
			} else {
				ChaImg = Constants.arrRightDropChar[idx3];
			}

			if (idx3 == 3) {
				idx3 = -1;
			}
			idx = 0;
		}
	}

	public void draw(Graphics g) {
		g.drawBitmap(ChaImg, x, y);
		if (Constants.S_SHIELD_EAT_YN) {
			// The shield is drawn 23 px up and left of the monkey, and only while the shared
			// shield flag is set.
			g.drawBitmap(ChaShield, x - 23, y - 23);
		}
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

	public Bitmap getMonkeyBmp() {
		return ChaImg;
	}

	public void setMonkeyBmp(Bitmap monkeyBmp) {
		ChaImg = monkeyBmp;
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	public boolean isMoveYn() {
		return moveYn;
	}

	public void setMoveYn(boolean moveYn) {
		this.moveYn = moveYn;
	}

	/**
	 * A value of -1 means no hop frame is in progress.
	 */
	public int getIdx2() {
		return idx2;
	}

	public void setIdx2(int idx2) {
		this.idx2 = idx2;
	}
}
