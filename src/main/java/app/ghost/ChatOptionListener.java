/*
 * Handles picks in a chat popup menu. Only kind 19 with the clear_chat item acts; it asks for
 * confirmation in a dialog on the chat screen. Yes goes to ChatDialogListener kind 1 and No to
 * DialogButtonListener kind 0.
 */
package app.ghost;

import android.app.AlertDialog;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.handlers.ActionClickListener;
import app.handlers.DialogButtonListener;

import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.UserChat_Ghost;

/**
 * Kind 18 carries the chat (owner) for its option list; kind 19 handles the attach menu
 * (main_popup), owner being the ActionClickListener that opened it.
 */
public final class ChatOptionListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object owner;

    public ChatOptionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (kind != 19 || item.getItemId() != R.id.clear_chat) {
            // Returning false leaves every other item, and every pick under kind 18, unhandled.
            return false;
        }
        // Reaches the chat through two casts, so owner must be an ActionClickListener whose owner
        // is a UserChat_Ghost, or this throws ClassCastException.
        UserChat_Ghost chat = (UserChat_Ghost) ((ActionClickListener) owner).owner;
        new AlertDialog.Builder(chat)
                .setTitle(R.string.clear_chat)
                .setMessage(R.string.clear_chat_confirm)
                .setPositiveButton("Yes", new ChatDialogListener(chat, 1))
                .setNegativeButton("No", new DialogButtonListener(0))
                .show();
        // Returning true marks the pick as consumed.
        return true;
    }
}
