/*
 * Shows a fake incoming voice call: it plays the stored ringtone, can vibrate, shows the selected
 * ghost image and reads the caller name, number and recording name from settings. The attend and
 * end buttons each get an ActionClickHandler holding the ringtone. startPlaying sets the audio
 * mode and loads a MediaPlayer; onPause and stopPlaying release it. On destroy the audio mode
 * returns to normal and MyService is asked to stop.
 */
package com.norbetro.ghostdetector.UI

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.handlers.ActionClickHandler
import com.norbetro.ghostdetector.R
import com.norbetro.ghostdetector.Services.MyService
import prefs.RingerState
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class IncomingVoiceCallActivity : AppCompatActivity() {


    @JvmField var settings: RingerState? = null

    @JvmField var vibrator: Vibrator? = null

    var ghostImage: ImageView? = null

    lateinit var attendButton: ImageView

    lateinit var endCallButton: ImageView

    /**
     * Created by startPlaying; released and nulled by onPause and stopPlaying.
     */
    var mediaPlayer: MediaPlayer? = null
    @JvmField var recordingName: String? = null

    /**
     * True only if MyService is among the running services; any exception counts as false.
     */
    fun isServiceRunning(): Boolean {
        try {
            val manager =
                getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            for (service in manager.getRunningServices(Int.MAX_VALUE)) {

                if (MyService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_incoming_audio_call)

        val animationOne =
                AnimationUtils.loadAnimation(this, R.anim.fade_out);





        settings = RingerState(this, 5)

        ghostImage = findViewById(R.id.ghost_image)
        attendButton = findViewById(R.id.attend)
        endCallButton = findViewById(R.id.endCall)

        // These defaults stay when settings is null or the keys are absent.
        var callerNumber: String? = "+92-0333-0000000"
        var callerName: String? = "Scary Clown"

        if (settings != null) {
            callerName = (settings!!.preferences as SharedPreferences).getString("caller_name", "Scary Clown")
        }
        if (settings != null) {
            callerNumber =
                (settings!!.preferences as SharedPreferences).getString("caller_number", "+92-0333-0000000")
        }

        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator


        // Ringtone from call_tune, else the system default ringtone; it starts at once and is
        // passed to both button handlers.
        val notification1 = RingtoneManager.getRingtone(
            applicationContext, Uri.parse(
                (settings?.preferences as SharedPreferences).getString(
                    "call_tune",
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString()
                )
            )
        )
        notification1.play()


        // Day, full month name, year, then 12-hour time, with US month names.
        val format = SimpleDateFormat("dd MMMM yyyy    hh:mm:ss", Locale.US)

        val dateTime = format.format(Date())

        ghostImage!!.setImageResource(
            resources.getIdentifier(
                (settings!!.preferences as SharedPreferences).getString(
                    "selected_ghost",
                    "c1"
                ), "drawable", packageName
            )
        )
        // recording_name defaults to asd when unset.
        recordingName = (settings?.preferences as SharedPreferences?)?.getString("recording_name", "asd")

        // Loops 1 s on, 1 s off until stopPlaying cancels it.
        if (settings?.isVibrationOn!!) {
            val pattern = longArrayOf(0, 1000, 1000)
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator?.vibrate(VibrationEffect.createWaveform(pattern, 0))
            } else vibrator?.vibrate(pattern, 0)
        }




    // Attend gets mode 0 and end call mode 1; each receives the ringtone.
    attendButton.setOnClickListener(ActionClickHandler(0, this, notification1))
    endCallButton.setOnClickListener(ActionClickHandler(1, this, notification1))
}

public override fun onDestroy() {
    // onPause may already have released the player; in that case only the vibration is cancelled
    // here.
    stopPlaying()
    // startPlaying changed the call routing; it goes back to normal
    (getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode = AudioManager.MODE_NORMAL
    // On Android 8 and later Turn Off also drops pending call runnables. The running check means
    // no new service instance is created just to stop it.
    try {
        if (Build.VERSION.SDK_INT >= 26) {
            if (isServiceRunning()) {
                startService(Intent(this, MyService::class.java).setAction("Turn Off"))
            }
        } else {
            if (isServiceRunning()) {
                stopService(Intent(this, MyService::class.java))
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    super.onDestroy()
}


/**
 * Lets the call screen show over the lock screen, turn the display on and keep it on.
 */
override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    window.addFlags(
        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
    )
}

override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

    return if (keyCode == KeyEvent.KEYCODE_BACK) {
        false
    } else super.onKeyDown(keyCode, event)
}

/**
 * The player is freed whenever the screen leaves the foreground, so playback ends with it.
 */
override fun onPause() {
    super.onPause()

    if (mediaPlayer != null) {
        mediaPlayer!!.release()
        mediaPlayer = null
    }
}


/**
 * Each player step checks for null because onPause may have released it already; vibration is
 * cancelled only when the setting is on.
 */
fun stopPlaying() {
    if (mediaPlayer != null) {
        mediaPlayer!!.stop()
    }
    if (mediaPlayer != null) {
        mediaPlayer!!.reset()
    }
    if (mediaPlayer != null) {
        mediaPlayer!!.release()
    }
    mediaPlayer = null

    if (settings?.isVibrationOn!!) {
        if (vibrator != null) {
            vibrator!!.cancel()
        }
    }
}

/**
 * audioLocation is a path or URI string given to setDataSource. With isDownload true the file
 * plays as music and is prepared synchronously and started here. With false the player gets the
 * voice call stream, the mode becomes in-call and the speaker is turned off so sound goes to the
 * earpiece, and prepare and start are not called in this method. Both version branches take the
 * same steps.
 */
fun startPlaying(audioLocation: String?, isDownload: Boolean) {
    val mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    if (Build.VERSION.SDK_INT >= 26) {
        // Set to in-communication first; the voice branch switches it to MODE_IN_CALL.
        mAudioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer!!.setDataSource(audioLocation)
            if (isDownload) {
                Log.d("mAudioManagerasd", "startPlaying:         $isDownload")
                mediaPlayer!!.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                    mediaPlayer!!.reset()
                }
                // prepare blocks until the source is ready; an IOException from it or
                // setDataSource is logged, and playback does not start.
                mediaPlayer!!.prepare()
                mediaPlayer!!.start()
            } else {
                Log.d("mAudioManagerasd", "startPlaying222222:         $isDownload")
                mediaPlayer!!.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                        .build()
                )
                mAudioManager.mode = AudioManager.MODE_IN_CALL
                mAudioManager.isSpeakerphoneOn = false
            }
        } catch (e: IOException) {
            Log.e("Loagasd", "prepare() failed")
        }
    } else {
        mAudioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer!!.setDataSource(audioLocation)
            if (isDownload) {
                Log.d("mAudioManagerasd", "startPlaying:         $isDownload")
                mediaPlayer!!.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                    mediaPlayer!!.reset()
                }
                mediaPlayer!!.prepare()
                mediaPlayer!!.start()
            } else {
                Log.d("mAudioManagerasd", "startPlaying222222:         $isDownload")
                mediaPlayer!!.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                        .build()
                )
                mAudioManager.mode = AudioManager.MODE_IN_CALL
                mAudioManager.isSpeakerphoneOn = false
            }
        } catch (e: IOException) {
            Log.e("Loagasd", "prepare() failed")
        }
    }
}
}
