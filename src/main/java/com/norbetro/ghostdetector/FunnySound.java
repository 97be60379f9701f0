/*
 * Runs a haunted sound board screen. onCreate inflates a layout of 30 clickable tiles and 60 image
 * views and gives each tile a click listener built with a numeric code. It also wires a back
 * button, a loop toggle and a volume seek bar tied to the music stream. Sounds play through the
 * static playSound, which loads one asset into a fresh MediaPlayer kept in the shared mediaPlayer
 * field, copies the looping flag into it and attaches a completion listener. The pause, destroy
 * and resume methods release the player and then replace it with an idle one, so any code reading
 * mediaPlayer must allow for null between onPause and onResume.
 */
package com.norbetro.ghostdetector;

import app.handlers.VideoLoopListener;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import base.BaseActivity;

import java.io.IOException;

import app.ghost.LoopCheckListener;
import app.ghost.SoundButtonListener;
import app.ghost.SoundClickListener;
import app.ghost.VolumeSeekListener;

/**
 * Activity that owns the single MediaPlayer shared by the board's listeners. Its view fields are
 * public and often alias the same view under several names, so the listeners can reach views and
 * state through the FunnySound instance they receive.
 */
public class FunnySound extends BaseActivity
{
    /**
     * Null only between onPause or onDestroy, which release the player and clear this field, and
     * onResume, which gives it a new idle player. playSound replaces it on every call.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Copied into each new player when playSound starts it. Changing this field alone does not
     * alter a player that is already running.
     */
    public boolean looping = false;
    /**
     * Filled in onCreate from ids image01 to image30. Unlike image31 to image60, these fields get
     * no alias fields such as soundViewN or a named icon.
     */
    public ImageView image01;
    public ImageView image02;
    public ImageView image03;
    public ImageView image04;
    public ImageView image05;
    public ImageView image06;
    public ImageView image07;
    public ImageView image08;
    public ImageView image09;
    public ImageView image10;
    public ImageView image11;
    public ImageView image12;
    public ImageView image13;
    public ImageView image14;
    public ImageView image15;
    public ImageView image16;
    public ImageView image17;
    public ImageView image18;
    public ImageView image19;
    public ImageView image20;
    public ImageView image21;
    public ImageView image22;
    public ImageView image23;
    public ImageView image24;
    public ImageView image25;
    public ImageView image26;
    public ImageView image27;
    public ImageView image28;
    public ImageView image29;
    public ImageView image30;
    /**
     * The 30 tiles. Each tile's click listener is set at the end of onCreate, and each is the same
     * object as soundViewN and the matching named button field.
     */
    public RelativeLayout layout01;
    public RelativeLayout layout02;
    public RelativeLayout layout03;
    public RelativeLayout layout04;
    public RelativeLayout layout05;
    public RelativeLayout layout06;
    public RelativeLayout layout07;
    public RelativeLayout layout08;
    public RelativeLayout layout09;
    public RelativeLayout layout10;
    public RelativeLayout layout11;
    public RelativeLayout layout12;
    public RelativeLayout layout13;
    public RelativeLayout layout14;
    public RelativeLayout layout15;
    public RelativeLayout layout16;
    public RelativeLayout layout17;
    public RelativeLayout layout18;
    public RelativeLayout layout19;
    public RelativeLayout layout20;
    public RelativeLayout layout21;
    public RelativeLayout layout22;
    public RelativeLayout layout23;
    public RelativeLayout layout24;
    public RelativeLayout layout25;
    public RelativeLayout layout26;
    public RelativeLayout layout27;
    public RelativeLayout layout28;
    public RelativeLayout layout29;
    public RelativeLayout layout30;
    /**
     * Its range is the music stream's maximum volume and its starting progress is that stream's
     * volume when the screen is created.
     */
    public SeekBar seekBar;
    /**
     * Tile icons. Each of image31 to image60 is the same object as soundView31 to soundView60 and
     * as the named icon field in the same position.
     */
    public ImageView image31;
    public ImageView image32;
    public ImageView image33;
    public ImageView image34;
    public ImageView image35;
    public ImageView image36;
    public ImageView image37;
    public ImageView image38;
    public ImageView image39;
    public ImageView image40;
    public ImageView image41;
    public ImageView image42;
    public ImageView image43;
    public ImageView image44;
    public ImageView image45;
    public ImageView image46;
    public ImageView image47;
    public ImageView image48;
    public ImageView image49;
    public ImageView image50;
    public ImageView image51;
    public ImageView image52;
    public ImageView image53;
    public ImageView image54;
    public ImageView image55;
    public ImageView image56;
    public ImageView image57;
    public ImageView image58;
    public ImageView image59;
    public ImageView image60;
    // The sound listeners name the board's views in their own ways. Tile N (layoutN) is also
    // soundViewN and its clip's button; its icon image(N+30) is soundView(N+30) and its clip's
    // icon.
    public View answerMeButton, closingInButton, creepyDoorButton, creepyKnockButton,
            fifthSoundButton, sixthSoundButton, enteringButton, evilLaughButton, evilSpiritButton,
            fearButton, footstepsButton, hauntedButton, frightenedButton, gonnaGetYouButton,
            greetingButton, hauntedChildrenButton, hauntedMaleButton, helpMeButton, iSeeYouButton,
            lostSoulButton, midnightButton, moanButton, mommyButton, oldMoanButton,
            playWithUsButton, presenceButton, rightBehindYouButton, spookyBatsButton,
            strangeOwlButton, undeadButton;
    /**
     * Each name here matches the button of the same prefix, so answerMeIcon is image31, the icon
     * for layout01 (answerMeButton).
     */
    public View answerMeIcon, closingInIcon, creepyDoorIcon, creepyKnockIcon, fifthSoundIcon,
            sixthSoundIcon, enteringIcon, evilLaughIcon, evilSpiritIcon, fearIcon, footstepsIcon,
            hauntedIcon, frightenedIcon, gonnaGetYouIcon, greetingIcon, hauntedChildrenIcon,
            hauntedMaleIcon, helpMeIcon, iSeeYouIcon, lostSoulIcon, midnightIcon, moanIcon,
            mommyIcon, oldMoanIcon, playWithUsIcon, presenceIcon, rightBehindYouIcon,
            spookyBatsIcon, strangeOwlIcon, undeadIcon;
    /**
     * soundView1 to soundView30 are the tiles and soundView31 to soundView60 are their icons, in
     * the same order.
     */
    public View soundView1, soundView2, soundView3, soundView4, soundView5, soundView6, soundView7,
            soundView8, soundView9, soundView10, soundView11, soundView12, soundView13, soundView14,
            soundView15, soundView16, soundView17, soundView18, soundView19, soundView20,
            soundView21, soundView22, soundView23, soundView24, soundView25, soundView26,
            soundView27, soundView28, soundView29, soundView30, soundView31, soundView32,
            soundView33, soundView34, soundView35, soundView36, soundView37, soundView38,
            soundView39, soundView40, soundView41, soundView42, soundView43, soundView44,
            soundView45, soundView46, soundView47, soundView48, soundView49, soundView50,
            soundView51, soundView52, soundView53, soundView54, soundView55, soundView56,
            soundView57, soundView58, soundView59, soundView60;

    /**
     * Static helper that plays one file from the app's assets through the activity's shared
     * mediaPlayer field, releasing the player before it. openFd only works for assets stored
     * uncompressed in the package; otherwise it throws IOException, which is only logged here.
     */
    public static void playSound(FunnySound sound, String assetName) {
        // Starts as null so it stays null when openFd throws.
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            // The name is a path relative to the root of the assets folder.
            assetFileDescriptor = sound.getResources().getAssets().openFd(assetName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The old player is released before the field is replaced, so starting any clip stops
        // whatever clip was playing, looping or not. Only one sound plays at a time.
        if (sound.mediaPlayer != null) {
            sound.mediaPlayer.release();
        }
        // A new player is in the idle state and accepts setDataSource next.
        sound.mediaPlayer = new MediaPlayer();
        try {
            // The descriptor points into the packaged app file, so the offset and length limit
            // playback to this one asset instead of the whole file. The descriptor can be closed
            // as soon as setDataSource returns.
            sound.mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // prepare is synchronous and blocks the calling thread until the player is ready. When
            // playSound is called from a click, that thread is the UI thread.
            sound.mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Looping is set before start. A looping player never reports completion, so the listener
        // attached below only fires when looping was false at the time of this call.
        sound.mediaPlayer.setLooping(sound.looping);
        sound.mediaPlayer.start();
        sound.mediaPlayer.setOnCompletionListener(new VideoLoopListener(sound, 1));

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before any findViewById call, or every lookup below returns
        // null.
        this.setContentView(R.layout.activity_funny_sound);

        // Drop the translucent status bar and draw a colored system bar background instead
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The color only shows because of the two flag changes above it. Translucency has to be
        // cleared, and the window told to draw the bar background, before setStatusBarColor has
        // any effect.
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.sound_board_status_bar));
        // Gives the field an idle player so it is not null before the first click. onResume, which
        // runs after onCreate, then sees a non-null field and keeps this player.
        this.mediaPlayer = new MediaPlayer();

        ImageView soundBack = this.findViewById(R.id.soundBack);
        // Code 10 is used only by the back button. Between them, the tiles below take every
        // SoundClickListener code from 0 to 9 and from 11 to 28 exactly once.
        soundBack.setOnClickListener(new SoundClickListener(this, 10));

        image01 = this.findViewById(R.id.image01);
        image02 = this.findViewById(R.id.image02);
        image03 = this.findViewById(R.id.image03);
        image04 = this.findViewById(R.id.image04);
        image05 = this.findViewById(R.id.image05);
        image06 = this.findViewById(R.id.image06);
        image07 = this.findViewById(R.id.image07);
        image08 = this.findViewById(R.id.image08);
        image09 = this.findViewById(R.id.image09);
        image10 = this.findViewById(R.id.image10);
        image11 = this.findViewById(R.id.image11);
        image12 = this.findViewById(R.id.image12);
        image13 = this.findViewById(R.id.image13);
        image14 = this.findViewById(R.id.image14);
        image15 = this.findViewById(R.id.image15);
        image16 = this.findViewById(R.id.image16);
        image17 = this.findViewById(R.id.image17);
        image18 = this.findViewById(R.id.image18);

        image18 = this.findViewById(R.id.image18);
        image19 = this.findViewById(R.id.image19);
        image20 = this.findViewById(R.id.image20);
        image21 = this.findViewById(R.id.image21);
        image22 = this.findViewById(R.id.image22);
        image23 = this.findViewById(R.id.image23);
        image24 = this.findViewById(R.id.image24);
        image25 = this.findViewById(R.id.image25);
        image26 = this.findViewById(R.id.image26);
        image27 = this.findViewById(R.id.image27);
        image28 = this.findViewById(R.id.image28);
        image29 = this.findViewById(R.id.image29);
        image30 = this.findViewById(R.id.image30);

        // The chained assignments run right to left, so all three fields hold one view.
        // findViewById infers its type from the rightmost field, here RelativeLayout. If the
        // layout element has another type, the cast fails at runtime.
        soundView1 = answerMeButton = layout01 = this.findViewById(R.id.layout01);
        soundView2 = closingInButton = layout02 = this.findViewById(R.id.layout02);
        soundView3 = creepyDoorButton = layout03 = this.findViewById(R.id.layout03);
        soundView4 = creepyKnockButton = layout04 = this.findViewById(R.id.layout04);
        soundView5 = fifthSoundButton = layout05 = this.findViewById(R.id.layout05);
        soundView6 = sixthSoundButton = layout06 = this.findViewById(R.id.layout06);
        soundView7 = enteringButton = layout07 = this.findViewById(R.id.layout07);
        soundView8 = evilLaughButton = layout08 = this.findViewById(R.id.layout08);
        soundView9 = evilSpiritButton = layout09 = this.findViewById(R.id.layout09);
        soundView10 = fearButton = layout10 = this.findViewById(R.id.layout10);
        soundView11 = footstepsButton = layout11 = this.findViewById(R.id.layout11);
        soundView12 = hauntedButton = layout12 = this.findViewById(R.id.layout12);
        soundView13 = frightenedButton = layout13 = this.findViewById(R.id.layout13);
        soundView14 = gonnaGetYouButton = layout14 = this.findViewById(R.id.layout14);
        soundView15 = greetingButton = layout15 = this.findViewById(R.id.layout15);
        soundView16 = hauntedChildrenButton = layout16 = this.findViewById(R.id.layout16);
        soundView17 = hauntedMaleButton = layout17 = this.findViewById(R.id.layout17);
        soundView18 = helpMeButton = layout18 = this.findViewById(R.id.layout18);
        soundView19 = iSeeYouButton = layout19 = this.findViewById(R.id.layout19);
        soundView20 = lostSoulButton = layout20 = this.findViewById(R.id.layout20);
        soundView21 = midnightButton = layout21 = this.findViewById(R.id.layout21);
        soundView22 = moanButton = layout22 = this.findViewById(R.id.layout22);
        soundView23 = mommyButton = layout23 = this.findViewById(R.id.layout23);
        soundView24 = oldMoanButton = layout24 = this.findViewById(R.id.layout24);
        soundView25 = playWithUsButton = layout25 = this.findViewById(R.id.layout25);
        soundView26 = presenceButton = layout26 = this.findViewById(R.id.layout26);
        soundView27 = rightBehindYouButton = layout27 = this.findViewById(R.id.layout27);
        soundView28 = spookyBatsButton = layout28 = this.findViewById(R.id.layout28);
        soundView29 = strangeOwlButton = layout29 = this.findViewById(R.id.layout29);
        soundView30 = undeadButton = layout30 = this.findViewById(R.id.layout30);

        // Same chain as the tiles, with the inferred type taken from the ImageView field image31
        // to image60.
        soundView31 = answerMeIcon = image31 = this.findViewById(R.id.image31);
        soundView32 = closingInIcon = image32 = this.findViewById(R.id.image32);
        soundView33 = creepyDoorIcon = image33 = this.findViewById(R.id.image33);
        soundView34 = creepyKnockIcon = image34 = this.findViewById(R.id.image34);
        soundView35 = fifthSoundIcon = image35 = this.findViewById(R.id.image35);
        soundView36 = sixthSoundIcon = image36 = this.findViewById(R.id.image36);
        soundView37 = enteringIcon = image37 = this.findViewById(R.id.image37);
        soundView38 = evilLaughIcon = image38 = this.findViewById(R.id.image38);
        soundView39 = evilSpiritIcon = image39 = this.findViewById(R.id.image39);
        soundView40 = fearIcon = image40 = this.findViewById(R.id.image40);
        soundView41 = footstepsIcon = image41 = this.findViewById(R.id.image41);
        soundView42 = hauntedIcon = image42 = this.findViewById(R.id.image42);
        soundView43 = frightenedIcon = image43 = this.findViewById(R.id.image43);
        soundView44 = gonnaGetYouIcon = image44 = this.findViewById(R.id.image44);
        soundView45 = greetingIcon = image45 = this.findViewById(R.id.image45);
        soundView46 = hauntedChildrenIcon = image46 = this.findViewById(R.id.image46);
        soundView47 = hauntedMaleIcon = image47 = this.findViewById(R.id.image47);
        soundView48 = helpMeIcon = image48 = this.findViewById(R.id.image48);
        soundView49 = iSeeYouIcon = image49 = this.findViewById(R.id.image49);
        soundView50 = lostSoulIcon = image50 = this.findViewById(R.id.image50);
        soundView51 = midnightIcon = image51 = this.findViewById(R.id.image51);
        soundView52 = moanIcon = image52 = this.findViewById(R.id.image52);
        soundView53 = mommyIcon = image53 = this.findViewById(R.id.image53);
        soundView54 = oldMoanIcon = image54 = this.findViewById(R.id.image54);
        soundView55 = playWithUsIcon = image55 = this.findViewById(R.id.image55);
        soundView56 = presenceIcon = image56 = this.findViewById(R.id.image56);
        soundView57 = rightBehindYouIcon = image57 = this.findViewById(R.id.image57);
        soundView58 = spookyBatsIcon = image58 = this.findViewById(R.id.image58);
        soundView59 = strangeOwlIcon = image59 = this.findViewById(R.id.image59);
        soundView60 = undeadIcon = image60 = this.findViewById(R.id.image60);

        this.seekBar = this.findViewById(R.id.seekBar);
        ToggleButton toggleButton = this.findViewById(R.id.toggle_button);
        // The toggle's starting checked state is not copied into looping here, so looping stays
        // false until the toggle's listener changes it.
        toggleButton.setOnCheckedChangeListener(new LoopCheckListener(this));

        // Inside the activity, FunnySound.this is the same object as this. The system service
        // gives access to the device's stream volumes.
        AudioManager audioManager = (AudioManager) FunnySound.this.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The maximum is set before the progress so the progress is clamped against the stream's
        // own range and not the bar's default range. For example, if the stream maximum is 15 and
        // the current volume is 7, the bar shows 7 of 15, one step per volume level.
        this.seekBar.setMax(max);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        this.seekBar.setProgress(volume);
        // The listener is attached after the starting progress is set, so that setProgress call
        // does not pass through it. The listener receives the AudioManager, not the activity.
        this.seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(audioManager));
        // Tiles 1 to 4 use the highest codes, 25 to 28.
        layout01.setOnClickListener(new SoundClickListener(this, 25));
        layout02.setOnClickListener(new SoundClickListener(this, 26));
        layout03.setOnClickListener(new SoundClickListener(this, 27));
        layout04.setOnClickListener(new SoundClickListener(this, 28));
        // Only tiles 5 and 6 use SoundButtonListener, with codes 1 and 0 taken from that
        // listener's own numbering and not from SoundClickListener's.
        layout05.setOnClickListener(new SoundButtonListener(this, 1));
        layout06.setOnClickListener(new SoundButtonListener(this, 0));
        // Tiles 7 to 11 take codes 0 to 4. Tiles 13 to 15 take 5 to 7, tile 12 takes 8 and tile 16
        // takes 9. Tiles 17 to 30 take 11 to 24, so code 10 is skipped.
        layout07.setOnClickListener(new SoundClickListener(this, 0));
        layout08.setOnClickListener(new SoundClickListener(this, 1));
        layout09.setOnClickListener(new SoundClickListener(this, 2));
        layout10.setOnClickListener(new SoundClickListener(this, 3));
        layout11.setOnClickListener(new SoundClickListener(this, 4));
        layout13.setOnClickListener(new SoundClickListener(this, 5));
        layout14.setOnClickListener(new SoundClickListener(this, 6));
        layout15.setOnClickListener(new SoundClickListener(this, 7));
        layout12.setOnClickListener(new SoundClickListener(this, 8));
        layout16.setOnClickListener(new SoundClickListener(this, 9));
        layout17.setOnClickListener(new SoundClickListener(this, 11));
        layout18.setOnClickListener(new SoundClickListener(this, 12));
        layout19.setOnClickListener(new SoundClickListener(this, 13));
        layout20.setOnClickListener(new SoundClickListener(this, 14));
        layout21.setOnClickListener(new SoundClickListener(this, 15));
        layout22.setOnClickListener(new SoundClickListener(this, 16));
        layout23.setOnClickListener(new SoundClickListener(this, 17));
        layout24.setOnClickListener(new SoundClickListener(this, 18));
        layout25.setOnClickListener(new SoundClickListener(this, 19));
        layout26.setOnClickListener(new SoundClickListener(this, 20));
        layout27.setOnClickListener(new SoundClickListener(this, 21));
        layout28.setOnClickListener(new SoundClickListener(this, 22));
        layout29.setOnClickListener(new SoundClickListener(this, 23));
        layout30.setOnClickListener(new SoundClickListener(this, 24));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The check is needed because onPause normally runs first and has already released the
        // player and cleared the field.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            // Clearing the field keeps later code from using a player that has been released.
            this.mediaPlayer = null;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // A player is created only when the field is null, that is, after onPause. After a pause
        // the board comes back with an idle player and the sound that was playing does not resume.
        if (this.mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Releasing here stops any sound, including a looping one, as soon as the screen leaves
        // the foreground. Nothing keeps playing while the activity is paused.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }

    }
}
