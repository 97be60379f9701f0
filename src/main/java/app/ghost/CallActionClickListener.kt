/*
 * Routes taps on the call screen's controls for a GhostCallFragment, choosing behaviour by the
 * action code fixed at construction. Action 0 ends the call: it stops the chronometer and the
 * fragment's voice player, tells the host IncomingVoiceCallActivity to stop playing, and finishes
 * the activity. Any other code toggles the fragment's isRunning flag and swaps the speaker button
 * image, but only while the is_Recording preference is true; each toggle stops playback and
 * restarts the activity's recordingName with the new flag value.
 */
package app.ghost

import android.app.Activity
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.view.View

import com.norbetro.ghostdetector.R
import com.norbetro.ghostdetector.UI.IncomingVoiceCallActivity

/**
 * The fragment must be non-null by the time of a click and hosted by an IncomingVoiceCallActivity,
 * since both branches dereference it with !! and cast its activity.
 */
class CallActionClickListener(fragment: GhostCallFragment?, action: Int) : View.OnClickListener {
    val action: Int
    val fragment: GhostCallFragment?
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment!!.chronometer.stop()
                val mediaPlayer: MediaPlayer = fragment.voicePlayer
                // The player is stopped and released only while it is playing; a paused or
                // finished player is left untouched here.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop()
                    mediaPlayer.release()
                }
                (fragment.activity as IncomingVoiceCallActivity).stopPlaying()
                val mActivity: Activity? = fragment.activity
                mActivity?.finish()
            }
            else -> {
                // A missing is_Recording key reads as true, so the toggle works until that
                // preference is stored as false.
                val isRecording = (fragment!!.ghostPrefs!!.preferences as SharedPreferences).getBoolean("is_Recording", true)
                if (isRecording) {
                    // The boolean given to startPlaying equals the value isRunning takes next; for
                    // example, from false it passes true and shows the active loudspeaker image.
                    if (!fragment.isRunning) {
                        (fragment.activity as IncomingVoiceCallActivity).stopPlaying()
                        (fragment.activity as IncomingVoiceCallActivity).startPlaying(
                            (fragment.activity as IncomingVoiceCallActivity).recordingName,
                            true
                        )
                        fragment.isRunning = true
                        fragment.speakersButton.setImageDrawable(fragment.resources.getDrawable(R.drawable.active_loudspeaker_button))
                    } else {
                        (fragment.activity as IncomingVoiceCallActivity).stopPlaying()
                        (fragment.activity as IncomingVoiceCallActivity).startPlaying(
                            (fragment.activity as IncomingVoiceCallActivity).recordingName,
                            false
                        )
                        fragment.isRunning = false
                        fragment.speakersButton.setImageDrawable(fragment.resources.getDrawable(R.drawable.loudspeaker_button))
                    }
                }
            }
        }
    }

    init {
        this.fragment = fragment
        this.action = action
    }
}
