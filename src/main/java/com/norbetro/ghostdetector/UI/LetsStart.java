/*
 * Shows the let's-start layout and hands clicks on its watch button to an ActionClickListener in
 * mode 2 that holds this activity.
 */
package com.norbetro.ghostdetector.UI;

import app.handlers.ActionClickListener;

import android.os.Bundle;

import base.BaseActivity;

import com.norbetro.ghostdetector.R;

public final class LetsStart extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lets_start);
        findViewById(R.id.watch_button).setOnClickListener(new ActionClickListener(2, this));
    }
}
