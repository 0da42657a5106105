/*
 * Runs a vertical jumping game on a SurfaceView with one background thread that, on each pass,
 * applies any state switch waiting in init, locks the canvas, and calls the update-and-draw method
 * for the current state. During play, procPlay scrolls two background bitmaps, moves branches in
 * patterns picked by S_STEP, spawns items on one-second timers, tests pickups and collisions, and
 * submits achievements. onTouchEvent only starts a jump, and the loop does the rest. Code asks for
 * a state change by writing init, and the switch takes effect on the next pass, so the current
 * proc method always finishes its frame first. Shared game values live in static fields from
 * Constants (S_SPEED, S_STEP, S_SHIELD_EAT_YN, counters), which initParam resets for each new
 * game.
 */
package com.p2c.jumpKorFree;

import static com.p2c.jumpKorFree.util.Constants.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.p2c.jumpKorFree.entity.Coin;
import com.p2c.jumpKorFree.entity.Hole;
import com.p2c.jumpKorFree.entity.Life;
import com.p2c.jumpKorFree.entity.Monkey;
import com.p2c.jumpKorFree.entity.Shield;
import com.p2c.jumpKorFree.entity.Stone;
import com.p2c.jumpKorFree.entity.Twig;
import com.p2c.jumpKorFree.util.GameUtil;
import com.p2c.jumpKorFree.util.Graphics;
import com.p2c.jumpKorFree.util.Util;

public class GameView extends SurfaceView implements SurfaceHolder.Callback, 
	Runnable  {

	/** Field Define */
	private Resources resources = getResources();
	/**
	 * Cast from the constructor's context; receives background music, game over, finish, vibration
	 * and achievement calls.
	 */
	private PlayGame game;
	private SurfaceHolder holder;
	/**
	 * Volatile so the loop thread sees the null that surfaceDestroyed writes from another thread
	 * and leaves its while loop.
	 */
	private volatile Thread thread;
	private Graphics graphics;
	/**
	 * Created with one stream, so at most one effect plays at a time.
	 */
	private SoundPool sPool;
	private int catchSnd, jumpSnd;
	
	// 초기화 (다음에 전환할 상태, -1이면 전환 없음)
	private int init = S_READY;
	//게임 상태 (0:준비, 1:출발, 2:진행, 3:충돌, 4:게임오버, 5:정지, 6:종료)
	private int state, score; 
	/**
	 * time, gameInitTime and the coin, shield, stone and life timers count seconds, advanced in
	 * procPlay's one-second tick; plusScoreTime counts frames.
	 */
	private int highScore, time, lifeCnt, gameInitTime, eatCoinCombo,
	plusScoreTime, coinTime1, coinTime2, shieldTime, stoneTime, lifeTime;
	/**
	 * Vertical offsets of the two stacked background bitmaps; bgY1 starts one screen height above
	 * bgY2.
	 */
	private int bgY1, bgY2; 
	/**
	 * Wall-clock time of the last one-second tick in procPlay.
	 */
	private long endTime;
	private float volume = 1;
	
	//스페셜 미션 키값을 관리할 변수
	private boolean[] arrAchievementTypeYn = {true, true, true, 
			true, true, true, true, true, true};
	
	//첫 배경화면 사용 여부
	private boolean fbgYn;
	/**
	 * While true, the combo bonus image is drawn; it is hidden after 16 frames, once plusScoreTime
	 * is incremented past 15.
	 */
	private boolean plusScoreYn;
	/**
	 * The InitYn flags mean the item must be placed at a fresh spawn position the next time its
	 * timer allows it to appear.
	 */
	private boolean shieldInitYn, stoneInitYn;
	private boolean lifeEatYn, lifeInitYn;
	private boolean twigInitYn2, twigInitYn3, twigInitYn4;
	private boolean coinInitYn1, coinInitYn2;
	
	/**
	 * Holds the stored high score under PREF_HIGHSCORE.
	 */
	private SharedPreferences prefs;
	
	// 비트맵
	private Bitmap mainBg1 = null;
	private Bitmap mainBg2 = null;
	private Bitmap bottomBg = null;
	private Bitmap lifeOnBmp = null;
	//아이템
	private Bitmap coinItemBmp = null;
	private Bitmap lifeItemBmp = null;
	private Bitmap shieldItemBmp = null;
	private Bitmap stoneItemBmp = null;
	private Bitmap shieldBmp = null;
	private Bitmap plusBmp = null;
	
	// 아이템
	private Shield shield;
	private Coin coin1;
	private Coin coin2;
	private Life life;
	private Stone stone;
	private Hole hole1;
	//원숭이
	private Monkey monkey;
	//가지
	private Twig twig1;
	private Twig twig2;
	private Twig twig3;
	private Twig twig4;

	/**
	 * Loads no bitmaps or sounds here; that waits for surfaceCreated, because the loop needs them
	 * before its first frame.
	 */
	public GameView(Context context) {
		super(context);
		
		// The context must be a PlayGame, or this cast throws ClassCastException.
		game = (PlayGame) context;
		//게임 설정값 가져오기
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		//사운드 관련정리
		sPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		
		// SurfaceView 관련 객체를 생성하고 콜백을 추가한다.
		holder = getHolder();
		// Registering the callback is what makes surfaceCreated start the loop thread.
		holder.addCallback(this);
		graphics = new Graphics(holder);
	}
	
	/**
	 * Backgrounds are scaled to the full screen size, while item and UI bitmaps keep their decoded
	 * size.
	 */
	public void initialization() {
		
		// The default applies when no high score has been saved yet.
		highScore = prefs.getInt(PREF_HIGHSCORE, S_DEFAULT_HIGH_SCORE);
		// 비트맵 생성
		mainBg1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources,
				R.drawable.game_bg_01),S_PHONE_WIDTH, S_PHONE_HEIGHT, false);
		mainBg2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources,
				R.drawable.game_bg_02),S_PHONE_WIDTH, S_PHONE_HEIGHT, false);
		bottomBg = BitmapFactory.decodeResource(resources, R.drawable.game_bottom);
		lifeOnBmp = BitmapFactory.decodeResource(resources, R.drawable.btn_life);
		coinItemBmp = BitmapFactory.decodeResource(resources, R.drawable.item_coin);
		lifeItemBmp = BitmapFactory.decodeResource(resources, R.drawable.item_life);
		shieldItemBmp = BitmapFactory.decodeResource(resources, R.drawable.item_shield);
		stoneItemBmp = BitmapFactory.decodeResource(resources, R.drawable.item_stone);
		shieldBmp = BitmapFactory.decodeResource(resources, R.drawable.shield);
		plusBmp = BitmapFactory.decodeResource(resources, R.drawable.plus_score);
		
		// 사운드 셋팅
		catchSnd = sPool.load(getContext(), R.raw.eat, 1);
		// SoundPool loads asynchronously, so the returned IDs may not be playable for a short time
		// after this call.
		jumpSnd = sPool.load(getContext(), R.raw.jump, 1);
		
	}

	/** 스레드 구동 메소드 */
	@Override
	public void run() {
		// The loop reads the thread field on every pass. surfaceDestroyed ends it by setting the
		// field to null and waits for it.
		while (thread != null) {
			
			// 화면에 그림을 그리는 내용구현
			if (init >= 0) {
				// init holds -1 when no switch is pending, so each requested state is applied
				// exactly once.
				state = init;
				init = -1;
				
				// initParam sets init to S_START, so the ready screen is drawn for one frame and the
				// start state follows on the next pass.
				if (state == S_READY) {
					// initObject must run after initialization, because the items and the monkey
					// are built from the loaded bitmaps.
					initObject(); // 각종 객체를 초기화한다.
					initParam();
					if(S_SOUND_YN) game.backSoundStart();
				}else if (state == S_START) {
					// S_START runs at game start and after every hit that leaves lives. It puts
					// the monkey back at the bottom and re-arms every item spawn and timer, so
					// items wait their full interval again.
					monkey.setX(370);
					// The monkey is placed at the bottom edge, and procStart lifts it from there.
					monkey.setY(S_PHONE_HEIGHT);
					monkey.setPos(2);
					monkey.setIdx2(-1);
					monkey.setMoveYn(false);
					
					coinInitYn1 = true;
					coinInitYn2 = true;
					lifeInitYn = true;
					shieldInitYn = true;
					stoneInitYn = true;
					twigInitYn2 = true;
					twigInitYn3 = true;
					twigInitYn4 = true;
					
					coinTime1 = 0;
					coinTime2 = 0;
					lifeTime = 0;
					shieldTime = 0;
					stoneTime = 0;
				}else if (state == S_PLAY) {

				}else if (state == S_IMPACT) {

				}else if (state == S_STOP) {
					
				}else if (state == S_GAMEOVER) {
					// This block runs once per switch to game over, because init is already -1,
					// and later passes only sleep. It stops the music, saves a beaten high score,
					// then notifies the activity.
					if(S_SOUND_YN) game.backSoundStop();
					//하이스코어
					if(score > highScore) {
						SharedPreferences.Editor editor = prefs.edit();
						editor.putInt(PREF_HIGHSCORE, score);
						// commit writes synchronously on the loop thread.
						editor.commit();
						highScore = score;
					}
					game.callGameover();
				}else if (state == S_END) {
					game.callFinish();
				}
			}
			// Game over and end states draw nothing; the loop keeps sleeping until
			// surfaceDestroyed clears thread.
			if (state == S_GAMEOVER || state == S_END) {

			}else {
				// All drawing for a frame happens between lock and unlock.
				graphics.lock();
				if (state == S_READY) {
					procReady(); 
				}else if (state == S_START) {
					procStart(); 
				}else if (state == S_PLAY) {
					procPlay(); 
				}else if (state == S_IMPACT) {
					procImpact();
				}else if (state == S_STOP) {
					procStop();
				}
				graphics.unlock();
			}
			try {
				// P_THREAD sets the frame delay, so movement per second depends on it as well as
				// on S_SPEED.
				Thread.sleep(P_THREAD);
			}catch (Exception e) {}
		}
	}

	/** 사용자의 터치 스크린 인식 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Taps count only during play and only when the monkey is not already moving, so taps
		// during a jump are ignored. Each accepted jump adds S_JUMP_SCORE and counts toward jump
		// achievements.
		if (state == S_PLAY) {
			if(!monkey.isMoveYn()) {
				if(S_SOUND_YN) sPool.play(jumpSnd, 0.5f, 0.5f, 0, 0, 1.0f);
				monkey.setMoveYn(true);			
				score += S_JUMP_SCORE;
				S_JUMP_CNT++;//도약 카운트 증가
			}
		}
		return true;
	}


	/**
	 * 각종 멤버변수나 객체를 초기화하는 메소드
	 */
	public void initParam() {
		// Starting endTime now means the first one-second tick comes a full second after the game
		// starts.
		endTime = System.currentTimeMillis();
		// lifeCnt starts at 3 and gameInitTime at 0, which delays coin spawning.
		score = 0; time = 0; fbgYn = true;lifeEatYn = false;lifeCnt = 3;
		gameInitTime = 0; bgY1 = -S_PHONE_HEIGHT; bgY2 = 0; eatCoinCombo = 0;
		plusScoreYn = false; plusScoreTime = 0;
		//스페셜 미션 Key값 전체 초기화
		for(int i=0;i<9;i++) {
			arrAchievementTypeYn[i] = true;
		}
		init = S_START;//스레드 스위칭용 값
		// These static values survive between games, so each must be reset here.
		S_SPEED = P_INIT_SPEED; S_STEP = 1; S_SHIELD_EAT_YN = false;
		//스페셜 미션 적용용 초기화
		S_JUMP_CNT = 0; S_COIN_EAT_CNT = 0; S_COMBO_CNT = 0;
	}

	/** 각종 객체를 초기화하기 위한 메소드 */
	public void initObject() { 
		// twig1 starts one screen above the view. The others wait at the origin until a step
		// pattern places them.
		twig1 = new Twig(-S_PHONE_HEIGHT, 0);
		twig2 = new Twig(0, 0);
		twig3 = new Twig(0, 0);
		twig4 = new Twig(0, 0);
		coin1 = new Coin(0, 0, coinItemBmp);
		coin2 = new Coin(0, 0, coinItemBmp);
		life = new Life(0, 0, lifeItemBmp);
		shield = new Shield(0, 0, shieldItemBmp);
		stone = new Stone(0, 0, stoneItemBmp);
		hole1 = new Hole(0, 0);
		monkey = new Monkey(370, S_PHONE_HEIGHT, arrRightChar[0], 
				shieldBmp);
	}
	
	/** 준비 메소드 */
	public void procReady() {	
		// The ready screen shows only the first background and the bottom bar, for one frame.
		graphics.drawBitmap(mainBg1, 0, bgY2);
		graphics.drawBitmap(bottomBg, 0, S_PHONE_HEIGHT - bottomBg.getHeight());
	}
	
	/** 출발 메소드 */
	public void procStart() {
		graphics.drawBitmap(mainBg2, 0, bgY1);
		//배경화면 두개가 번갈아가면서 사용됨.
		if(fbgYn) {
			graphics.drawBitmap(mainBg1, 0, bgY2);
		}else {
			graphics.drawBitmap(mainBg2, 0, bgY2);
		}
		// The monkey moves by tick2, and once its y is 300 or more pixels above the bottom,
		// procStart requests S_PLAY.
		monkey.tick2();
		monkey.draw(graphics);
		
		graphics.drawBitmap(bottomBg, 0, S_PHONE_HEIGHT - bottomBg.getHeight());
		//현재 점수 표시 부분
		GameUtil.callScore(score, 155, S_PHONE_HEIGHT - 65, graphics);
		
		//하이스코어 표시 부분
		if(score > highScore) {
			GameUtil.callScore(score, 412, S_PHONE_HEIGHT - 65, graphics);
		}else {
			GameUtil.callScore(highScore, 412, S_PHONE_HEIGHT - 65, graphics);
		}
		
		//Life Loop
		if(lifeCnt == 3) {
			graphics.drawBitmap(lifeOnBmp, 5, 85);
			graphics.drawBitmap(lifeOnBmp, 60, 85);
		}else if(lifeCnt == 2) {
			graphics.drawBitmap(lifeOnBmp, 5, 85);
		}
		
		if (monkey.getY() <= S_PHONE_HEIGHT - 300) {
			init = S_PLAY;
		}
	}

	/** 게임 진행 메소드 */
	public void procPlay() {
		// The free-version score cap only requests game over, so the rest of this frame still
		// runs.
		if(score > FREE_SCORE_LIMIT) {
			init = S_GAMEOVER;
		}
		graphics.drawBitmap(mainBg2, 0, bgY1);
		//배경화면 두개가 번갈아가면서 사용됨.
		if(fbgYn){
			graphics.drawBitmap(mainBg1, 0, bgY2);
		}else{
			graphics.drawBitmap(mainBg2, 0, bgY2);
		}
		
		//Twig Loop
		//스텝1
		if(S_STEP == 1) {
			// In step 1 only twig1 moves. Once it passes 50 pixels above the bottom, it goes back
			// to y -50 with a course from Util.rand(2).
			twig1.tick();
			twig1.draw(graphics);
			if(twig1.getY() > S_PHONE_HEIGHT - 50) {
				twig1.setY(-50);
				twig1.setCourse(Util.rand(2));
			}	
		}
		//스텝2
		else if(S_STEP == 2) {
			// In each step, the first frame places the twigs with that step's pattern, and the
			// pattern is placed again whenever the step's last twig reaches the bottom line.
			if(twigInitYn2) {
				GameUtil.step2Pattern(twig1, twig2);
				twigInitYn2 = false;
			}
			//React
			twig1.tick(); twig1.draw(graphics);
			twig2.tick(); twig2.draw(graphics);
			if(twig2.getY() > S_PHONE_HEIGHT - 50) {
				GameUtil.step2Pattern(twig1, twig2);
			}		
		}
		//스텝3
		else if(S_STEP == 3) {
			if(twigInitYn3) {
				GameUtil.step3Pattern(twig1, twig2, twig3);
				twigInitYn3 = false;
			}
			//React
			twig1.tick(); twig1.draw(graphics);
			twig2.tick(); twig2.draw(graphics);
			twig3.tick(); twig3.draw(graphics);
			if(twig3.getY() > S_PHONE_HEIGHT - 50) {
				GameUtil.step3Pattern(twig1, twig2, twig3);
			}		
		}
		//스텝4
		else if(S_STEP == 4) {
			if(twigInitYn4) {
				GameUtil.step4Pattern(twig1, twig2, twig3, twig4);
				twigInitYn4 = false;
			}
			//React
			twig1.tick(); twig1.draw(graphics);
			twig2.tick(); twig2.draw(graphics);
			twig3.tick(); twig3.draw(graphics);
			twig4.tick(); twig4.draw(graphics);
			if(twig4.getY() > S_PHONE_HEIGHT - 50) {
				GameUtil.step4Pattern(twig1, twig2, twig3, twig4);
			}		
		}
		//스텝5
		else if(S_STEP == 5) {
			// Step 5 shares twigInitYn4 with step 4. After step 4 has cleared it, step5Pattern
			// first runs when twig4 passes the bottom line, or after S_START sets the flag again.
			if(twigInitYn4) {
				GameUtil.step5Pattern(twig1, twig2, twig3, twig4, hole1);
				twigInitYn4 = false;
			}
			//React
			twig1.tick(); twig1.draw(graphics);
			twig2.tick(); twig2.draw(graphics);
			twig3.tick(); twig3.draw(graphics);
			twig4.tick(); twig4.draw(graphics);
			hole1.tick(); hole1.draw(graphics);
			if(twig4.getY() > S_PHONE_HEIGHT - 50) {
				GameUtil.step5Pattern(twig1, twig2, twig3, twig4, hole1);
			}		
		}
		
		// Both backgrounds scroll down by S_SPEED each frame and wrap by one screen height. For
		// example, with height 800 and bgY2 at 805, bgY1 becomes -795 and bgY2 becomes 5. After
		// the first wrap, fbgYn is false and mainBg2 fills both slots.
		bgY1 += S_SPEED;
		bgY2 += S_SPEED;
		
		if((bgY2-S_PHONE_HEIGHT) > 0) {
			bgY1 = -S_PHONE_HEIGHT + (bgY2-S_PHONE_HEIGHT);
			bgY2 -= S_PHONE_HEIGHT;
			fbgYn = false;
		}
				
		// Once a second, the score gains 10 and the timers advance. The coin timers only move on
		// ticks where gameInitTime is already above 5, which is the seventh tick onward. The life
		// timer only moves while lives are below 3.
		if((int)(System.currentTimeMillis() - endTime) > 1000) {
			score += 10;
			time++;
			
			if(gameInitTime > 5) {
				coinTime1++;
				coinTime2++;	
			}
			shieldTime++;
			stoneTime++;
			gameInitTime++;
			if(lifeCnt < 3) {
				lifeTime++;
			}
			
			endTime = System.currentTimeMillis();
			
			// Speed rises by 1 every P_TERM_SPEED seconds until it reaches P_MAX_SPEED.
			if((S_SPEED < P_MAX_SPEED) && (time%P_TERM_SPEED == 0) && (time>0)) {
				S_SPEED++;
			}
		}
		
		//Coin Loop
		if(gameInitTime > 5) {
			if(coinTime1 >= 3) {	
				if(coinInitYn1) {
					coin1.setX(S_ITEM_X[Util.rand(S_ITEM_X_CNT)]);
					coin1.setY(-100);
					coinInitYn1 = false;
				}
				coin1.tick(p_COIN1_SPEED);
				coin1.draw(graphics);
				if(coin1.getY() > (S_PHONE_HEIGHT - 50)) {
					coinTime1 = 0;
					coin1.setX(0);
					coin1.setY(0);
					coinInitYn1 = true;
				}
			}
			if(coinTime2 >= 4) {
				if(coinInitYn2) {
					coin2.setX(S_ITEM_X[Util.rand(S_ITEM_X_CNT)]);
					coin2.setY(-100);
					coinInitYn2 = false;
				}
				coin2.tick(p_COIN2_SPEED);
				coin2.draw(graphics);
				if(coin2.getY() > (S_PHONE_HEIGHT - 50)) {
					coinTime2 = 0;
					coin2.setX(0);
					coin2.setY(0);
					coinInitYn2 = true;
				}
			}
		}
		
		//Stone Loop
		if(S_STEP == 2) {
			stoneDraw(7);
		}else if(S_STEP == 3) {
			stoneDraw(5);
		}else if(S_STEP == 4) {
			stoneDraw(3);
		}else if(S_STEP == 5) {
			stoneDraw(3);
		}
		
		//Shield Loop
		if(shieldTime >= 20) {
			if(shieldInitYn) {
				shield.setX(S_ITEM_X[Util.rand(S_ITEM_X_CNT)]);
				shield.setY(-100);
				shieldInitYn = false;
			}
			shield.tick();
			shield.draw(graphics);
			if(shield.getY() > S_PHONE_HEIGHT - 50) {
				shieldTime = 0;
				shield.setX(0);
				shield.setY(0);
				shieldInitYn = true;
			}
		}
		
		//Life Loop
		if( (!lifeEatYn) &&(lifeCnt<3) && (lifeTime >= 30)) {
			if(lifeInitYn) {
				life.setX(S_ITEM_X[Util.rand(S_ITEM_X_CNT)]);
				life.setY(-100);
				lifeInitYn = false;
			}
			life.tick();
			life.draw(graphics);
			if(life.getY() > S_PHONE_HEIGHT - 50) {
				lifeTime = 0;
				life.setX(0);
				life.setY(0);
				lifeInitYn = true;
			}
		}
		
		//Monkey Loop
		monkey.tick();
		monkey.draw(graphics);
		
		// Items are picked up only while the monkey is jumping, and standing clears the combo. The
		// combo therefore counts coins taken within a single jump.
		if(monkey.isMoveYn()) {
			//Coin1
			if(GameUtil.eatCoin(monkey, coin1)) {
				coinTime1 = 0;
				coin1.setX(0);
				coin1.setY(0);
				coinInitYn1 = true;
				score += S_COIN_SCORE;
				eatCoinCombo++;//코인을 획득할때마다 콤보1 증가
				S_COIN_EAT_CNT++;//통계용
				//Sound
				if(S_SOUND_YN) sPool.play(catchSnd, volume, volume, 0, 0, 1.0f);
			}
			//Coin2
			if(GameUtil.eatCoin(monkey, coin2)) {
				coinTime2 = 0;
				coin2.setX(0);
				coin2.setY(0);
				coinInitYn2 = true;
				score += S_COIN_SCORE;
				eatCoinCombo++;//코인을 획득할때마다 콤보1 증가
				S_COIN_EAT_CNT++;//통계용
				//Sound
				if(S_SOUND_YN) sPool.play(catchSnd, volume, volume, 0, 0, 1.0f);
			}
			//Coin2 Combo체크
			if(eatCoinCombo == 2) {
				score += 100;//콤보이므로 100점을 추가로 획득
				S_COMBO_CNT++;//통계용
				plusScoreYn = true;
				eatCoinCombo = 0;
			}
			//Shield
			if(GameUtil.eatShield(monkey, shield)) {
				shieldTime = 0;
				shield.setX(0);
				shield.setY(0);
				shieldInitYn = true;
				S_SHIELD_EAT_YN = true;
				if(S_SOUND_YN) sPool.play(catchSnd, volume, volume, 0, 0, 1.0f);
			}
			//Life
			if(GameUtil.eatLife(monkey, life)) {
				lifeTime = 0;
				life.setX(0);
				life.setY(0);
				lifeInitYn = true;
				lifeEatYn = true;
				lifeCnt++;
				if(S_SOUND_YN) sPool.play(catchSnd, volume, volume, 0, 0, 1.0f);
			}
		}else {
			//점프 중이 아니면 콤보체크 초기화
			eatCoinCombo = 0;
		}


		//plusScore
		if(plusScoreYn) {
			graphics.drawBitmap(plusBmp, 190, 380);
			plusScoreTime++;
			if(plusScoreTime > 15) {
				plusScoreYn = false;
				plusScoreTime = 0;
			}
		}
		
		//Impact 충돌처리  
				//Twig
				if(GameUtil.impactTwig(monkey, twig1)) {
					if(S_SHIELD_EAT_YN == true) {
						S_SHIELD_EAT_YN = false;
						if(S_STEP == 1) {
							twig1.setY(-50);
							twig1.setCourse(Util.rand(2));
						}else if(S_STEP == 2) {
							twig1.setY(twig2.getY()-S_PHONE_HEIGHT);
						}else if(S_STEP == 3) {
							twig1.setY(twig3.getY()-S_PHONE_HEIGHT);
						}else if(S_STEP == 4) {
							twig1.setY(twig4.getY()-S_PHONE_HEIGHT);
						}else if(S_STEP == 5) {
							twig1.setY(twig4.getY()-S_PHONE_HEIGHT);
						}
					}else {
						lifeCnt--;
						init = S_IMPACT;
					}
					if(S_VIBRATE_YN) game.vibrator.vibrate(500);//진동			
				}		
				if(GameUtil.impactTwig(monkey, twig2)) {
					if(S_SHIELD_EAT_YN == true) {
						S_SHIELD_EAT_YN = false;
						if(S_STEP == 2) {
							GameUtil.step2Pattern(twig1, twig2);
						}else if(S_STEP == 3) {
							twig2.setY(twig3.getY()-S_PHONE_HEIGHT);
						}else if(S_STEP == 4) {
							twig2.setY(twig4.getY()-S_PHONE_HEIGHT);
						}else if(S_STEP == 5) {
							twig2.setY(twig4.getY()-S_PHONE_HEIGHT);
						}
					}else {
						lifeCnt--;
						init = S_IMPACT;
					}
					if(S_VIBRATE_YN) game.vibrator.vibrate(500);//진동			
				}	
				if(GameUtil.impactTwig(monkey, twig3)) {
					if(S_SHIELD_EAT_YN == true) {
						S_SHIELD_EAT_YN = false;
						if(S_STEP == 3) {
							GameUtil.step3Pattern(twig1, twig2, twig3);
						}else if(S_STEP == 4) {
							twig3.setY(twig4.getY()-S_PHONE_HEIGHT);
						}else if(S_STEP == 5) {
							twig3.setY(twig4.getY()-S_PHONE_HEIGHT);
						}
					}else {
						lifeCnt--;
						init = S_IMPACT;
					}
					if(S_VIBRATE_YN) game.vibrator.vibrate(500);//진동			
				}	
				if(GameUtil.impactTwig(monkey, twig4)) {
					if(S_SHIELD_EAT_YN == true) {
						S_SHIELD_EAT_YN = false;
						if(S_STEP == 4) {
							GameUtil.step4Pattern(twig1, twig2, twig3, twig4);
						}else if(S_STEP == 5) {
							GameUtil.step5Pattern(twig1, twig2, twig3, twig4, hole1);
						}
					}else {
						lifeCnt--;
						init = S_IMPACT;
					}
					if(S_VIBRATE_YN) game.vibrator.vibrate(500);//진동			
				}
				//Stone
				if(GameUtil.impactStone(monkey, stone)) {
					if(S_SHIELD_EAT_YN == true) {
						S_SHIELD_EAT_YN = false;
					}else {
						lifeCnt--;
						init = S_IMPACT;
					}
					if(S_VIBRATE_YN) game.vibrator.vibrate(500);//진동	
					stoneTime = 0;
					stone.setX(0);
					stone.setY(0);
					stoneInitYn = true;
				}
				//Hole
				if(GameUtil.impactHole(monkey, hole1, 1)) {
					if(S_SHIELD_EAT_YN == true) {
						S_SHIELD_EAT_YN = false;
						if(S_STEP == 5) {
							hole1.setY(twig4.getY()-S_PHONE_HEIGHT);
						}
					}else {
						lifeCnt--;
						init = S_IMPACT;
					}
					if(S_VIBRATE_YN) game.vibrator.vibrate(500);//진동		
				}
				
		graphics.drawBitmap(bottomBg, 0, S_PHONE_HEIGHT - bottomBg.getHeight());
		
		//현재 점수 표시 부분
		GameUtil.callScore(score, 155, S_PHONE_HEIGHT - 65, graphics);
		
		//하이스코어 표시 부분
		if(score > highScore) {
			GameUtil.callScore(score, 412, S_PHONE_HEIGHT - 65, graphics);
		}else {
			GameUtil.callScore(highScore, 412, S_PHONE_HEIGHT - 65, graphics);
		}
		
		//Life Loop
		if(lifeCnt == 3) {
			graphics.drawBitmap(lifeOnBmp, 5, 85);
			graphics.drawBitmap(lifeOnBmp, 60, 85);
		}else if(lifeCnt == 2) {
			graphics.drawBitmap(lifeOnBmp, 5, 85);
		}	
		
		// 스테이지 이동조건
		if (score > 1000 && score <= 2500) {
			if(twig1.getY() > S_PHONE_HEIGHT - 60) {
				S_STEP = 2;//통과하면 2로 넘어간다
			}
		}else if (score > 2500 && score <= 5000) {	
			if(twig2.getY() > S_PHONE_HEIGHT - 60) {
				S_STEP = 3;
			}
		}else if (score > 5000 && score <= 8500) {	
			if(twig3.getY() > S_PHONE_HEIGHT - 60) {
				S_STEP = 4;
			}
		}else if (score > 8500 && score <= 99000) {	
			if(twig4.getY() > S_PHONE_HEIGHT - 60) {
				S_STEP = 5;
			}
		}else if (score > 99900) {
			init = S_GAMEOVER;//정지
		}
				
		//스페셜 미션 게임통계정보에서 참조하는 플래그값 체크 
		for(int i=0;i<9;i++) {
			//스페셜 Key 체크 : arrAchievementTypeYn라는 불린 플래그 배열을 계속 이값이 true 일때만 체크한다.
			if(arrAchievementTypeYn[i]) { 
				//첫번째 달성유형 (점프 횟수)
				if(i == 0 || i == 1 || i == 2) {
					if(S_JUMP_CNT >= ARR_CONDITION_ACHIEVEMENTS_TYPE[i]) {
						// ARR_FEINT_ACHIEVEMENTS_TYPE_ID 배열에 담긴 업적 ID를 arrAchievementTypeYn가 true일때만 서밋한다.
						game.submitAchievements(ARR_FEINT_ACHIEVEMENTS_TYPE_ID[i]);
						arrAchievementTypeYn[i] = false;//false로 바뀌면서 계속 진입할시 업적이 여러번 등록됨(중복제거)으로 해결
					}//동일한 방법으로 두번째(코인), 세번째(콤보) 유형을 체크한다.
				}else if(i == 3 || i == 4 || i == 5) {
					if(S_COIN_EAT_CNT >= ARR_CONDITION_ACHIEVEMENTS_TYPE[i]) {
						game.submitAchievements(ARR_FEINT_ACHIEVEMENTS_TYPE_ID[i]);
						arrAchievementTypeYn[i] = false;
					}
					
				}else if(i == 6 || i == 7 || i == 8) {
					if(S_COMBO_CNT >= ARR_CONDITION_ACHIEVEMENTS_TYPE[i]) {
						game.submitAchievements(ARR_FEINT_ACHIEVEMENTS_TYPE_ID[i]);
						arrAchievementTypeYn[i] = false;
					}
				}
			}
		}
	}
	
	/** 충돌 메소드 */
	public void procImpact() {
		// mainBg2 is drawn in both slots here, and the backgrounds do not scroll while the monkey
		// falls.
		graphics.drawBitmap(mainBg2, 0, bgY1);		
		graphics.drawBitmap(mainBg2, 0, bgY2);
		monkey.tick3();
		monkey.draw(graphics);
		
		graphics.drawBitmap(bottomBg, 0, S_PHONE_HEIGHT - bottomBg.getHeight());
		//현재 점수 표시 부분
		GameUtil.callScore(score, 155, S_PHONE_HEIGHT - 65, graphics);
		//하이스코어 표시 부분
		if(score > highScore) {
			GameUtil.callScore(score, 412, S_PHONE_HEIGHT - 65, graphics);
		}else {
			GameUtil.callScore(highScore, 412, S_PHONE_HEIGHT - 65, graphics);
		}
		
		//Life Loop
		if(lifeCnt == 3) {
			graphics.drawBitmap(lifeOnBmp, 5, 85);
			graphics.drawBitmap(lifeOnBmp, 60, 85);
		}else if(lifeCnt == 2) {
			graphics.drawBitmap(lifeOnBmp, 5, 85);
		}	
		
		
		// procImpact lets the monkey fall (tick3) until it drops below the screen. It then ends
		// the game if no lives remain, or re-enters S_START otherwise.
		if(lifeCnt <= 0) {
			if(monkey.getY() > S_PHONE_HEIGHT) {
				init = S_GAMEOVER;
			}	
		}else {
			if(monkey.getY() > S_PHONE_HEIGHT) {
				//포지션 위치 초기화
				if(S_STEP == 1) {
					// Only step 1 moves its twig back to the top after a hit; in other steps the
					// twigs stay where they were.
					twig1.setY(-50);
				}
				init = S_START;
			}
		}
		
	}

	/** 정지 메소드 */
	public void procStop() {
		// Draws the backgrounds at their current offsets without advancing anything, so the scene
		// stays frozen.
		graphics.drawBitmap(mainBg2, 0, bgY1);
		
		if(fbgYn){
			graphics.drawBitmap(mainBg1, 0, bgY2);
		}else{
			graphics.drawBitmap(mainBg2, 0, bgY2);
		}
	}
	
	/** Stone Draw */
	public void stoneDraw(int time) {
		// The parameter time hides the field of the same name and is the number of stoneTime
		// seconds to wait.
		if(stoneTime >= time) {
			if(stoneInitYn) {
				stone.setX(S_ITEM_X[Util.rand(S_ITEM_X_CNT)]);
				stone.setY(-100);
				stoneInitYn = false;
			}
			stone.tick();
			stone.draw(graphics);
			if(stone.getY() > S_PHONE_HEIGHT - 50) {
				stoneTime = 0;
				stone.setX(0);
				stone.setY(0);
				stoneInitYn = true;
			}
		}
		
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Bitmaps and sounds are loaded before the thread starts, because every proc method draws
		// them. This repeats each time the surface is created; surfaceDestroyed unloads the sounds.
		initialization();
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the field ends the loop, and join then waits for its current pass to finish.
		// After that, the loop no longer draws on the surface, and the sounds can be unloaded.
		Thread loop = thread;
		thread = null;
		if (loop != null) {
			try {
				loop.join();
			}catch (InterruptedException e) {}
		}
		sPool.unload(catchSnd);
		sPool.unload(jumpSnd);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Releasing the pool when the view leaves the window frees its native resources; sPool
		// cannot be used after this.
		sPool.release();
	}

	public long getEndTime() {	return endTime;	}
	public void setEndTime(long endTime) { this.endTime = endTime; }	
	public int getInit() {	return init; }
	/**
	 * Writing init here requests a state switch that the loop applies at the start of its next
	 * pass.
	 */
	public void setInit(int init) {	this.init = init; }
	public int getState() {	return state; }
	public void setState(int state) {	this.state = state;	}
	public int getScore() {	return score;	}
	public void setScore(int score) {this.score = score;}
	public Thread getThread() {return thread;	}
	public void setThread(Thread thread) {	this.thread = thread; }
}
