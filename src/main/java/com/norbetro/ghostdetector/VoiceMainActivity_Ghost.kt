/*
 * Shows a screen whose buttons either open IncomingVoiceCallActivity at once or ask MyService to
 * start a call after a delay. A delay tap goes from onClick to scheduleCall. scheduleCall first
 * uses isCallServiceRunning to see whether MyService already runs. If it does not, scheduleCall
 * stores call type 1 through RingerState and starts the service with the delay in the "timesec"
 * extra and the action "true". onCreate must run before any click, because it binds the lateinit
 * buttons and registers this activity as their listener.
 */
package com.norbetro.ghostdetector

import app.handlers.ActionClickListener
import com.norbetro.ghostdetector.Services.MyService
import prefs.RingerState
import base.BaseActivity
import androidx.core.content.ContextCompat
import com.norbetro.ghostdetector.UI.IncomingVoiceCallActivity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

class VoiceMainActivity_Ghost : BaseActivity(), View.OnClickListener {
    /**
     * These are set in onCreate, and reading any of these four fields before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var instantCall: ImageView
    lateinit var afterFiveSec: ImageView
    lateinit var afterTenSec: ImageView
    lateinit var afterFifteenSec: ImageView

    fun isCallServiceRunning(): Boolean {
        try {
            val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Integer.MAX_VALUE asks for every running service the platform reports, and a match
            // is made on the fully qualified class name.
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (MyService::class.java.name == service.service.className) {
                    return true
                }
            }

            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    fun scheduleCall(time: Long) {
        try {
            // A tap while MyService already runs starts nothing, but onClick still shows its
            // toast.
            if (isCallServiceRunning()) {
                return
            }
            // MyService opens the voice call screen for call type 1.
            RingerState(this, 5).setCallType(1)
            // From API 26 the service is started through startForegroundService, and older
            // versions use plain startService with the same extras and action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(
                    this, Intent(this, MyService::class
                        .java)
                        .putExtra("timesec", time)
                        .setAction("true")
                )
            } else {
                startService(Intent(this, MyService::class.java).putExtra("timesec", time).setAction("true"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            R.id.btn_instant_call -> startActivity(Intent(this, IncomingVoiceCallActivity::class.java))
            R.id.btn_five_sec -> {
                // Each delay sent is 500 below the toast's seconds times 1000, so 5 seconds gives
                // 4500.
                scheduleCall(4500)
                Toast.makeText(this, "You have a call within 5 seconds", Toast.LENGTH_SHORT).show()
            }
            R.id.btn_ten_sec -> {
                scheduleCall(9500)
                Toast.makeText(this, "You have a call within 10 seconds", Toast.LENGTH_SHORT).show()
            }
            R.id.btn_fifteen_sec -> {
                scheduleCall(14500)
                Toast.makeText(this, "You have a call within 15 seconds", Toast.LENGTH_SHORT).show()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_ghost)

        val mainLayout = findViewById(R.id.main_content) as FrameLayout
        instantCall = findViewById(R.id.btn_instant_call)
        afterFiveSec = findViewById(R.id.btn_five_sec)
        afterTenSec = findViewById(R.id.btn_ten_sec)
        afterFifteenSec = findViewById(R.id.btn_fifteen_sec)

        val linearLayout = findViewById(R.id.linear_layout_content_container) as RelativeLayout
        val backPress = findViewById(R.id.back_press) as View
        backPress.setOnClickListener(
            ActionClickListener(
                13,
                this@VoiceMainActivity_Ghost
            )
        )

        instantCall.setOnClickListener(this)
        afterFifteenSec.setOnClickListener(this)
        afterFiveSec.setOnClickListener(this)
        afterTenSec.setOnClickListener(this)

        var layoutInflater: LayoutInflater? = null

        if (getSystemService(Context.LAYOUT_INFLATER_SERVICE) != null) {
            layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
    }
}
