/*
 * A full-screen settings screen with three image buttons (back, sound and skins), each handed a
 * RadarButtonListener with action code 0, 1 or 2 respectively. All three listeners share one
 * MediaPlayer loaded with the click sound, and onDestroy releases that player. The sound button's
 * starting image comes from the static GhostRadarActivity.soundEnabled flag, so the radar activity
 * and this screen share the sound on/off state.
 */
package com.norbetro.ghostdetector.radar;

import radar.RadarButtonListener;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.norbetro.ghostdetector.R;

public class ConfigActivity extends Activity {
    public ImageView backButton;
    public ImageView skinsButton;

    public ImageView soundButton;
    public MediaPlayer mp;


    @Override
    public final void onCreate( Bundle bundle ) {

        super.onCreate(bundle);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // It has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_radar_config);


        /* Buttons */
        backButton = findViewById(R.id.config_back_button);

        skinsButton = findViewById(R.id.config_skins_button);


        soundButton = findViewById(R.id.config_sound_button);

        /* Sounds */
        mp = MediaPlayer.create( this, R.raw.radar_click );

        /* Sound button */

        if( GhostRadarActivity.soundEnabled ){
            // The icon is picked once, when the screen is created, from the shared flag.
            soundButton.setImageResource(R.drawable.radar_sound_on);
        }else {
            soundButton.setImageResource(R.drawable.radar_sound_off);
        }

        // All three listeners get the same MediaPlayer, so there is only one player to release in
        // onDestroy.
        backButton.setOnClickListener(
                new RadarButtonListener(this, mp , 0 )
        );


        soundButton.setOnClickListener(
                new RadarButtonListener(this, mp , 1 )
        );


        skinsButton.setOnClickListener(
                new RadarButtonListener(this, mp , 2 )
        );
    }

    @Override
    public final void onDestroy() {
        // The player stays null if MediaPlayer.create failed, so the check avoids releasing
        // nothing.
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }
}
