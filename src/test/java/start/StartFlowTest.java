/*
 * Walks the app's opening screens under Robolectric. It checks the splash screen filling its bar
 * and handing over to LetsStart, LetsStart opening the StartActivity menu, each menu button
 * opening its screen, and the menu's click sound following the computer_voice preference. It also
 * checks that the application registers itself for activity lifecycle callbacks. Each test first
 * gives every clip a 1 s length, so activities that play sounds can run on the host.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.norbetro.ghostdetector.FunnySound;
import com.norbetro.ghostdetector.MainActivity;
import com.norbetro.ghostdetector.MyApplication;
import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.UI.GhostSoundsActivity;
import com.norbetro.ghostdetector.UI.LetsStart;
import com.norbetro.ghostdetector.UI.SetTimeActivityVideoCall;
import com.norbetro.ghostdetector.UI.SetTimeActivityVoiceCall;
import com.norbetro.ghostdetector.UI.SplashScreen;
import com.norbetro.ghostdetector.UI.StartActivity;
import com.norbetro.ghostdetector.UI.WallpapersActivity;
import com.norbetro.ghostdetector.radar.GhostRadarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void registerMedia() {
        // The host has no decoder: every clip is known to the shadow player as a 1 s clip.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void splashFillsTheBarOverSixSecondsThenOpensLetsStart() {
        // The clock is read before setup so the time the splash's animation consumed during setup
        // can be measured.
        long before = SystemClock.uptimeMillis();
        // The host runs the animator's frames as the clock moves, to the animation's end.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(shadowOf(splash.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN));
        ProgressBar bar = splash.findViewById(R.id.progressBar);
        TextView loading = splash.findViewById(R.id.text_loading);
        // At least 6000 ms of clock time passed inside setup, which is the fill the test name
        // describes.
        assertTrue(SystemClock.uptimeMillis() - before >= 6000);
        assertEquals(bar.getMax(), bar.getProgress());
        assertEquals("Loading... 100%", loading.getText().toString());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        // getNextStartedActivity removes the intent it returns, so each call sees only activities
        // started since the last one.
        assertEquals(LetsStart.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void letsStartOpensTheMenuAndFinishes() {
        LetsStart letsStart = Robolectric.buildActivity(LetsStart.class).setup().get();
        letsStart.findViewById(R.id.watch_button).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(letsStart).getNextStartedActivity().getComponent().getClassName());
        assertTrue(letsStart.isFinishing());
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Parallel arrays: button i must open screens[i], for example video_call_button opens
        // GhostRadarActivity and iv_setting opens SetTimeActivityVoiceCall.
        int[] buttons = {R.id.iv_ghost_detector, R.id.video_call_button, R.id.iv_setting, R.id.story_button,
                R.id.play_ride_button, R.id.wallpaper_button, R.id.ghost_button};
        Class<?>[] screens = {MainActivity.class, GhostRadarActivity.class, SetTimeActivityVoiceCall.class,
                SetTimeActivityVideoCall.class, FunnySound.class, WallpapersActivity.class, GhostSoundsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            start.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(start).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }

    @Test
    public void clickSoundPlaysOnlyWithComputerVoiceOn() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With the preference at its default, video_call_button plays nothing and
        // iv_ghost_detector plays the click.
        start.findViewById(R.id.video_call_button).performClick();
        assertFalse("the radar button plays no sound", start.mediaPlayer.isPlaying());
        start.findViewById(R.id.iv_ghost_detector).performClick();
        assertTrue(start.mediaPlayer.isPlaying());

        // The player is paused so the final check reflects only clicks made after the preference
        // is turned off; commit writes it synchronously before the clicks.
        start.mediaPlayer.pause();
        start.preferencesHelper.preferences.edit().putBoolean("computer_voice", false).commit();
        start.findViewById(R.id.iv_setting).performClick();
        start.findViewById(R.id.story_button).performClick();
        assertFalse(start.mediaPlayer.isPlaying());
    }

    @Test
    public void applicationRegistersItsLifecycleCallbacks() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The framework keeps registered callbacks in a private Application field, read here by
        // reflection; the application itself must be in it.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        assertTrue(callbacks.contains(app));
    }
}
