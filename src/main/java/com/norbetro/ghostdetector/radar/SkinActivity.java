package com.norbetro.ghostdetector.radar;

import app.handlers.ActionClickListener;

import radar.SkinClickListener;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.norbetro.ghostdetector.R;

/**
 * Offers the radar's 10 skins. A tap on skin i selects it (SkinClickListener); back closes.
 */
public class SkinActivity extends Activity {
    /* Played by the back button (ActionClickListener 6) and by a skin tap */
    public static MediaPlayer soundPlayer;
    public static MediaPlayer clickSound;

    /* One flag per skin; every skin is offered */
    public static boolean[] skinUnlocked = {true, true, true, true, true, true, true, true, true, true};

    public final int[] skinViewIds = {R.id.skin_0, R.id.skin_1, R.id.skin_2, R.id.skin_3, R.id.skin_4,
            R.id.skin_5, R.id.skin_6, R.id.skin_7, R.id.skin_8, R.id.skin_9};

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_radar_skins);
        soundPlayer = MediaPlayer.create(this, R.raw.radar_click);
        clickSound = soundPlayer;
        for (int i = 0; i < skinViewIds.length; i++) {
            findViewById(skinViewIds[i]).setOnClickListener(new SkinClickListener(this, i));
        }
        findViewById(R.id.skin_back_button).setOnClickListener(new ActionClickListener(6, this));
    }
}
