/*
 * One click listener class serves many screens: kind picks a branch and owner is cast to the type
 * that branch expects, so a kind paired with the wrong owner fails with ClassCastException on
 * click. Most branches close or step back from an activity. Case 8 forwards handler messages, case
 * 11 opens a chat popup menu, and case 12 tears down a video call's timer and player before
 * finishing. Kind 7 and any value outside 0 to 12 fall to the default branch, which treats owner
 * as a VoiceMainActivity_Ghost.
 */
package app.handlers;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.UI.GhostChractersActivity;
import com.norbetro.ghostdetector.UI.GhostSoundsActivity;
import com.norbetro.ghostdetector.UI.LetsStart;
import com.norbetro.ghostdetector.UI.PreviewWallpaperActivity;
import com.norbetro.ghostdetector.UI.StartActivity;
import com.norbetro.ghostdetector.UI.WallpapersActivity;
import com.norbetro.ghostdetector.UserChat_Ghost;
import com.norbetro.ghostdetector.VideoCallActivity_Ghost;
import com.norbetro.ghostdetector.VoiceMainActivity_Ghost;
import com.norbetro.ghostdetector.radar.GhostRadarActivity;
import com.norbetro.ghostdetector.radar.SkinActivity;

import app.ghost.ChatOptionListener;
import app.popup.MenuPopupBuilder;

import app.base.MessengerHolder;

import app.action.ActionHandler;
import androidx.appcompat.view.SupportMenuInflater;

import androidx.appcompat.view.menu.MenuBuilder;
import app.menu.PopupMenuHelper;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read on every click to choose the switch branch.
     */
    public final int kind;

    /**
     * Its real type depends on kind, for example a GhostChractersActivity for 0 or a
     * MessengerHolder for 8.
     */
    public final Object owner;

    public ActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Holds the template message picked from the holder, then the copy that is actually sent,
        // or null when no view matched.
        Object pending;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                ((GhostChractersActivity) owner).onBackPressed();
                return;
            case 1:
                ((GhostSoundsActivity) owner).finish();
                return;
            case 2:
                LetsStart letsStart = (LetsStart) owner;
                // StartActivity is launched before LetsStart finishes, so the new screen takes its
                // place on the back stack.
                letsStart.startActivity(new Intent(letsStart, (Class<?>) StartActivity.class));
                letsStart.finish();
                return;
            case 3:
                ((PreviewWallpaperActivity) owner).onBackPressed();
                return;
            case 4:
                ((WallpapersActivity) owner).onBackPressed();
                return;
            case 5:
                ((GhostRadarActivity) owner).onBackPressed();
                return;
            case 6:
                // The radar screen's static soundEnabled flag decides whether the skin screen's
                // player starts before that screen closes.
                if (GhostRadarActivity.soundEnabled) {
                    SkinActivity.soundPlayer.start();
                }
                ((SkinActivity) owner).finish();
                return;
            case 8:
                MessengerHolder messengerHolder = (MessengerHolder) owner;
                // The clicked view is matched against the reply, send and clear views in that
                // order. The first match whose stored message is non-null has a copy from
                // Message.obtain sent, so the stored message itself is never sent. For example, a
                // click on sendView with a non-null sendMessage reaches the final else and copies
                // sendMessage.
                if (view == messengerHolder.replyView && (pending = messengerHolder.replyMessage) != null) {
                    pending = Message.obtain((Message) pending);
                } else if (view != messengerHolder.sendView || (pending = messengerHolder.sendMessage) == null) {
                    pending = null;
                    if (view == messengerHolder.clearView && (pending = messengerHolder.clearMessage) != null) {
                        pending = Message.obtain((Message) pending);
                    }
                } else {
                    pending = Message.obtain((Message) pending);
                }
                if (pending != null) {
                    ((Message) pending).sendToTarget();
                }
                // Runs on every case 8 click, even when no view matched, and sends message code 1
                // carrying the holder's data to its handler.
                messengerHolder.handler.obtainMessage(1, messengerHolder.data).sendToTarget();
                return;
            case 9:
                ((ActionHandler) owner).perform();
                return;
            case 10:
                Toolbar toolbar = (Toolbar) owner;
                // Nothing happens when there is no expanded action view.
                toolbar.collapseActionView();
                return;
            case 11:
                UserChat_Ghost userChat_Ghost = (UserChat_Ghost) owner;
                // The popup is anchored to the clicked view. The main_popup menu resource is
                // inflated into its menu, and item clicks go to a ChatOptionListener of kind 19
                // that keeps a reference to this listener.
                MenuPopupBuilder menuPopupBuilder = new MenuPopupBuilder(userChat_Ghost, view);
                new SupportMenuInflater(userChat_Ghost).inflate(R.menu.main_popup, (MenuBuilder) menuPopupBuilder.menu);
                menuPopupBuilder.onMenuItemClick = new ChatOptionListener(19, this);
                PopupMenuHelper popupMenuHelper = (PopupMenuHelper) menuPopupBuilder.popupHelper;
                // A popup that is already showing is left as it is. Otherwise a missing anchor
                // view throws before show is reached.
                if (!popupMenuHelper.isShowing()) {
                    if (popupMenuHelper.anchorView == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    popupMenuHelper.show(0, 0, false, false);
                }
                // The short toast appears on every click, whether or not the popup was
                // shown just now.
                Toast.makeText(userChat_Ghost, "btn more click", Toast.LENGTH_SHORT).show();
                return;
            case 12:
                VideoCallActivity_Ghost videoCallActivity_Ghost = (VideoCallActivity_Ghost) owner;
                // The countdown is cancelled first so it cannot fire while the call screen is
                // closing. A null timer is skipped.
                CountDownTimer countDownTimer = videoCallActivity_Ghost.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Any exception from stopping or releasing the player, including a null player, is
                // printed, and finish still runs afterwards.
                try {
                    videoCallActivity_Ghost.mediaPlayer.stop();
                    videoCallActivity_Ghost.mediaPlayer.release();
                    videoCallActivity_Ghost.mediaPlayer = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                videoCallActivity_Ghost.finish();
                return;
            default:
                ((VoiceMainActivity_Ghost) owner).onBackPressed();
                return;
        }
    }
}
