/*
 * Robolectric tests for the ghost radar screen, its config and skin screens, its dialogs, the
 * orientation sensor and the sounds it plays through a SoundPool. Much of the checked state is
 * static on GhostRadarActivity (state, soundEnabled, skinIndex, sensorAngle, soundPlayer), so a
 * change made in ConfigActivity or SkinActivity is read back from the radar class. The RadarView
 * is the first child of contentLayout. radar() stops its blip-moving thread, and frames draws the
 * view onto a bitmap, since the scan's fade and states advance as frames are drawn. blipsOf
 * rebuilds from the time tables the blips expected at a given time.
 */
package radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.radar.ConfigActivity;
import com.norbetro.ghostdetector.radar.GhostRadarActivity;
import com.norbetro.ghostdetector.radar.SkinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class GhostRadarTest {

    @Before
    public void registerMedia() {
        // Host set-up: every clip MediaPlayer.create opens is playable.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private static ActivityController<GhostRadarActivity> radar() {
        // setup() runs create, start and resume, so the view and its thread exist before running
        // is cleared.
        ActivityController<GhostRadarActivity> controller = Robolectric.buildActivity(GhostRadarActivity.class).setup();
        // Stops RadarView's blip-moving thread so the blips keep their table positions.
        view(controller.get()).running = false;
        return controller;
    }

    private static RadarView view(GhostRadarActivity a) {
        return (RadarView) a.contentLayout.getChildAt(0);
    }

    private static void touch(View v) {
        // A down at (1,1) and an up 10 ms later reach the view together as one tap through its
        // touch handling.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Draws n frames, each on a fresh canvas as a real frame gets. */
    private static void frames(GhostRadarActivity a, int n) {
        // One screen-sized bitmap is reused; only the canvas is new for each frame.
        Bitmap screen = Bitmap.createBitmap(a.screenWidth, a.screenHeight, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < n; i++) {
            view(a).draw(new Canvas(screen));
        }
    }

    private static ShadowSoundPool pool() {
        // The SoundPool sits on the static sound player, so its shadow records every sound the
        // radar plays.
        return shadowOf(GhostRadarActivity.soundPlayer.soundPool);
    }

    private static float shifted(GhostRadarActivity a, float entry) {
        // Example: if maxRadius is 100 and minRadius is 20, entry 0.15 gives 15, which is under
        // the minimum, so the result is 35; entry 0.5 stays 50.
        float v = a.maxRadius * entry;
        return v < a.minRadius ? v + a.minRadius : v;
    }

    /** The blips the time tables give at time t: none in the quiet half minute, 3 at 0-2 h, 2 at night, else 1. */
    private static boolean blipsOf(GhostRadarActivity a, LocalTime t) {
        int s = t.getSecond(), h = t.getHour();
        // Example: at 14:04:10 the minute is 1 mod 3 and the second is under 30, so 0; at
        // 01:05:40, 3; at 23:00:00, 2; at 12:00:00, 1.
        int n = t.getMinute() % 3 == 1 && s < 30 ? 0 : h > 21 || h < 9 ? (h < 3 ? 3 : 2) : 1;
        // Besides the count, the first blip must sit at the primary table entries for the current
        // second, shifted as above.
        return a.blips.size() == n && (n == 0 || a.blips.get(0).x == shifted(a, GhostRadarActivity.primaryAngles[s])
                && a.blips.get(0).y == shifted(a, GhostRadarActivity.primaryDistances[s]));
    }

    @Test
    public void leftButtonStartsScanningWithTheBlipsOfTheSecondAndStopsIt() {
        // The second can tick over during setup, so the blips are checked against the time just
        // before it and just after it.
        LocalTime before = LocalTime.now();
        GhostRadarActivity a = radar().get();
        LocalTime after = LocalTime.now();
        // State 0 is idle; the tap moves it to 1, and the drawn frames move it to 2.
        assertEquals(0, GhostRadarActivity.state);

        touch(a.leftTouchButton);
        assertTrue(a.isRunning);
        assertEquals(1, GhostRadarActivity.state);
        assertTrue(pool().wasResourcePlayed(R.raw.radar_scan_start));
        // While scanning, the left button shows the stop image.
        assertEquals(R.drawable.radar_stop_button, shadowOf(a.leftTouchButton.getDrawable()).getCreatedFromResId());

        frames(a, 85); // the fade climbs 3 a frame to 255
        assertEquals(2, GhostRadarActivity.state);
        assertTrue(blipsOf(a, before) || blipsOf(a, after));

        frames(a, 120); // one turn of the sweep
        // The blip sound plays during the turn exactly when there are blips to pass.
        assertEquals(!a.blips.isEmpty(), pool().wasResourcePlayed(R.raw.radar_blip));

        touch(a.leftTouchButton);
        assertFalse(a.isRunning);
        assertTrue(pool().wasResourcePlayed(R.raw.radar_scan_stop));
        frames(a, 85); // fades back out to idle
        assertEquals(0, GhostRadarActivity.state);
        // Back at idle, the start button image returns.
        assertEquals(R.drawable.radar_start_button, shadowOf(a.leftTouchButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachThirdOfTheTablesGivesItsOwnBlipType() {
        GhostRadarActivity a = radar().get();
        // Each point takes its type from the third its table value falls in: under one third gives
        // 0, the middle third gives 2 and the top third gives 1, as the trailing values show.
        assertEquals(0, a.primaryPoint(3).type);     // 0.28
        assertEquals(2, a.primaryPoint(0).type);     // 0.41
        assertEquals(1, a.primaryPoint(2).type);     // 0.96
        assertEquals(2, a.secondaryPoint(1).type);   // 0.45
    }

    @Test
    public void anEmptyBlipListIsRefreshedOnceEveryFiveSeconds() throws Exception {
        // Built without radar(), so RadarView's thread keeps running and does the refreshes.
        GhostRadarActivity a = Robolectric.buildActivity(GhostRadarActivity.class).setup().get();
        AtomicInteger refreshes = new AtomicInteger();
        // As in the quiet half minute: each refresh clears the list and it stays empty.
        a.blips = new ArrayList<Blip>() {
            @Override public void clear() { refreshes.incrementAndGet(); }
            @Override public boolean add(Blip blip) { return false; }
        };
        try {
            // RadarView's thread keeps the wall clock: a refresh after 5 s, the next one at 10 s.
            Thread.sleep(7500);
            // 7.5 s falls between the 5 s and 10 s refreshes, so exactly one is counted.
            assertEquals(1, refreshes.get());
        } finally {
            // Clears running even when the assertion fails, so the thread does not keep going past
            // the test.
            view(a).running = false;
        }
    }

    @Test
    public void orientationSensorTurnsTheRadar() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // Added before the activity is built, so the activity finds the sensor when it registers.
        shadowSensors.addSensor(orientation);
        ActivityController<GhostRadarActivity> controller = radar();
        for (int i = 1; i <= 20; i++) {
            // Twenty readings 20 ms apart, each with 90 degrees as its first value.
            shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation)
                    .setTimestamp(i * 20_000_000L).setValues(new float[] {90f, 0f, 0f}).build());
        }
        // After the twenty readings, the angle need only land within one degree of 90.
        assertEquals(90f, GhostRadarActivity.sensorAngle, 1f);
        // Pausing and stopping must unregister every sensor listener.
        controller.pause().stop();
        assertTrue(shadowSensors.getListeners().isEmpty());
    }

    @Test
    public void configTogglesSoundAndItsIconAndMutesTheRadar() {
        GhostRadarActivity a = radar().get();
        // The right button hides the background and opens ConfigActivity.
        touch(a.rightTouchButton);
        assertEquals(View.GONE, a.backgroundLayout.getVisibility());
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfigActivity.class.getName(), open.getComponent().getClassName());
        // Built from the captured intent, so it runs just as the radar started it.
        ConfigActivity c = Robolectric.buildActivity(ConfigActivity.class, open).setup().get();
        // Sound is on at first, so the icon shows sound on.
        assertEquals(R.drawable.radar_sound_on, shadowOf(c.soundButton.getDrawable()).getCreatedFromResId());

        c.soundButton.performClick();
        // The toggle flips the static flag the radar reads.
        assertFalse(GhostRadarActivity.soundEnabled);
        assertEquals(R.drawable.radar_sound_off, shadowOf(c.soundButton.getDrawable()).getCreatedFromResId());
        // Clears earlier plays so the checks below see only what the muted tap plays.
        pool().clearPlayed();
        touch(a.leftTouchButton);
        // While muted, starting a scan plays neither the click nor the scan-start sound.
        assertFalse(pool().wasResourcePlayed(R.raw.radar_click));
        assertFalse(pool().wasResourcePlayed(R.raw.radar_scan_start));

        c.soundButton.performClick();
        assertTrue(GhostRadarActivity.soundEnabled);
        assertEquals(R.drawable.radar_sound_on, shadowOf(c.soundButton.getDrawable()).getCreatedFromResId());
        c.backButton.performClick();
        assertTrue(c.isFinishing());
    }

    @Test
    public void skinTapSetsTheSkinTheRadarDrawsAndBackCloses() {
        ActivityController<GhostRadarActivity> controller = radar();
        GhostRadarActivity a = controller.get();
        touch(a.rightTouchButton);
        ConfigActivity c = Robolectric.buildActivity(ConfigActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        c.skinsButton.performClick();
        Intent open = shadowOf(c).getNextStartedActivity();
        assertEquals(SkinActivity.class.getName(), open.getComponent().getClassName());
        SkinActivity s = Robolectric.buildActivity(SkinActivity.class, open).setup().get();

        s.findViewById(R.id.skin_3).performClick();
        // The chosen skin lands in the static skinIndex.
        assertEquals(3, GhostRadarActivity.skinIndex);
        assertEquals("Skin changed!", ShadowToast.getTextOfLatestToast());
        s.findViewById(R.id.skin_back_button).performClick();
        assertTrue(s.isFinishing());

        // After the stop, restart and resume cycle, the radar shows its background again, now
        // background 3 for skin 3.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, a.backgroundLayout.getVisibility());
        assertEquals(R.drawable.radar_background_3, shadowOf(a.contentLayout.getBackground()).getCreatedFromResId());
    }

    private static AlertDialog show(GhostRadarActivity a, int id) {
        // showDialog(int) builds the dialog for the id through the activity's dialog callbacks and
        // shows it, so the latest alert dialog is that one.
        a.showDialog(id);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        // Idles the main looper so work the button posts, such as dismissing, runs before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachDialogIdBuildsItsDialog() {
        GhostRadarActivity a = radar().get();
        AlertDialog help = show(a, 0);
        assertEquals(a.getString(R.string.radar_help_title), shadowOf(help).getTitle().toString());
        assertEquals(a.getString(R.string.radar_help_message), shadowOf(help).getMessage().toString());
        press(help, DialogInterface.BUTTON_NEGATIVE); // don't show again
        // The negative press writes "0" under ayuda_ghost; "1" is only the default this read falls
        // back to.
        assertEquals("0", a.getSharedPreferences("PERFIL_GHOST", 0).getString("ayuda_ghost", "1"));

        shadowOf(a).clickMenuItem(1); // menu help opens dialog 1, which has only OK
        AlertDialog help1 = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help1.isShowing() && help1 != help);
        // Dialog 1 hides its negative button, leaving only OK.
        assertEquals(View.GONE, help1.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // showDialog(int, Bundle) returns false when no dialog is built, so id 2 has none.
        assertFalse(a.showDialog(2, null));

        AlertDialog store = show(a, 4);
        assertEquals(a.getString(R.string.radar_store_title), shadowOf(store).getTitle().toString());
        press(store, DialogInterface.BUTTON_POSITIVE);
        // The positive button opens the app's store details page.
        assertTrue(shadowOf(a).getNextStartedActivity().getData().toString().contains("play.google.com/store/apps/details"));

        AlertDialog quit = show(a, 3);
        assertEquals("Are you sure?", shadowOf(quit).getTitle().toString());
        // The negative button keeps the radar open; the positive one below closes it.
        press(quit, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        press(show(a, 3), DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void menuStoreLinkAndDeveloperButtonLeaveTheRadar() {
        GhostRadarActivity a = radar().get();
        shadowOf(a).clickMenuItem(2);
        // Menu item 2 opens a link with ACTION_VIEW and closes the radar.
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        assertTrue(a.isFinishing());

        GhostRadarActivity b = radar().get();
        b.developerButton.performClick();
        assertTrue(b.isFinishing());
        // The developer button only closes the radar and starts nothing.
        assertNull(shadowOf(b).getNextStartedActivity());
    }
}
