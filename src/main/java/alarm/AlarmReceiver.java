package alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.norbetro.ghostdetector.Services.MyService;

/**
 * The timer screens' alarm target: a received broadcast starts MyService with the broadcast's
 * extras ("timesec") and the action "true", as the screens' startTimerService does.
 */
public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, MyService.class).putExtras(intent).setAction("true");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, service);
        } else {
            context.startService(service);
        }
    }
}
