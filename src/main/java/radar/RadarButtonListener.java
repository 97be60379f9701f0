/*
 * Handles the configuration screen's buttons, with the action fixed at construction. Action 0
 * closes the screen, action 1 toggles the shared sound flag and swaps the sound icon, and any
 * other value opens the skin screen. Every branch first plays the click sound, but only while
 * sound is enabled.
 */
package radar;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.radar.ConfigActivity;
import com.norbetro.ghostdetector.radar.GhostRadarActivity;
import com.norbetro.ghostdetector.radar.SkinActivity;

public final class RadarButtonListener implements View.OnClickListener {
    public final ConfigActivity activity;
    public final MediaPlayer player;
    public final int action;

    public RadarButtonListener(ConfigActivity radarActivity, MediaPlayer player, int action) {
        this.action = action;
        this.activity = radarActivity;
        this.player = player;
    }

    public void onClick(View v) {
        switch (action) {
            case 0:
                if (GhostRadarActivity.soundEnabled) {
                    player.start();
                }
                activity.finish();

                break;

            case 1:
                if (GhostRadarActivity.soundEnabled) {
                    player.start();
                }
                // The sound plays before the flag flips, so turning sound off still clicks once
                // and turning it on stays silent.
                GhostRadarActivity.soundEnabled = !GhostRadarActivity.soundEnabled;
                if (GhostRadarActivity.soundEnabled) {
                    activity.soundButton.setImageResource(R.drawable.radar_sound_on);
                } else {
                    activity.soundButton.setImageResource(R.drawable.radar_sound_off);
                }
                break;
            default:
                if (GhostRadarActivity.soundEnabled) {
                    player.start();
                }
                // The skin screen opens on top of this one, which stays open underneath.
                Intent p = new Intent(activity, SkinActivity.class);
                activity.startActivity(p);
                break;

        }
    }
}
