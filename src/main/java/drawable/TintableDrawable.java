package drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import shape.TintItem;

import java.util.ArrayList;

/**
 * Layers that are tinted together, from the tint states of its items.
 */
public final class TintableDrawable extends LayerDrawable {
    public final ArrayList<TintItem> items = new ArrayList<>();

    public TintableDrawable(Drawable... layers) {
        super(layers);
    }
}
