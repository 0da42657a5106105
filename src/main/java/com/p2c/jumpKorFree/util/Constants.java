package com.p2c.jumpKorFree.util;

import android.graphics.Bitmap;

/**
 * Shared game state. Most fields are mutable statics, and the bitmap fields stay null until
 * assigned.
 */
public class Constants {
	// 기본 최고 점수.
	public static final int S_DEFAULT_HIGH_SCORE = 0;
	// 기본 점수.
	public static final int S_DEFAULT_SCORE = 10;
	// 가지 이미지.
	public static Bitmap[] arrTwig;
	// 가지의 좌측 이미지.
	public static Bitmap lTwig;
	// 가지의 우측 이미지.
	public static Bitmap rTwig;
	// 아이템 x 위치.
	public static final int[] S_ITEM_X = { 100, 120, 150, 180, 210, 240, 270,
			300, 320 };
	// 구멍 이미지.
	public static Bitmap lHole;
	public static Bitmap rHole;
	// 원숭이 앉거나 서있는 이미지.
	public static Bitmap[] arrLeftChar;
	/**
	 * Monkey cycles these with indices 0 to 3, so both arrays need at least 4 frames.
	 */
	public static Bitmap[] arrRightChar;
	// 원숭이 좌,우측 이동 이미지.
	public static Bitmap[] arrLeftMoveChar;
	/**
	 * Hop frames are read with indices 0 to 7, so both arrays need at least 8 frames.
	 */
	public static Bitmap[] arrRightMoveChar;
	// 원숭이 좌,우측 하강 이미지.
	public static Bitmap[] arrLeftDropChar;
	/**
	 * Drop frames are read with indices 0 to 3, so both arrays need at least 4 frames.
	 */
	public static Bitmap[] arrRightDropChar;
	// 숫자 이미지.
	public static Bitmap[] arrNumber;
	/**
	 * One image per decimal digit.
	 */
	public static final int S_NUMBER_CNT = 10;
	public static final int S_NUMBER_WIDTH = 33;
	public static final int S_NUMBER_HEIGHT = 38;
	// 스레드 한개당 그림 그리는 횟수.
	public static int P_THREAD = 5;
	// 초기 속도.
	public static int P_INIT_SPEED = 5;
	// 게임에서 실제 사용하는 속도.
	public static int S_SPEED = 5;
	// 최대 속도.
	public static int P_MAX_SPEED = 11;
	// 떨어지는 속도.
	public static int P_TERM_SPEED = 40;
	// 원숭이 올라가는 속도.
	public static int p_MONKEY_UP_SPEED = 5;
	// 원숭이 하강하는 속도.
	public static int p_MONKEY_DROP_SPEED = 5;
	// 작은 원숭이 이미지 그려지는 변수.
	public static int P_MONKEY_DRAW_TIME = 2;
	// 원숭이 하강 이미지 변화 timming 변수.
	public static int P_MONKEY_DRAW_TIME2 = 4;
	// 코인1 하강하는 속도.
	public static int p_COIN1_SPEED = 2;
	// 코인2 하강하는 속도.
	public static int p_COIN2_SPEED = 3;
	// 방패 하강하는 속도.
	public static int p_SHIELD_SPEED = 4;
	// 생명 하강하는 속도.
	public static int p_LIFE_SPEED = 4;
	// 돌멩이 하강하는 속도.
	public static int p_STONE_SPEED = 5;
	// 게임 상태.
	public static final int S_READY = 0;
	/**
	 * The game states must stay distinct; they run from 0 to 6.
	 */
	public static final int S_START = 1;
	public static final int S_PLAY = 2;
	public static final int S_IMPACT = 3;
	public static final int S_GAMEOVER = 4;
	public static final int S_STOP = 5;
	public static final int S_END = 6;
	// 화면 너비, 높이 저장하는 변수.
	public static int S_PHONE_WIDTH = 480;
	/**
	 * Monkey places itself 300 to 330 px above this height, so with 800 its y runs from 500 up to
	 * 470. Its x values are fixed pixels whatever S_PHONE_WIDTH holds.
	 */
	public static int S_PHONE_HEIGHT = 800;

	// 사운드 사용 유무.
	public static boolean S_SOUND_YN;
	// 진동 사용 유무.
	public static boolean S_VIBRATE_YN;
	// Twig 이미지 크기.
	public static final int S_TWIG_WIDTH = 100;
	public static final int S_TWIG_HEIGHT = 30;
	// 구멍 이미지 크기.
	public static final int S_HOLE_HEIGHT = 70;

	// 높이 스텝
	public static int S_STEP = 1;
	// 원숭이 이미지 크기.
	public static final int S_MONKEY_WIDTH = 70;
	public static final int S_MONKEY_HEIGHT = 70;
	// SharedPreferences 변수들.
	public static final String PREF_SOUND_YN = "PREF_SOUND_YN";
	/**
	 * Changing these key strings leaves values saved earlier under the old keys.
	 */
	public static final String PREF_HIGHSCORE = "PREF_HIGHSCORE";
	public static final String PREF_VIBRATE_YN = "PREF_VIBRATE_YN";
	// 방패 획득 유무.
	public static boolean S_SHIELD_EAT_YN = false;
	// 코인 당 점수
	public static final int S_COIN_SCORE = 100;
	// 점프 점수.
	public static final int S_JUMP_SCORE = 5;
	// 뛴 개수.
	public static int S_JUMP_CNT = 0;
	// 아이템 x 개수
	public static final int S_ITEM_X_CNT = 9;
	// 무료 개수 제한 점수
	public static final int FREE_SCORE_LIMIT = 5000;


	//feint login yn
	public static boolean S_FEINT_LOGIN_YN = false;

	public static final String S_FEINT_LEADERBOARD_ID = "621004";
	/**
	 * Parallel to ARR_ACHIEVEMENTS_TYPE_YN and ARR_CONDITION_ACHIEVEMENTS_TYPE. All three have 9
	 * entries and share indices.
	 */
	public static final String[] ARR_FEINT_ACHIEVEMENTS_TYPE_ID 
							= { 	"828002", "828012", "828022", "828032", "828042","828052", "828062", 
									"828072", "828082"
							  };
	/**
	 * All entries start false.
	 */
	public static boolean[] ARR_ACHIEVEMENTS_TYPE_YN = new boolean[9];
	public static final int[] ARR_CONDITION_ACHIEVEMENTS_TYPE = {150,300,450,30,50,100,5,10,15};
	public static int S_COIN_EAT_CNT = 0;
	public static int S_COMBO_CNT = 0;
}
