/*
 * Click listener that turns a start-menu button's target number into a screen class and starts
 * that screen from the start activity.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.norbetro.ghostdetector.FunnySound;
import com.norbetro.ghostdetector.UI.GhostSoundsActivity;
import com.norbetro.ghostdetector.UI.StartActivity;
import com.norbetro.ghostdetector.UI.WallpapersActivity;

/**
 * The start menu's other buttons: 0 opens the sound board, 1 the wallpapers, 2 the ghost sounds.
 */
public final class NavigateClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final int target;

    public NavigateClickListener(StartActivity activity, int target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Class<?> screen;
        switch (target) {
            case 0:
                screen = FunnySound.class;
                break;
            case 1:
                screen = WallpapersActivity.class;
                break;
            // Any target other than 0 or 1, negatives included, opens the ghost sounds screen.
            default:
                screen = GhostSoundsActivity.class;
        }
        // A fresh explicit intent is built on every click, with the start activity as its context.
        activity.startActivity(new Intent(activity, screen));
    }
}
