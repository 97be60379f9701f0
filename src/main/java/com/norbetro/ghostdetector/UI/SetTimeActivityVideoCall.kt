/*
 * Shows the screen for scheduling a ghost video call and hands each of its six image buttons a
 * SetTimeVideoCallListener that shares this activity and differs only by a code from 0 to 5.
 * onCreate loads the layout and creates a ringtone MediaPlayer kept in player, which onDestroy
 * releases. The public player, preferences and startTimerService are reachable by the listeners
 * through the activity they hold. startTimerService launches MyService with a timesec extra and
 * the action string "true", but only when isServiceRunning does not already find MyService among
 * the running services.
 */
package com.norbetro.ghostdetector.UI

import alarm.AlarmReceiver

import app.handlers.SetTimeVideoCallListener

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat

import com.norbetro.ghostdetector.R
import com.norbetro.ghostdetector.Services.MyService

import base.BaseActivity

import prefs.RingerState

class SetTimeActivityVideoCall : BaseActivity() {
    lateinit var preferences: RingerState
    lateinit var backButton: ImageView
    lateinit var selectGhostButton: ImageView
    lateinit var fiveButton: ImageView
    lateinit var tenButton: ImageView
    lateinit var fifteenButton: ImageView
    lateinit var instantCallButton: ImageView
    @JvmField var player: MediaPlayer? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.set_time_for_video_call_layout)

        preferences = RingerState(this, 5)
        // The alarm manager and pending intent are prepared here but not used further
        val myPendingIntent: PendingIntent
        val myAlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, AlarmReceiver::class.java)
        // On API 31 and above only FLAG_IMMUTABLE is passed; below it FLAG_CANCEL_CURRENT is
        // added, and since the two flags are separate bits, + works as a bitwise or.
        myPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT + PendingIntent.FLAG_IMMUTABLE)
        }

        // MediaPlayer.create returns null when the player cannot be built, which is why player is
        // nullable and released with a safe call.
        player = MediaPlayer.create(this, R.raw.ringtone)

        val flashLayout = findViewById<FrameLayout>(R.id.flash_layout)
        backButton = findViewById(R.id.iv_back)
        selectGhostButton = findViewById(R.id.iv_select_ghost)
        fiveButton = findViewById(R.id.iv_five)
        tenButton = findViewById(R.id.iv_ten)
        fifteenButton = findViewById(R.id.iv_fifteen)
        instantCallButton = findViewById(R.id.iv_instant_call)
        // Codes follow button order: back 0, ghost selection 1, five 2, ten 3, fifteen 4, instant
        // call 5; the listener picks its action from this code.
        backButton.setOnClickListener(SetTimeVideoCallListener(this, 0))
        selectGhostButton.setOnClickListener(SetTimeVideoCallListener(this, 1))
        fiveButton.setOnClickListener(SetTimeVideoCallListener(this, 2))
        tenButton.setOnClickListener(SetTimeVideoCallListener(this, 3))
        fifteenButton.setOnClickListener(SetTimeVideoCallListener(this, 4))
        instantCallButton.setOnClickListener(SetTimeVideoCallListener(this, 5))
    }

    override fun onDestroy() {
        // Frees the native player from onCreate before the activity is torn down.
        player?.release()
        super.onDestroy()
    }

    val isServiceRunning: Boolean
        get() {
            try {
                val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Int.MAX_VALUE lifts the result limit; from API 26 this deprecated call lists
                // only the caller's own services, which still includes MyService.
                for (runningServiceInfo in manager.getRunningServices(Int.MAX_VALUE)) {
                    if (MyService::class.java.name == runningServiceInfo.service.className) {
                        return true
                    }
                }
                return false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

    fun startTimerService(timesec: Long) {
        try {
            // Returning early keeps a later call from sending MyService a new timesec while it
            // already runs.
            if (isServiceRunning) return
            // From API 26 the service is started as a foreground service and is expected to call
            // startForeground shortly after starting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, Intent(this, MyService::class.java).putExtra("timesec", timesec).setAction("true"))
            } else {
                startService(Intent(this, MyService::class.java).putExtra("timesec", timesec).setAction("true"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
