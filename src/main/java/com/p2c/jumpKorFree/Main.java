/*
 * Shows the main menu as five touchable images and sets up OpenFeint, a tick sound and the saved
 * sound and vibration switches in onCreate. One shared touch listener serves all five images in
 * two phases. On press it swaps in the highlighted image, stores the target Intent in the shared
 * intent field and plays the tick. On release the first three images restore their plain image and
 * start that stored Intent, the fourth opens the OpenFeint dashboard, and the fifth has already
 * started its Intent on press. Volume keys are handled here so each press moves the music stream
 * exactly one step.
 */
package com.p2c.jumpKorFree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.CurrentUser;
import com.openfeint.api.resource.User;
import com.openfeint.api.ui.Dashboard;
import com.p2c.jumpKorFree.util.Constants;

import java.util.HashMap;
import java.util.Map;

public class Main extends Activity {

	private SharedPreferences prefs;
    private ImageView mainMenu1;
    private ImageView mainMenu2;
	private ImageView mainMenu3;
	private ImageView mainMenu4;
	private ImageView mainMenu5;
    
	private SoundPool sPool;
	private int tickSnd;
	/**
	 * Left and right gain passed to SoundPool.play, where 1 is full volume relative to the stream.
	 */
	private float volume = 1;
	private AudioManager mAudioManager;
	
	private int streamVolume;
	private int streamMaxVolume;
   
	/**
	 * Written on ACTION_DOWN and read on the following ACTION_UP of the same image, so the release
	 * phase depends on the press phase having run first.
	 */
	Intent intent=null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		final String gameName = "monkey jump";
		final String gameID = "YOUR_GAME_ID";  
		final String gameKey = "YOUR_GAME_KEY";
		final String gameSecret = "YOUR_GAME_SECRET";		  
		final Map<String,Object> opts = new HashMap<String,Object>();
		
		// Extra OpenFeint options passed through OpenFeintSettings; the orientation entry lets the
		// sensor choose the screen rotation.
		opts.put("SettingCloudStorageCompressionStrategy", "CloudStorageCompressionStrategyDefault");
		opts.put("RequestedOrientation", ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		
		final OpenFeintSettings settings = new OpenFeintSettings(gameName, gameKey, gameSecret, gameID, opts);
		
		// The delegate keeps Constants.S_FEINT_LOGIN_YN in step with the OpenFeint session;
		// PlayGame.submitAchievements reads that flag before contacting the service.
		OpenFeint.initialize(Main.this, settings, new OpenFeintDelegate() {
			@Override
			public void userLoggedIn(CurrentUser user) {
				Constants.S_FEINT_LOGIN_YN = true;
			}
			
			@Override
			public void userLoggedOut(User user) {
				Constants.S_FEINT_LOGIN_YN = false;
			}
		});
		
		setContentView(R.layout.main);		
		
		mainMenu1 = findViewById(R.id.mainMenu1_img);
		mainMenu2 = findViewById(R.id.mainMenu2_img);
		mainMenu3 = findViewById(R.id.mainMenu3_img);
		mainMenu4 = findViewById(R.id.mainMenu4_img);
		mainMenu5 = findViewById(R.id.mainMenu5_img);
		
		mainMenu1.setOnTouchListener(mTouchListener);
		mainMenu2.setOnTouchListener(mTouchListener);
		mainMenu3.setOnTouchListener(mTouchListener);
		mainMenu4.setOnTouchListener(mTouchListener);
		mainMenu5.setOnTouchListener(mTouchListener);
		
		// One simultaneous stream is enough because only the short tick is ever played here.
		sPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		tickSnd = sPool.load(this, R.raw.tick, 1);
		
		mAudioManager =(AudioManager)Main.this.getSystemService( Context.AUDIO_SERVICE);
		// Read once, because the upper limit does not change; onKeyDown clamps against it.
		streamMaxVolume=mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);		
		
		//preference setting
		Context mContext = getApplicationContext();
		 
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Both switches default to true when nothing has been saved yet, so a first launch has
        // sound and vibration on.
        Constants.S_SOUND_YN = prefs.getBoolean(Constants.PREF_SOUND_YN, true);
        Constants.S_VIBRATE_YN = prefs.getBoolean(Constants.PREF_VIBRATE_YN, true);
 
	}

    protected void onConfigurationChanged() {
       Log.d("======================>", "config");
    } 

	/**
	 * Returning true for every event consumes the gesture; without that Android would stop
	 * delivering the ACTION_UP that starts the prepared screen.
	 */
	View.OnTouchListener mTouchListener = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					switch (v.getId()) {
					case R.id.mainMenu1_img:
						mainMenu1.setImageResource(R.drawable.btn_setting_on);
						intent = new Intent( Main.this, Config.class);
						break;
					case R.id.mainMenu2_img:
						mainMenu2.setImageResource(R.drawable.btn_help_on);
						intent = new Intent( Main.this, Help.class);
						break;
					case R.id.mainMenu3_img:
						mainMenu3.setImageResource(R.drawable.btn_start_on);
						intent = new Intent( Main.this, PlayGame.class);
						break;
					case R.id.mainMenu4_img:
						mainMenu4.setImageResource(R.drawable.btn_feint_on);
						break;
					case R.id.mainMenu5_img:
						mainMenu5.setImageResource(R.drawable.btn_apps);
						String pId = "0000103900";
						intent = new Intent();
				        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				        intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
				        intent.setAction("COLLAB_ACTION");
				        // The URI extra is passed as a byte array rather than a String, built from
				        // the product id with a trailing "/0".
				        intent.putExtra("com.skt.skaf.COL.URI", ("PRODUCT_VIEW/" + pId + "/0").getBytes());
				        intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
	                	startActivity(intent);
	                	break;
					}
					
					// The tick plays on press for every image, and only when the sound switch is
					// on.
					if(Constants.S_SOUND_YN){
						sPool.play(tickSnd, volume, volume, 0, 0, 1);
					}
				break;
				case MotionEvent.ACTION_UP:
					switch (v.getId()) {
						case R.id.mainMenu1_img:
							mainMenu1.setImageResource(R.drawable.btn_setting);
							// Starts the Intent prepared for this same image on ACTION_DOWN.
							startActivity(intent);
							break;
						case R.id.mainMenu2_img:
							mainMenu2.setImageResource(R.drawable.btn_help);
							startActivity(intent);
							break;
						case R.id.mainMenu3_img:
							mainMenu3.setImageResource(R.drawable.btn_start);
							startActivity(intent);
							break;
						case R.id.mainMenu4_img:
							mainMenu4.setImageResource(R.drawable.btn_feint);
							Dashboard.open();
							break;
						case R.id.mainMenu5_img:
							mainMenu5.setImageResource(R.drawable.btn_apps);
							break;
					}
					break;
				}
			return true;
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg){
		// Reads the live level on each key so changes made elsewhere are respected, then moves one
		// step within 0 to streamMaxVolume; for example at 15 of 15 an up press stays at 15.
		// FLAG_SHOW_UI shows the system volume bar, and returning true keeps the default handling
		// from stepping a second time.
		streamVolume=mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		switch(keyCode){
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				if(streamVolume==0){
					streamVolume=0;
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
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the native sound resources after the activity is gone; sPool is not usable
		// afterwards.
		sPool.release();
	}
	
}
