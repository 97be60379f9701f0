/*
 * Plays one of two sound clips on the FunnySound screen when its button is tapped. Each click runs
 * the same steps: start a click animation on the button and a theme animation on its icon, pause
 * the shared mediaPlayer if a clip is playing, hand the clip's asset path to FunnySound.playSound,
 * then clear the animations of every other listed button and icon. The screen's views and its
 * single mediaPlayer are the state both variants share, so the pressed button ends up the only
 * listed view still animating.
 */
package app.ghost;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.norbetro.ghostdetector.FunnySound;
import com.norbetro.ghostdetector.R;

/**
 * Click handler for two sound buttons on FunnySound. The variant picks which button, icon and clip
 * are used: 0 is the sixth sound's, and every other value takes the default branch with the fifth
 * sound's.
 */
public final class SoundButtonListener implements View.OnClickListener {
    /**
     * Final, so a listener keeps the same branch for its whole life.
     */
    public final int variant;
    /**
     * The screen whose buttons, icons and mediaPlayer are used; all those views and the player
     * must be set before the first click, since none is checked for null.
     */
    public final FunnySound sound;

    public SoundButtonListener(FunnySound sound, int variant) {
        this.variant = variant;
        this.sound = sound;
    }

    /**
     * v is not read; the branch depends on variant alone, so the listener acts the same whatever
     * view it is attached to.
     */
    @Override
    public final void onClick(View v) {
        switch (this.variant) {
            case 0:
                FunnySound sound = this.sound;
                // Animations are loaded anew on each click from resources through the application
                // context, so each start gets its own Animation object.
                Animation button_click = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
                sound.sixthSoundButton.startAnimation(button_click);

                Animation screen_theme = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
                sound.sixthSoundIcon.startAnimation(screen_theme);

                // The check runs before playSound is called, so it sees the clip that was already
                // playing. That clip is paused, and the icon is shown so the pressed button stays
                // marked.
                if (sound.mediaPlayer.isPlaying()) {
                    // pause rather than stop keeps the player in MediaPlayer's paused state, from
                    // which it can be started again without preparing.
                    sound.mediaPlayer.pause();
                    // When nothing was playing, the icon's visibility is left as it was.
                    sound.sixthSoundIcon.setVisibility(View.VISIBLE);
                }

                // The path is relative and is passed with the screen itself; playSound is static,
                // so the instance it works on is this argument.
                FunnySound.playSound(sound, "funnysound/Eerie_Women.ogg");

                // Every other button and icon is cleared so only the pressed one keeps its
                // animation. The sixth sound's button and icon are left out of this list; adding
                // them would cancel the animations just started above.
                sound.answerMeButton.clearAnimation();
                sound.closingInButton.clearAnimation();
                sound.creepyDoorButton.clearAnimation();
                sound.creepyKnockButton.clearAnimation();
                sound.fifthSoundButton.clearAnimation();
                sound.enteringButton.clearAnimation();
                sound.evilLaughButton.clearAnimation();
                sound.evilSpiritButton.clearAnimation();
                sound.fearButton.clearAnimation();
                sound.footstepsButton.clearAnimation();
                sound.hauntedButton.clearAnimation();
                sound.frightenedButton.clearAnimation();
                sound.gonnaGetYouButton.clearAnimation();
                sound.greetingButton.clearAnimation();
                sound.hauntedChildrenButton.clearAnimation();
                sound.hauntedMaleButton.clearAnimation();
                sound.helpMeButton.clearAnimation();
                sound.iSeeYouButton.clearAnimation();
                sound.lostSoulButton.clearAnimation();
                sound.midnightButton.clearAnimation();
                sound.moanButton.clearAnimation();
                sound.mommyButton.clearAnimation();
                sound.oldMoanButton.clearAnimation();
                sound.playWithUsButton.clearAnimation();
                sound.presenceButton.clearAnimation();
                sound.rightBehindYouButton.clearAnimation();
                sound.spookyBatsButton.clearAnimation();
                sound.strangeOwlButton.clearAnimation();
                sound.undeadButton.clearAnimation();
                // Icons follow the same rule as the buttons above, with the sixth sound's icon the
                // one left out.
                sound.answerMeIcon.clearAnimation();
                sound.closingInIcon.clearAnimation();
                sound.creepyDoorIcon.clearAnimation();
                sound.creepyKnockIcon.clearAnimation();
                sound.fifthSoundIcon.clearAnimation();
                sound.enteringIcon.clearAnimation();
                sound.evilLaughIcon.clearAnimation();
                sound.evilSpiritIcon.clearAnimation();
                sound.fearIcon.clearAnimation();
                sound.footstepsIcon.clearAnimation();
                sound.hauntedIcon.clearAnimation();
                sound.frightenedIcon.clearAnimation();
                sound.gonnaGetYouIcon.clearAnimation();
                sound.greetingIcon.clearAnimation();
                sound.hauntedChildrenIcon.clearAnimation();
                sound.hauntedMaleIcon.clearAnimation();
                sound.helpMeIcon.clearAnimation();
                sound.iSeeYouIcon.clearAnimation();
                sound.lostSoulIcon.clearAnimation();
                sound.midnightIcon.clearAnimation();
                sound.moanIcon.clearAnimation();
                sound.mommyIcon.clearAnimation();
                sound.oldMoanIcon.clearAnimation();
                sound.playWithUsIcon.clearAnimation();
                sound.presenceIcon.clearAnimation();
                sound.rightBehindYouIcon.clearAnimation();
                sound.spookyBatsIcon.clearAnimation();
                sound.strangeOwlIcon.clearAnimation();
                sound.undeadIcon.clearAnimation();

                // Without this break the default branch would run too, starting the fifth sound's
                // animations and clip right after this one.
                break;
            // Any variant other than 0 comes here, so a listener built with 1, 5 or -1 plays the
            // crow clip alike.
            default:
                // Locals declared in case 0 stay in scope here, so they are assigned without a
                // type.
                sound = this.sound;
                button_click = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
                // Mirrors case 0 with the fifth sound's button and icon in place of the sixth's.
                sound.fifthSoundButton.startAnimation(button_click);

                screen_theme = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
                sound.fifthSoundIcon.startAnimation(screen_theme);

                // Same rule as variant 0: a clip that is still playing is paused, and the icon is
                // shown before the crow clip starts.
                if (sound.mediaPlayer.isPlaying()) {
                    sound.mediaPlayer.pause();
                    sound.fifthSoundIcon.setVisibility(View.VISIBLE);
                }

                // Only the path differs from case 0: Crow.ogg here, Eerie_Women.ogg there.
                FunnySound.playSound(sound, "funnysound/Crow.ogg");

                // The fifth sound's button and icon are left out here. Clearing them would stop the
                // animations just started for this button.
                sound.answerMeButton.clearAnimation();
                sound.closingInButton.clearAnimation();
                sound.creepyDoorButton.clearAnimation();
                sound.creepyKnockButton.clearAnimation();
                // The sixth sound's button is cleared in this branch, so tapping the fifth sound
                // stops an animation the sixth started.
                sound.sixthSoundButton.clearAnimation();
                sound.enteringButton.clearAnimation();
                sound.evilLaughButton.clearAnimation();
                sound.evilSpiritButton.clearAnimation();
                sound.fearButton.clearAnimation();
                sound.footstepsButton.clearAnimation();
                sound.hauntedButton.clearAnimation();
                sound.frightenedButton.clearAnimation();
                sound.gonnaGetYouButton.clearAnimation();
                sound.greetingButton.clearAnimation();
                sound.hauntedChildrenButton.clearAnimation();
                sound.hauntedMaleButton.clearAnimation();
                sound.helpMeButton.clearAnimation();
                sound.iSeeYouButton.clearAnimation();
                sound.lostSoulButton.clearAnimation();
                sound.midnightButton.clearAnimation();
                sound.moanButton.clearAnimation();
                sound.mommyButton.clearAnimation();
                sound.oldMoanButton.clearAnimation();
                sound.playWithUsButton.clearAnimation();
                sound.presenceButton.clearAnimation();
                sound.rightBehindYouButton.clearAnimation();
                sound.spookyBatsButton.clearAnimation();
                sound.strangeOwlButton.clearAnimation();
                sound.undeadButton.clearAnimation();
                sound.answerMeIcon.clearAnimation();
                sound.closingInIcon.clearAnimation();
                sound.creepyDoorIcon.clearAnimation();
                sound.creepyKnockIcon.clearAnimation();
                // The same goes for the sixth sound's icon, which case 0 left animating.
                sound.sixthSoundIcon.clearAnimation();
                sound.enteringIcon.clearAnimation();
                sound.evilLaughIcon.clearAnimation();
                sound.evilSpiritIcon.clearAnimation();
                sound.fearIcon.clearAnimation();
                sound.footstepsIcon.clearAnimation();
                sound.hauntedIcon.clearAnimation();
                sound.frightenedIcon.clearAnimation();
                sound.gonnaGetYouIcon.clearAnimation();
                sound.greetingIcon.clearAnimation();
                sound.hauntedChildrenIcon.clearAnimation();
                sound.hauntedMaleIcon.clearAnimation();
                sound.helpMeIcon.clearAnimation();
                sound.iSeeYouIcon.clearAnimation();
                sound.lostSoulIcon.clearAnimation();
                sound.midnightIcon.clearAnimation();
                sound.moanIcon.clearAnimation();
                sound.mommyIcon.clearAnimation();
                sound.oldMoanIcon.clearAnimation();
                sound.playWithUsIcon.clearAnimation();
                sound.presenceIcon.clearAnimation();
                sound.rightBehindYouIcon.clearAnimation();
                sound.spookyBatsIcon.clearAnimation();
                sound.strangeOwlIcon.clearAnimation();
                // No break is needed after the last branch; a new case added below default would
                // need one here.
                sound.undeadIcon.clearAnimation();
        }
    }
}
