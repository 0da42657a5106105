/*
 * Settings screen that lets the player switch sound and vibration on or off and ask for the stored
 * high score to be reset. It opens showing the values in the default shared preferences. Touching
 * one of the paired on/off images only updates the chkSound, chkVibrate or chkHighscore fields.
 * Nothing is stored until confirm is pressed, which writes the preferences and copies sound and
 * vibration into the global flags in Constants. Releasing confirm shows a dialog whose only button
 * closes the activity, and the hardware volume keys step the music stream.
 */
package com.p2c.jumpKorFree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.p2c.jumpKorFree.util.Constants;

public class Config extends Activity {
	private ImageView soundOn;			//mp3사운드 On 버튼
	private ImageView soundOff;			//mp3사운드 Off 버튼
	private ImageView vibrateOn;		//진동사운드 On 버튼
	private ImageView vibrateOff;		//진동사운드 Off 버튼
	private ImageView highscoreOn;		//High Score On 버튼
	private ImageView highscoreOff;		//High Score Off 버튼
	private ImageView confirm;			//설정 빠져 나가는 버튼
	
	/**
	 * Pending choices. They reach storage and Constants only in savePreferences, so leaving the
	 * screen any other way keeps the old settings.
	 */
	private boolean chkSound;		//사운드 값
	private boolean chkVibrate;		//진동 값
	/**
	 * A reset request, not a stored setting: it starts false on every open and is never read back
	 * from preferences.
	 */
	private boolean chkHighscore;	//하이스코어 값
	
	private SharedPreferences prefs;
	
	/**
	 * Single-stream pool holding the tick sound played on each button press; it is released in
	 * onDestroy.
	 */
	private SoundPool sPool;
	private int tickSnd;
	private float volume = 1.0f;
	
	private AudioManager mAudioManager;
    /**
     * streamVolume is read from the system again on each key press, while streamMaxVolume is read
     * once in onCreate.
     */
    private int streamVolume;
    private int streamMaxVolume;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.config);
        
        soundOn = findViewById(R.id.sound_on);
        soundOff = findViewById(R.id.sound_off);
        vibrateOn = findViewById(R.id.vibrate_on);
        vibrateOff = findViewById(R.id.vibrate_off);
        highscoreOn = findViewById(R.id.highscore_on);
        highscoreOff = findViewById(R.id.highscore_off);
        confirm = findViewById(R.id.confirm);
        
        soundOn.setOnTouchListener(mTouchListener);
		soundOff.setOnTouchListener(mTouchListener);
		vibrateOn.setOnTouchListener(mTouchListener);
		vibrateOff.setOnTouchListener(mTouchListener);
		highscoreOn.setOnTouchListener(mTouchListener);
		highscoreOff.setOnTouchListener(mTouchListener);
		confirm.setOnTouchListener(mTouchListener);
		
		final Context context = getApplicationContext();
		// This is the same default preferences file that savePreferences writes, so the screen
		// opens with the last confirmed values.
		prefs = PreferenceManager.getDefaultSharedPreferences(context);

		// Must run after the findViewById calls above, because it sets images on those views.
		updateUIFromPreferences();
		
		sPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		tickSnd = sPool.load(this, R.raw.tick, 1);
		
		mAudioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
	
	protected void onConfigurationChanged()
	{
	   Log.d("======================>","config");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the loaded tick sound; sPool cannot play anything after this.
		sPool.release();
	}
	
	/**
	 * On ACTION_DOWN the listener highlights the touched image, unhighlights its partner and
	 * records the choice; on ACTION_UP only confirm does anything. Returning true for every event
	 * keeps the gesture, so the matching ACTION_UP is delivered here.
	 */
	View.OnTouchListener mTouchListener = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				
				switch (v.getId()) {
				// Each on/off pair is kept mutually exclusive: the touched image gets its _on
				// drawable and the other gets the plain one.
				case R.id.sound_on: {
					soundOn.setImageResource(R.drawable.btn_on_on);
					soundOff.setImageResource(R.drawable.btn_off);
					
					chkSound = true;
					
					break;
				}
				case R.id.sound_off: {
					soundOff.setImageResource(R.drawable.btn_off_on);
					soundOn.setImageResource(R.drawable.btn_on);
					
					chkSound = false;
					
					break;
				}
				case R.id.vibrate_on: {
					vibrateOn.setImageResource(R.drawable.btn_on_on);
					vibrateOff.setImageResource(R.drawable.btn_off);
					
					chkVibrate = true;
					
					break;
				}
				case R.id.vibrate_off: {
					vibrateOff.setImageResource(R.drawable.btn_off_on);
					vibrateOn.setImageResource(R.drawable.btn_on);
					
					chkVibrate = false;
					
					break;
				}
				case R.id.highscore_on: {
					highscoreOn.setImageResource(R.drawable.btn_on_on);
					highscoreOff.setImageResource(R.drawable.btn_off);
					
					chkHighscore = true;
					
					break;
				}
				case R.id.highscore_off: {
					highscoreOff.setImageResource(R.drawable.btn_off_on);
					highscoreOn.setImageResource(R.drawable.btn_on);
					
					chkHighscore = false;
					
					break;
				}
				case R.id.confirm: {
					// Saving happens on press, before the dialog appears on release, so the
					// settings are stored even if the dialog is never answered.
					confirm.setImageResource(R.drawable.btn_confirm_on);
					
					savePreferences();
					
					break;
				}
				}
				
				// This reads the global flag, not chkSound. After touching sound_off the tick
				// stays audible until confirm. On the confirm press savePreferences has already
				// updated the flag, so that tick follows the new setting.
				if(Constants.S_SOUND_YN)
					sPool.play(tickSnd, volume, volume, 0, 0, 1.0f);
				
				break;
			}
			case MotionEvent.ACTION_UP: {
				switch (v.getId()) {
				
				case R.id.confirm: {
					confirm.setImageResource(R.drawable.btn_confirm);
	        		
	        		AlertDialog.Builder alert = new AlertDialog.Builder(Config.this);
	        		alert.setTitle(R.string.config_str1);
	        		alert.setMessage(getResources().getString(R.string.config_str2));
	        		// Not cancelable, so the dialog's button, which finishes the activity, is the
	        		// only way out of it.
	        		alert.setCancelable(false);
	        		alert.setPositiveButton(R.string.config_str3, new DialogInterface.OnClickListener() {
	        			public void onClick(DialogInterface dialog, int whichButton) {
	        				dialog.dismiss(); 
	        				finish();
	        			}
	        		});
	        		
	        		alert.show();
					
					break;
				}
				}
				
				break;
			}
			}
			return true;
		}
	};
	
	/**
	 * Writes both pending choices in one editor batch, then mirrors them into Constants so running
	 * code sees them without reading preferences again.
	 */
	private void savePreferences(){
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(Constants.PREF_SOUND_YN, chkSound);
		editor.putBoolean(Constants.PREF_VIBRATE_YN, chkVibrate);
		
		//하이스코어 초기화
		if(chkHighscore)
		{
			// The stored high score is overwritten with the default only when a reset was
			// requested; otherwise it is left as is.
			editor.putInt(Constants.PREF_HIGHSCORE, Constants.S_DEFAULT_HIGH_SCORE);
		}
		
		// commit writes synchronously, so the values are stored before the Constants flags change
		// below.
		editor.commit();
		
		Constants.S_SOUND_YN = chkSound;
		Constants.S_VIBRATE_YN = chkVibrate;
	}
	
	private void updateUIFromPreferences() {
		// Missing keys default to true, so a first launch shows sound and vibration on.
		boolean pSound = prefs.getBoolean(Constants.PREF_SOUND_YN, true);
		boolean pVibrator = prefs.getBoolean(Constants.PREF_VIBRATE_YN, true);

		chkSound = pSound;
		chkVibrate = pVibrator;
		// The reset request always starts off; the highscore images are not set here and keep
		// their layout drawables.
		chkHighscore = false;
		
		if (pSound) {
			soundOn.setImageResource(R.drawable.btn_on_on);
			soundOff.setImageResource(R.drawable.btn_off);
		} else {
			soundOn.setImageResource(R.drawable.btn_on);
			soundOff.setImageResource(R.drawable.btn_off_on);
		}
		
		if (pVibrator) {
			vibrateOn.setImageResource(R.drawable.btn_on_on);
			vibrateOff.setImageResource(R.drawable.btn_off);
		} else {
			vibrateOn.setImageResource(R.drawable.btn_on);
			vibrateOff.setImageResource(R.drawable.btn_off_on);
		}
	}
	
	//성능 단계에 따른 게임 속도 값 설정
	public void paramInit(int menu_check)
	{
		// A menu_check of 1 selects the first set of values, with 5 for P_THREAD. Any other value,
		// including 0 or 2, selects the second set. Every value goes into a static Constants
		// field, so it affects all code that reads those fields afterwards.
		if(menu_check == 1)
		{
			Constants.P_THREAD = 5;
			Constants.P_INIT_SPEED = 5;
			Constants.P_MAX_SPEED = 11;
			Constants.P_TERM_SPEED = 40;
			Constants.p_MONKEY_UP_SPEED = 5;
			Constants.p_MONKEY_DROP_SPEED = 5;
			
			Constants.P_MONKEY_DRAW_TIME = 2;
			Constants.P_MONKEY_DRAW_TIME2 = 4;
			
			Constants.p_COIN1_SPEED = 2;
			Constants.p_COIN2_SPEED = 3;
			
			Constants.p_SHIELD_SPEED = 4;
			Constants.p_LIFE_SPEED = 4;
			
			Constants.p_STONE_SPEED = 5;
		}
		else
		{
			Constants.P_THREAD = 40;
			Constants.P_INIT_SPEED = 15;
			Constants.P_MAX_SPEED = 25;
			Constants.P_TERM_SPEED = 20;
			Constants.p_MONKEY_UP_SPEED = 10;
			Constants.p_MONKEY_DROP_SPEED = 10;
			
			Constants.P_MONKEY_DRAW_TIME = 0;
			Constants.P_MONKEY_DRAW_TIME2 = 1;

			Constants.p_COIN1_SPEED = 4;
			Constants.p_COIN2_SPEED = 6;
			
			Constants.p_SHIELD_SPEED = 8;
			Constants.p_LIFE_SPEED = 8;
			
			Constants.p_STONE_SPEED = 10;
		}
		
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        
		boolean ret;
		// Read on every key press so that volume changes made elsewhere are taken into account.
		streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		
        switch (keyCode) {
        
            case KeyEvent.KEYCODE_VOLUME_UP:
            	
            	// Clamped to 0..streamMaxVolume. For example, with a maximum of 15 a press at 15
            	// stays at 15. FLAG_SHOW_UI shows the system volume panel.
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
            	
            	// Mirror of the up case: at 0 the volume stays 0, otherwise it drops by one, so 3
            	// becomes 2.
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
}
