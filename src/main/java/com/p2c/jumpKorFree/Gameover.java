/*
 * End-of-game screen that shows the score passed in the launching intent's "score" extra as up to
 * five digit images. It also posts the score to a leaderboard and offers retry, leaderboard and
 * main-menu buttons. onCreate loads the tick sound and the digit table, then calls initScore to
 * draw the digits, first showing a purchase prompt when the score is over the free limit. It then
 * calls submitScore, which posts the score only when the leaderboard login flag is set. The touch
 * listener builds the retry intent on press and starts it on release, so the intent field is
 * shared between the two events and with the purchase dialog.
 */
package com.p2c.jumpKorFree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;
import com.p2c.jumpKorFree.util.Constants;

public class Gameover extends Activity {
	private ImageView retryBtn; // 다시 시작 버튼
	private ImageView rankBtn; // 딴사람 랭킹 보기
	private ImageView mainBtn; // 홈 화면 버튼

	//숫자 컴포넌트
	private ImageView num1;
	private ImageView num2;
	private ImageView num3;
	private ImageView num4;
	private ImageView num5;
	
	/**
	 * Maps each digit 0-9 to its drawable. drawScore indexes it directly, so S_NUMBER_CNT must be
	 * at least 10 and every digit passed in must be 0-9.
	 */
	private int[] arrNumRes;

	private int score = 0;
	
	private AudioManager mAudioManager;
    private int streamVolume;
    private int streamMaxVolume;

    /**
     * Shared by the retry button and the purchase dialog, and each of them assigns a new Intent
     * before starting one.
     */
    private Intent intent;
    
    private SoundPool sPool;
	private int tickSnd;
	private float volume = 1.0f; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.gameover);
		
		sPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		tickSnd = sPool.load(this, R.raw.tick, 1);
        
		mAudioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		
		retryBtn = findViewById(R.id.retry_img);
		rankBtn = findViewById(R.id.rank_img);
		mainBtn = findViewById(R.id.main_img);

		num1 = findViewById(R.id.num1_img);
		num2 = findViewById(R.id.num2_img);
		num3 = findViewById(R.id.num3_img);
		num4 = findViewById(R.id.num4_img);
		num5 = findViewById(R.id.num5_img);

		retryBtn.setOnTouchListener(mTouchListener);
		rankBtn.setOnTouchListener(mTouchListener);
		mainBtn.setOnTouchListener(mTouchListener);

		arrNumRes = new int[Constants.S_NUMBER_CNT];
		arrNumRes[0] = R.drawable.num_0;
		arrNumRes[1] = R.drawable.num_1;
		arrNumRes[2] = R.drawable.num_2;
		arrNumRes[3] = R.drawable.num_3;
		arrNumRes[4] = R.drawable.num_4;
		arrNumRes[5] = R.drawable.num_5;
		arrNumRes[6] = R.drawable.num_6;
		arrNumRes[7] = R.drawable.num_7;
		arrNumRes[8] = R.drawable.num_8;
		arrNumRes[9] = R.drawable.num_9;

		// Defaults to 0 when the extra is missing.
		score = getIntent().getIntExtra("score", 0);
		
		// Digits are drawn before submitScore runs, so the score is shown whatever happens to the
		// submission.
		initScore();
		
    	submitScore();
	}
	
	protected void onConfigurationChanged()
	{
	   Log.d("======================>","config");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		sPool.release();
	}
	
	/**
	 * Chooses a branch by digit count, then reads the decimal string from the left, putting the
	 * highest digit in the highest used slot down to num1. Slots above that keep their layout
	 * image. For example, 345 has three digits, so num3 shows 3, num2 shows 4 and num1 shows 5.
	 */
	public void initScore() {
		// Above the free limit a dialog is shown in addition to the score, and drawing still
		// continues below.
		if(score > Constants.FREE_SCORE_LIMIT)
		{
			alertMsg();
		}
		
		if (score > -1 && score < 10) {
			//ones
			drawScore(num1, score);
		} else if (score > 9 && score < 100) {
			//tens
			String tmp = score+"";
			drawScore(num2, Integer.parseInt(tmp.substring(0, 1)));
			drawScore(num1, Integer.parseInt(tmp.substring(1, 2)));
		} else if (score > 99 && score < 1000) {
			//hundreds
			String tmp = score+"";
			drawScore(num3, Integer.parseInt(tmp.substring(0, 1)));
			drawScore(num2, Integer.parseInt(tmp.substring(1, 2)));
			drawScore(num1, Integer.parseInt(tmp.substring(2, 3)));
		} else if (score > 999 && score < 10000) {
			//thousands
			String tmp = score+"";

			drawScore(num4, Integer.parseInt(tmp.substring(0, 1)));
			drawScore(num3, Integer.parseInt(tmp.substring(1, 2)));
			drawScore(num2, Integer.parseInt(tmp.substring(2, 3)));
			drawScore(num1, Integer.parseInt(tmp.substring(3, 4)));
			
		} else if (score > 9999 && score < 99999) {
			//ten thousands
			String tmp = score+"";
			drawScore(num5, Integer.parseInt(tmp.substring(0, 1)));
			drawScore(num4, Integer.parseInt(tmp.substring(1, 2)));
			drawScore(num3, Integer.parseInt(tmp.substring(2, 3)));
			drawScore(num2, Integer.parseInt(tmp.substring(3, 4)));
			drawScore(num1, Integer.parseInt(tmp.substring(4, 5)));
			
		}else{
			// Reached for negative scores and for anything from 99999 up, because the five-digit
			// branch ends at 99998; all of these show 99999.
			drawScore(num5, 9);
			drawScore(num4, 9);
			drawScore(num3, 9);
			drawScore(num2, 9);
			drawScore(num1, 9);
		}
	}

	/**
	 * Sets one digit image; a num outside 0..arrNumRes.length-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void drawScore(ImageView iView, int num) {
		iView.setImageResource(arrNumRes[num]);
	}
	
	/**
	 * A press shows the highlighted image and plays the tick; a release restores the image and
	 * runs the action. Returning true keeps the gesture so that ACTION_UP is delivered here.
	 */
	View.OnTouchListener mTouchListener = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				
				switch (v.getId()) {
				case R.id.retry_img: {
					retryBtn.setImageResource(R.drawable.btn_retry_on);
					// Built on press and started on release, so the release branch relies on this
					// having run in the same gesture.
					intent = new Intent(Gameover.this, PlayGame.class);
					
					break;
				}
				case R.id.rank_img: {
					rankBtn.setImageResource(R.drawable.btn_rank_on);
					
					break;
				}
				case R.id.main_img: {
					mainBtn.setImageResource(R.drawable.btn_go_main_on);
					break;
				}
				}
				
				if(Constants.S_SOUND_YN)
					sPool.play(tickSnd, volume, volume, 0, 0, 1.0f);
				
				break;
			}
			case MotionEvent.ACTION_UP: {
				
				switch (v.getId()) {
				case R.id.retry_img: {
					retryBtn.setImageResource(R.drawable.btn_retry);

					// finish is called before startActivity, so this screen leaves the back stack
					// and a fresh PlayGame activity takes its place.
					finish();
					startActivity(intent);
					
					break;
				}
				case R.id.rank_img: {
					rankBtn.setImageResource(R.drawable.btn_rank);
					
					// Opens the leaderboard library's dashboard on the configured board, and this
					// screen stays open underneath.
					Dashboard.openLeaderboard(Constants.S_FEINT_LEADERBOARD_ID);
					
					break;
				}
				case R.id.main_img: {
					mainBtn.setImageResource(R.drawable.btn_go_main);
					
					// Only closes this screen, returning to the activity below it in the stack.
					finish();
					
					break;
				}
				}
				
				break;
			}
			}
			return true;
		}
	};

	public void submitScore()
	{
		// Without the login flag the score is not posted at all and no message is shown.
		if(!Constants.S_FEINT_LOGIN_YN)
			return ;
		
		long scoreValue = 0;
		try {
			scoreValue = score;
		} catch (NumberFormatException e) {
			Toast.makeText(this, "Please enter the score as a number",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// The score is created with a null blob, so onSuccess takes the finishUp path.
		final Score s = new Score(scoreValue, null);
		Leaderboard lb = new Leaderboard(Constants.S_FEINT_LEADERBOARD_ID);
		s.submitTo(lb, new Score.SubmitToCB() {
			private final void finishUp() {
			}

			@Override
			public void onSuccess(boolean newHighScore) {
				if (s.blob == null)
					finishUp();
			}

			@Override
			public void onFailure(String exceptionMessage) {
				// Gameover.this is needed as the context here because this refers to the callback
				// object.
				Toast.makeText(
						Gameover.this,
						"Error (" + exceptionMessage + ") posting score.",
						Toast.LENGTH_SHORT).show();
				Log.e("TEST LOG", "Error="+exceptionMessage);
				finishUp();
			}

			@Override
			public void onBlobUploadSuccess() {
				finishUp();
			}

			@Override
			public void onBlobUploadFailure(String exceptionMessage) {
				Toast.makeText(
						Gameover.this,
						"Error (" + exceptionMessage + ") uploading blob.",
						Toast.LENGTH_SHORT).show();
				finishUp();
			}
		});
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        
		boolean ret;
		// Read again on every key press.
		streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		
        switch (keyCode) {
        
            case KeyEvent.KEYCODE_VOLUME_UP:
            	
            	// Clamped to 0..streamMaxVolume; returning true keeps the default handling from
            	// changing the volume again.
            	if(streamVolume == streamMaxVolume)
	            {
	    			streamVolume = streamMaxVolume;
	    		}
	    		else
	    		{
	    			streamVolume++;
	    		}
            	    			
		        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, AudioManager.FLAG_SHOW_UI);
            	
                ret = true;
                break;
                
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            	               	
            	// At 0 the volume stays 0, otherwise it drops by one, so 1 becomes 0.
            	if(streamVolume == 0)
	            {
            		streamVolume = 0;
	    		}
	    		else
	    		{
	    			streamVolume--;
	    		}
            	    			
		        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, AudioManager.FLAG_SHOW_UI);
            	
                ret = true;
                break;
                
            default:
                // Other keys keep the Activity's default handling.
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        
        return ret;
    }
	
	/**
	 * Non-cancelable dialog with two buttons. The positive one starts an external store app with a
	 * product-view request, and the negative one only closes the dialog.
	 */
	public void alertMsg()
	{
		new AlertDialog.Builder(
				this).setTitle(R.string.app_name).setIcon(R.drawable.icon)
				.setMessage(
						R.string.free_str1)
				.setCancelable(false).setPositiveButton(
						R.string.playgame_str2,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								
								// T store 상품 화면 열기
								String tstorePID = "TSTORE_PRODUCT_ID";

								// Reuses the shared intent field; a later retry press replaces it
								// before starting PlayGame.
								intent = new Intent();

								intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
								intent.setClassName("com.skt.skaf.A000Z00040",
										"com.skt.skaf.A000Z00040.A000Z00040");
								intent.setAction("COLLAB_ACTION");
								// The request URI is sent as the bytes of the string
								// PRODUCT_VIEW/<id>/0 rather than as a String extra.
								intent.putExtra("com.skt.skaf.COL.URI",
										("PRODUCT_VIEW" + "/" + tstorePID + "/" + 0)
												.getBytes());
								intent.putExtra("com.skt.skaf.COL.REQUESTER",
										"A000Z00040");
								startActivity(intent);
							}
						})
				.setNegativeButton(R.string.playgame_str3,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).show();
	}
}
