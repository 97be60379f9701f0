package tint;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints a drawable with one colour or with a colour list.
 */
public final class TintHelper {
    private TintHelper() {
    }

    public static void applyTint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    public static void applyTintList(Drawable drawable, ColorStateList tintList) {
        DrawableCompat.setTintList(drawable, tintList);
    }
}
