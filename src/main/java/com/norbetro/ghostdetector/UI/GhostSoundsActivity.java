/*
 * Shows the sounds string array as a one-column list through an ItemsAdapter in mode 1, which is
 * handed the names and the sound_icons array as two separate lists. On API 26 and up, an
 * ItemTouchListener paired with a RingerState in mode 1 is added to the list's touch listeners.
 * The back image gets an ActionClickListener in mode 1, and a back press ends the activity
 * directly.
 */
package com.norbetro.ghostdetector.UI;

import listeners.ItemTouchListener;

import adapters.ItemsAdapter;

import prefs.RingerState;

import util.NullChecks;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ActionClickListener;

import base.BaseActivity;

import com.norbetro.ghostdetector.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class GhostSoundsActivity extends BaseActivity {
    public ItemsAdapter adapter;
    public ImageView backButton;

    public RecyclerView recyclerView;
    public ArrayList<String> soundNames;
    public ArrayList<String> soundIcons;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ghost_characters_sounds);

        getSharedPreferences("shared_call",MODE_PRIVATE);

        String[] stringArray = getResources().getStringArray(R.array.sounds);
        // Both arrays are copied into growable ArrayLists built from separate resources, so the
        // two lists only have equal lengths when the two resource arrays do.
        soundNames = new ArrayList<>(Arrays.asList(Arrays.copyOf(stringArray, stringArray.length)));
        String[] stringArray2 = getResources().getStringArray(R.array.sound_icons);
        soundIcons = new ArrayList<>(Arrays.asList(Arrays.copyOf(stringArray2, stringArray2.length)));

        backButton = findViewById(R.id.iv_back);

        recyclerView = findViewById(R.id.rv_stories);
        ArrayList<String> arrayList = this.soundIcons;
        NullChecks.checkNotNull(arrayList);
        ArrayList<String> arrayList2 = this.soundNames;
        NullChecks.checkNotNull(arrayList2);
        ItemsAdapter newAdapter = new ItemsAdapter(1);
        newAdapter.activity = this;
        newAdapter.names = arrayList2;
        newAdapter.icons = arrayList;
        this.adapter = newAdapter;
        RecyclerView recyclerView = this.recyclerView;
        NullChecks.checkNotNull(recyclerView);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single column, unlike the two-column grids of the
        // character and wallpaper screens.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        RecyclerView recyclerView2 = this.recyclerView;
        NullChecks.checkNotNull(recyclerView2);
        recyclerView2.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerView3 = this.recyclerView;
        NullChecks.checkNotNull(recyclerView3);
        recyclerView3.setAdapter(this.adapter);
        RecyclerView recyclerView4 = this.recyclerView;
        NullChecks.checkNotNull(recyclerView4);
        // The touch listener is only added from API 26 (Android 8.0) on; older devices get no
        // extra touch handling from it.
        if (Build.VERSION.SDK_INT >= 26) {
            ItemTouchListener touchListener = new ItemTouchListener(this, new RingerState(1, this));
            // added to the recycler view's item touch listeners
            recyclerView4.addOnItemTouchListener(touchListener);
        }
        ImageView imageView = this.backButton;
        if (imageView != null) {
            imageView.setOnClickListener(new ActionClickListener(1, this));
        } else {
            NullChecks.throwUninitialized("iv_back");
            throw null;
        }
    }

    @Override
    public final void onBackPressed() {
        // Only finish is called, without the default back handling.
        finish();
    }
}
