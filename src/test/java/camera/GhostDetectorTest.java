/*
 * Robolectric tests of MainActivity, the camera screen opened from StartActivity. Three parallel
 * tables give, for each of 33 filter rows, the dialog view, the window title and the menu item id.
 * assertFilter checks that the title, filterIndex and the renderer's current_index all agree on
 * one row. The tests cover the render thread up to its first EGL call, the camera permission and
 * recreation, swipe stepping with wrap-around, menu and dialog picks, the ghost's appear and fade
 * cycle with its dialog, saving a capture to MediaStore, and cancelling pending ghost events on
 * back and pause. open() stores the controller that later lifecycle calls use.
 */
package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

import app.ghost.CameraRenderer;

import com.norbetro.ghostdetector.MainActivity;
import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.UI.StartActivity;
import com.norbetro.ghostdetector.UserChat_Ghost;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The ghost detector's camera screen (MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class GhostDetectorTest {
    // The filter table of NUMERIC-IDS.md: dialog view, title, menu id (the effect's key).
    private static final int[] DIALOG = {R.id.basic_filter, R.id.ascii_art_filter, R.id.black_white,
            R.id.blueorange, R.id.cartoon_filter, R.id.casting, R.id.chromatic_aberration, R.id.contrast,
            R.id.cracked, R.id.crosshatch, R.id.edge_detection, R.id.emftbs, R.id.gray,
            R.id.hexagon_mosaic, R.id.jfa_voronoi, R.id.legofied, R.id.litchtensetienesque, R.id.mapping,
            R.id.mirror_filter, R.id.money, R.id.negative, R.id.noise_warp, R.id.nostalgia,
            R.id.original_filter, R.id.pixelize_filter, R.id.polygonization, R.id.refraction, R.id.relief,
            R.id.swirl, R.id.tile_mosaic, R.id.trianglesmosaic, R.id.triple, R.id.water_reflection};
    /**
     * TITLE[row] is the expected window title; the row number itself must equal filterIndex.
     */
    private static final String[] TITLE = {"BasicDeformFilter", "AsciiArtFilter", "BlackAndWhiteFilter",
            "BlueorangeFilter", "CartoonFilter", "CastingFilter", "ChromaticAberrationFilter",
            "ContrastFilter", "CrackedFilter", "CrosshatchFilter", "EdgeDetectionFilter",
            "EMInterferenceFilter", "GrayFilter", "HexagonMosaicFilter", "JFAVoronoiFilter",
            "LegofiedFilter", "LichtensteinEsqueFilter", "MappingFilter", "MirrorFilter", "MoneyFilter",
            "NegativeFilter", "NoiseWarpFilter", "NostalgiaFilter", "OriginalFilter", "PixelizeFilter",
            "PolygonizationFilter", "RefractionFilter", "ReliefFilter", "SwirlFilter", "TileMosaicFilter",
            "TrianglesMosaicFilter", "TripleFilter", "WaterReflectionFilter"};
    /**
     * The numbers are used as they stand: each is passed to findItem to select a menu item, and it
     * is also the value current_index must hold afterwards.
     */
    private static final int[] KEY = {2131361965, 2131361987, 2131361991, 2131361967, 2131361969,
            2131361971, 2131361973, 2131361975, 2131361976, 2131361977, 2131361978, 2131361979,
            2131361980, 2131361981, 2131361982, 2131361983, 2131361984, 2131361985, 2131361986,
            2131361988, 2131361989, 2131361990, 2131361992, 2131361993, 2131361994, 2131361995,
            2131361963, 2131361964, 2131361966, 2131361970, 2131361968, 2131361972, 2131361974};

    /**
     * The application on which permissions are granted and colours and strings are read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open(); a second open in one test replaces it, so later pause calls reach the newest
     * screen.
     */
    private ActivityController<MainActivity> controller;

    /**
     * A 1000 ms length for every clip lets the ghost sound be created; one test replaces the
     * provider to make creation fail.
     */
    @Before
    public void setUp() {
        // Host set-up: every clip has a length, so MediaPlayer.create gives a player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Opens the detector the way the app does: StartActivity's ghost detector button. */
    private MainActivity open() {
        // The screen is opened through StartActivity's real intent, so any extras that
        // StartActivity adds reach MainActivity as they do in the app.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.iv_ghost_detector).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        // Fails early if the button no longer starts MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Camera is granted before setup, so the screen builds its renderer at once instead of asking.
     */
    private MainActivity openWithCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        return open();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles in short steps until the ghost's visibility is the one given (at most limit ms). */
    private static void until(MainActivity main, int visibility, long limit) {
        // The check runs before each 50 ms step and stops once waited exceeds limit. With limit
        // 8000 that gives 161 steps, so up to 8050 ms of idling.
        for (long waited = 0; main.ghostView.getVisibility() != visibility && waited <= limit; waited += 50) {
            idle(50);
        }
        // Fails if the visibility was never reached within the limit.
        assertEquals(visibility, main.ghostView.getVisibility());
    }

    private static void assertFilter(MainActivity main, int row) {
        assertEquals(TITLE[row], main.getTitle().toString());
        assertEquals(row, main.filterIndex);
        // current_index is read from the renderer, so the effect really moved and not only the
        // title.
        assertEquals(KEY[row], main.cameraController.current_index);
    }

    private static Menu menu(MainActivity main) {
        // appcompat's MenuBuilder is a Menu the host can inflate into, so findItem returns the
        // screen's real items; a fresh one is built on each call.
        Menu menu = new MenuBuilder(main);
        main.onCreateOptionsMenu(menu);
        return menu;
    }

    /** A horizontal swipe over the preview, through the window, dx pixels long in 40 ms. */
    private static void swipe(MainActivity main, float dx) {
        long t = SystemClock.uptimeMillis();
        // The swipe is centred on the preview: for dx = 300 it runs from centre − 150 to centre +
        // 150 at mid-height.
        float x = main.cameraPreview.getWidth() / 2f - dx / 2, y = main.cameraPreview.getHeight() / 2f;
        // The events go through the activity's dispatchTouchEvent, as a real touch would, rather
        // than straight to a gesture detector.
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Four moves 10 ms apart spread the distance evenly, so the gesture covers dx in 40
            // ms; the tests rely on that speed being read as a fling.
            main.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y, 0));
        }
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @Test
    public void grantedCameraDrawsTheFirstFilterUpToTheFirstGlCall() throws Exception {
        MainActivity main = openWithCamera();
        CameraRenderer renderer = main.cameraController;
        // Camera is granted, so the renderer exists right after setup and is the preview's surface
        // texture listener.
        assertNotNull(renderer);
        assertSame(renderer, main.cameraPreview.getSurfaceTextureListener());
        assertFilter(main, 0);

        // The surface arrives: the back camera opens and the render thread starts. Without a GL
        // driver here the thread ends at its first EGL call (EGLContext.getEGL()), before the
        // effects are built.
        Camera.CameraInfo front = new Camera.CameraInfo(), back = new Camera.CameraInfo();
        // Camera 0 faces front and camera 1 faces back; opening id 1 shows the renderer prefers
        // the back camera.
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, front);
        ShadowCamera.addCameraInfo(1, back);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // The render thread's error would otherwise go to the default handler, so it is captured
        // here; the previous handler is restored after the join.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failure.set(e));
        // The surface is handed to the renderer directly, since the host never creates one for the
        // preview.
        renderer.onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // Waits up to five seconds for the render thread to end.
        renderer.renderThread.join(5000);
        Thread.setDefaultUncaughtExceptionHandler(previous);
        assertFalse(renderer.renderThread.isAlive());
        // The failure's text is used as the message, so a different error shows up in the report.
        assertTrue(String.valueOf(failure.get()), failure.get() instanceof UnsatisfiedLinkError);
        assertTrue(failure.get().getMessage().contains("EGLImpl"));
        // No effects exist, because the thread stopped before building them.
        assertEquals(0, renderer.effects.size());

        // The surface being destroyed must release the camera it opened.
        renderer.onSurfaceTextureDestroyed(renderer.surface);
        assertTrue(shadowOf(renderer.camera).isReleased());

        // A new surface on a device with only a front camera opens that one.
        ShadowCamera.clearCameraInfo();
        // With only a front camera registered, at id 0, the renderer has to take that one.
        ShadowCamera.addCameraInfo(0, front);
        // Captures the second render thread's failure the same way, so the expected EGL error does
        // not reach the previous handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failure.set(e));
        renderer.onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        renderer.renderThread.join(5000);
        Thread.setDefaultUncaughtExceptionHandler(previous);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void withoutCameraPermissionAsksAndRecreatesOnGrant() {
        MainActivity main = open();
        // Without the permission no renderer is built, and the screen asks with request code 101.
        assertNull(main.cameraController);
        assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The grant is delivered directly; the screen reacts by recreating itself.
        main.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs the recreation; afterwards the controller holds the new instance and the first one
        // is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity recreated = controller.get();
        assertTrue(main.isDestroyed());
        assertNotNull(recreated.cameraController);
        assertFilter(recreated, 0);
    }

    @Test
    public void swipeStepsFilterAndTitleWrappingAtBothEnds() {
        MainActivity main = openWithCamera();
        // A positive dx swipes towards the previous filter, so from row 0 it wraps to row 32, the
        // last.
        swipe(main, 300);   // back from the first: wraps to the last
        assertFilter(main, 32);
        // A negative dx steps forward, so from row 32 it wraps back to row 0, and the next swipe
        // gives row 1.
        swipe(main, -300);  // forward from the last: wraps to the first
        assertFilter(main, 0);
        swipe(main, -300);
        assertFilter(main, 1);
    }

    @Test
    public void menuItemAndDialogViewSetEffectAndTitle() {
        MainActivity main = openWithCamera();
        // The c0_face_dsrt item selects row 28, SwirlFilter.
        main.onOptionsItemSelected(menu(main).findItem(R.id.c0_face_dsrt));
        assertFilter(main, 28);

        // color_filter opens the picker dialog instead of choosing a filter itself.
        main.onOptionsItemSelected(menu(main).findItem(R.id.color_filter));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // tile_mosaic selects row 29, and picking it also dismisses the dialog.
        dialog.findViewById(R.id.tile_mosaic).performClick();
        assertFilter(main, 29);
        assertFalse(dialog.isShowing());

        // A swipe goes on from the picked filter.
        swipe(main, -300);
        // Forward from row 29 gives row 30, so swipes continue from filterIndex as set by the
        // dialog.
        assertFilter(main, 30);
    }

    @Test
    public void everyMenuItemAndEveryDialogViewPicksItsOwnRow() {
        MainActivity main = openWithCamera();
        Menu menu = menu(main);
        // Picks each row through its menu item in ascending order, ending on row 32.
        for (int row = 0; row < KEY.length; row++) {
            main.onOptionsItemSelected(menu.findItem(KEY[row]));
            assertFilter(main, row);
        }
        // The dialog loop runs backwards, so every pick after the first moves to a new row; the
        // dialog is reopened each time because a pick closes it.
        for (int row = KEY.length - 1; row >= 0; row--) {
            main.onOptionsItemSelected(menu.findItem(R.id.color_filter));
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(DIALOG[row]).performClick();
            assertFilter(main, row);
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void ghostAppearsFadesReturnsAndItsDialogOpensTheChat() {
        MainActivity main = openWithCamera();
        // The host's clock runs on through the screen's view animations, so only the upper end
        // of the 4-8 s delay can be checked.
        until(main, View.VISIBLE, 8000);
        // When the ghost shows, it has an image and its sound is playing.
        assertNotNull(main.ghostView.getDrawable());
        assertTrue(main.mediaPlayer.isPlaying());

        until(main, View.GONE, 5000);   // fades out; 2 s later the next detection is scheduled
        // The next appearance must come within 2 s plus the 8 s upper delay.
        until(main, View.VISIBLE, 2000 + 8000);

        main.ghostView.performClick();
        idle(0);   // the dialog's show listener runs
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ghost Detected", shadowOf(dialog).getTitle().toString());
        // The show listener gives the positive and negative buttons these two colour resources.
        assertEquals(app.getColor(0x7f06003d), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
        assertEquals(app.getColor(0x7f06032e), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getCurrentTextColor());
        // The negative button closes the dialog and leaves the screen open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.ghostView.performClick();
        idle(0);
        // The positive button opens the chat and finishes the detector.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(UserChat_Ghost.class.getName(), chat.getComponent().getClassName());
        // The chat is opened for user 1 under the ghost_cyndel name string.
        assertEquals(1, chat.getIntExtra("USER_ID", 0));
        assertEquals(app.getString(R.string.ghost_cyndel), chat.getStringExtra("USER_NAME"));
        assertTrue(main.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveAsksStorageThenStoresTheCaptureAsAnImage() {
        MainActivity main = openWithCamera();
        // Host set-up: there is no GPU here, so the preview's frame is a plain bitmap.
        main.cameraPreview = new TextureView(main) {
            @Override
            public Bitmap getBitmap() {
                return Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            }
        };
        // Without storage permission, save asks for it with request code 100 and writes nothing
        // yet.
        main.onOptionsItemSelected(menu(main).findItem(R.id.save_button));
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        assertFilter(main, 0);   // asking for the permission changes no filter

        ShadowContentResolver resolver = shadowOf(main.getContentResolver());
        // Output sent to the row the host creates first is collected in this stream.
        ByteArrayOutputStream image = new ByteArrayOutputStream();   // the host's first insert is id 1
        resolver.registerOutputStream(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(), image);
        // Granting first and then delivering the result lets the screen run the save it had
        // deferred.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        // The first insert describes the image: JPEG MIME type under the Pictures relative path.
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals("Pictures", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        byte[] jpeg = image.toByteArray();
        // JPEG data starts with the bytes FF D8, its start-of-image marker.
        assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
        assertEquals("Image saved to Pictures", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backStopsTheSoundAndDropsPendingGhostEvents() {
        MainActivity main = openWithCamera();
        until(main, View.VISIBLE, 8000);
        // Waits for the ghost, so its sound and its fade-out are pending when back is pressed.
        assertTrue(main.mediaPlayer.isPlaying());
        main.findViewById(R.id.back_button).performClick();
        // Back releases the ghost sound and clears the field before finishing.
        assertNull(main.mediaPlayer);
        assertTrue(main.isFinishing());
        // Twenty seconds cover both the fade-out and the next detection; the ghost staying visible
        // shows neither ran.
        idle(20000);   // the fade-out and the next detection never run
        assertEquals(View.VISIBLE, main.ghostView.getVisibility());
        // ghostTimerScheduled is still true after the idle.
        assertTrue(main.ghostTimerScheduled);
    }

    @Test
    public void pauseStopsTheSoundAndDropsPendingGhostEvents() {
        MainActivity main = openWithCamera();
        // Pausing straight after setup drops the first detection, so no ghost appears in twenty
        // seconds.
        controller.pause();
        idle(20000);
        assertEquals(View.GONE, main.ghostView.getVisibility());

        // A second screen replaces the controller, so the pause below reaches this new instance.
        main = openWithCamera();
        until(main, View.VISIBLE, 8000);
        // Pausing while the ghost is shown releases its sound and freezes the ghost as it is.
        controller.pause();
        assertNull(main.mediaPlayer);
        idle(20000);
        assertEquals(View.VISIBLE, main.ghostView.getVisibility());

        // The ghost's sound can't be made: no event was posted, and pause and back still work.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        main = openWithCamera();
        // With a null media info, creating the sound gives no player, so the field stays null.
        assertNull(main.mediaPlayer);
        controller.pause();
        // Pause and back must still work on a screen that never had a ghost sound.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
