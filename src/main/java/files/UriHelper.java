package files;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The URI of a file that the app itself shows.
 */
public final class UriHelper {
    private UriHelper() {
    }

    public static Uri fromFile(Context context, File file) {
        return Uri.fromFile(file);
    }
}
