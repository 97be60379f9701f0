/*
 * Shows the screen for scheduling a ghost voice call, attaching a SetTimeVoiceCallListener with
 * codes 0 to 5 to its six image buttons, all sharing this activity. onCreate loads the layout and
 * creates a ringtone MediaPlayer in player, released again in onDestroy. The listeners can use the
 * public player, preferences and startTimerService through their activity reference.
 * startTimerService starts MyService with a timesec extra and the action "true" unless
 * isServiceRunning already finds MyService running.
 */
package com.norbetro.ghostdetector.UI

import alarm.AlarmReceiver

import app.handlers.SetTimeVoiceCallListener

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat

import com.norbetro.ghostdetector.R
import com.norbetro.ghostdetector.Services.MyService

import base.BaseActivity

import prefs.RingerState

class SetTimeActivityVoiceCall : BaseActivity() {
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
        setContentView(R.layout.set_time_for_voice_call_layout)

        preferences = RingerState(this, 5)
        // The alarm manager and pending intent are prepared here but not used further
        val myPendingIntent: PendingIntent
        val myAlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, AlarmReceiver::class.java)
        // From API 31 only FLAG_IMMUTABLE is set; on older versions FLAG_CANCEL_CURRENT is added,
        // the sum equalling a bitwise or of the two distinct flags.
        myPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT + PendingIntent.FLAG_IMMUTABLE)
        }

        // MediaPlayer.create yields null if the player cannot be built, hence the nullable field
        // and the safe-call release.
        player = MediaPlayer.create(this, R.raw.ringtone)

        backButton = findViewById(R.id.iv_back)
        selectGhostButton = findViewById(R.id.iv_select_ghost)
        fiveButton = findViewById(R.id.iv_five)
        tenButton = findViewById(R.id.iv_ten)
        fifteenButton = findViewById(R.id.iv_fifteen)
        instantCallButton = findViewById(R.id.iv_instant_call)
        // Button order maps to codes: back 0, ghost selection 1, five 2, ten 3, fifteen 4, instant
        // call 5, and the listener acts on that code.
        backButton.setOnClickListener(SetTimeVoiceCallListener(this, 0))
        selectGhostButton.setOnClickListener(SetTimeVoiceCallListener(this, 1))
        fiveButton.setOnClickListener(SetTimeVoiceCallListener(this, 2))
        tenButton.setOnClickListener(SetTimeVoiceCallListener(this, 3))
        fifteenButton.setOnClickListener(SetTimeVoiceCallListener(this, 4))
        instantCallButton.setOnClickListener(SetTimeVoiceCallListener(this, 5))
    }

    override fun onDestroy() {
        // Frees the ringtone player built in onCreate before the activity is destroyed.
        player?.release()
        super.onDestroy()
    }

    val isServiceRunning: Boolean
        get() {
            try {
                val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Int.MAX_VALUE removes the result cap; since API 26 this deprecated call returns
                // only this app's services, enough to spot MyService.
                for (runningServiceInfo in manager.getRunningServices(Int.MAX_VALUE)) {
                    if (MyService::class.java.name == runningServiceInfo.service.className) {
                        return true
                    }
                }
                return false
            } catch (e: Exception) {
                // Failures fall through to false, so a start attempt follows in startTimerService.
                e.printStackTrace()
            }
            return false
        }

    fun startTimerService(timesec: Long) {
        try {
            // An already running MyService keeps its current timesec; this call then does nothing.
            if (isServiceRunning) return
            // API 26 and above need a foreground start, after which the service is expected to
            // call startForeground promptly.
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
