/*
 * Turns taps on a sound board screen into sound playback and button animation, using one listener
 * instance per button, each holding a fixed integer index and a reference to the FunnySound
 * activity. On a click, onClick switches on that index. For a sound index, the chosen branch loads
 * two fresh animations, starts a click animation on that sound's button and a theme animation on
 * its icon, pauses the activity's mediaPlayer if it is playing, and passes a relative .ogg path to
 * FunnySound.playSound. It then clears the animations left on the other buttons and icons. Index
 * 10 calls the activity's back handling instead, and any index without its own case plays the
 * creepy knock clip. All shared state lives in the activity's public view and player fields, so
 * they must be set before the first click arrives.
 */
package app.ghost;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.norbetro.ghostdetector.FunnySound;
import com.norbetro.ghostdetector.R;

/**
 * Implementing View.OnClickListener lets an instance be attached directly to a view. Both fields
 * are final, so the sound a given view triggers is fixed when its listener is built and cannot be
 * retargeted later; a different sound needs a new listener.
 */
public final class SoundClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 9 and 11 to 27 each play one clip, and 10 calls
     * onBackPressed. Any other value, for example 28 or -1, lands in the default branch and plays
     * Creepy_Knock.ogg. Nothing checks the range, so a wrong index behaves like the creepy knock
     * button instead of raising an error.
     */
    public final int soundIndex;
    /**
     * Every branch reads its button, icon and mediaPlayer fields from this activity and loads
     * animations through its application context. The constructor stores it unchecked, so a null
     * activity only fails with NullPointerException on the first click.
     */
    public final FunnySound sound;

    /**
     * The parameters come activity first, then index, which is the reverse of the field order
     * above. For example, new SoundClickListener(activity, 3) makes a tap play Fear.ogg, and new
     * SoundClickListener(activity, 10) makes it act as a back button.
     */
    public SoundClickListener(FunnySound activity, int index) {
        this.soundIndex = index;
        this.sound = activity;
    }

    /**
     * Runs for index 9. It sets the pattern the other handlers copy. First it animates the tapped
     * button and icon, then it silences a player that is still running, then it starts the new
     * clip, and last it stops animations on every other pair. The stopping comes last and skips
     * the haunted children pair, so the animations just started here keep running.
     */
    private final void playHauntedChildren(View view) {
        // Copying the final field into a local only shortens the many field accesses below; it
        // cannot change which activity is used.
        FunnySound sound = this.sound;
        // Animations: R.anim.button_click for the button, R.anim.theme_anim for the icon
        Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
        // AnimationUtils.loadAnimation inflates a new Animation on each call, so every tap gets
        // its own instance. Starting it replaces any animation already on the button, so rapid
        // repeated taps restart the click effect from its first frame.
        sound.hauntedChildrenButton.startAnimation(anim1);
        
        // The icon gets a separate instance of the theme animation, so its timing is independent
        // of the button's click animation started just above.
        Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
        // The icon is animated before the pause check, so the theme animation starts whether or
        // not a clip was already playing.
        sound.hauntedChildrenIcon.startAnimation(anim2);

        // The pause is issued only while the player reports that it is playing, so a stopped or
        // already paused player is left alone. mediaPlayer must be non-null and not released,
        // because isPlaying throws IllegalStateException on a released MediaPlayer.
        if (sound.mediaPlayer.isPlaying()) {
            sound.mediaPlayer.pause();
            // The icon is forced visible only when a clip was cut off. When nothing was playing,
            // its visibility stays as it was.
            sound.hauntedChildrenIcon.setVisibility(View.VISIBLE);
        }

        // The path is relative, under a funnysound folder. This string literal is the only place
        // in the class that names Haunted_Children.ogg, so renaming the file means editing just
        // this line. The call comes after the pause, so the old player is silenced before the new
        // clip is requested.
        FunnySound.playSound(sound, "funnysound/Haunted_Children.ogg");

        // Clear the animations of the other buttons and icons
        sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
        // The list names 29 buttons and 29 icons and leaves out only hauntedChildrenButton and
        // hauntedChildrenIcon. Including them would cancel the animations started at the top of
        // the method in the same call. The order of the clear calls does not matter, because each
        // call touches a different view.
        sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
        sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
        sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation();
        sound.frightenedButton.clearAnimation(); sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation();
        sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation(); sound.iSeeYouButton.clearAnimation();
        sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation(); sound.moanButton.clearAnimation();
        sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
        sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
        sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
        sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
        sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
        sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
        sound.footstepsIcon.clearAnimation(); sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation();
        sound.greetingIcon.clearAnimation(); sound.hauntedIcon.clearAnimation(); sound.hauntedMaleIcon.clearAnimation();
        sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation(); sound.lostSoulIcon.clearAnimation();
        sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
        sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
        sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
        sound.undeadIcon.clearAnimation();
    }

    /**
     * Runs for index 11; index 10 is taken by the back action, so the numbering skips it. It
     * follows the same four steps as playHauntedChildren but drives hauntedMaleButton and
     * hauntedMaleIcon. A tap here therefore stops whatever the haunted children pair was still
     * animating from an earlier tap.
     */
    private final void playHauntedMale(View view) {
        FunnySound sound = this.sound;
        // Each view gets its own freshly inflated Animation, so the button and the icon never
        // share one instance.
        Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
        sound.hauntedMaleButton.startAnimation(anim1);
        
        Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
        sound.hauntedMaleIcon.startAnimation(anim2);

        // The pause happens before playSound, so any clip already running is silenced before
        // Haunted_Male.ogg is requested.
        if (sound.mediaPlayer.isPlaying()) {
            sound.mediaPlayer.pause();
            // The visibility change only happens inside the pause branch; on a quiet player the
            // icon's visibility is not touched.
            sound.hauntedMaleIcon.setVisibility(View.VISIBLE);
        }

        // The file name appears only in this literal, so the clip this button plays can be changed
        // here without touching any other handler.
        FunnySound.playSound(sound, "funnysound/Haunted_Male.ogg");

        // This list includes hauntedChildrenButton and hauntedChildrenIcon and leaves out the
        // haunted male pair. Adding a new sound button means adding its clear calls to every
        // handler's list; otherwise its animation keeps running after another button is tapped.
        sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
        sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
        sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
        sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation();
        sound.frightenedButton.clearAnimation(); sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation();
        sound.hauntedChildrenButton.clearAnimation(); sound.helpMeButton.clearAnimation(); sound.iSeeYouButton.clearAnimation();
        sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation(); sound.moanButton.clearAnimation();
        sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
        sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
        sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
        sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
        sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
        sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
        sound.footstepsIcon.clearAnimation(); sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation();
        sound.greetingIcon.clearAnimation(); sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation();
        sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation(); sound.lostSoulIcon.clearAnimation();
        sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
        sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
        sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
        sound.undeadIcon.clearAnimation();
    }

    /**
     * Runs for index 12 and drives the helpMeButton and helpMeIcon pair. The structure matches the
     * other handlers: load animations, start them, pause a running player, play Help_Me.ogg, then
     * clear the rest.
     */
    private final void playHelpMe(View view) {
        FunnySound sound = this.sound;
        Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
        // The click animation goes on the help me button itself, replacing any animation that
        // button still had from an earlier tap.
        sound.helpMeButton.startAnimation(anim1);
        
        Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
        sound.helpMeIcon.startAnimation(anim2);

        // If no clip is playing, this block is skipped entirely and playback moves straight on to
        // the new file.
        if (sound.mediaPlayer.isPlaying()) {
            sound.mediaPlayer.pause();
            sound.helpMeIcon.setVisibility(View.VISIBLE);
        }

        // The call is static and takes the activity as its first argument, so the clip is tied to
        // the same activity whose mediaPlayer was just checked.
        FunnySound.playSound(sound, "funnysound/Help_Me.ogg");

        // Clearing starts at the answer me pair and runs through the list, skipping only
        // helpMeButton and helpMeIcon, so the pair animated above keeps its animations.
        sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
        sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
        sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
        sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation();
        sound.frightenedButton.clearAnimation(); sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation();
        sound.hauntedChildrenButton.clearAnimation(); sound.hauntedMaleButton.clearAnimation(); sound.iSeeYouButton.clearAnimation();
        sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation(); sound.moanButton.clearAnimation();
        sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
        sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
        sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
        sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
        sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
        sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
        sound.footstepsIcon.clearAnimation(); sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation();
        sound.greetingIcon.clearAnimation(); sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation();
        sound.hauntedMaleIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation();
        sound.lostSoulIcon.clearAnimation(); sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation();
        sound.mommyIcon.clearAnimation(); sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation();
        sound.presenceIcon.clearAnimation(); sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation();
        sound.strangeOwlIcon.clearAnimation(); sound.undeadIcon.clearAnimation();
    }

    /**
     * Runs for index 13 and plays I_See_You.ogg. The same steps are applied to iSeeYouButton and
     * iSeeYouIcon.
     */
    private final void playISeeYou(View view) {
        FunnySound sound = this.sound;
        Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
        // Starting a fresh click animation here restarts the effect even if the button was still
        // animating from a previous tap.
        sound.iSeeYouButton.startAnimation(anim1);
        
        Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
        sound.iSeeYouIcon.startAnimation(anim2);

        // This is the only place the handler touches the player directly. Everything else about
        // playback goes through FunnySound.playSound below.
        if (sound.mediaPlayer.isPlaying()) {
            sound.mediaPlayer.pause();
            sound.iSeeYouIcon.setVisibility(View.VISIBLE);
        }

        // Requested after the pause, so at most this new clip is meant to be heard once the pause
        // has taken effect.
        FunnySound.playSound(sound, "funnysound/I_See_You.ogg");

        sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
        sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
        sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
        sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation();
        sound.frightenedButton.clearAnimation(); sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation();
        sound.hauntedChildrenButton.clearAnimation(); sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation();
        sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation(); sound.moanButton.clearAnimation();
        sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
        sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
        sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
        sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
        sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
        sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
        sound.footstepsIcon.clearAnimation(); sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation();
        sound.greetingIcon.clearAnimation(); sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation();
        sound.hauntedMaleIcon.clearAnimation(); sound.helpMeIcon.clearAnimation(); sound.lostSoulIcon.clearAnimation();
        sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
        sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
        sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
        sound.undeadIcon.clearAnimation();
    }

    /**
     * Runs for index 14, reached when the listener was built with that index. It animates
     * lostSoulButton and lostSoulIcon and plays Lost_Soul.ogg.
     */
    private final void playLostSoul(View view) {
        FunnySound sound = this.sound;
        Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
        // The button and icon animations are started before any playback work, so visual feedback
        // appears even if the later playSound call fails.
        sound.lostSoulButton.startAnimation(anim1);
        
        Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
        sound.lostSoulIcon.startAnimation(anim2);

        // The pause is guarded by isPlaying, so a tap on an idle screen never calls pause.
        if (sound.mediaPlayer.isPlaying()) {
            sound.mediaPlayer.pause();
            sound.lostSoulIcon.setVisibility(View.VISIBLE);
        }

        // Lost_Soul.ogg is passed as a relative path. A typo here only affects this one button,
        // because each handler carries its own literal.
        FunnySound.playSound(sound, "funnysound/Lost_Soul.ogg");

        // The lost soul pair is omitted from the clear calls. Putting it back in would stop the
        // animations this handler just started.
        sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
        sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
        sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
        sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation();
        sound.frightenedButton.clearAnimation(); sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation();
        sound.hauntedChildrenButton.clearAnimation(); sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation();
        sound.iSeeYouButton.clearAnimation(); sound.midnightButton.clearAnimation(); sound.moanButton.clearAnimation();
        sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
        sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
        sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
        sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
        sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
        sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
        sound.footstepsIcon.clearAnimation(); sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation();
        sound.greetingIcon.clearAnimation(); sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation();
        sound.hauntedMaleIcon.clearAnimation(); sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation();
        sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
        sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
        sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
        sound.undeadIcon.clearAnimation();
    }

    /**
     * Runs for index 15 and drives midnightButton and midnightIcon with Midnight.ogg. Its steps
     * and their order match the earlier handlers.
     */
    private final void playMidnight(View view) {
        FunnySound sound = this.sound;
        Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
        // A tap on midnight restarts the click animation on this button from its first frame,
        // because startAnimation replaces the running one.
        sound.midnightButton.startAnimation(anim1);
        
        Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
        sound.midnightIcon.startAnimation(anim2);

        // A running clip is paused before the new one is requested, so two clips should not be
        // started back to back without that pause.
        if (sound.mediaPlayer.isPlaying()) {
            sound.mediaPlayer.pause();
            // Only when a clip was interrupted is the midnight icon made visible; otherwise its
            // visibility is unchanged.
            sound.midnightIcon.setVisibility(View.VISIBLE);
        }

        // The path string fixes which file this button plays; nothing in this class maps the index
        // to a file name except these literals.
        FunnySound.playSound(sound, "funnysound/Midnight.ogg");

        // Every pair except midnight is cleared, which includes the pair for whichever sound was
        // tapped before.
        sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
        sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
        sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
        sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation();
        sound.frightenedButton.clearAnimation(); sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation();
        sound.hauntedChildrenButton.clearAnimation(); sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation();
        sound.iSeeYouButton.clearAnimation(); sound.lostSoulButton.clearAnimation(); sound.moanButton.clearAnimation();
        sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
        sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
        sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
        sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
        sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
        sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
        sound.footstepsIcon.clearAnimation(); sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation();
        sound.greetingIcon.clearAnimation(); sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation();
        sound.hauntedMaleIcon.clearAnimation(); sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation();
        sound.lostSoulIcon.clearAnimation(); sound.moanIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
        sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
        sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
        sound.undeadIcon.clearAnimation();
    }

    /**
     * Runs for index 16 and plays Moan.ogg. It animates moanButton and moanIcon, which are
     * separate fields from the old moan pair driven by index 18.
     */
    private final void playMoan(View view) {
        FunnySound sound = this.sound;
        Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
        // The moan button gets a freshly inflated click animation on every tap.
        sound.moanButton.startAnimation(anim1);
        
        Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
        sound.moanIcon.startAnimation(anim2);

        // The same pause guard as the other handlers; the player is left untouched when it is
        // idle.
        if (sound.mediaPlayer.isPlaying()) {
            sound.mediaPlayer.pause();
            sound.moanIcon.setVisibility(View.VISIBLE);
        }

        // The moan clip is requested only after the optional pause, so the pause always comes
        // first when both happen.
        FunnySound.playSound(sound, "funnysound/Moan.ogg");

        // The old moan pair is among the views cleared here, so tapping moan after old moan stops
        // the old moan animations.
        sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
        sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
        sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
        sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation();
        sound.frightenedButton.clearAnimation(); sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation();
        sound.hauntedChildrenButton.clearAnimation(); sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation();
        sound.iSeeYouButton.clearAnimation(); sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation();
        sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
        sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
        sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
        sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
        sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
        sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
        sound.footstepsIcon.clearAnimation(); sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation();
        sound.greetingIcon.clearAnimation(); sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation();
        sound.hauntedMaleIcon.clearAnimation(); sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation();
        sound.lostSoulIcon.clearAnimation(); sound.midnightIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
        sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
        sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
        sound.undeadIcon.clearAnimation();
    }

    /**
     * Runs for index 17 and plays Mommy.ogg on a tap of the mommy button. It drives mommyButton
     * and mommyIcon through the usual four steps.
     */
    private final void playMommy(View view) {
        FunnySound sound = this.sound;
        Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
        // The click animation runs on the mommy button and replaces any earlier animation on it.
        sound.mommyButton.startAnimation(anim1);
        
        Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
        sound.mommyIcon.startAnimation(anim2);

        // If a clip is playing, it is paused and the mommy icon is forced visible; if not, neither
        // happens.
        if (sound.mediaPlayer.isPlaying()) {
            sound.mediaPlayer.pause();
            sound.mommyIcon.setVisibility(View.VISIBLE);
        }

        // Mommy.ogg is handed over as a relative path together with the activity.
        FunnySound.playSound(sound, "funnysound/Mommy.ogg");

        // The clear list skips only the mommy pair, so the two animations just started survive
        // this block.
        sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
        sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
        sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
        sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation();
        sound.frightenedButton.clearAnimation(); sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation();
        sound.hauntedChildrenButton.clearAnimation(); sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation();
        sound.iSeeYouButton.clearAnimation(); sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation();
        sound.moanButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
        sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
        sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
        sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
        sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
        sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
        sound.footstepsIcon.clearAnimation(); sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation();
        sound.greetingIcon.clearAnimation(); sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation();
        sound.hauntedMaleIcon.clearAnimation(); sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation();
        sound.lostSoulIcon.clearAnimation(); sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation();
        sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
        sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
        sound.undeadIcon.clearAnimation();
    }

    /**
     * Runs for index 18 and plays Old_Moan.ogg using oldMoanButton and oldMoanIcon. It is distinct
     * from index 16, which drives the moan pair.
     */
    private final void playOldMoan(View view) {
        FunnySound sound = this.sound;
        Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
        // A new instance of the click animation is started on the old moan button for this tap.
        sound.oldMoanButton.startAnimation(anim1);
        
        Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
        sound.oldMoanIcon.startAnimation(anim2);

        // The guarded pause means an idle player receives no pause call from this handler.
        if (sound.mediaPlayer.isPlaying()) {
            sound.mediaPlayer.pause();
            sound.oldMoanIcon.setVisibility(View.VISIBLE);
        }

        // The old moan clip is requested after any pause, matching the order used by every
        // handler.
        FunnySound.playSound(sound, "funnysound/Old_Moan.ogg");

        // Clearing covers the moan pair and all other pairs except old moan, so only the old moan
        // animations remain afterwards.
        sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
        sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
        sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
        sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation();
        sound.frightenedButton.clearAnimation(); sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation();
        sound.hauntedChildrenButton.clearAnimation(); sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation();
        sound.iSeeYouButton.clearAnimation(); sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation();
        sound.moanButton.clearAnimation(); sound.mommyButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
        sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
        sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
        sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
        sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
        sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
        sound.footstepsIcon.clearAnimation(); sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation();
        sound.greetingIcon.clearAnimation(); sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation();
        sound.hauntedMaleIcon.clearAnimation(); sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation();
        sound.lostSoulIcon.clearAnimation(); sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation();
        sound.mommyIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
        sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
        sound.undeadIcon.clearAnimation();
    }

    /**
     * Runs for index 19 and plays Play_With_Us.ogg, animating playWithUsButton and playWithUsIcon.
     */
    private final void playPlayWithUs(View view) {
        FunnySound sound = this.sound;
        Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
        // The play with us button gets its own inflated click animation on each tap.
        sound.playWithUsButton.startAnimation(anim1);
        
        Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
        sound.playWithUsIcon.startAnimation(anim2);

        // When a clip is running it is paused before this button's clip starts, and the play with
        // us icon is forced visible.
        if (sound.mediaPlayer.isPlaying()) {
            sound.mediaPlayer.pause();
            sound.playWithUsIcon.setVisibility(View.VISIBLE);
        }

        // This literal ties index 19 to Play_With_Us.ogg; changing the clip means editing only
        // this handler.
        FunnySound.playSound(sound, "funnysound/Play_With_Us.ogg");

        // Every pair except play with us is cleared, so the animations left from any previous tap
        // stop here.
        sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
        sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
        sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
        sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation();
        sound.frightenedButton.clearAnimation(); sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation();
        sound.hauntedChildrenButton.clearAnimation(); sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation();
        sound.iSeeYouButton.clearAnimation(); sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation();
        sound.moanButton.clearAnimation(); sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation();
        sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
        sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
        sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
        sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
        sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
        sound.footstepsIcon.clearAnimation(); sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation();
        sound.greetingIcon.clearAnimation(); sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation();
        sound.hauntedMaleIcon.clearAnimation(); sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation();
        sound.lostSoulIcon.clearAnimation(); sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation();
        sound.mommyIcon.clearAnimation(); sound.oldMoanIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
        sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
        sound.undeadIcon.clearAnimation();
    }

    /**
     * Runs for index 20 and plays Presence.ogg on presenceButton and presenceIcon. The steps match
     * the other handlers.
     */
    private final void playPresence(View view) {
        FunnySound sound = this.sound;
        Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
        // A fresh click animation on the presence button replaces whatever animation it had.
        sound.presenceButton.startAnimation(anim1);
        
        Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
        sound.presenceIcon.startAnimation(anim2);

        // The pause branch runs only if the player reports that it is playing at the moment of the
        // tap.
        if (sound.mediaPlayer.isPlaying()) {
            sound.mediaPlayer.pause();
            sound.presenceIcon.setVisibility(View.VISIBLE);
        }

        // Presence.ogg is requested after the guarded pause.
        FunnySound.playSound(sound, "funnysound/Presence.ogg");

        // The presence pair is left out of the clear calls, so its new animations keep running.
        sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
        sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
        sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
        sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation();
        sound.frightenedButton.clearAnimation(); sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation();
        sound.hauntedChildrenButton.clearAnimation(); sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation();
        sound.iSeeYouButton.clearAnimation(); sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation();
        sound.moanButton.clearAnimation(); sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation();
        sound.playWithUsButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
        sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
        sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
        sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
        sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
        sound.footstepsIcon.clearAnimation(); sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation();
        sound.greetingIcon.clearAnimation(); sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation();
        sound.hauntedMaleIcon.clearAnimation(); sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation();
        sound.lostSoulIcon.clearAnimation(); sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation();
        sound.mommyIcon.clearAnimation(); sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation();
        sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
        sound.undeadIcon.clearAnimation();
    }

    /**
     * Runs for index 21 and plays Right_Behind_You.ogg, driving rightBehindYouButton and
     * rightBehindYouIcon.
     */
    private final void playRightBehindYou(View view) {
        FunnySound sound = this.sound;
        Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
        // The right behind you button restarts its click animation on every tap.
        sound.rightBehindYouButton.startAnimation(anim1);
        
        Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
        sound.rightBehindYouIcon.startAnimation(anim2);

        // A running clip is paused, and the right behind you icon is forced visible, before the
        // new clip is requested.
        if (sound.mediaPlayer.isPlaying()) {
            sound.mediaPlayer.pause();
            sound.rightBehindYouIcon.setVisibility(View.VISIBLE);
        }

        // The file name in this literal is the only link between index 21 and its clip.
        FunnySound.playSound(sound, "funnysound/Right_Behind_You.ogg");

        // All pairs except right behind you are cleared, so only this pair is animating once the
        // block ends.
        sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
        sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
        sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
        sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation();
        sound.frightenedButton.clearAnimation(); sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation();
        sound.hauntedChildrenButton.clearAnimation(); sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation();
        sound.iSeeYouButton.clearAnimation(); sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation();
        sound.moanButton.clearAnimation(); sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation();
        sound.playWithUsButton.clearAnimation(); sound.presenceButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
        sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
        sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
        sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
        sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
        sound.footstepsIcon.clearAnimation(); sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation();
        sound.greetingIcon.clearAnimation(); sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation();
        sound.hauntedMaleIcon.clearAnimation(); sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation();
        sound.lostSoulIcon.clearAnimation(); sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation();
        sound.mommyIcon.clearAnimation(); sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation();
        sound.presenceIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
        sound.undeadIcon.clearAnimation();
    }

    /**
     * Runs for index 22 and plays Spooky_Bats.ogg, animating spookyBatsButton and spookyBatsIcon.
     */
    private final void playSpookyBats(View view) {
        FunnySound sound = this.sound;
        Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
        // The spooky bats button receives a new click animation instance for this tap.
        sound.spookyBatsButton.startAnimation(anim1);
        
        Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
        sound.spookyBatsIcon.startAnimation(anim2);

        // This is the same guarded pause as the other handlers; an idle player is not touched.
        if (sound.mediaPlayer.isPlaying()) {
            sound.mediaPlayer.pause();
            sound.spookyBatsIcon.setVisibility(View.VISIBLE);
        }

        // Spooky_Bats.ogg is requested after any pause has been issued.
        FunnySound.playSound(sound, "funnysound/Spooky_Bats.ogg");

        // Every pair but spooky bats is cleared here, so the two animations started above keep
        // running.
        sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
        sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
        sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
        sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation();
        sound.frightenedButton.clearAnimation(); sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation();
        sound.hauntedChildrenButton.clearAnimation(); sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation();
        sound.iSeeYouButton.clearAnimation(); sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation();
        sound.moanButton.clearAnimation(); sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation();
        sound.playWithUsButton.clearAnimation(); sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation();
        sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
        sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
        sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
        sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
        sound.footstepsIcon.clearAnimation(); sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation();
        sound.greetingIcon.clearAnimation(); sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation();
        sound.hauntedMaleIcon.clearAnimation(); sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation();
        sound.lostSoulIcon.clearAnimation(); sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation();
        sound.mommyIcon.clearAnimation(); sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation();
        sound.presenceIcon.clearAnimation(); sound.rightBehindYouIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
        sound.undeadIcon.clearAnimation();
    }

    /**
     * Runs for index 23 and plays Strange_Owl.ogg on strangeOwlButton and strangeOwlIcon.
     */
    private final void playStrangeOwl(View view) {
        FunnySound sound = this.sound;
        Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
        // A newly inflated click animation starts on the strange owl button and replaces any
        // earlier one.
        sound.strangeOwlButton.startAnimation(anim1);
        
        Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
        sound.strangeOwlIcon.startAnimation(anim2);

        // If a clip is playing, it is paused and the strange owl icon is forced visible.
        if (sound.mediaPlayer.isPlaying()) {
            sound.mediaPlayer.pause();
            sound.strangeOwlIcon.setVisibility(View.VISIBLE);
        }

        // The strange owl clip is requested only after the guarded pause step.
        FunnySound.playSound(sound, "funnysound/Strange_Owl.ogg");

        // The strange owl pair is excluded from the clear calls; all other pairs have their
        // animations cleared.
        sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
        sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
        sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
        sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation();
        sound.frightenedButton.clearAnimation(); sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation();
        sound.hauntedChildrenButton.clearAnimation(); sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation();
        sound.iSeeYouButton.clearAnimation(); sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation();
        sound.moanButton.clearAnimation(); sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation();
        sound.playWithUsButton.clearAnimation(); sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation();
        sound.spookyBatsButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
        sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
        sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
        sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
        sound.footstepsIcon.clearAnimation(); sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation();
        sound.greetingIcon.clearAnimation(); sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation();
        sound.hauntedMaleIcon.clearAnimation(); sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation();
        sound.lostSoulIcon.clearAnimation(); sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation();
        sound.mommyIcon.clearAnimation(); sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation();
        sound.presenceIcon.clearAnimation(); sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation();
        sound.undeadIcon.clearAnimation();
    }

    /**
     * Runs for index 24, the last helper reached by a plain sound index before the answer me,
     * closing in and creepy door handlers. It plays Undead.ogg using undeadButton and undeadIcon.
     */
    private final void playUndead(View view) {
        FunnySound sound = this.sound;
        Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
        // The undead button gets a fresh click animation on each tap.
        sound.undeadButton.startAnimation(anim1);
        
        Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
        sound.undeadIcon.startAnimation(anim2);

        // The pause is guarded, so only a playing player is paused, and then the undead icon is
        // forced visible.
        if (sound.mediaPlayer.isPlaying()) {
            sound.mediaPlayer.pause();
            sound.undeadIcon.setVisibility(View.VISIBLE);
        }

        // Undead.ogg is passed after the guarded pause.
        FunnySound.playSound(sound, "funnysound/Undead.ogg");

        // Undead comes last in the lists, so this clear block ends at strangeOwlIcon instead of
        // undeadIcon, which keeps the animation just started on it.
        sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
        sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
        sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
        sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation();
        sound.frightenedButton.clearAnimation(); sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation();
        sound.hauntedChildrenButton.clearAnimation(); sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation();
        sound.iSeeYouButton.clearAnimation(); sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation();
        sound.moanButton.clearAnimation(); sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation();
        sound.playWithUsButton.clearAnimation(); sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation();
        sound.spookyBatsButton.clearAnimation(); sound.strangeOwlButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
        sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
        sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
        sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
        sound.footstepsIcon.clearAnimation(); sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation();
        sound.greetingIcon.clearAnimation(); sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation();
        sound.hauntedMaleIcon.clearAnimation(); sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation();
        sound.lostSoulIcon.clearAnimation(); sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation();
        sound.mommyIcon.clearAnimation(); sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation();
        sound.presenceIcon.clearAnimation(); sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation();
        sound.strangeOwlIcon.clearAnimation();
    }

    /**
     * Runs for index 25 and plays Answer_Me.ogg with answerMeButton and answerMeIcon. Its paused
     * branch differs from the earlier handlers: instead of changing visibility, it starts the
     * theme animation on the icon a second time.
     */
    private final void playAnswerMe(View view) {
        FunnySound sound = this.sound;
        Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
        // The answer me button receives a new click animation instance.
        sound.answerMeButton.startAnimation(anim1);
        
        Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
        sound.answerMeIcon.startAnimation(anim2);

        // When a clip is playing, it is paused first. The same anim2 instance is then started
        // again on the answer me icon, which restarts the theme animation from its first frame,
        // and the icon's visibility is left unchanged.
        if (sound.mediaPlayer.isPlaying()) {
            sound.mediaPlayer.pause();
            sound.answerMeIcon.startAnimation(anim2);
        }

        // Answer_Me.ogg is requested after the pause and the possible animation restart.
        FunnySound.playSound(sound, "funnysound/Answer_Me.ogg");

        // Answer me heads the lists, so this clear block begins with the closing in pair instead
        // of answerMeButton, leaving the answer me animations running.
        sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation(); sound.creepyKnockButton.clearAnimation();
        sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation(); sound.enteringButton.clearAnimation();
        sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation(); sound.fearButton.clearAnimation();
        sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation(); sound.frightenedButton.clearAnimation();
        sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation(); sound.hauntedChildrenButton.clearAnimation();
        sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation(); sound.iSeeYouButton.clearAnimation();
        sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation(); sound.moanButton.clearAnimation();
        sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
        sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
        sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.closingInIcon.clearAnimation();
        sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation(); sound.fifthSoundIcon.clearAnimation();
        sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation(); sound.evilLaughIcon.clearAnimation();
        sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation(); sound.footstepsIcon.clearAnimation();
        sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation(); sound.greetingIcon.clearAnimation();
        sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation(); sound.hauntedMaleIcon.clearAnimation();
        sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation(); sound.lostSoulIcon.clearAnimation();
        sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
        sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
        sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
        sound.undeadIcon.clearAnimation();
    }

    /**
     * Runs for index 26 and plays Closing_In.ogg on closingInButton and closingInIcon. Like answer
     * me, its paused branch restarts the icon's theme animation instead of setting visibility.
     */
    private final void playClosingIn(View view) {
        FunnySound sound = this.sound;
        Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
        // The closing in button gets its own freshly loaded click animation.
        sound.closingInButton.startAnimation(anim1);
        
        Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
        sound.closingInIcon.startAnimation(anim2);

        // A playing clip is paused, then anim2 is started again on the closing in icon, which
        // starts it over from the beginning; the icon's visibility is not changed.
        if (sound.mediaPlayer.isPlaying()) {
            sound.mediaPlayer.pause();
            sound.closingInIcon.startAnimation(anim2);
        }

        // The closing in clip is requested after the guarded pause.
        FunnySound.playSound(sound, "funnysound/Closing_In.ogg");

        // The closing in pair is skipped; the answer me pair and all later pairs are cleared.
        sound.answerMeButton.clearAnimation(); sound.creepyDoorButton.clearAnimation(); sound.creepyKnockButton.clearAnimation();
        sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation(); sound.enteringButton.clearAnimation();
        sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation(); sound.fearButton.clearAnimation();
        sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation(); sound.frightenedButton.clearAnimation();
        sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation(); sound.hauntedChildrenButton.clearAnimation();
        sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation(); sound.iSeeYouButton.clearAnimation();
        sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation(); sound.moanButton.clearAnimation();
        sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
        sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
        sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
        sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation(); sound.fifthSoundIcon.clearAnimation();
        sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation(); sound.evilLaughIcon.clearAnimation();
        sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation(); sound.footstepsIcon.clearAnimation();
        sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation(); sound.greetingIcon.clearAnimation();
        sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation(); sound.hauntedMaleIcon.clearAnimation();
        sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation(); sound.lostSoulIcon.clearAnimation();
        sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
        sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
        sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
        sound.undeadIcon.clearAnimation();
    }

    /**
     * Runs for index 27, the highest index with its own case. It plays Creepy_Door.ogg on
     * creepyDoorButton and creepyDoorIcon, and its paused branch restarts the icon animation the
     * same way answer me and closing in do.
     */
    private final void playCreepyDoor(View view) {
        FunnySound sound = this.sound;
        Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
        // The creepy door button starts a new click animation, replacing any earlier one.
        sound.creepyDoorButton.startAnimation(anim1);
        
        Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
        sound.creepyDoorIcon.startAnimation(anim2);

        // If a clip is playing, it is paused and the same theme animation instance is restarted on
        // the creepy door icon; visibility stays as it was.
        if (sound.mediaPlayer.isPlaying()) {
            sound.mediaPlayer.pause();
            sound.creepyDoorIcon.startAnimation(anim2);
        }

        // Creepy_Door.ogg is requested after that step. It is a separate file from
        // Creepy_Knock.ogg, which the default branch plays.
        FunnySound.playSound(sound, "funnysound/Creepy_Door.ogg");

        // Every pair but creepy door is cleared, including the creepy knock pair used by the
        // default branch.
        sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyKnockButton.clearAnimation();
        sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation(); sound.enteringButton.clearAnimation();
        sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation(); sound.fearButton.clearAnimation();
        sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation(); sound.frightenedButton.clearAnimation();
        sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation(); sound.hauntedChildrenButton.clearAnimation();
        sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation(); sound.iSeeYouButton.clearAnimation();
        sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation(); sound.moanButton.clearAnimation();
        sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
        sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
        sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
        sound.closingInIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation(); sound.fifthSoundIcon.clearAnimation();
        sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation(); sound.evilLaughIcon.clearAnimation();
        sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation(); sound.footstepsIcon.clearAnimation();
        sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation(); sound.greetingIcon.clearAnimation();
        sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation(); sound.hauntedMaleIcon.clearAnimation();
        sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation(); sound.lostSoulIcon.clearAnimation();
        sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
        sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
        sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
        sound.undeadIcon.clearAnimation();
    }

    /**
     * Runs on the UI thread for each tap and dispatches on soundIndex. Indices 0 to 8 and the
     * default are written inline, 9 and 11 to 27 call private handlers, and 10 goes back. Every
     * case ends in break, so exactly one branch runs per click. The inline cases follow the same
     * start, pause, play, clear order as the handlers.
     */
    @Override
    public final void onClick(View view) {
        // Worked trace: an index of 4 matches case 4, animates the footsteps pair, pauses a
        // running clip and plays Footsteps.ogg. An index of 40 matches no case, so control falls
        // to default and the creepy knock clip plays.
        switch (this.soundIndex) {
            // Index 0 plays Entering.ogg using enteringButton and enteringIcon, written inline
            // instead of through a helper.
            case 0: {
                FunnySound sound = this.sound;
                Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
                // The entering button gets a fresh click animation, which replaces any earlier
                // animation on it.
                sound.enteringButton.startAnimation(anim1);
                
                Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
                sound.enteringIcon.startAnimation(anim2);

                // Only a playing clip is paused, and then the entering icon is forced visible; an
                // idle player is left alone.
                if (sound.mediaPlayer.isPlaying()) {
                    sound.mediaPlayer.pause();
                    sound.enteringIcon.setVisibility(View.VISIBLE);
                }

                // Entering.ogg is requested after the guarded pause.
                FunnySound.playSound(sound, "funnysound/Entering.ogg");

                // The entering pair is missing from these clear calls, so its animations keep
                // running while every other pair is cleared.
                sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
                sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
                sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation(); sound.fearButton.clearAnimation();
                sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation(); sound.frightenedButton.clearAnimation();
                sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation(); sound.hauntedChildrenButton.clearAnimation();
                sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation(); sound.iSeeYouButton.clearAnimation();
                sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation(); sound.moanButton.clearAnimation();
                sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
                sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
                sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
                sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
                sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.evilLaughIcon.clearAnimation();
                sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation(); sound.footstepsIcon.clearAnimation();
                sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation(); sound.greetingIcon.clearAnimation();
                sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation(); sound.hauntedMaleIcon.clearAnimation();
                sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation(); sound.lostSoulIcon.clearAnimation();
                sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
                sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
                sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
                sound.undeadIcon.clearAnimation();
                break;
            }
                
            // Index 1 plays Evil_Laugh.ogg and animates evilLaughButton and evilLaughIcon inline.
            case 1: {
                FunnySound sound = this.sound;
                Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
                sound.evilLaughButton.startAnimation(anim1);
                
                Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
                sound.evilLaughIcon.startAnimation(anim2);

                // The pause happens before the evil laugh clip is requested, and the evil laugh
                // icon is forced visible only in that case.
                if (sound.mediaPlayer.isPlaying()) {
                    sound.mediaPlayer.pause();
                    sound.evilLaughIcon.setVisibility(View.VISIBLE);
                }

                // This literal is the only link in the class between index 1 and its file.
                FunnySound.playSound(sound, "funnysound/Evil_Laugh.ogg");

                // The evil laugh pair is skipped; every other pair, including the neighbouring
                // evil spirit pair, is cleared.
                sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
                sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
                sound.enteringButton.clearAnimation(); sound.evilSpiritButton.clearAnimation(); sound.fearButton.clearAnimation();
                sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation(); sound.frightenedButton.clearAnimation();
                sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation(); sound.hauntedChildrenButton.clearAnimation();
                sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation(); sound.iSeeYouButton.clearAnimation();
                sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation(); sound.moanButton.clearAnimation();
                sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
                sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
                sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
                sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
                sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
                sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation(); sound.footstepsIcon.clearAnimation();
                sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation(); sound.greetingIcon.clearAnimation();
                sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation(); sound.hauntedMaleIcon.clearAnimation();
                sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation(); sound.lostSoulIcon.clearAnimation();
                sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
                sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
                sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
                sound.undeadIcon.clearAnimation();
                break;
            }
                
            // Index 2 plays Evil_Spirit.ogg on evilSpiritButton and evilSpiritIcon. It is separate
            // from index 1, even though both names start with evil.
            case 2: {
                FunnySound sound = this.sound;
                Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
                sound.evilSpiritButton.startAnimation(anim1);
                
                Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
                sound.evilSpiritIcon.startAnimation(anim2);

                // The guarded pause means nothing is paused when the player is idle.
                if (sound.mediaPlayer.isPlaying()) {
                    sound.mediaPlayer.pause();
                    sound.evilSpiritIcon.setVisibility(View.VISIBLE);
                }

                // Evil_Spirit.ogg is requested after any pause.
                FunnySound.playSound(sound, "funnysound/Evil_Spirit.ogg");

                // Every pair except evil spirit is cleared, so an evil laugh animation left from a
                // previous tap stops here.
                sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
                sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
                sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.fearButton.clearAnimation();
                sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation(); sound.frightenedButton.clearAnimation();
                sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation(); sound.hauntedChildrenButton.clearAnimation();
                sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation(); sound.iSeeYouButton.clearAnimation();
                sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation(); sound.moanButton.clearAnimation();
                sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
                sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
                sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
                sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
                sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
                sound.evilLaughIcon.clearAnimation(); sound.fearIcon.clearAnimation(); sound.footstepsIcon.clearAnimation();
                sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation(); sound.greetingIcon.clearAnimation();
                sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation(); sound.hauntedMaleIcon.clearAnimation();
                sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation(); sound.lostSoulIcon.clearAnimation();
                sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
                sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
                sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
                sound.undeadIcon.clearAnimation();
                break;
            }
                
            // Index 3 plays Fear.ogg, animating fearButton and fearIcon. This is the index used in
            // the constructor example.
            case 3: {
                FunnySound sound = this.sound;
                Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
                sound.fearButton.startAnimation(anim1);
                
                Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
                sound.fearIcon.startAnimation(anim2);

                // If a clip is playing, it is paused and the fear icon is forced visible before
                // the new clip starts.
                if (sound.mediaPlayer.isPlaying()) {
                    sound.mediaPlayer.pause();
                    sound.fearIcon.setVisibility(View.VISIBLE);
                }

                // Fear.ogg is requested after the guarded pause.
                FunnySound.playSound(sound, "funnysound/Fear.ogg");

                // The fear pair is excluded from these calls, so only its animations remain after
                // the block.
                sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
                sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
                sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
                sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation(); sound.frightenedButton.clearAnimation();
                sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation(); sound.hauntedChildrenButton.clearAnimation();
                sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation(); sound.iSeeYouButton.clearAnimation();
                sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation(); sound.moanButton.clearAnimation();
                sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
                sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
                sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
                sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
                sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
                sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.footstepsIcon.clearAnimation();
                sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation(); sound.greetingIcon.clearAnimation();
                sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation(); sound.hauntedMaleIcon.clearAnimation();
                sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation(); sound.lostSoulIcon.clearAnimation();
                sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
                sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
                sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
                sound.undeadIcon.clearAnimation();
                break;
            }
                
            // Index 4 plays Footsteps.ogg on footstepsButton and footstepsIcon, as in the worked
            // trace above.
            case 4: {
                FunnySound sound = this.sound;
                Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
                sound.footstepsButton.startAnimation(anim1);
                
                Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
                sound.footstepsIcon.startAnimation(anim2);

                // A running clip is paused, and the footsteps icon is made visible, before the
                // footsteps clip is requested.
                if (sound.mediaPlayer.isPlaying()) {
                    sound.mediaPlayer.pause();
                    sound.footstepsIcon.setVisibility(View.VISIBLE);
                }

                // Footsteps.ogg is passed as a relative path with the activity.
                FunnySound.playSound(sound, "funnysound/Footsteps.ogg");

                // All pairs but footsteps are cleared, so the pressed pair is the only one left
                // animating.
                sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
                sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
                sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
                sound.fearButton.clearAnimation(); sound.hauntedButton.clearAnimation(); sound.frightenedButton.clearAnimation();
                sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation(); sound.hauntedChildrenButton.clearAnimation();
                sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation(); sound.iSeeYouButton.clearAnimation();
                sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation(); sound.moanButton.clearAnimation();
                sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
                sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
                sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
                sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
                sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
                sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
                sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation(); sound.greetingIcon.clearAnimation();
                sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation(); sound.hauntedMaleIcon.clearAnimation();
                sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation(); sound.lostSoulIcon.clearAnimation();
                sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
                sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
                sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
                sound.undeadIcon.clearAnimation();
                break;
            }
                
            // Index 5 plays Frightened.ogg and drives frightenedButton and frightenedIcon.
            case 5: {
                FunnySound sound = this.sound;
                Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
                sound.frightenedButton.startAnimation(anim1);
                
                Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
                sound.frightenedIcon.startAnimation(anim2);

                // The pause guard here matches the other branches: an idle player is not paused.
                if (sound.mediaPlayer.isPlaying()) {
                    sound.mediaPlayer.pause();
                    sound.frightenedIcon.setVisibility(View.VISIBLE);
                }

                // Frightened.ogg is requested after the guarded pause.
                FunnySound.playSound(sound, "funnysound/Frightened.ogg");

                // The frightened pair is skipped; the remaining pairs have their animations
                // cleared.
                sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
                sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
                sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
                sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation();
                sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation(); sound.hauntedChildrenButton.clearAnimation();
                sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation(); sound.iSeeYouButton.clearAnimation();
                sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation(); sound.moanButton.clearAnimation();
                sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
                sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
                sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
                sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
                sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
                sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
                sound.footstepsIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation(); sound.greetingIcon.clearAnimation();
                sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation(); sound.hauntedMaleIcon.clearAnimation();
                sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation(); sound.lostSoulIcon.clearAnimation();
                sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
                sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
                sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
                sound.undeadIcon.clearAnimation();
                break;
            }
                
            // Index 6 plays Gonna_Get_You.ogg, animating gonnaGetYouButton and gonnaGetYouIcon.
            case 6: {
                FunnySound sound = this.sound;
                Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
                sound.gonnaGetYouButton.startAnimation(anim1);
                
                Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
                sound.gonnaGetYouIcon.startAnimation(anim2);

                // A playing clip is paused before the new clip, and the gonna get you icon is
                // forced visible.
                if (sound.mediaPlayer.isPlaying()) {
                    sound.mediaPlayer.pause();
                    sound.gonnaGetYouIcon.setVisibility(View.VISIBLE);
                }

                // The literal Gonna_Get_You.ogg fixes the clip for index 6.
                FunnySound.playSound(sound, "funnysound/Gonna_Get_You.ogg");

                // Every pair but gonna get you is cleared, which stops any animation left from an
                // earlier tap.
                sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
                sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
                sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
                sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation();
                sound.frightenedButton.clearAnimation(); sound.greetingButton.clearAnimation(); sound.hauntedChildrenButton.clearAnimation();
                sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation(); sound.iSeeYouButton.clearAnimation();
                sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation(); sound.moanButton.clearAnimation();
                sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
                sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
                sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
                sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
                sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
                sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
                sound.footstepsIcon.clearAnimation(); sound.frightenedIcon.clearAnimation(); sound.greetingIcon.clearAnimation();
                sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation(); sound.hauntedMaleIcon.clearAnimation();
                sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation(); sound.lostSoulIcon.clearAnimation();
                sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
                sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
                sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
                sound.undeadIcon.clearAnimation();
                break;
            }
                
            // Index 7 plays Greeting.ogg on greetingButton and greetingIcon.
            case 7: {
                FunnySound sound = this.sound;
                Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
                sound.greetingButton.startAnimation(anim1);
                
                Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
                sound.greetingIcon.startAnimation(anim2);

                // If a clip is playing, it is paused and the greeting icon is forced visible;
                // otherwise this step does nothing.
                if (sound.mediaPlayer.isPlaying()) {
                    sound.mediaPlayer.pause();
                    sound.greetingIcon.setVisibility(View.VISIBLE);
                }

                // Greeting.ogg is requested after the guarded pause.
                FunnySound.playSound(sound, "funnysound/Greeting.ogg");

                // The greeting pair is left out, so its two new animations are not cancelled.
                sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
                sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
                sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
                sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation();
                sound.frightenedButton.clearAnimation(); sound.gonnaGetYouButton.clearAnimation(); sound.hauntedChildrenButton.clearAnimation();
                sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation(); sound.iSeeYouButton.clearAnimation();
                sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation(); sound.moanButton.clearAnimation();
                sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
                sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
                sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
                sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
                sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
                sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
                sound.footstepsIcon.clearAnimation(); sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation();
                sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation(); sound.hauntedMaleIcon.clearAnimation();
                sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation(); sound.lostSoulIcon.clearAnimation();
                sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
                sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
                sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
                sound.undeadIcon.clearAnimation();
                break;
            }
                
            // Index 8 plays Haunted.ogg on hauntedButton and hauntedIcon. These are separate
            // fields from the haunted children pair (index 9) and the haunted male pair (index
            // 11).
            case 8: {
                FunnySound sound = this.sound;
                Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
                sound.hauntedButton.startAnimation(anim1);
                
                Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
                sound.hauntedIcon.startAnimation(anim2);

                // The pause guard applies, and the haunted icon is forced visible only when a clip
                // was interrupted.
                if (sound.mediaPlayer.isPlaying()) {
                    sound.mediaPlayer.pause();
                    sound.hauntedIcon.setVisibility(View.VISIBLE);
                }

                // Haunted.ogg is requested after any pause.
                FunnySound.playSound(sound, "funnysound/Haunted.ogg");

                // The haunted pair is skipped, while both the haunted children pair and the
                // haunted male pair are cleared. Here frightenedIcon appears after greetingIcon,
                // which changes nothing because each call affects a separate view.
                sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
                sound.creepyKnockButton.clearAnimation(); sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation();
                sound.enteringButton.clearAnimation(); sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation();
                sound.fearButton.clearAnimation(); sound.footstepsButton.clearAnimation(); sound.frightenedButton.clearAnimation();
                sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation(); sound.hauntedChildrenButton.clearAnimation();
                sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation(); sound.iSeeYouButton.clearAnimation();
                sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation(); sound.moanButton.clearAnimation();
                sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
                sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
                sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
                sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.creepyKnockIcon.clearAnimation();
                sound.fifthSoundIcon.clearAnimation(); sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation();
                sound.evilLaughIcon.clearAnimation(); sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation();
                sound.footstepsIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation(); sound.greetingIcon.clearAnimation();
                sound.frightenedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation(); sound.hauntedMaleIcon.clearAnimation();
                sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation(); sound.lostSoulIcon.clearAnimation();
                sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
                sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
                sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
                sound.undeadIcon.clearAnimation();
                break;
            }
                
            // Index 9 delegates to playHauntedChildren and passes the clicked view along.
            case 9:
                this.playHauntedChildren(view);
                break;
                
            // Index 10 plays no clip. It calls the activity's onBackPressed without starting or
            // clearing any animation or touching the media player, so any clip already playing is
            // not paused by this listener.
            case 10:
                this.sound.onBackPressed();
                break;
                
            // Indices 11 to 27 each delegate to one private handler, with the clicked view passed
            // through. The order of these cases has no effect, because switch matches on value.
            case 11:
                this.playHauntedMale(view);
                break;
                
            case 12:
                this.playHelpMe(view);
                break;
                
            case 13:
                this.playISeeYou(view);
                break;
                
            case 14:
                this.playLostSoul(view);
                break;
                
            case 15:
                this.playMidnight(view);
                break;
                
            case 16:
                this.playMoan(view);
                break;
                
            case 17:
                this.playMommy(view);
                break;
                
            case 18:
                this.playOldMoan(view);
                break;
                
            case 19:
                this.playPlayWithUs(view);
                break;
                
            case 20:
                this.playPresence(view);
                break;
                
            case 21:
                this.playRightBehindYou(view);
                break;
                
            case 22:
                this.playSpookyBats(view);
                break;
                
            case 23:
                this.playStrangeOwl(view);
                break;
                
            case 24:
                this.playUndead(view);
                break;
                
            case 25:
                this.playAnswerMe(view);
                break;
                
            case 26:
                this.playClosingIn(view);
                break;
                
            case 27:
                this.playCreepyDoor(view);
                break;
                
            // Reached for every index not listed above: negatives, 28 and higher. It plays
            // Creepy_Knock.ogg with creepyKnockButton and creepyKnockIcon, so a listener built
            // with an unexpected index still produces a sound instead of throwing an error.
            default: {
                FunnySound sound = this.sound;
                Animation anim1 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.button_click);
                // The creepy knock button gets a fresh click animation for this tap.
                sound.creepyKnockButton.startAnimation(anim1);
                
                Animation anim2 = AnimationUtils.loadAnimation(sound.getApplicationContext(), R.anim.theme_anim);
                sound.creepyKnockIcon.startAnimation(anim2);

                // Like answer me, closing in and creepy door, a playing clip is paused and the
                // same theme animation instance is restarted on the creepy knock icon instead of
                // the icon's visibility being changed.
                if (sound.mediaPlayer.isPlaying()) {
                    sound.mediaPlayer.pause();
                    sound.creepyKnockIcon.startAnimation(anim2);
                }

                // Creepy_Knock.ogg is requested after the guarded pause.
                FunnySound.playSound(sound, "funnysound/Creepy_Knock.ogg");

                // The creepy knock pair is skipped, so it keeps the animations started above while
                // the creepy door pair and all others are cleared.
                sound.answerMeButton.clearAnimation(); sound.closingInButton.clearAnimation(); sound.creepyDoorButton.clearAnimation();
                sound.fifthSoundButton.clearAnimation(); sound.sixthSoundButton.clearAnimation(); sound.enteringButton.clearAnimation();
                sound.evilLaughButton.clearAnimation(); sound.evilSpiritButton.clearAnimation(); sound.fearButton.clearAnimation();
                sound.footstepsButton.clearAnimation(); sound.hauntedButton.clearAnimation(); sound.frightenedButton.clearAnimation();
                sound.gonnaGetYouButton.clearAnimation(); sound.greetingButton.clearAnimation(); sound.hauntedChildrenButton.clearAnimation();
                sound.hauntedMaleButton.clearAnimation(); sound.helpMeButton.clearAnimation(); sound.iSeeYouButton.clearAnimation();
                sound.lostSoulButton.clearAnimation(); sound.midnightButton.clearAnimation(); sound.moanButton.clearAnimation();
                sound.mommyButton.clearAnimation(); sound.oldMoanButton.clearAnimation(); sound.playWithUsButton.clearAnimation();
                sound.presenceButton.clearAnimation(); sound.rightBehindYouButton.clearAnimation(); sound.spookyBatsButton.clearAnimation();
                sound.strangeOwlButton.clearAnimation(); sound.undeadButton.clearAnimation(); sound.answerMeIcon.clearAnimation();
                sound.closingInIcon.clearAnimation(); sound.creepyDoorIcon.clearAnimation(); sound.fifthSoundIcon.clearAnimation();
                sound.sixthSoundIcon.clearAnimation(); sound.enteringIcon.clearAnimation(); sound.evilLaughIcon.clearAnimation();
                sound.evilSpiritIcon.clearAnimation(); sound.fearIcon.clearAnimation(); sound.footstepsIcon.clearAnimation();
                sound.frightenedIcon.clearAnimation(); sound.gonnaGetYouIcon.clearAnimation(); sound.greetingIcon.clearAnimation();
                sound.hauntedIcon.clearAnimation(); sound.hauntedChildrenIcon.clearAnimation(); sound.hauntedMaleIcon.clearAnimation();
                sound.helpMeIcon.clearAnimation(); sound.iSeeYouIcon.clearAnimation(); sound.lostSoulIcon.clearAnimation();
                sound.midnightIcon.clearAnimation(); sound.moanIcon.clearAnimation(); sound.mommyIcon.clearAnimation();
                sound.oldMoanIcon.clearAnimation(); sound.playWithUsIcon.clearAnimation(); sound.presenceIcon.clearAnimation();
                sound.rightBehindYouIcon.clearAnimation(); sound.spookyBatsIcon.clearAnimation(); sound.strangeOwlIcon.clearAnimation();
                sound.undeadIcon.clearAnimation();
                break;
            }
        }
    }
}
