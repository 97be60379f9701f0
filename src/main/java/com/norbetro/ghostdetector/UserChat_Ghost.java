/*
 * Shows a chat screen for one user, whose id, name, online state and typing state arrive as extras
 * on the launching intent. Rows for that user are read from the chat_info table through
 * DatabaseHelper into parallel lists, and a UserListAdapter renders them in a ListView.
 * saveMessage inserts one row and appends to the same lists, so a position in one list means the
 * same message in every list. A RecyclerView of chat options is filled from string arrays, and
 * onDestroy releases the send sound and closes the database helper.
 */
package com.norbetro.ghostdetector;

import app.ghost.DatabaseHelper;
import app.ghost.UserListAdapter;

import app.handlers.ActionClickListener;

import adapters.ChatHolder;

import files.UriHelper;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ghost.ChatOptionListener;
import com.norbetro.ghostdetector.UI.StartActivity;

import base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as the click listener for the back and settings buttons, but onClick acts only on the
 * back button.
 */
public class UserChat_Ghost extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    // User chat's information
    public final ArrayList chatIds = new ArrayList<String>();
    /**
     * These lists run in parallel with messages, senderList, timeList, statusList and chatIds;
     * only messages, senderList, timeList and isMsgFlags are passed to the list adapter.
     */
    public final ArrayList imagePaths = new ArrayList<String>();
    public final ArrayList isMsgFlags = new ArrayList<String>();
    public final ArrayList messages = new ArrayList<String>();
    public final ArrayList statusList = new ArrayList<String>();
    public final ArrayList timeList = new ArrayList<String>();
    public final ArrayList senderList = new ArrayList<String>();
    public String backgroundPath;
    public Bitmap backgroundBitmap; // Chat background image
    public String userTyping;
    public MediaPlayer sendSound;
    public LinearLayout attachButton;
    /**
     * Read from the USER_ID extra and used as the uid value both when inserting a row and when
     * querying this user's history.
     */
    public int userId;
    public String userName;
    public String userOnline;
    public TextView statusText;
    public RecyclerView optionsRecycler;
    public String extraText;
    public String unusedText;
    public String extraNote;
    public List optionValues;
    public List<String> optionNames;
    public DatabaseHelper chatDatabase;
    public ListView chatList;
    public RelativeLayout backgroundLayout;

    // Insert message data into the user's database and display it in the user chat
    public void saveMessage(int userId, String sender, String isMsg, String imagePath,String msgStatus) {

        // Time SDF
        String currentTime = new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime());

        // Create a Writable Database
        chatDatabase.database = chatDatabase.getWritableDatabase();
        // The msg column takes the msgStatus argument as the message body, msgstatus is always
        // "read", and time is the clock as HH:mm, for example 14:05.
        ContentValues values = new ContentValues();
        values.put("uid", String.valueOf(userId));
        values.put("sender", sender);
        values.put("ismsg", isMsg);
        values.put("msg", msgStatus);
        values.put("time", currentTime);
        values.put("msgstatus", "read");
        values.put("imagepath", imagePath);

        // Inserting Record Into The Database
        chatDatabase.database.insert("chat_info", null, values);
        Log.d("Database", "Record.....]]]]] Created table....");

        // Close Database
        chatDatabase.database.close();

        // Create a Writable Database
        chatDatabase.database = chatDatabase.getWritableDatabase();
        // Re-queries every row for this uid after the insert, so totalCount already includes the
        // new message: with four saved messages it is 5.
        Cursor c = chatDatabase.database.rawQuery("select * from chat_info where uid ='" + userId + "'", null);
        int totalCount = c.getCount();
        Log.d("Total Colounmn", totalCount + "");

        // Fetching data From database and storing to the variable: chatIds is read again, one id
        // per stored row, so it stays aligned with the other lists.
        chatIds.clear();
        // On an empty cursor moveToFirst fails and the loop runs zero times, leaving chatIds
        // empty.
        c.moveToFirst();
        for (int i =0;i<c.getCount();i++) {
            String chatId1 = c.getInt(c.getColumnIndex("chatid")) + "";
            chatIds.add(chatId1);
            c.moveToNext();
        }
        c.close();
        chatDatabase.database.close();

        // Scrolls before the new message is appended and the adapter is replaced below.
        chatList.smoothScrollToPosition(totalCount);

        // add values to messages
        messages.add(msgStatus);
        senderList.add(sender);
        timeList.add(currentTime);
        statusList.add("read");
        isMsgFlags.add(isMsg);
        imagePaths.add(imagePath);

        // Set Adapter
        UserListAdapter adapter = new UserListAdapter(this, messages, senderList, timeList,isMsgFlags);
        // Builds a fresh adapter on every save, over the same list objects the activity keeps
        // appending to.
        chatList.setAdapter(adapter);
        adapter.getCount();
        adapter.notifyDataSetInvalidated();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Returns to StartActivity explicitly instead of relying on the back stack, then finishes
        // this screen.
        Intent intent = new Intent(UserChat_Ghost.this, StartActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realtimechat);
        backgroundPath = null;

        // create database
        chatDatabase = new DatabaseHelper(this, "UserProfile", null, 1);

        // GET THE USER DETAILS
        userId = getIntent().getExtras().getInt("USER_ID");
        // Every extra read here, including USER_ID just above, needs the intent's extras bundle to
        // be present; without it getExtras() returns null and onCreate throws.
        userName = getIntent().getExtras().getString("USER_NAME");
        userOnline = getIntent().getExtras().getString("USER_ONLINE");
        userTyping = getIntent().getExtras().getString("USER_TYPING");

        final ImageView submit_btn = findViewById(R.id.sendMsg_imgBtn);
        final TextView namelabel = findViewById(R.id.realtime_receiverName);
        namelabel.setText("" + userName);

        // Released in onDestroy.
        sendSound = MediaPlayer.create(this, R.raw.button);

        statusText = findViewById(R.id.durationOnline_txt);
        // Typing is checked second, so it overrides Online when both apply; it is checked only
        // when userOnline is set, and then userTyping must be non-null or equals throws.
        if (userOnline != null) {
            if (userOnline.equals("Online")) {
                statusText.setText("Online");
            }

            if (userTyping.equals("typing")) {
                statusText.setText("typing...");
            }
        }

        // ATTACH ACTION
        attachButton = findViewById(R.id.attach_btn);

        LinearLayout headerLayout = findViewById(R.id.realtime_header);
        ((LinearLayout) findViewById(R.id.realtime_backBtn)).setOnClickListener(this);
        chatList = findViewById(R.id.chatListView);
        backgroundLayout = findViewById(R.id.backgroundLayout);

        if (backgroundPath != null) {
            try {
                backgroundBitmap = MediaStore.Images.Media.getBitmap(
                        super.getContentResolver(),
                        UriHelper.fromFile(this, new File(backgroundPath)));
            } catch (IOException e) {
                e.printStackTrace();
            }
            backgroundLayout.setBackgroundDrawable(new BitmapDrawable(backgroundBitmap));
        }
        ((LinearLayout) findViewById(R.id.setting_btn)).setOnClickListener(this);
        chatList.setOnItemClickListener(this);

        // Displaying Data From The Database
        chatDatabase.database = chatDatabase.getWritableDatabase();
        // Loads this user's full history in cursor order to fill the parallel lists on first
        // display.
        Cursor c = chatDatabase.database.rawQuery("select * from chat_info where uid ='" + userId + "'", null);
        int totalCount = c.getCount();
        Log.d("Total Colounmn", totalCount + "");

        // Fetching data From database and storing to the variable.
        c.moveToFirst();
        // The adapter, transcript mode and stack-from-bottom are set inside the loop, so they are
        // applied only when at least one row exists.
        for (int i = 0; i < c.getCount(); i++) {
            int chatId1 = c.getInt(c.getColumnIndex("chatid"));
            String uid1 = c.getString(c.getColumnIndex("sender"));
            String ismsg1 = c.getString(c.getColumnIndex("ismsg"));
            String message1 = c.getString(c.getColumnIndex("msg"));
            String time1 = c.getString(c.getColumnIndex("time"));
            String msgstatus1 = c.getString(c.getColumnIndex("msgstatus"));
            String path1 = c.getString(c.getColumnIndex("imagepath"));

            this.messages.add(message1);
            this.senderList.add(uid1);
            this.timeList.add(time1);
            this.statusList.add(msgstatus1);
            this.chatIds.add(chatId1 + "");
            this.isMsgFlags.add(ismsg1);
            this.imagePaths.add(path1);
            c.moveToNext();

            Log.i("USER Activity", "DisplayChat: " + chatIds);
            chatList.setAdapter(new UserListAdapter(this, messages, senderList, timeList,isMsgFlags));
            // ALWAYS_SCROLL together with stackFromBottom keeps the newest message at the bottom
            // and in view as the list grows.
            chatList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            chatList.setStackFromBottom(true);
        }
        // Only the cursor is closed here; the helper itself is closed in onDestroy.
        c.close();

        backgroundLayout = (RelativeLayout) findViewById(R.id.backgroundLayout);
        attachButton.setOnClickListener(new ActionClickListener(11, this));
        // optionNames labels the option rows; optionValues is read from the matching icon array.
        optionNames = Arrays.asList(getResources().getStringArray(R.array.chat_option_list));
        optionValues = Arrays.asList(getResources().getStringArray(R.array.chat_option_list_icon));
        optionsRecycler = (RecyclerView) findViewById(R.id.chatOptionList);
        RelativeLayout pointerLayout = findViewById(R.id.pointerLayout);

        // Adapter for the RecyclerView
        ChatOptionListener optionListener = new ChatOptionListener(18, this);
        // The adapter's items and listener are assigned directly and must be set before setAdapter
        // so the first layout sees them.
        ChatHolder adapter = new ChatHolder(1);
        adapter.items = optionNames;
        adapter.listener = optionListener;
        optionsRecycler.setAdapter(adapter);

        if (getSystemService(Context.LAYOUT_INFLATER_SERVICE) != null) {
            final LayoutInflater lInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public void onClick(View view) {

        // Back To Home
        if (view.getId() == R.id.realtime_backBtn){
            // Unlike onBackPressed, this only finishes the activity and does not start
            // StartActivity.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // sendSound can be null if MediaPlayer.create failed in onCreate, hence the check before
        // release.
        if (sendSound != null) {
            sendSound.release();
        }
        chatDatabase.close();
        super.onDestroy();
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}
