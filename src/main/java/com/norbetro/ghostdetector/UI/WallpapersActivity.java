/*
 * Lists the names from the wallpapers string array in a two-column grid through a ChatHolder in
 * mode 0, which receives this activity and the list via its public fields. The back image gets an
 * ActionClickListener in mode 4. Setup runs once in onCreate, and the adapter and wallpaperNames
 * share the same list object.
 */
package com.norbetro.ghostdetector.UI;

import app.handlers.ActionClickListener;

import adapters.ChatHolder;

import util.NullChecks;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.norbetro.ghostdetector.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class WallpapersActivity extends BaseActivity {
    public ChatHolder adapter;
    public ImageView backButton;

    public RecyclerView recyclerView;
    public ArrayList<String> wallpaperNames;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpapers);

        String[] stringArray = getResources().getStringArray(R.array.wallpapers);
        // Copying into an ArrayList gives a list that can grow, whereas Arrays.asList alone
        // returns a fixed-size view backed by the array.
        wallpaperNames = new ArrayList<>(Arrays.asList(Arrays.copyOf(stringArray, stringArray.length)));

        backButton = findViewById(R.id.iv_back);

        recyclerView = findViewById(R.id.rv_stories);

        ArrayList<String> arrayList = this.wallpaperNames;
        NullChecks.checkNotNull(arrayList);
        ChatHolder newAdapter = new ChatHolder(0);
        newAdapter.activity = this;
        newAdapter.names = arrayList;
        this.adapter = newAdapter;
        RecyclerView recyclerView = this.recyclerView;
        NullChecks.checkNotNull(recyclerView);
        // setHasFixedSize tells the RecyclerView that changes to adapter content do not change its
        // own size, so it can skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        RecyclerView recyclerView2 = this.recyclerView;
        NullChecks.checkNotNull(recyclerView2);
        recyclerView2.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerView3 = this.recyclerView;
        NullChecks.checkNotNull(recyclerView3);
        recyclerView3.setAdapter(this.adapter);
        ImageView imageView = this.backButton;
        if (imageView != null) {
            imageView.setOnClickListener(new ActionClickListener(4, this));
        } else {
            NullChecks.throwUninitialized("iv_back");
            throw null;
        }
    }
}
