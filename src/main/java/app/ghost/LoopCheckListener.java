/*
 * Keeps a FunnySound's looping flag and its MediaPlayer's looping setting matched to a checkbox,
 * updating both on every change of state.
 */
package app.ghost;

import android.widget.CompoundButton;

import com.norbetro.ghostdetector.FunnySound;

/**
 * OnCheckedChangeListener implementation for the loop checkbox
 *
 */
public final class LoopCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final FunnySound sound;


    public LoopCheckListener(final FunnySound sound) {
        this.sound = sound;
    }


    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        sound.looping = isChecked;
        sound.mediaPlayer.setLooping(isChecked);
    }
}
