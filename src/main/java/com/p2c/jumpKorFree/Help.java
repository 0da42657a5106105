/*
 * Help screen that only shows its layout and sends the hardware volume keys to the music stream,
 * leaving every other key to the default handling.
 */
package com.p2c.jumpKorFree;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

public class Help extends Activity {
	private AudioManager mAudioManager;
    private int streamVolume;
    private int streamMaxVolume;
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.help);
        
        // The maximum is read once here, and the current level is read again on each key press.
        mAudioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
	
	protected void onConfigurationChanged()
	{
	   Log.d("======================>","config");
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        
		boolean ret;
		// Read on every press so that changes made through other screens or the system panel are
		// seen.
		streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		
        switch (keyCode) {
        
            case KeyEvent.KEYCODE_VOLUME_UP:
            	
            	// Clamped to 0..streamMaxVolume, e.g. a press at the maximum stays there. Returning
            	// true consumes the key so the volume changes only once.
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
            	
            	// Stops at 0, otherwise lowers the level by one, so a level of 2 becomes 1 and 0
            	// stays 0.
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
                // Other keys, including back, keep the Activity's default handling.
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        
        return ret;
    }
}
