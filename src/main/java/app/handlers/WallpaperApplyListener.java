package app.handlers;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.norbetro.ghostdetector.UI.ApplyWallpaperActivity;
import com.norbetro.ghostdetector.UI.PreviewWallpaperActivity;

import java.io.IOException;

/**
 * Wallpaper application listener for {@link PreviewWallpaperActivity}.
 */
public final class WallpaperApplyListener implements DialogInterface.OnClickListener {

    public final PreviewWallpaperActivity activity;
    public final int resourceId;

    public WallpaperApplyListener(PreviewWallpaperActivity activity, int resourceId) {
        this.activity = activity;
        this.resourceId = resourceId;
    }

    /**
     * Sets the wallpaper from the resource id, then opens the confirmation screen and closes the
     * preview. If it can't be set, a toast says so and the preview stays.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        final PreviewWallpaperActivity previewWallpaperActivity = this.activity;
        final int i = this.resourceId;
        try {
            WallpaperManager wallpaperManager =
                    WallpaperManager.getInstance(previewWallpaperActivity.getApplicationContext());
            wallpaperManager.setResource(i);
            previewWallpaperActivity.startActivity(new Intent(previewWallpaperActivity, ApplyWallpaperActivity.class));
            previewWallpaperActivity.finish();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(previewWallpaperActivity, "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
        }
    }
}
