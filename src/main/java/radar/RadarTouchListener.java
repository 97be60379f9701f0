/*
 * Drives the radar screen's two touch buttons from raw touch events, with the action fixed at
 * construction: 0 is the start/stop button and any other value is the configuration button. A
 * press shows the pressed image and plays sound 1. A release carries out the action, and a cancel
 * restores the image without acting. onTouch returns true for every event, so the view keeps
 * receiving the rest of each gesture.
 */
package radar;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.radar.ConfigActivity;
import com.norbetro.ghostdetector.radar.GhostRadarActivity;

public final class RadarTouchListener implements View.OnTouchListener {

    public final GhostRadarActivity activity;
    public final int action;

    public RadarTouchListener(GhostRadarActivity radarActivity, int actionIn) {
        action = actionIn;
        this.activity = radarActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (action) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    activity.leftTouchButton.setImageResource(R.drawable.radar_start_button);
                    GhostRadarActivity.playSound(1);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {

                    // The run flag flips only on release, so a press that ends in a cancel leaves
                    // the radar as it was; while running, the button shows the stop image.
                    activity.isRunning = !activity.isRunning;

                    if (activity.isRunning) {
                        activity.leftTouchButton.setImageResource(R.drawable.radar_stop_button);
                    } else {
                        activity.leftTouchButton.setImageResource(R.drawable.radar_start_button);
                    }

                    // Asks the activity for state 1, which RadarView draws as a fade that ends in
                    // state 2 or falls back to state 0.
                    activity.changeState(1);

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (activity.isRunning) {
                        activity.leftTouchButton.setImageResource(R.drawable.radar_stop_button);
                    } else {
                        activity.leftTouchButton.setImageResource(R.drawable.radar_start_button);
                    }
                }
                break;

            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    activity.rightTouchButton.setImageResource(R.drawable.radar_config_button);
                    GhostRadarActivity.playSound(1);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {

                    activity.rightTouchButton.setImageResource(R.drawable.radar_config_button);

                    // The radar is hidden before ConfigActivity starts; onResume shows it again.
                    activity.backgroundLayout.setVisibility(View.GONE);

                    Intent configActivity = new Intent(activity, ConfigActivity.class);
                    activity.startActivity(configActivity);

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    activity.rightTouchButton.setImageResource(R.drawable.radar_config_button);
                }
                break;
        }
        return true;
    }
}
