/*
 * Runs a full-screen splash whose progress bar a ValueAnimator animates from 0 to the bar's
 * maximum over six seconds. ProgressUpdateListener and AnimatorEventListener, both in mode 0 and
 * holding this activity, receive each animation frame and the animation's start and end events.
 * The start button gets a NoOpClickListener.
 */
package com.norbetro.ghostdetector.UI;

import app.handlers.AnimatorEventListener;
import app.handlers.NoOpClickListener;
import handlers.ProgressUpdateListener;

import util.NullChecks;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.BaseActivity;

import com.norbetro.ghostdetector.R;

public final class SplashScreen extends BaseActivity {

    public ProgressBar progressBar;
    public TextView loadingText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splah);
        getSharedPreferences("keyboard_prefs", MODE_PRIVATE).edit();

        getSharedPreferences("shared_call",MODE_PRIVATE);
        Button startButton = findViewById(R.id.start_button);
        loadingText = findViewById(R.id.text_loading);
        progressBar = findViewById(R.id.progressBar);


        startButton.setOnClickListener(new NoOpClickListener());


        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            // For example, with a maximum of 100 the animator emits integers from 0 up to 100
            // across 6000 ms.
            ValueAnimator duration = ValueAnimator.ofInt(0, progressBar.getMax());
            duration.setDuration(6000L);
            duration.addUpdateListener(new ProgressUpdateListener(0, this));
            duration.addListener(new AnimatorEventListener(0, this));
            duration.start();
            return;
        }
        // Without a progress bar the method throws, so the animation never starts.
        NullChecks.throwUninitialized("progressBar");
        throw null;
    }

}
