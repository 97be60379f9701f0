package app.popup;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;

import app.menu.PopupMenuHelper;

/**
 * A popup menu over an anchor view: its menu, the helper that shows it, and the listener that a
 * picked item goes to.
 */
public final class MenuPopupBuilder {
    public final MenuBuilder menu;
    public final PopupMenuHelper popupHelper;
    public PopupMenu.OnMenuItemClickListener onMenuItemClick;

    public MenuPopupBuilder(Context context, View anchor) {
        menu = new MenuBuilder(context);
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item) {
                return onMenuItemClick != null && onMenuItemClick.onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menuBuilder) {
            }
        });
        popupHelper = new PopupMenuHelper(context, menu, anchor);
    }
}
