/*
 * Shows the settings screen. It reads two stored flags through a RingerState in mode 5 to pick the
 * on or off drawable for the music and app-sound toggles. It then gives each of its six controls a
 * SettingsClickListener with its own mode, 0 to 5. The toggle images are set only by this read in
 * onCreate.
 */
package com.norbetro.ghostdetector.UI;

import app.handlers.SettingsClickListener;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import base.BaseActivity;

import com.norbetro.ghostdetector.R;

import prefs.RingerState;

import util.NullChecks;

public final class SettingActivity extends BaseActivity {
    /**
     * musicToggle and soundToggle are null if the layout lacks their ids; each use below checks
     * for null, so a missing toggle is skipped rather than failing.
     */
    public ImageView musicToggle;

    public RingerState preferencesHelper;
    public ImageView soundToggle;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // This RingerState in mode 5 wraps the SharedPreferences read below.
        preferencesHelper = new RingerState(this, 5);

        musicToggle = findViewById(R.id.iv_music_toggle);
        soundToggle = findViewById(R.id.iv_app_sounds_toggle);
        RingerState rs = this.preferencesHelper;
        NullChecks.checkNotNull(rs);
        // bg_music defaults to false, so when nothing is stored yet the music toggle shows the off
        // drawable.
        if (rs.preferences.getBoolean("bg_music", false)) {
            ImageView imageView = musicToggle;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.toggle_button_on);
            }
            ImageView imageView2 = musicToggle;
            if (imageView2 != null) {
                // Color.argb(255, 255, 255, 255) is opaque white and is set in both branches, so
                // only the drawable tells the on and off states apart.
                imageView2.setColorFilter(Color.argb(255, 255, 255, 255));
            }
        } else {
            ImageView imageView3 = musicToggle;
            if (imageView3 != null) {
                imageView3.setImageResource(R.drawable.toggle_button_off);
            }
            ImageView imageView4 = musicToggle;
            if (imageView4 != null) {
                imageView4.setColorFilter(Color.argb(255, 255, 255, 255));
            }
        }
        RingerState rs2 = this.preferencesHelper;
        NullChecks.checkNotNull(rs2);
        // The sound flag is read through isSoundEnabled rather than by a direct key lookup like
        // bg_music.
        if (rs2.isSoundEnabled()) {
            ImageView imageView5 = soundToggle;
            if (imageView5 != null) {
                imageView5.setImageResource(R.drawable.toggle_button_on);
            }
            ImageView imageView6 = soundToggle;
            if (imageView6 != null) {
                imageView6.setColorFilter(Color.argb(255, 255, 255, 255));
            }
        } else {
            ImageView imageView7 = soundToggle;
            if (imageView7 != null) {
                imageView7.setImageResource(R.drawable.toggle_button_off);
            }
            ImageView imageView8 = soundToggle;
            if (imageView8 != null) {
                imageView8.setColorFilter(Color.argb(255, 255, 255, 255));
            }
        }



        View musicToggle = this.musicToggle;
        if (musicToggle != null) {
            musicToggle.setOnClickListener(new SettingsClickListener(this, 0));
        }
        View soundToggle = this.soundToggle;
        if (soundToggle != null) {
            soundToggle.setOnClickListener(new SettingsClickListener(this, 1));
        }


        // These four views are used without null checks, unlike the toggles, so a layout lacking
        // any of these ids makes onCreate throw.
        findViewById(R.id.iv_rate_us).setOnClickListener(new SettingsClickListener(this, 2));
        findViewById(R.id.iv_privacy_policy).setOnClickListener(new SettingsClickListener(this, 3));
        findViewById(R.id.iv_more_apps).setOnClickListener(new SettingsClickListener(this, 4));
        findViewById(R.id.iv_back).setOnClickListener(new SettingsClickListener(this, 5));
    }

}
