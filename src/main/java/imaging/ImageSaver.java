/*
 * Adds a MediaStore image row, streams the bitmap into it as a JPEG at quality 95, and removes the
 * row again if writing fails. The toast reports success only when a row exists and the write
 * finished.
 */
package imaging;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;

/** Stores a screen capture as a JPEG in the device's pictures and says so in a toast. */
public final class ImageSaver {
    private ImageSaver() {
    }

    public static void save(Activity activity, Bitmap bitmap) {
        Uri uri = null;
        // A null bitmap skips all storage and goes straight to the failure toast.
        if (bitmap != null) {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues values = new ContentValues();
            // The display name carries the current time in milliseconds.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "ghost_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH is only accepted from API 29; below that the row is inserted without a
            // folder.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            }
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                } catch (IOException e) {
                    // Deletes the row that was just inserted, so a failed write leaves no empty
                    // image, and clears uri so the toast reports the failure.
                    resolver.delete(uri, null, null);
                    uri = null;
                }
            }
        }
        Toast.makeText(activity, uri != null ? "Image saved to Pictures" : "Unable to save image",
                Toast.LENGTH_SHORT).show();
    }
}
