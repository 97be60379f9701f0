/*
 * Handles the buttons of the start screen. Kind 0 opens MainActivity, kind 1 the ghost radar, kind
 * 2 the voice call timer screen, and any other kind the video call timer screen. Every kind except
 * 1 first plays the start screen's media player when computer voice is enabled, skipping it when
 * the player is null. Intents use owner as their Context, and launchContext starts them and
 * supplies the preferences and player.
 */
package app.handlers;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.norbetro.ghostdetector.MainActivity;
import com.norbetro.ghostdetector.UI.SetTimeActivityVideoCall;
import com.norbetro.ghostdetector.UI.SetTimeActivityVoiceCall;
import com.norbetro.ghostdetector.UI.StartActivity;
import com.norbetro.ghostdetector.radar.GhostRadarActivity;

import prefs.RingerState;
import util.Checks;

/**
 * Click handlers for the buttons of {@link StartActivity}.
 */
public final class StartScreenClickListener implements View.OnClickListener {
    /**
     * Context used only to build each Intent.
     */
    public final StartActivity owner;
    /**
     * Activity that starts the intents and provides preferencesHelper and mediaPlayer; the null
     * checks apply to this one.
     */
    public final StartActivity launchContext;
    /**
     * Button selector: 0 main screen, 1 radar, 2 voice timer, any other value video timer.
     */
    public final int kind;

    public StartScreenClickListener(StartActivity owner, StartActivity launchContext, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.launchContext = launchContext;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            case 0: {
                StartActivity startActivity = this.launchContext;
                Checks.paramNotNull(startActivity, "this$0");
                RingerState ringerState = startActivity.preferencesHelper;
                // The preferences helper must exist, or Checks.notNull fails before any
                // navigation.
                Checks.notNull(ringerState);

                if (ringerState.isComputerVoiceEnabled()) {
                    MediaPlayer mediaPlayer = startActivity.mediaPlayer;
                    // A null player is skipped without error, whereas the timer screen listeners
                    // fail on a null player.
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                }

                startActivity.startActivity(new Intent(this.owner, MainActivity.class));
                break;
            }

            case 1: {
                // The radar path plays no sound and reads no preferences.
                Intent intent = new Intent(this.owner, GhostRadarActivity.class);
                this.launchContext.startActivity(intent);
                break;
            }

            case 2: {
                StartActivity startActivity = this.launchContext;
                Checks.paramNotNull(startActivity, "this$0");
                RingerState ringerState = startActivity.preferencesHelper;
                Checks.notNull(ringerState);

                if (ringerState.isComputerVoiceEnabled()) {
                    MediaPlayer mediaPlayer = startActivity.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                }

                startActivity.startActivity(new Intent(this.owner, SetTimeActivityVoiceCall.class));
                break;
            }

            default: {
                StartActivity startActivity = this.launchContext;
                Checks.paramNotNull(startActivity, "this$0");
                RingerState ringerState = startActivity.preferencesHelper;
                Checks.notNull(ringerState);

                if (ringerState.isComputerVoiceEnabled()) {
                    MediaPlayer mediaPlayer = startActivity.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                }

                // Any kind other than 0, 1 and 2 ends up here, so an unexpected value opens the
                // video call timer screen.
                startActivity.startActivity(new Intent(this.owner, SetTimeActivityVideoCall.class));
            }
        }
    }
}
