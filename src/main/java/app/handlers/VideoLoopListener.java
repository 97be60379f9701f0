/*
 * Media completion listener with two modes chosen by kind. Kind 0 treats the target as a VideoView
 * and starts it again, so a clip loops, and CallAnswerClickListener uses it this way for the
 * answered call video. Any other kind treats the target as a FunnySound and clears the animations
 * of its sixty sound views once playback ends. The target is stored under the shared type
 * KeyEvent.Callback, and each branch casts it back. A target that does not match its kind fails
 * with ClassCastException when playback completes.
 */
package app.handlers;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.VideoView;

import com.norbetro.ghostdetector.FunnySound;

public final class VideoLoopListener implements MediaPlayer.OnCompletionListener {
    public final int kind;

    /**
     * Declared as KeyEvent.Callback so that one field can hold either the VideoView or the
     * FunnySound.
     */
    public final KeyEvent.Callback target;

    public VideoLoopListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer player) {
        KeyEvent.Callback callback = this.target;
        switch (this.kind) {
            case 0:
                ((VideoView) callback).start();
                return;
            default:
                FunnySound funnySound = (FunnySound) callback;
                // Each soundView field must be non-null. A null one throws here and leaves every
                // view after it still animating.
                funnySound.soundView1.clearAnimation();
                funnySound.soundView2.clearAnimation();
                funnySound.soundView3.clearAnimation();
                funnySound.soundView4.clearAnimation();
                funnySound.soundView5.clearAnimation();
                funnySound.soundView6.clearAnimation();
                funnySound.soundView7.clearAnimation();
                funnySound.soundView8.clearAnimation();
                funnySound.soundView9.clearAnimation();
                funnySound.soundView10.clearAnimation();
                funnySound.soundView11.clearAnimation();
                funnySound.soundView12.clearAnimation();
                funnySound.soundView13.clearAnimation();
                funnySound.soundView14.clearAnimation();
                funnySound.soundView15.clearAnimation();
                // clearAnimation removes whatever animation a view holds. Views that hold none are
                // unaffected.
                funnySound.soundView16.clearAnimation();
                funnySound.soundView17.clearAnimation();
                funnySound.soundView18.clearAnimation();
                funnySound.soundView19.clearAnimation();
                funnySound.soundView20.clearAnimation();
                funnySound.soundView21.clearAnimation();
                funnySound.soundView22.clearAnimation();
                funnySound.soundView23.clearAnimation();
                funnySound.soundView24.clearAnimation();
                funnySound.soundView25.clearAnimation();
                funnySound.soundView26.clearAnimation();
                funnySound.soundView27.clearAnimation();
                funnySound.soundView28.clearAnimation();
                funnySound.soundView29.clearAnimation();
                funnySound.soundView30.clearAnimation();
                // The same clearing continues through the remaining fields in numeric order, one
                // call per view.
                funnySound.soundView31.clearAnimation();
                funnySound.soundView32.clearAnimation();
                funnySound.soundView33.clearAnimation();
                funnySound.soundView34.clearAnimation();
                funnySound.soundView35.clearAnimation();
                funnySound.soundView36.clearAnimation();
                funnySound.soundView37.clearAnimation();
                funnySound.soundView38.clearAnimation();
                funnySound.soundView39.clearAnimation();
                funnySound.soundView40.clearAnimation();
                funnySound.soundView41.clearAnimation();
                funnySound.soundView42.clearAnimation();
                funnySound.soundView43.clearAnimation();
                funnySound.soundView44.clearAnimation();
                funnySound.soundView45.clearAnimation();
                funnySound.soundView46.clearAnimation();
                funnySound.soundView47.clearAnimation();
                funnySound.soundView48.clearAnimation();
                funnySound.soundView49.clearAnimation();
                funnySound.soundView50.clearAnimation();
                funnySound.soundView51.clearAnimation();
                funnySound.soundView52.clearAnimation();
                funnySound.soundView53.clearAnimation();
                funnySound.soundView54.clearAnimation();
                funnySound.soundView55.clearAnimation();
                funnySound.soundView56.clearAnimation();
                funnySound.soundView57.clearAnimation();
                funnySound.soundView58.clearAnimation();
                funnySound.soundView59.clearAnimation();
                // After this final call, none of the sixty views have an animation attached.
                funnySound.soundView60.clearAnimation();
                return;
        }
    }
}
