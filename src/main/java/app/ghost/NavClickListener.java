/*
 * Click handler on MainActivity: action 0 acts as the Back button through onBackPressed, and any
 * other value opens the ghost dialog through showGhostDialog.
 */
package app.ghost;

import android.view.View;

import com.norbetro.ghostdetector.MainActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public NavClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                break;
            default:
                this.activity.showGhostDialog();
        }
    }
}
