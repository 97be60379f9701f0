package com.bumptech.glide.manager;

import android.app.AlertDialog;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.ghost.ChatDialogListener;
import app.handlers.ActionClickListener;
import app.handlers.DialogButtonListener;

import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.UserChat_Ghost;

/**
 * Kind 18 carries the chat (b) for its option list; kind 19 handles the attach menu (main_popup),
 * b being the ActionClickListener that opened it.
 */
public final class ChatOptionListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object b;

    public ChatOptionListener(int kind, Object b) {
        this.kind = kind;
        this.b = b;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (kind != 19 || item.getItemId() != R.id.clear_chat) {
            return false;
        }
        UserChat_Ghost chat = (UserChat_Ghost) ((ActionClickListener) b).owner;
        new AlertDialog.Builder(chat)
                .setTitle(R.string.clear_chat)
                .setMessage(R.string.clear_chat_confirm)
                .setPositiveButton("Yes", new ChatDialogListener(chat, 1))
                .setNegativeButton("No", new DialogButtonListener(0))
                .show();
        return true;
    }
}
