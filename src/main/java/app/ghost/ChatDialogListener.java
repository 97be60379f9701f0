/*
 * Dialog button handler whose fixed action picks the owner's type. Action 0 takes the owner as
 * MainActivity, silences it and replaces it with the chat screen. Any other action takes the owner
 * as UserChat_Ghost, wipes the saved chat and closes that screen.
 */
package app.ghost;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;

import com.norbetro.ghostdetector.MainActivity;
import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.UserChat_Ghost;
import base.BaseActivity;

public final class ChatDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final BaseActivity owner;

    public ChatDialogListener(BaseActivity activity, int action) {
        this.action = action;
        this.owner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                MainActivity activityRef = (MainActivity) owner;
                MediaPlayer mediaPlayer = activityRef.mediaPlayer;
                // A null or non-playing player is left as it is; a playing one is stopped,
                // released and the field set to null.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    activityRef.mediaPlayer.stop();
                    activityRef.mediaPlayer.release();
                    activityRef.mediaPlayer = null;
                }

                // A null token removes every pending callback and message on this handler, so none
                // of them runs after finish.
                activityRef.callbackHandler.removeCallbacksAndMessages(null);

                Intent intent1 = new Intent(activityRef, UserChat_Ghost.class);
                intent1.putExtra("USER_ID",1);
                intent1.putExtra("USER_NAME", activityRef.getResources().getString(R.string.ghost_cyndel));
                intent1.putExtra("USER_ONLINE", "Online");
                intent1.putExtra("USER_TYPING", "Typing");
                activityRef.startActivity(intent1);
                activityRef.finish();
                return;
            default:
                dialog.dismiss();
                UserChat_Ghost activity = (UserChat_Ghost) owner;
                DatabaseHelper chatDb = activity.chatDatabase;
                chatDb.database = chatDb.getWritableDatabase();
                // With a null where clause, delete removes all rows of chat_info; the writable
                // database is opened for this and closed right after.
                chatDb.database.delete("chat_info", null, null);
                chatDb.database.close();
                activity.finish();
        }
    }
}
