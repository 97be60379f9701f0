package app.ghost;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.norbetro.ghostdetector.FunnySound;
import com.norbetro.ghostdetector.R;

/**
 * Click handler for two sound buttons on FunnySound. The variant picks which button, icon and clip
 * are used: 0 is button 6 with icon 2, and every other value takes the default branch with button
 * 5 and icon 1.
 */
public final class SoundButtonListener implements View.OnClickListener {
    public final int variant;
    public final FunnySound sound;

    /**
     * The sound screen and variant are fixed when the listener is made, so one instance always
     * plays the same clip.
     */
    public SoundButtonListener(FunnySound sound, int variant) {
        this.variant = variant;
        this.sound = sound;
    }

    @Override
    public final void onClick(View v) {
        switch (this.variant) {
            case 0:
                FunnySound sound = this.sound;
                // loadAnimation builds a new Animation each call, so every click starts the button
                // and icon effects from the beginning.
                Animation button_click = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
                sound.soundButton6.startAnimation(button_click);

                Animation screen_theme = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
                sound.soundIcon2.startAnimation(screen_theme);

                // The check runs before playSound is called, so it sees the clip that was already
                // playing. That clip is paused, and icon 2 is shown so the pressed button stays
                // marked.
                if (sound.mediaPlayer.isPlaying()) {
                    sound.mediaPlayer.pause();
                    sound.soundIcon2.setVisibility(View.VISIBLE);
                }

                FunnySound.playSound(sound, "funnysound/Eerie_Women.ogg");

                // Every other button and icon is cleared so only the pressed one keeps its
                // animation. Button 6 and icon 2 are left out of this list; adding them would
                // cancel the animations just started above.
                sound.soundButton1.clearAnimation();
                sound.soundButton2.clearAnimation();
                sound.soundButton3.clearAnimation();
                sound.soundButton4.clearAnimation();
                sound.soundButton5.clearAnimation();
                sound.soundButton7.clearAnimation();
                sound.soundButton8.clearAnimation();
                sound.soundButton9.clearAnimation();
                sound.soundButton10.clearAnimation();
                sound.soundButton11.clearAnimation();
                sound.soundButton12.clearAnimation();
                sound.soundButton13.clearAnimation();
                sound.soundButton14.clearAnimation();
                sound.soundButton15.clearAnimation();
                sound.soundButton16.clearAnimation();
                sound.soundButton17.clearAnimation();
                sound.soundButton18.clearAnimation();
                sound.soundButton19.clearAnimation();
                sound.soundButton20.clearAnimation();
                sound.soundButton21.clearAnimation();
                sound.soundButton22.clearAnimation();
                sound.soundButton23.clearAnimation();
                sound.soundButton24.clearAnimation();
                sound.soundButton25.clearAnimation();
                sound.soundButton26.clearAnimation();
                sound.soundButton27.clearAnimation();
                sound.soundButton28.clearAnimation();
                sound.soundButton29.clearAnimation();
                sound.soundButton30.clearAnimation();
                sound.soundButton31.clearAnimation();
                sound.soundButton32.clearAnimation();
                sound.soundButton33.clearAnimation();
                sound.soundButton34.clearAnimation();
                sound.soundIcon1.clearAnimation();
                sound.soundIcon3.clearAnimation();
                sound.soundIcon4.clearAnimation();
                sound.soundIcon5.clearAnimation();
                sound.soundIcon6.clearAnimation();
                sound.soundIcon7.clearAnimation();
                sound.soundIcon8.clearAnimation();
                sound.soundIcon9.clearAnimation();
                sound.soundIcon10.clearAnimation();
                sound.soundIcon11.clearAnimation();
                sound.soundIcon12.clearAnimation();
                sound.soundIcon13.clearAnimation();
                sound.soundIcon14.clearAnimation();
                sound.soundIcon15.clearAnimation();
                sound.soundIcon16.clearAnimation();
                sound.soundIcon17.clearAnimation();
                sound.soundIcon18.clearAnimation();
                sound.soundIcon19.clearAnimation();
                sound.soundIcon20.clearAnimation();
                sound.soundIcon21.clearAnimation();
                sound.soundIcon22.clearAnimation();
                sound.soundIcon23.clearAnimation();
                sound.soundIcon24.clearAnimation();
                sound.soundIcon25.clearAnimation();
                sound.soundIcon26.clearAnimation();

                break;
            // This branch covers every variant except 0, including negative values.
            default:
                sound = this.sound;
                button_click = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
                sound.soundButton5.startAnimation(button_click);

                screen_theme = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
                sound.soundIcon1.startAnimation(screen_theme);

                // Same rule as variant 0: a clip that is still playing is paused, and icon 1 is
                // shown before the crow clip starts.
                if (sound.mediaPlayer.isPlaying()) {
                    sound.mediaPlayer.pause();
                    sound.soundIcon1.setVisibility(View.VISIBLE);
                }

                FunnySound.playSound(sound, "funnysound/Crow.ogg");

                // Button 5 and icon 1 are left out here. Clearing them would stop the animations
                // just started for this button.
                sound.soundButton1.clearAnimation();
                sound.soundButton2.clearAnimation();
                sound.soundButton3.clearAnimation();
                sound.soundButton4.clearAnimation();
                sound.soundButton6.clearAnimation();
                sound.soundButton7.clearAnimation();
                sound.soundButton8.clearAnimation();
                sound.soundButton9.clearAnimation();
                sound.soundButton10.clearAnimation();
                sound.soundButton11.clearAnimation();
                sound.soundButton12.clearAnimation();
                sound.soundButton13.clearAnimation();
                sound.soundButton14.clearAnimation();
                sound.soundButton15.clearAnimation();
                sound.soundButton16.clearAnimation();
                sound.soundButton17.clearAnimation();
                sound.soundButton18.clearAnimation();
                sound.soundButton19.clearAnimation();
                sound.soundButton20.clearAnimation();
                sound.soundButton21.clearAnimation();
                sound.soundButton22.clearAnimation();
                sound.soundButton23.clearAnimation();
                sound.soundButton24.clearAnimation();
                sound.soundButton25.clearAnimation();
                sound.soundButton26.clearAnimation();
                sound.soundButton27.clearAnimation();
                sound.soundButton28.clearAnimation();
                sound.soundButton29.clearAnimation();
                sound.soundButton30.clearAnimation();
                sound.soundButton31.clearAnimation();
                sound.soundButton32.clearAnimation();
                sound.soundButton33.clearAnimation();
                sound.soundButton34.clearAnimation();
                sound.soundIcon2.clearAnimation();
                sound.soundIcon3.clearAnimation();
                sound.soundIcon4.clearAnimation();
                sound.soundIcon5.clearAnimation();
                sound.soundIcon6.clearAnimation();
                sound.soundIcon7.clearAnimation();
                sound.soundIcon8.clearAnimation();
                sound.soundIcon9.clearAnimation();
                sound.soundIcon10.clearAnimation();
                sound.soundIcon11.clearAnimation();
                sound.soundIcon12.clearAnimation();
                sound.soundIcon13.clearAnimation();
                sound.soundIcon14.clearAnimation();
                sound.soundIcon15.clearAnimation();
                sound.soundIcon16.clearAnimation();
                sound.soundIcon17.clearAnimation();
                sound.soundIcon18.clearAnimation();
                sound.soundIcon19.clearAnimation();
                sound.soundIcon20.clearAnimation();
                sound.soundIcon21.clearAnimation();
                sound.soundIcon22.clearAnimation();
                sound.soundIcon23.clearAnimation();
                sound.soundIcon24.clearAnimation();
                sound.soundIcon25.clearAnimation();
                sound.soundIcon26.clearAnimation();
        }
    }
}
