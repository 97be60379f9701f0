/*
 * Sets the shared skin index to this button's skin and shows a toast, first playing the click
 * sound while sound is enabled.
 */
package radar;

import android.view.View;
import android.widget.Toast;

import com.norbetro.ghostdetector.radar.GhostRadarActivity;
import com.norbetro.ghostdetector.radar.SkinActivity;

public final class SkinClickListener implements View.OnClickListener {

    public final SkinActivity activity;
    public final int skin;

    public SkinClickListener(SkinActivity act, int i) {
        activity = act;
        skin = i;
    }

    public void onClick(View v) {
        if (GhostRadarActivity.soundEnabled) {
            SkinActivity.clickSound.start();
        }
        boolean unlocked = SkinActivity.skinUnlocked[skin];
        // The field is static, so the new skin applies wherever skinIndex is read, such as the
        // radar's centre icon.
        GhostRadarActivity.skinIndex = skin;
        Toast.makeText(activity, "Skin changed!", Toast.LENGTH_LONG).show();
    }

}
