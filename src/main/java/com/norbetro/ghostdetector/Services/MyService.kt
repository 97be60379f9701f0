/*
 * For each start request that carries a delay, opens a fake incoming voice or video call screen
 * after that delay, and the stored calltime_type setting picks which one. Any action other than
 * Turn Off reads timesec, and a DelayedCallRunnable is posted on the handler, which runs on the
 * main thread that creates the service. The Turn Off action clears every pending runnable and
 * stops the service; the call screens send it when they close on Android 8 and later. onCreate
 * must run before onStartCommand, since the latter reads settings. On Android 8 and later every
 * start also puts the service in the foreground.
 */
package com.norbetro.ghostdetector.Services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import app.ghost.BaseGhostService
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.norbetro.ghostdetector.R
import com.norbetro.ghostdetector.UI.IncomingVideoCallActivity
import com.norbetro.ghostdetector.UI.IncomingVoiceCallActivity
import prefs.RingerState

class MyService : BaseGhostService {
    /**
     * Set in onCreate; onStartCommand dereferences it with !!, so it relies on onCreate having run
     * first.
     */
    var settings: RingerState? = null
    // Posts the delayed call screens, so that a turn-off can drop one still waiting
    val mHandler = Handler()

    constructor():super()

    override fun onBind(intent: Intent): IBinder? {
        TODO("Return the communication channel to the service.")
    }

    // Opens the voice (0) or video (1) incoming call screen
     inner class DelayedCallRunnable : Runnable {
        /**
         * 0 opens the voice screen and 1 the video screen; any other value makes run do nothing.
         */
        var action: Int

        constructor(action: Int) {
            this.action = action
        }

        override fun run() {
            if (action == 0) {
                // NEW_TASK lets a service context start an activity; CLEAR_TOP with SINGLE_TOP
                // reuses a call screen already on top instead of stacking a second one.
                startActivity(
                    Intent(applicationContext, IncomingVoiceCallActivity::class.java).setAction(
                        "Voice Call"
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
            } else if (action == 1) {
                startActivity(
                    Intent(applicationContext, IncomingVideoCallActivity::class.java).setAction(
                        "Video Call"
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
            }
        }
    }

    /**
     * Builds a high-importance channel keyed by the package name and promotes the service to the
     * foreground with notification id 3. Any exception is printed and swallowed, so onStartCommand
     * still returns.
     */
    fun startForegroundNotice() {
        try {
            val channelId = applicationContext.packageName
            var mChannel: NotificationChannel? = null
            // Notification channels exist only from API 26, so both creating and registering the
            // channel are guarded; on older versions NotificationCompat ignores the builder's
            // channel id.
            if (Build.VERSION.SDK_INT >= 26) {
                mChannel = NotificationChannel(channelId, "Ghost calls", NotificationManager.IMPORTANCE_HIGH)
            }
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= 26) notificationManager.createNotificationChannel(mChannel)
            val notificationBuilder = NotificationCompat.Builder(
                this, channelId
            )
            notificationBuilder.setOngoing(false)
            notificationBuilder.setSmallIcon(R.mipmap.ic_icon)
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH)
            notificationBuilder.setCategory(Notification.CATEGORY_MESSAGE)
            startForeground(3, notificationBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.action != null) {
            try {
                if (intent.action == "Turn Off") {
                    try {
                        // A call still waiting to open is dropped too.
                        mHandler.removeCallbacksAndMessages(null)
                        stopSelf()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // A missing extra defaults to 3000 ms. A timesec of exactly 222 schedules
                    // nothing, so only the foreground step below runs.
                    val time = intent.getLongExtra("timesec", 3000)
                    Log.d("iiiiiiii",time.toString())
                    if (222L == time) {
                    } else {
                        // calltime_type 1 posts a voice call and 2 a video call, each at time
                        // minus 500 ms, so the default 3000 gives 2500 ms; any other value posts
                        // nothing.
                        if ((settings!!.preferences as SharedPreferences).getInt(
                                "calltime_type",
                                0
                            ) == 1
                        ) {
                            mHandler.postDelayed(DelayedCallRunnable(0), time - 500)
                        } else if ((settings!!.preferences as SharedPreferences).getInt(
                                "calltime_type",
                                0
                            ) == 2
                        ) {
                            mHandler.postDelayed(DelayedCallRunnable(1), time - 500)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs for every start, including Turn Off and a restart with a null intent.
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundNotice()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // START_STICKY asks the system to recreate the service after it is killed; a restart with
        // no pending intent delivers null, which skips straight to the foreground step.
        return START_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        settings = RingerState(this, 5)
    }


}
