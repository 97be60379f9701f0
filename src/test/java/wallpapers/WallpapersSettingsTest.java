/*
 * Drives the wallpaper grid, the preview and apply screens, settings and stories under Robolectric
 * by clicking views, then checking started intents, shared preferences and drawable resource ids.
 * WallpaperRecorder replaces WallpaperManager.setResource so a test can read the applied drawable
 * from a static field, which the dialog tests reset to zero first. preview(), handles() and rate()
 * set up screen or package-manager state that several tests share. idle() runs queued main-looper
 * work so that layouts and dialogs exist before they are inspected.
 */
package wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.UI.ApplyWallpaperActivity;
import com.norbetro.ghostdetector.UI.PreviewWallpaperActivity;
import com.norbetro.ghostdetector.UI.SettingActivity;
import com.norbetro.ghostdetector.UI.StoriesActivity;
import com.norbetro.ghostdetector.UI.WallpapersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** Wallpapers, settings and stories. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpapersSettingsTest.WallpaperRecorder.class)
public class WallpapersSettingsTest {
    /**
     * Host set-up: Robolectric 4.18.1's own WallpaperManager shadow names a class android-all 35
     * lacks, so this one records the resource the system wallpaper is set from.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperRecorder {
        /**
         * Static, so it survives from one test to the next. Zero means no wallpaper was applied,
         * which is why tests reset it before use.
         */
        static int resource;

        @Implementation
        protected int setResource(int resid, int which) {
            resource = resid;
            return 1;
        }
    }

    /**
     * Local variables named app elsewhere hide this field, so those places reach it as this.app.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        // Runs queued main-thread work. Without it, RecyclerView holders and dialogs shown by a
        // post may not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int iconOf(ImageView view) {
        // Reads the resource id the drawable was inflated from, so icons compare as R.drawable
        // ints rather than pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void wallpaperTapOpensItsPreview() {
        WallpapersActivity grid = Robolectric.buildActivity(WallpapersActivity.class).setup().get();
        idle();
        RecyclerView cells = grid.findViewById(R.id.rv_stories);
        assertEquals(app.getResources().getStringArray(R.array.wallpapers).length, cells.getAdapter().getItemCount());
        // Position 1 is the second cell, which should show wallpaper_2. This lookup returns a
        // holder only after the layout pass that idle() ran.
        ImageView cell = (ImageView) cells.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(R.drawable.wallpaper_2, iconOf(cell));
        cell.performClick();
        Intent preview = shadowOf(grid).getNextStartedActivity();
        assertEquals(PreviewWallpaperActivity.class.getName(), preview.getComponent().getClassName());
        // The extra carries the drawable's resource name as a string, not its int id.
        assertEquals("wallpaper_2", preview.getStringExtra("wallpaper"));
    }

    private PreviewWallpaperActivity preview() {
        // Opens the preview for wallpaper_3 and taps apply. It leaves the confirmation dialog
        // showing for the caller to answer.
        Intent intent = new Intent(app, PreviewWallpaperActivity.class).putExtra("wallpaper", "wallpaper_3");
        PreviewWallpaperActivity screen = Robolectric.buildActivity(PreviewWallpaperActivity.class, intent).setup().get();
        assertEquals(R.drawable.wallpaper_3, iconOf(screen.findViewById(R.id.preview_img)));
        screen.findViewById(R.id.image_apply).performClick();
        idle();
        return screen;
    }

    @Test
    public void applyYesSetsTheWallpaperAndOpensTheApplyScreen() {
        WallpaperRecorder.resource = 0;
        PreviewWallpaperActivity screen = preview();
        // The positive button should both apply the resource and move on to the apply screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(R.drawable.wallpaper_3, WallpaperRecorder.resource);
        assertEquals(ApplyWallpaperActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void applyNoOnlyClosesTheDialog() {
        WallpaperRecorder.resource = 0;
        PreviewWallpaperActivity screen = preview();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Still zero after the reset at 110, so the negative button never reached setResource.
        assertEquals(0, WallpaperRecorder.resource);
        // Null means no activity was started.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void applyScreenButtonsBothGoBack() {
        // Each button gets a fresh activity, because the first click already finishes the screen
        // it was made on.
        for (int button : new int[] {R.id.iv_apply_wallpaper, R.id.iv_back}) {
            ApplyWallpaperActivity screen = Robolectric.buildActivity(ApplyWallpaperActivity.class).setup().get();
            screen.findViewById(button).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void settingsTogglesFlipTheirKeyAndIcon() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Reads the same preference file the settings screen writes, so each click's stored value
        // can be checked.
        SharedPreferences prefs = app.getSharedPreferences("shared_call", Context.MODE_PRIVATE);
        ImageView music = settings.findViewById(R.id.iv_music_toggle);
        ImageView voice = settings.findViewById(R.id.iv_app_sounds_toggle);
        // Initial icons: music starts off and voice starts on, so the two toggles start in
        // opposite states.
        assertEquals(R.drawable.toggle_button_off, iconOf(music));
        assertEquals(R.drawable.toggle_button_on, iconOf(voice));

        music.performClick();
        // Default false here, so true proves the click wrote the key.
        assertTrue(prefs.getBoolean("bg_music", false));
        assertEquals(R.drawable.toggle_button_on, iconOf(music));
        music.performClick();
        // Default true here, so false proves the second click wrote false, not that the key is
        // absent.
        assertFalse(prefs.getBoolean("bg_music", true));
        assertEquals(R.drawable.toggle_button_off, iconOf(music));

        voice.performClick();
        // Voice flips the other way: its first click stores false.
        assertFalse(prefs.getBoolean("computer_voice", true));
        assertEquals(R.drawable.toggle_button_off, iconOf(voice));
        voice.performClick();
        assertTrue(prefs.getBoolean("computer_voice", false));
        assertEquals(R.drawable.toggle_button_on, iconOf(voice));
    }

    private void handles(String scheme) {
        // Registers a made-up viewer for the given scheme so that a VIEW intent with that scheme
        // resolves.
        ComponentName app = new ComponentName("org.example." + scheme, "org.example." + scheme + ".Viewer");
        ShadowPackageManager pm = shadowOf(this.app.getPackageManager());
        pm.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(app, filter);
    }

    /**
     * Builds a fresh settings screen for each call, so the activity it started reflects the
     * package state at that moment.
     */
    private String rate() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.iv_rate_us).performClick();
        return shadowOf(settings).getNextStartedActivity().getDataString();
    }

    @Test
    public void rateOpensTheStoreAppElseTheWebPage() {
        // With checking on, starting an intent that no activity resolves fails, so which schemes
        // are registered decides what the rate tap can open.
        shadowOf(app).checkActivities(true);
        handles("https");
        // Only https resolves, so the test expects the web store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.norbetro.ghostdetector", rate());
        handles("market");
        // Once market resolves too, the test expects the store-app URI instead.
        assertEquals("market://details?id=com.norbetro.ghostdetector", rate());
    }

    @Test
    public void storiesShowsItsScreen() {
        StoriesActivity stories = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        // content's first child is the inflated layout root, and its first child is expected to be
        // the title TextView.
        ViewGroup screen = (ViewGroup) ((ViewGroup) stories.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.stories_title), ((TextView) screen.getChildAt(0)).getText().toString());
    }
}
