/*
 * Sets the music stream volume to a seek bar's progress on every change, whether made by the user
 * or in code, since fromUser is ignored. The progress is used as the volume index directly, and
 * flag 0 shows no system volume UI.
 */
package app.ghost;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * OnSeekBarChangeListener implementation for VolumeSeekBars
 */
public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final AudioManager audioManager;


    public VolumeSeekListener(final AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {

    }


    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {

    }


    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);

        System.out.println("it======" + progress);
    }
}
