/*
 * Handles the buttons on an incoming video call screen. Kind 0 and any kind other than 1 decline:
 * they stop vibration when the ringer is silent, stop the ringtone and finish the activity. Kind 1
 * answers: it stops the same alerts, swaps the idle layout for the active one, and plays the
 * bundled ghost video in a loop. Each branch reads the activity's settings, vibrator and layouts,
 * plus the ringtone passed to the constructor.
 */
package app.handlers;

import android.media.Ringtone;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.widget.VideoView;

import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.UI.IncomingVideoCallActivity;

import prefs.RingerState;

public final class CallAnswerClickListener implements View.OnClickListener {
    public final int kind;

    public final IncomingVideoCallActivity activity;

    public final Ringtone ringtone;

    public CallAnswerClickListener(IncomingVideoCallActivity incomingVideoCallActivity, Ringtone ringtone, int i) {
        this.kind = i;
        this.activity = incomingVideoCallActivity;
        this.ringtone = ringtone;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        IncomingVideoCallActivity incomingVideoCallActivity = this.activity;
        Ringtone ringtone = this.ringtone;
        switch (this.kind) {
            case 0: {
                RingerState ringerState = incomingVideoCallActivity.settings;
                // Null settings and a null isSilent result both count as not silent, because
                // Boolean.TRUE.equals never unboxes a null.
                Boolean silent = ringerState != null ? ringerState.isSilent() : null;
                if (Boolean.TRUE.equals(silent)) {
                    Vibrator vibrator = incomingVideoCallActivity.vibrator;
                    if (vibrator != null) {
                        vibrator.cancel();
                    }
                }
                // Runs in every branch, so the ringtone given to the constructor must not be null.
                ringtone.stop();
                incomingVideoCallActivity.finish();
                return;
            }
            case 1: {
                RingerState ringerState = incomingVideoCallActivity.settings;
                Boolean silent = ringerState != null ? ringerState.isSilent() : null;
                if (Boolean.TRUE.equals(silent)) {
                    Vibrator vibrator = incomingVideoCallActivity.vibrator;
                    if (vibrator != null) {
                        vibrator.cancel();
                    }
                }
                ringtone.stop();
                View activeLayout = incomingVideoCallActivity.activeLayout;
                // The active layout is shown and the idle layout hidden, each only if it is not
                // already in that state.
                if (activeLayout.getVisibility() == View.GONE) {
                    incomingVideoCallActivity.activeLayout.setVisibility(View.VISIBLE);
                }
                View idleLayout = incomingVideoCallActivity.idleLayout;
                if (idleLayout.getVisibility() == View.VISIBLE) {
                    incomingVideoCallActivity.idleLayout.setVisibility(View.GONE);
                }
                Uri videoUri = Uri.parse("android.resource://" + incomingVideoCallActivity.getPackageName() + "/" + R.raw.incoming_ghost_video);
                VideoView videoView = incomingVideoCallActivity.videoView;
                videoView.setVideoURI(videoUri);
                // A VideoLoopListener of kind 0 restarts this same VideoView each time playback
                // completes, so the video repeats until something else stops it.
                videoView.setOnCompletionListener(new VideoLoopListener(videoView, 0));
                videoView.start();
                return;
            }
            // Declines exactly as case 0 does.
            default: {
                RingerState ringerState = incomingVideoCallActivity.settings;
                Boolean silent = ringerState != null ? ringerState.isSilent() : null;
                if (Boolean.TRUE.equals(silent)) {
                    Vibrator vibrator = incomingVideoCallActivity.vibrator;
                    if (vibrator != null) {
                        vibrator.cancel();
                    }
                }
                ringtone.stop();
                incomingVideoCallActivity.finish();
                return;
            }
        }
    }
}
