/*
 * Only shows the browser layout; no views, listeners or state are set up here.
 */
package com.norbetro.ghostdetector.UI;

import android.os.Bundle;

import base.BaseActivity;

import com.norbetro.ghostdetector.R;

public class StoriesActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
    }
}
