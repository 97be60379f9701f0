package app.ghost;

import android.view.View;

import com.norbetro.ghostdetector.UserChat_Ghost;

import java.util.Collections;
import java.util.List;

import adapters.ChatHolder;

/**
 * Handles a tap on a chat option. It saves the option as a message, starts a three-second reply
 * timer, and moves the tapped item to the end of the list.
 */
public final class RemoveChatClickListener implements View.OnClickListener {
    public final int position;
    public final ChatHolder holder;

    public RemoveChatClickListener(ChatHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ChatHolder holder = this.holder;
        int currentPos = this.position;
        UserChat_Ghost activity = (UserChat_Ghost) ((ChatOptionListener) holder.listener).owner;

        activity.unusedText = "yes";
        activity.extraText = "yes";
        activity.backgroundPath = " ";

        // The option text is read from optionNames at the tapped position, so that list must line
        // up with the adapter items.
        activity.sendSound.start();
        activity.saveMessage(activity.userId, activity.unusedText, activity.extraText, activity.backgroundPath, activity.optionNames.get(currentPos));

        // Start response timer
        ResponseTimer timer = new ResponseTimer(activity, currentPos);
        timer.start();
        // The tapped item and the last item trade places, and its reply goes with it. For example,
        // position 1 in a list of 4 swaps with position 3.
        Collections.swap((List) holder.items, currentPos, ((List) holder.items).size() - 1);
        Collections.swap(activity.optionValues, currentPos, ((List) holder.items).size() - 1);

        // Both rows are bound again, with their new texts and positions
        holder.notifyItemChanged(currentPos);
        holder.notifyItemChanged(((List) holder.items).size() - 1);
    }
}
