package app.menu;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

/**
 * AppCompat's MenuPopupHelper with its anchor readable and its show taking the offset flags.
 */
public final class PopupMenuHelper extends MenuPopupHelper {
    public final View anchorView;

    public PopupMenuHelper(Context context, MenuBuilder menu, View anchorView) {
        super(context, menu, anchorView);
        this.anchorView = anchorView;
    }

    /** Without offsets the popup shows at the anchor with no title, as tryShow() does. */
    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
        if (useOffsets) {
            tryShow(x, y);
        } else {
            tryShow();
        }
    }
}
