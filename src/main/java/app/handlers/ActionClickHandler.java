/*
 * Dispatches clicks for three uses, chosen by kind. Kind 0 answers an incoming voice call: it
 * silences the vibrator and ringtone, reads the saved screen number and opens a GhostCallFragment
 * over the whole screen, then may play a recording. Kind 1 declines the call: it stops playback
 * and the ringtone and closes the activity. Every other kind opens PreviewWallpaperActivity with
 * the slider item string. Both context and extra are cast according to kind.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ghost.GhostCallFragment;

import com.norbetro.ghostdetector.UI.IncomingVoiceCallActivity;
import com.norbetro.ghostdetector.UI.PreviewWallpaperActivity;

import prefs.RingerState;
import util.Checks;

/**
 * Click handler for the incoming voice call buttons and the wallpaper slider items.
 */
public final class ActionClickHandler implements View.OnClickListener {

    /**
     * Kinds 0 and 1 need context to be an IncomingVoiceCallActivity and extra a Ringtone. Every
     * other value needs extra to be a String. A mismatch throws ClassCastException at the cast.
     */
    public final int kind;
    public final Context context;
    public final Object extra;

    public ActionClickHandler(int kind, Context context, Object extra) {
        this.kind = kind;
        this.context = context;
        this.extra = extra;
    }


    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                IncomingVoiceCallActivity incomingVoiceCallActivity = (IncomingVoiceCallActivity) this.context;
                Checks.paramNotNull(incomingVoiceCallActivity, "this$0");
                Ringtone ringtone = (Ringtone) extra;
                Checks.valueNotNull(ringtone, "r");
                // The vibrator is cancelled only when the vibration setting is on; a null vibrator
                // is skipped.
                if (Boolean.valueOf(incomingVoiceCallActivity.settings.isVibrationEnabled()).booleanValue()) {
                    Vibrator vibrator = incomingVoiceCallActivity.vibrator;
                    if (vibrator != null) {
                        vibrator.cancel();
                    }
                }
                // The ringtone is stopped before the fragment swap, so it does not keep ringing
                // under the call screen.
                ringtone.stop();
                RingerState ringerState = incomingVoiceCallActivity.settings;
                // A key that was never stored reads as 3. That value reaches the fragment as its
                // "tempVal" argument.
                Integer num = ringerState != null ? ringerState.preferences.getInt("screen_number", 3) : null;
                Checks.notNull(num);
                int intValue = num.intValue();
                GhostCallFragment ghostCallFragment = new GhostCallFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("tempVal", intValue);
                ghostCallFragment.setArguments(bundle);
                FragmentManager supportFragmentManager = incomingVoiceCallActivity.getSupportFragmentManager();
                Checks.valueNotNull(supportFragmentManager, "supportFragmentManager");
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // Replacing on android.R.id.content puts the fragment in the activity's root
                // content container, and replace removes any fragment already added there.
                transaction.replace(android.R.id.content, ghostCallFragment, null);
                transaction.commit();
                RingerState ringerState2 = incomingVoiceCallActivity.settings;
                // The default is true, so the recording plays unless "is_Recording" was explicitly
                // saved as false.
                Boolean isRecording = ringerState2 != null ? Boolean.valueOf(ringerState2.preferences.getBoolean("is_Recording", true)) : null;
                Checks.notNull(isRecording);
                if (isRecording.booleanValue()) {
                    incomingVoiceCallActivity.startPlaying(incomingVoiceCallActivity.recordingName, false);
                    return;
                }
                return;
            }
            case 1: {
                IncomingVoiceCallActivity incomingVoiceCallActivity = (IncomingVoiceCallActivity) this.context;
                Checks.paramNotNull(incomingVoiceCallActivity, "this$0");
                Ringtone ringtone = (Ringtone) extra;
                Checks.valueNotNull(ringtone, "r");
                Checks.paramNotNull(ringtone, "r");
                // Playback is stopped before the ringtone, and finish() comes last so both are
                // silent before the activity closes.
                incomingVoiceCallActivity.stopPlaying();
                ringtone.stop();
                incomingVoiceCallActivity.finish();
                return;
            }
            default: {
                final Context context = this.context;
                String str = (String) extra;
                Checks.paramNotNull(context, "this$0");
                Checks.paramNotNull(str, "$slider1Item");
                Checks.notNull(context);
                // The slider item string travels under the "wallpaper" extra, which the preview
                // screen reads.
                context.startActivity(
                        new Intent(context, PreviewWallpaperActivity.class).putExtra("wallpaper", str));
            }
        }
    }
}
