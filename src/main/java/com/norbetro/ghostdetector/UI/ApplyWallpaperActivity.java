/*
 * Shows the apply-wallpaper screen and wires its two image buttons to BackClickListener objects
 * that share this activity but carry different integer modes: 0 for the apply button and 1 for the
 * back button.
 */
package com.norbetro.ghostdetector.UI;

import app.handlers.BackClickListener;

import util.NullChecks;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import base.BaseActivity;

import com.norbetro.ghostdetector.R;

public final class ApplyWallpaperActivity extends BaseActivity {

    public ImageView backButton, applyWallpaperButton;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_apply_wallpaper);
        backButton = findViewById(R.id.iv_back);
        applyWallpaperButton = findViewById(R.id.iv_apply_wallpaper);

        new GridLayoutManager(this, 2);
        View applyView = applyWallpaperButton;
        // A missing view ends onCreate with an exception before any listener is set; if
        // throwUninitialized ever returned, throw null would raise a NullPointerException instead.
        if (applyView == null) {
            NullChecks.throwUninitialized("iv_apply_wallpaper");
            throw null;
        }
        applyView.setOnClickListener(new BackClickListener(this,0 ));
        View backView = backButton;
        if (backView == null) {
            NullChecks.throwUninitialized("iv_back");
            throw null;
        }
        backView.setOnClickListener(new BackClickListener(this, 1));
    }

}
