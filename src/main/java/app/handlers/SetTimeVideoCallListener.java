/*
 * Handles the buttons of the video call timer screen. Kind 0 goes back and kind 1 opens
 * GhostChractersActivity. Kinds 2, 3 and 4 schedule a video call: each may play the computer voice
 * sound, saves call type 2 and starts the timer service with a delay of 4500, 9500 or 14500 ms,
 * then shows a toast. Any other kind plays the sound if enabled and opens
 * IncomingVideoCallActivity at once, without a timer or a saved call type. The host activity's
 * preferences and player are shared by every branch.
 */
package app.handlers;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.norbetro.ghostdetector.UI.GhostChractersActivity;
import com.norbetro.ghostdetector.UI.IncomingVideoCallActivity;
import com.norbetro.ghostdetector.UI.SetTimeActivityVideoCall;

import prefs.RingerState;
import util.Checks;

/**
 * Click handlers for the buttons of {@link SetTimeActivityVideoCall}.
 */
public final class SetTimeVideoCallListener implements View.OnClickListener {

    /**
     * Host screen whose preferences, player and timer service every branch uses.
     */
    public final SetTimeActivityVideoCall call;
    /**
     * Selects the button: 0 back, 1 characters, 2 to 4 timed calls, anything else an immediate
     * call.
     */
    public final int kind;

    public SetTimeVideoCallListener(SetTimeActivityVideoCall call, int kind) {
        this.kind = kind;
        this.call = call;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.call.onBackPressed();
                break;
            case 1:
                final SetTimeActivityVideoCall setTimeActivityVideoCall = this.call;
                setTimeActivityVideoCall.startActivity(new Intent(setTimeActivityVideoCall, GhostChractersActivity.class));
                break;
            case 2: {
                final SetTimeActivityVideoCall setTimeActivityVideoCall2 = this.call;
                final RingerState ringerState = setTimeActivityVideoCall2.preferences;
                Checks.notNull(ringerState);
                // The player is required only when the computer voice setting is on; then a null
                // player fails at Checks.notNull.
                if (ringerState.isComputerVoiceEnabled()) {
                    final MediaPlayer mediaPlayer = setTimeActivityVideoCall2.player;
                    Checks.notNull(mediaPlayer);
                    mediaPlayer.start();
                }
                if (ringerState != null) {
                    // Call type 2 is saved before the timer starts; the voice call listener saves
                    // 1 instead.
                    ringerState.setCallType(2);
                }
                // 4500 ms is half a second under the 5 seconds announced by the toast. Each timed
                // kind follows the same pattern: 9500 for 10 and 14500 for 15.
                setTimeActivityVideoCall2.startTimerService(4500L);
                Toast.makeText(setTimeActivityVideoCall2, "Call Set 5 seconds", Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                final SetTimeActivityVideoCall setTimeActivityVideoCall3 = this.call;
                final RingerState ringerState2 = setTimeActivityVideoCall3.preferences;
                Checks.notNull(ringerState2);
                if (ringerState2.isComputerVoiceEnabled()) {
                    final MediaPlayer mediaPlayer2 = setTimeActivityVideoCall3.player;
                    Checks.notNull(mediaPlayer2);
                    mediaPlayer2.start();
                }
                if (ringerState2 != null) {
                    ringerState2.setCallType(2);
                }
                setTimeActivityVideoCall3.startTimerService(9500L);
                Toast.makeText(setTimeActivityVideoCall3, "Call Set 10 seconds", Toast.LENGTH_SHORT).show();
                break;
            }
            case 4: {
                final SetTimeActivityVideoCall setTimeActivityVideoCall4 = this.call;
                final RingerState ringerState3 = setTimeActivityVideoCall4.preferences;
                Checks.notNull(ringerState3);
                if (ringerState3.isComputerVoiceEnabled()) {
                    final MediaPlayer mediaPlayer3 = setTimeActivityVideoCall4.player;
                    Checks.notNull(mediaPlayer3);
                    mediaPlayer3.start();
                }
                if (ringerState3 != null) {
                    ringerState3.setCallType(2);
                }
                // Here the toast comes before the timer starts, the reverse of kinds 2 and 3. Both
                // calls run on the same click, so the user sees no difference.
                Toast.makeText(setTimeActivityVideoCall4, "Call Set 15 seconds", Toast.LENGTH_SHORT).show();
                setTimeActivityVideoCall4.startTimerService(14500L);
                break;
            }
            default: {
                final SetTimeActivityVideoCall setTimeActivityVideoCall5 = this.call;
                final RingerState ringerState4 = setTimeActivityVideoCall5.preferences;
                Checks.notNull(ringerState4);
                if (ringerState4.isComputerVoiceEnabled()) {
                    final MediaPlayer mediaPlayer4 = setTimeActivityVideoCall5.player;
                    Checks.notNull(mediaPlayer4);
                    mediaPlayer4.start();
                }
                // Opening the call screen directly skips both the timer and the call type write,
                // so whatever type was saved earlier stays stored.
                setTimeActivityVideoCall5.startActivity(new Intent(setTimeActivityVideoCall5, IncomingVideoCallActivity.class));
                break;
            }
        }
    }
}
