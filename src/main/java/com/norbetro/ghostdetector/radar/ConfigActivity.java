package com.norbetro.ghostdetector.radar;

import radar.RadarButtonListener;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

public class ConfigActivity extends Activity {
    public ImageView firstButton;
    public ImageView thirdButton;

    public ImageView ghostImage;
    public MediaPlayer mp;


    @Override
    public final void onCreate( Bundle bundle ) {

        super.onCreate(bundle);

        // Passing 1024 as the flag value is the same as FLAG_FULLSCREEN, so this turns on full
        // screen.
        getWindow().setFlags(1024,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView.
        requestWindowFeature(1);

        setContentView(2131558431);


        /* Buttons */
        firstButton = (ImageView) findViewById(2131361901);

        thirdButton = (ImageView) findViewById(2131361904);


        ghostImage = (ImageView) findViewById(2131361905);

        /* Sounds */
        mp = MediaPlayer.create( this, 2131886087 );

        /* Sound button */

        if( GhostRadarActivity.soundEnabled ){
            // The icon is picked once, from the shared soundEnabled flag, when the screen is
            // created.
            ghostImage.setImageResource(2131231040);
        }else {
            ghostImage.setImageResource(2131231039);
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
