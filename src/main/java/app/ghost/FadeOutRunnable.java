/*
 * Runnable for a MainActivity held in an ActivityHolder. Action 0 fades out and hides the ghost
 * view, then clears ghostTimerScheduled; any other action calls scheduleGhostDetection.
 */
package app.ghost;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;

import helpers.ActivityHolder;
import com.norbetro.ghostdetector.MainActivity;

public final class FadeOutRunnable implements Runnable {
    public final ActivityHolder target;
    public final int action;

    public FadeOutRunnable(ActivityHolder target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        ActivityHolder activityv4Holder = this.target;
        switch (this.action) {
            case 0:
                // For either action the holder's activity must be a MainActivity, or the cast
                // throws.
                MainActivity mainActivity = (MainActivity) activityv4Holder.activity;

                // Fade out with animation
                AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                // The fade runs from fully opaque to transparent over 2000 ms, easing in and out;
                // setVisibility follows at once.
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                animation.setDuration(2000); // 2.0 seconds duration
                mainActivity.ghostView.setAnimation(animation);
                mainActivity.ghostView.setVisibility(View.GONE);

                // Reset state
                ((MainActivity) activityv4Holder.activity).ghostTimerScheduled = false;
                break;
            default:
                mainActivity = (MainActivity) activityv4Holder.activity;
                mainActivity.scheduleGhostDetection();
        }
    }
}
