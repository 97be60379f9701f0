package helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.VibrationEffect;

import androidx.core.content.ContextCompat;

/**
 * Platform calls of the fake calls that exist from API 26 on: the ringing vibration, the
 * foreground service's notification channel and the foreground start of the call service.
 */
public final class CallFragment {
    private CallFragment() {
    }

    /** Vibrates the pattern over and over from its start until cancelled. */
    public static VibrationEffect createVibrationEffect(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, 0);
    }

    /** Notification channels exist from API 26 on; below that there is none to create. */
    public static void ensureChannel() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new UnsupportedOperationException("notification channels need API 26");
        }
    }

    public static NotificationChannel createChannel(String channelId) {
        return new NotificationChannel(channelId, "Ghost calls", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void startServiceInForeground(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    public static void startForegroundService(Context context, Intent intent) {
        startServiceInForeground(context, intent);
    }
}
