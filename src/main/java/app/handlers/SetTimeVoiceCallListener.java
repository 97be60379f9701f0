/*
 * Handles the buttons of the voice call timer screen. Kind 0 goes back and kind 1 opens the ghost
 * characters list. Kinds 2, 3 and 4 play the computer voice sound when enabled, save call type 1
 * and start the timer service after 4500, 9500 or 14500 ms, then show a toast. Any other kind
 * skips the timer and opens IncomingVoiceCallActivity immediately. Every sound and preference
 * comes from the SetTimeActivityVoiceCall that owns this listener.
 */
package app.handlers;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.norbetro.ghostdetector.UI.GhostChractersActivity;
import com.norbetro.ghostdetector.UI.IncomingVoiceCallActivity;
import com.norbetro.ghostdetector.UI.SetTimeActivityVoiceCall;

import prefs.RingerState;
import util.Checks;

/**
 * Click handlers for the buttons of {@link SetTimeActivityVoiceCall}.
 */
public final class SetTimeVoiceCallListener implements View.OnClickListener {

    /**
     * Owning screen; its preferences, player and startTimerService back every branch.
     */
    public final SetTimeActivityVoiceCall call;
    /**
     * Button selector: 0 back, 1 character list, 2 to 4 delayed calls, any other value an
     * immediate call.
     */
    public final int kind;

    public SetTimeVoiceCallListener(SetTimeActivityVoiceCall call, int kind) {
        this.kind = kind;
        this.call = call;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                this.call.onBackPressed();
                return;
            }
            case 1: {
                final SetTimeActivityVoiceCall setTimeActivityVoiceCall = this.call;
                setTimeActivityVoiceCall.startActivity(new Intent(setTimeActivityVoiceCall, GhostChractersActivity.class));
                return;
            }
            case 2: {
                final SetTimeActivityVoiceCall setTimeActivityVoiceCall2 = this.call;
                final RingerState ringerState = setTimeActivityVoiceCall2.preferences;
                Checks.notNull(ringerState);
                // When computer voice is enabled the player must be non-null, or Checks.notNull
                // fails before the timer starts.
                if (ringerState.isComputerVoiceEnabled()) {
                    final MediaPlayer mediaPlayer = setTimeActivityVoiceCall2.player;
                    Checks.notNull(mediaPlayer);
                    mediaPlayer.start();
                }
                if (ringerState != null) {
                    // Call type 1 marks a voice call, against 2 in the video listener; it is
                    // written before the timer starts.
                    ringerState.setCallType(1);
                }
                // The 4500 ms delay sits 500 ms below the 5 seconds in the toast; 9500 and 14500
                // follow the same offset.
                setTimeActivityVoiceCall2.startTimerService(4500L);
                Toast.makeText(setTimeActivityVoiceCall2, "Call Set 5 seconds", Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                final SetTimeActivityVoiceCall setTimeActivityVoiceCall3 = this.call;
                final RingerState ringerState2 = setTimeActivityVoiceCall3.preferences;
                Checks.notNull(ringerState2);
                if (ringerState2.isComputerVoiceEnabled()) {
                    final MediaPlayer mediaPlayer2 = setTimeActivityVoiceCall3.player;
                    Checks.notNull(mediaPlayer2);
                    mediaPlayer2.start();
                }
                if (ringerState2 != null) {
                    ringerState2.setCallType(1);
                }
                setTimeActivityVoiceCall3.startTimerService(9500L);
                Toast.makeText(setTimeActivityVoiceCall3, "Call Set 10 seconds", Toast.LENGTH_SHORT).show();
                return;
            }
            case 4: {
                final SetTimeActivityVoiceCall setTimeActivityVoiceCall4 = this.call;
                final RingerState ringerState3 = setTimeActivityVoiceCall4.preferences;
                Checks.notNull(ringerState3);
                if (ringerState3.isComputerVoiceEnabled()) {
                    final MediaPlayer mediaPlayer3 = setTimeActivityVoiceCall4.player;
                    Checks.notNull(mediaPlayer3);
                    mediaPlayer3.start();
                }
                if (ringerState3 != null) {
                    ringerState3.setCallType(1);
                }
                // Kind 4 shows the toast before starting the timer, unlike kinds 2 and 3, but both
                // happen within one click.
                Toast.makeText(setTimeActivityVoiceCall4, "Call Set 15 seconds", Toast.LENGTH_SHORT).show();
                setTimeActivityVoiceCall4.startTimerService(14500L);
                return;
            }
            default: {
                final SetTimeActivityVoiceCall setTimeActivityVoiceCall5 = this.call;
                final RingerState ringerState4 = setTimeActivityVoiceCall5.preferences;
                Checks.notNull(ringerState4);
                if (ringerState4.isComputerVoiceEnabled()) {
                    final MediaPlayer mediaPlayer4 = setTimeActivityVoiceCall5.player;
                    Checks.notNull(mediaPlayer4);
                    mediaPlayer4.start();
                }
                // No call type is written on this path, so any value stored by an earlier timed
                // call remains.
                setTimeActivityVoiceCall5.startActivity(new Intent(setTimeActivityVoiceCall5, IncomingVoiceCallActivity.class));
            }
        }
    }
}
