/*
 * Click listener for the wallpaper apply screen. Every kind, 0 or any other, calls onBackPressed
 * on the stored activity, so kind does not change the outcome. The constructor takes the activity
 * first and the kind second.
 */
package app.handlers;

import android.view.View;

import com.norbetro.ghostdetector.UI.ApplyWallpaperActivity;

public final class BackClickListener implements View.OnClickListener {
    public final int kind;

    public final ApplyWallpaperActivity activity;

    public BackClickListener(ApplyWallpaperActivity applyWallpaperActivity, int i) {
        this.kind = i;
        this.activity = applyWallpaperActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ApplyWallpaperActivity applyWallpaperActivity = this.activity;
        switch (this.kind) {
            case 0:
                applyWallpaperActivity.onBackPressed();
                return;
            default:
                applyWallpaperActivity.onBackPressed();
                return;
        }
    }
}
