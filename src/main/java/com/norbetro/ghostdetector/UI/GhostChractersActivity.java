/*
 * Lists the names from the characters string array in a two-column grid, through an ItemsAdapter
 * built in mode 0 that is given this activity and the name list via its public fields. The back
 * image gets an ActionClickListener in mode 0. All setup runs once in onCreate. The adapter is
 * handed the same list object held in characterNames, so the field and the adapter share one list.
 */
package com.norbetro.ghostdetector.UI;

import app.handlers.ActionClickListener;

import adapters.ItemsAdapter;

import util.NullChecks;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.norbetro.ghostdetector.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class GhostChractersActivity extends BaseActivity {


    public ItemsAdapter adapter;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public ArrayList<String> characterNames;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ghost_characters_sounds);

        getSharedPreferences("shared_call",MODE_PRIVATE);
        String[] stringArray = getResources().getStringArray(R.array.characters);

        // The resource array is copied into a new ArrayList, so the list can grow or shrink
        // without touching the resource array; Arrays.asList alone would give a fixed-size view.
        characterNames = new ArrayList<>(Arrays.asList(Arrays.copyOf(stringArray, stringArray.length)));

        backButton = findViewById(R.id.iv_back);

        recyclerView = findViewById(R.id.rv_stories);
        ArrayList<String> arrayList = this.characterNames;
        NullChecks.checkNotNull(arrayList);
        // The adapter's fields are set right after construction, before it is attached to the
        // RecyclerView below, so it has its data before the list first binds rows.
        ItemsAdapter newAdapter = new ItemsAdapter(0);
        newAdapter.activity = this;
        newAdapter.names = arrayList;
        adapter = newAdapter;
        RecyclerView recyclerView = this.recyclerView;
        NullChecks.checkNotNull(recyclerView);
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
            imageView.setOnClickListener(new ActionClickListener(0, this));
        } else {
            NullChecks.throwUninitialized("iv_back");
            throw null;
        }
    }
}
