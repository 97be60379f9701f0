package app.ghost;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * ViewHolder for a chat item with a TextView.
 */
public final class ChatViewHolder extends BaseViewHolder {
    /**
     * The constructor does not set this field, so it stays null until assigned.
     */
    public TextView titleView;

    public ChatViewHolder(View itemView) {
        super(itemView);
    }
}
