package prefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.widget.Toast;

import com.norbetro.ghostdetector.R;

/**
 * The fake calls' settings, kept in the "shared_call" preferences: computer voice (the click
 * sounds), vibration and the type of the call that the timer service opens.
 */
public final class RingerState {
    public final int kind;
    public final SharedPreferences preferences;
    /** The screen whose sound list a kind-1 state serves; null for the other constructor. */
    public Activity activity;

    public RingerState(Context context, int kind) {
        this.kind = kind;
        this.preferences = context.getSharedPreferences("shared_call", Context.MODE_PRIVATE);
    }

    /** The ghost sound list's callback (kind 1): see onItemClick. */
    public RingerState(int kind, Activity activity) {
        this(activity, kind);
        this.activity = activity;
    }

    /**
     * Makes the tapped sound of the ghost sound list the fake calls' ring tone: its raw clip
     * (sound_clips at that position) is stored as an android.resource URI under "call_tune", the
     * key both call screens ring with.
     */
    public void onItemClick(int position) {
        TypedArray clips = activity.getResources().obtainTypedArray(R.array.sound_clips);
        int clip = clips.getResourceId(position, 0);
        clips.recycle();
        preferences.edit().putString("call_tune", "android.resource://" + activity.getPackageName() + "/" + clip).apply();
        String name = activity.getResources().getStringArray(R.array.sounds)[position];
        Toast.makeText(activity, activity.getString(R.string.call_tune_set, name), Toast.LENGTH_SHORT).show();
    }

    /** The "computer_voice" switch of the settings screen; on until it is first turned off. */
    public boolean isComputerVoiceEnabled() {
        return preferences.getBoolean("computer_voice", true);
    }

    public boolean isSoundEnabled() {
        return isComputerVoiceEnabled();
    }

    /** Whether an incoming call vibrates; on unless "vibration" is stored off. */
    public boolean isVibrationOn() {
        return preferences.getBoolean("vibration", true);
    }

    public boolean isVibrationEnabled() {
        return isVibrationOn();
    }

    /** A call rings silently, vibrating only, while vibration is on. */
    public boolean isSilent() {
        return isVibrationOn();
    }

    /** 1 makes the timer service open the voice call, 2 the video call. */
    public void setCallType(int type) {
        preferences.edit().putInt("calltime_type", type).apply();
    }
}
