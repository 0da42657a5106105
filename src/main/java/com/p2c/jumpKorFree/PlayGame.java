/*
 * Hosts a game session: onCreate shows a progress dialog while a background thread decodes every
 * sprite into static arrays in Constants, then posts to a handler that builds the GameView on the
 * UI thread. Pausing, either through the back key or onPause, stops the background music service,
 * freezes the view through gameStop and shows a single confirm dialog that either ends the game or
 * resumes the saved state. cleanRes recycles exactly the bitmaps the loader created and is called
 * before finishing, either plainly or with the score passed to the Gameover screen. GameView can
 * call back into the public methods for music, achievements and finishing.
 */
package com.p2c.jumpKorFree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.openfeint.api.resource.Achievement;
import com.p2c.jumpKorFree.util.BackgroundSoundService;
import com.p2c.jumpKorFree.util.Constants;

public class PlayGame extends Activity {
		
	/**
	 * Null until confirmHandler runs, which is why gameStop checks for it.
	 */
	private GameView mView;

	/**
	 * State saved by gameStop and restored by the resume button of the dialog.
	 */
	private int prevState;
	
	public Vibrator vibrator;
	/**
	 * True only between backSoundStart and a stop, so the service is not stopped twice.
	 */
	public boolean backSndPlayYn=false;
	/**
	 * Set on every onPause so the next onResume shows the confirm dialog before play continues.
	 */
	private boolean pauseYn=false;
	private int streamVolume;
	private int streamMaxVolume;
    private AudioManager mAudioManager;
    
    /**
     * Holds the open dialog; non-null blocks a second dialog until a button clears it.
     */
    private AlertDialog box=null;
    
    private Intent svc;
    
    
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		setContentView( R.layout.play_game );
		
        final ProgressDialog progDialog = new ProgressDialog(this);
        progDialog.setMessage("Loading...");
        progDialog.show();
        
        // Screen size is stored globally before the view exists, so GameView can read it when it
        // is built.
        Constants.S_PHONE_WIDTH = super.getWindowManager().getDefaultDisplay().getWidth();
        Constants.S_PHONE_HEIGHT = super.getWindowManager().getDefaultDisplay().getHeight();
        
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		mAudioManager =(AudioManager)PlayGame.this.getSystemService( Context.AUDIO_SERVICE);
		streamMaxVolume=mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		
        svc =new Intent (getBaseContext(), BackgroundSoundService.class);
        
        // Decoding runs off the UI thread; every Constants bitmap is assigned before the message
        // below is sent, so the view never sees a missing sprite.
        new Thread(new Runnable() {

            int progress = 0;

            public void run() {

                Resources r = getResources();
                
                Constants.arrLeftChar = new Bitmap[4];
                Constants.arrLeftChar[0] = BitmapFactory.decodeResource(r, R.drawable.l_monkey1 );
                Constants.arrLeftChar[1] = BitmapFactory.decodeResource(r, R.drawable.l_monkey2 );
                Constants.arrLeftChar[2] = BitmapFactory.decodeResource(r, R.drawable.l_monkey3 );
                Constants.arrLeftChar[3] = BitmapFactory.decodeResource(r, R.drawable.l_monkey4 );
      
                Constants.arrRightChar = new Bitmap[4];
                Constants.arrRightChar[0] = BitmapFactory.decodeResource(r, R.drawable.r_monkey1 );
                Constants.arrRightChar[1] = BitmapFactory.decodeResource(r, R.drawable.r_monkey2 );
                Constants.arrRightChar[2] = BitmapFactory.decodeResource(r, R.drawable.r_monkey3 );
                Constants.arrRightChar[3] = BitmapFactory.decodeResource(r, R.drawable.r_monkey4 );
                
                // Indexes 1 to 3 repeat the second drawable and 4 to 6 the third, so stepping
                // through all eight indexes spends three steps on each middle image.
                Constants.arrLeftMoveChar = new Bitmap[8];
                Constants.arrLeftMoveChar[0] = BitmapFactory.decodeResource(r, R.drawable.lj_monkey1 );
                Constants.arrLeftMoveChar[1] = BitmapFactory.decodeResource(r, R.drawable.lj_monkey2 );
                Constants.arrLeftMoveChar[2] = BitmapFactory.decodeResource(r, R.drawable.lj_monkey2 );
                Constants.arrLeftMoveChar[3] = BitmapFactory.decodeResource(r, R.drawable.lj_monkey2 );
                Constants.arrLeftMoveChar[4] = BitmapFactory.decodeResource(r, R.drawable.lj_monkey3 );
                Constants.arrLeftMoveChar[5] = BitmapFactory.decodeResource(r, R.drawable.lj_monkey3 );
                Constants.arrLeftMoveChar[6] = BitmapFactory.decodeResource(r, R.drawable.lj_monkey3 );
                Constants.arrLeftMoveChar[7] = BitmapFactory.decodeResource(r, R.drawable.lj_monkey4 );
      
                Constants.arrRightMoveChar = new Bitmap[8];
                Constants.arrRightMoveChar[0] = BitmapFactory.decodeResource(r, R.drawable.rj_monkey1 );
                Constants.arrRightMoveChar[1] = BitmapFactory.decodeResource(r, R.drawable.rj_monkey2 );
                Constants.arrRightMoveChar[2] = BitmapFactory.decodeResource(r, R.drawable.rj_monkey2 );
                Constants.arrRightMoveChar[3] = BitmapFactory.decodeResource(r, R.drawable.rj_monkey2 );
                Constants.arrRightMoveChar[4] = BitmapFactory.decodeResource(r, R.drawable.rj_monkey3 );
                Constants.arrRightMoveChar[5] = BitmapFactory.decodeResource(r, R.drawable.rj_monkey3 );
                Constants.arrRightMoveChar[6] = BitmapFactory.decodeResource(r, R.drawable.rj_monkey3 );
                Constants.arrRightMoveChar[7] = BitmapFactory.decodeResource(r, R.drawable.rj_monkey4 );
            
                Constants.arrLeftDropChar = new Bitmap[4];
                Constants.arrLeftDropChar[0] = BitmapFactory.decodeResource(r, R.drawable.ld_monkey1 );
                Constants.arrLeftDropChar[1] = BitmapFactory.decodeResource(r, R.drawable.ld_monkey2 );
                Constants.arrLeftDropChar[2] = BitmapFactory.decodeResource(r, R.drawable.ld_monkey3 );
                Constants.arrLeftDropChar[3] = BitmapFactory.decodeResource(r, R.drawable.ld_monkey4 );
      
                Constants.arrRightDropChar = new Bitmap[4];
                Constants.arrRightDropChar[0] = BitmapFactory.decodeResource(r, R.drawable.rd_monkey1 );
                Constants.arrRightDropChar[1] = BitmapFactory.decodeResource(r, R.drawable.rd_monkey2 );
                Constants.arrRightDropChar[2] = BitmapFactory.decodeResource(r, R.drawable.rd_monkey3 );
                Constants.arrRightDropChar[3] = BitmapFactory.decodeResource(r, R.drawable.rd_monkey4 );
            
                // Entries 0 to 9 hold the digit images, each scaled to S_NUMBER_WIDTH by
                // S_NUMBER_HEIGHT.
                Constants.arrNumber = new Bitmap[Constants.S_NUMBER_CNT];
                Constants.arrNumber[0] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r, R.drawable.num_0 ), Constants.S_NUMBER_WIDTH, Constants.S_NUMBER_HEIGHT, false);
                Constants.arrNumber[1] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r, R.drawable.num_1 ), Constants.S_NUMBER_WIDTH, Constants.S_NUMBER_HEIGHT, false);
                Constants.arrNumber[2] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r, R.drawable.num_2 ), Constants.S_NUMBER_WIDTH, Constants.S_NUMBER_HEIGHT, false);
                Constants.arrNumber[3] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r, R.drawable.num_3 ), Constants.S_NUMBER_WIDTH, Constants.S_NUMBER_HEIGHT, false);
                Constants.arrNumber[4] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r, R.drawable.num_4 ), Constants.S_NUMBER_WIDTH, Constants.S_NUMBER_HEIGHT, false);
                Constants.arrNumber[5] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r, R.drawable.num_5 ), Constants.S_NUMBER_WIDTH, Constants.S_NUMBER_HEIGHT, false);
                Constants.arrNumber[6] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r, R.drawable.num_6 ), Constants.S_NUMBER_WIDTH, Constants.S_NUMBER_HEIGHT, false);
                Constants.arrNumber[7] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r, R.drawable.num_7 ), Constants.S_NUMBER_WIDTH, Constants.S_NUMBER_HEIGHT, false);
                Constants.arrNumber[8] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r, R.drawable.num_8 ), Constants.S_NUMBER_WIDTH, Constants.S_NUMBER_HEIGHT, false);
                Constants.arrNumber[9] =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r, R.drawable.num_9 ), Constants.S_NUMBER_WIDTH, Constants.S_NUMBER_HEIGHT, false);
                
                // Twigs are scaled to a fixed size, while the holes keep their natural size.
                Constants.lTwig =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r, R.drawable.l_twig ), Constants.S_TWIG_WIDTH, Constants.S_TWIG_HEIGHT, false);
                Constants.rTwig =  Bitmap.createScaledBitmap(BitmapFactory.decodeResource(r, R.drawable.r_twig ), Constants.S_TWIG_WIDTH, Constants.S_TWIG_HEIGHT, false);
                Constants.lHole =  BitmapFactory.decodeResource(r, R.drawable.hole_02 );
                Constants.rHole =  BitmapFactory.decodeResource(r, R.drawable.hole_01 );
                 
                // The handler was created on the UI thread, so adding the view happens there, as
                // Android requires for view changes.
                confirmHandler.sendEmptyMessage(0);  
                
                progDialog.dismiss();
            }

            private int working(){
                try {
                    Thread.sleep(10);
                } catch(InterruptedException e){
                    e.printStackTrace();
                }
                return ++progress;
            }
        }).start();
	}

    /**
     * Builds GameView and adds it to the frame once the sprites are loaded; this is the only place
     * mView is assigned.
     */
    private Handler confirmHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			FrameLayout layout = findViewById(R.id.play_frame);
	        mView = new GameView(PlayGame.this);
			layout.addView(mView);
		}
    };
    
    @Override
	protected void onResume() {
		super.onResume();
		// After any pause the player must confirm through the dialog before the game continues.
		if (pauseYn){
			alertMsg();
		}
	}

	@Override
    protected void onPause() {
        super.onPause();

        // Music stops first, then the game is frozen, then the flag makes onResume show the
        // dialog.
        if(backSndPlayYn){
			stopService(svc);
			backSndPlayYn=false;
		}
		gameStop();
		pauseYn = true ;
    }
	
	/**
	 * The previous state is recorded only when the view is not already in S_STOP. A second call,
	 * such as the back key followed by onPause, therefore does not overwrite the state the dialog
	 * returns to. S_GAMEOVER is kept as it is, and every other state is switched to S_STOP.
	 * Before the loader has added the view there is no game to stop yet.
	 */
	public void gameStop(){
		if(mView == null){
			return;
		}
		if(mView.getState() != Constants.S_STOP){
			prevState = mView.getState();
		}
		if(prevState==Constants.S_GAMEOVER){
			mView.setInit(Constants.S_GAMEOVER);
		}else{
			mView.setInit(Constants.S_STOP);	
		}
	}
	
	/**
	 * back sound start
	 */
	public void backSoundStart(){
		// Setting the flag lets backSoundStop and onPause know a service was started.
		startService(svc);
        backSndPlayYn=true;
	}
	
	/**
	 * back sound stop
	 */
	public void backSoundStop(){
		if(backSndPlayYn){
			stopService(svc);
			backSndPlayYn=false;
		}
	}
	
	public void  alertMsg(){
		// A repeated back press while the dialog is open does nothing, because box is still set.
		if(box==null){
		    /**
		     * dialog setting 
		     */
		    this.box = new AlertDialog.Builder( this )
		       .setTitle( "STOP" )
		       .setIcon( R.drawable.icon )
		       .setMessage( getResources().getString( R.string.playgame_str1 ) )
		       .setCancelable( false )
		       .setPositiveButton( R.string.playgame_str2, new DialogInterface.OnClickListener() {
		         // Ending the game is left to GameView through S_END; box is cleared so a later
		         // pause can show a new dialog.
		         public void onClick( DialogInterface dialog, int whichButton ) {
		        	 box=null;
		        	 mView.setInit(Constants.S_END);	        	 
		         }
		       } )
		       .setNegativeButton( R.string.playgame_str3, new DialogInterface.OnClickListener() {
		        public void onClick( DialogInterface dialog, int whichButton ) {
		        	// This resumes the state saved by gameStop and hands GameView the current time
		        	// as its end time. Background music restarts only when resuming S_PLAY with
		        	// sound enabled.
		        	mView.setInit(prevState);
					mView.setEndTime(System.currentTimeMillis());
					if(prevState==Constants.S_PLAY){
						if(Constants.S_SOUND_YN){
							backSoundStart();
						}
					}
		       	 	// Cleared last, so a new dialog can be shown on the next pause.
		       	 	box=null;
		        }
		       } )
		       .show();
		}
	}
	
	public void callFinish(){
		cleanRes();
		finish();
	}
    
	/**
	 * game end and score record
	 */
	public void callGameover(){
		// finish() only schedules the end of the activity, so mView is still reachable here to
		// read the score passed as the "score" extra.
		cleanRes();
		finish();
		Intent intent = new Intent( PlayGame.this, Gameover.class );
		intent.putExtra("score",mView.getScore());
		startActivity( intent );
	}
	
	/**
	 * Detaches the game thread from the view, then recycles every bitmap the loader made; the loop
	 * bounds 4, 8 and S_NUMBER_CNT match the array sizes. These Constants bitmaps must not be
	 * drawn again until a new PlayGame reloads them.
	 */
	public void cleanRes(){
		mView.setThread(null);
		Constants.lTwig.recycle();
		Constants.rTwig.recycle();
		Constants.lHole.recycle();
		Constants.rHole.recycle();
		
		for(int i=0;i<4;i++){
			Constants.arrLeftChar[i].recycle();
			Constants.arrRightChar[i].recycle();

			Constants.arrLeftDropChar[i].recycle();
			Constants.arrRightDropChar[i].recycle();
		}
		
		for(int i=0;i<8;i++){
			Constants.arrLeftMoveChar[i].recycle();
			Constants.arrRightMoveChar[i].recycle();
		}
		
		for(int i=0;i<Constants.S_NUMBER_CNT;i++){
			Constants.arrNumber[i].recycle();
		}
	}
	
	/**
	 * Submit feint achievements
	 * @param achievementId
	 */
	public void submitAchievements(String achievementId){
		// Skipped entirely when no OpenFeint user is logged in; otherwise the achievement is
		// loaded first and unlocked only if still locked, with a toast on a failed unlock.
		if(Constants.S_FEINT_LOGIN_YN){
	        final Achievement achieve = new Achievement(achievementId);
	        achieve.load(new Achievement.LoadCB() {
	            public void onSuccess() {
	                if (!achieve.isUnlocked) {
	                    achieve.unlock(new Achievement.UnlockCB() {
	                        public void onSuccess(boolean newUnlock) {
	                        }
	                        @Override
	                        public void onFailure(String exceptionMessage) {
	                            Toast.makeText(PlayGame.this, "Error (" + exceptionMessage + ") unlocking achievement.", Toast.LENGTH_SHORT).show();
	                        }
	                    });
	                }
	            }
	        });
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg){
		// Back pauses the game and asks for confirmation instead of leaving; volume keys step the
		// music stream by one within 0 to streamMaxVolume, as in Main.
		streamVolume=mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		switch(keyCode){
			case KeyEvent.KEYCODE_BACK:
				gameStop();
				alertMsg();
				return true;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				if(streamVolume==0){
					streamVolume = 0;
				}else{
					streamVolume = streamVolume - 1;
				}
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, AudioManager.FLAG_SHOW_UI);
				return true;
			case KeyEvent.KEYCODE_VOLUME_UP:
				if(streamVolume==streamMaxVolume){
					streamVolume = streamMaxVolume;
				}else{
					streamVolume = streamVolume + 1;
				}
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, AudioManager.FLAG_SHOW_UI);
				return true;
		}
		return super.onKeyDown(keyCode, msg);
	}

}
