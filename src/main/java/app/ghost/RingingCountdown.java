/*
 * Runs a four-second ringing phase on the ghost video call screen. While counting down, it
 * switches the activity's label to a ringing message. When time runs out, it stops and releases
 * the activity's media player, shows the hidden layout in place of the visible one, and plays a
 * raw video resource. All the state it touches lives in fields of the activity passed in.
 */
package app.ghost;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.VideoCallActivity_Ghost;

public final class RingingCountdown extends CountDownTimer {
    /**
     * The timer reads and changes this activity's player, layouts, video view and label.
     */
    public final VideoCallActivity_Ghost activity;

    public RingingCountdown(VideoCallActivity_Ghost videoCallActivity) {
        // Runs four seconds, ticking each second, so onTick sees about 4000, 3000, 2000 and 1000
        // ms remaining.
        super(4000L, 1000L);
        this.activity = videoCallActivity;
    }

    @Override
    public final void onFinish() {
        MediaPlayer mediaPlayer = this.activity.mediaPlayer;
        // If the activity holds no player, the stop and release calls are skipped.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            this.activity.mediaPlayer.release();
        }
        // The two layouts swap before playback.
        if (this.activity.hiddenLayout.getVisibility() == View.GONE) {
            this.activity.hiddenLayout.setVisibility(View.VISIBLE);
        }
        if (this.activity.visibleLayout.getVisibility() == View.VISIBLE) {
            this.activity.visibleLayout.setVisibility(View.GONE);
        }
        this.activity.videoView.setVideoURI(Uri.parse((new StringBuilder()).append("android.resource://").append(this.activity.getPackageName()).append('/').append(R.raw.ghost_video_call).toString()));
        this.activity.videoView.start();
    }

    @Override
    public final void onTick(long millis) {
        Log.d("AndroidCameraApi", (new StringBuilder()).append("onTick: ").append(millis).toString());
        // Only fires under three seconds remaining, so the first tick leaves the text unchanged.
        if (millis < 3000L) {
            this.activity.textView.setText("Ringing...");
        }
    }
}
