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
    public ImageView firstButton;
    public ImageView thirdButton;

    public ImageView ghostImage;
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
        firstButton = (ImageView) findViewById(R.id.config_back_button);

        thirdButton = (ImageView) findViewById(R.id.config_skins_button);


        ghostImage = (ImageView) findViewById(R.id.config_sound_button);

        /* Sounds */
        mp = MediaPlayer.create( this, R.raw.radar_click );

        /* Sound button */

        if( GhostRadarActivity.soundEnabled ){
            // The icon is picked once, from the shared soundEnabled flag, when the screen is
            // created.
            ghostImage.setImageResource(R.drawable.radar_sound_on);
        }else {
            ghostImage.setImageResource(R.drawable.radar_sound_off);
        }

        // All three listeners share one MediaPlayer. The ints 0, 1 and 2 tell them apart.
        firstButton.setOnClickListener(
                new RadarButtonListener(this, mp , 0 )
        );


        ghostImage.setOnClickListener(
                new RadarButtonListener(this, mp , 1 )
        );


        thirdButton.setOnClickListener(
                new RadarButtonListener(this, mp , 2 )
        );
    }

    @Override
    public final void onDestroy() {
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }
}
