/*
 * Handles a dialog button for the radar activity, with the action fixed at construction. Action 0
 * opens an external page through an ACTION_VIEW intent. Action 1 writes "0" under "ayuda_ghost" in
 * the private "PERFIL_GHOST" preferences. Any other value closes the activity.
 */
package radar;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.norbetro.ghostdetector.radar.GhostRadarActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final GhostRadarActivity activity;
    public final int action;

    public DialogClickListener(GhostRadarActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=ghost.ghostdetectorpro"));
                activity.startActivity(i);

                break;

            case 1:
                SharedPreferences preferences = activity.getSharedPreferences("PERFIL_GHOST", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("ayuda_ghost", "0");
                // commit writes synchronously on the click thread, and its boolean result is not
                // checked.
                editor.commit();
                break;

            default:

                activity.finish();

                break;
        }
    }
}
