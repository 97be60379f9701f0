/*
 * Main menu. Each of seven buttons gets a click handler that holds this activity: a
 * StartScreenClickListener in modes 0 to 3 or a NavigateClickListener in modes 0 to 2. A
 * RingerState in mode 5 and a click-sound MediaPlayer are kept in public fields. The player is
 * created in onCreate and released in onDestroy.
 */
package com.norbetro.ghostdetector.UI;

import handlers.NavigateClickListener;
import app.handlers.StartScreenClickListener;

import android.media.MediaPlayer;
import android.os.Bundle;

import base.BaseActivity;

import com.norbetro.ghostdetector.R;

import prefs.RingerState;

public final class StartActivity extends BaseActivity {
    public RingerState preferencesHelper;




    public MediaPlayer mediaPlayer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        getSharedPreferences("keyboard_prefs", MODE_PRIVATE).edit();

        preferencesHelper = new RingerState(this, 5);
        // MediaPlayer.create returns null when the sound cannot be prepared, which is why
        // onDestroy checks for null before releasing.
        mediaPlayer = MediaPlayer.create(this,R.raw.click_sound);

        findViewById(R.id.iv_ghost_detector).setOnClickListener(new StartScreenClickListener(this,this,0));
        findViewById(R.id.video_call_button).setOnClickListener(new StartScreenClickListener(this,this, 1));
        findViewById(R.id.play_ride_button).setOnClickListener(new NavigateClickListener(this, 0));
        findViewById(R.id.iv_setting).setOnClickListener(new StartScreenClickListener(this,this, 2));
        findViewById(R.id.story_button).setOnClickListener(new StartScreenClickListener(this,this, 3));
        findViewById(R.id.wallpaper_button).setOnClickListener(new NavigateClickListener(this, 1));
        findViewById(R.id.ghost_button).setOnClickListener(new NavigateClickListener(this, 2));
    }

    @Override
    public final void onBackPressed() {
        // A back press skips the default handling and just finishes.
        finish();
    }

    @Override
    public final void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

}
