/*
 * RecyclerView adapter that serves one of two lists, picked once by kind: kind 0 counts, inflates
 * and binds from names and activity, and any other kind does so from items and hands taps to
 * RemoveChatClickListener. The caller sets the public fields for its kind before the adapter is
 * attached.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ghost.ChatViewHolder;
import app.ghost.RemoveChatClickListener;
import app.handlers.ActionClickHandler;

import com.norbetro.ghostdetector.R;

import java.util.ArrayList;
import java.util.List;

import recycler.BaseViewHolder;

/**
 * RecyclerView adapter with a kind: 0 is the wallpaper grid (activity, names), 1 is the chat's
 * option list (items, and the listener that owns the chat).
 */
public final class ChatHolder extends RecyclerView.Adapter<BaseViewHolder> {
    public final int kind;
    public Activity activity;
    public ArrayList<String> names;
    public List items;
    public Object listener;

    public ChatHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        // Any kind other than 0 counts items, so the list for the active kind must already be set.
        return kind == 0 ? names.size() : items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (kind == 0) {
            return new BaseViewHolder(inflater.inflate(R.layout.wallpaper_cell, parent, false));
        }
        // Option rows use ChatViewHolder so the text view is looked up once here, not on every
        // bind.
        ChatViewHolder holder = new ChatViewHolder(inflater.inflate(R.layout.chat_option_row, parent, false));
        holder.titleView = holder.itemView.findViewById(R.id.option_text);
        return holder;
    }

    /**
     * For the option list each element of items must be a CharSequence, since the row text comes
     * from a cast.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (kind == 0) {
            String name = names.get(position);
            ImageView cell = (ImageView) holder.itemView;
            // The cell's image is found by resource name at run time, so each name must match a
            // drawable in the app's package.
            cell.setImageResource(activity.getResources().getIdentifier(name, "drawable", activity.getPackageName()));
            cell.setOnClickListener(new ActionClickHandler(2, activity, name));
            return;
        }
        ((ChatViewHolder) holder).titleView.setText((CharSequence) items.get(position));
        // The listener keeps the position from this bind, so a change to items needs a notify for
        // rows to be rebound with current positions.
        holder.itemView.setOnClickListener(new RemoveChatClickListener(this, position));
    }
}
