/*
 * Robolectric tests of IncomingVideoCallActivity. The ringing screen previews a camera through
 * camera2, attend swaps in a looping video, and reject, end call or a refused permission finish
 * it. setUp makes media playable and registers two cameras with the shadow CameraManager.
 * surfaceReady then hands the screen a surface texture and drains the main looper, so the camera
 * opens and the capture session is configured before any assert. The static helpers are shared
 * with VideoCallGhostTest, which runs under the same camera shadow. Cameras and permissions must
 * be in place before the surface arrives, because that is when the screen picks and opens a
 * camera.
 */
package calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraDeviceImpl;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.VideoView;

import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.UI.IncomingVideoCallActivity;
import com.norbetro.ghostdetector.VideoCallActivity_Ghost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.List;

/** The incoming video call. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IncomingVideoCallTest.CurrentLooperCameraDevice.class)
public class IncomingVideoCallTest {
    /** As on a device, a null handler delivers the session callbacks on the calling thread's looper. */
    @Implements(value = CameraDeviceImpl.class, isInAndroidSdk = false)
    public static class CurrentLooperCameraDevice extends ShadowCameraDeviceImpl {
        @Implementation
        @Override
        protected void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback, Handler handler)
                throws CameraAccessException {
            // A non-null handler is passed on unchanged; only a null one is replaced by a handler
            // on the caller's looper.
            super.createCaptureSession(outputs, callback, handler != null ? handler : new Handler(Looper.myLooper()));
        }
    }

    /**
     * Test methods use this application for preferences, permissions and system services, so
     * whatever is granted or stored on it before setup is what the screen reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every data source gets a 500 ms length and no preparation delay, so the players built by the
     * screens can prepare and start.
     */
    @Before
    public void setUp() {
        // Host set-up: playable media, and a back ("0") and a front ("1") camera.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The cameras are registered before any activity is built, so the screen's camera lookup
        // sees both ids as soon as its surface arrives.
        addCameras();
    }

    /**
     * Both cameras share identical characteristics and differ only by id; the one 64x48 output
     * size matches the size surfaceReady reports for the surface.
     */
    static void addCameras() {
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // Tests expect "1" to be chosen while both ids exist, and "0" once "1" has been removed.
        for (String id : new String[]{"0", "1"}) {
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                    StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(64, 48)).build());
            // Registers the id with the application's CameraManager, the same service instance
            // that the screens look up.
            shadowOf(manager).addCamera(id, characteristics);
        }
    }

    /** The platform hands the screen its preview surface. */
    static void surfaceReady(TextureView view) {
        // The texture is installed on the view first, so getSurfaceTexture already returns it when
        // the listener runs.
        SurfaceTexture texture = new SurfaceTexture(0);
        view.setSurfaceTexture(texture);
        // The host never creates a surface on its own, so the listener is invoked directly, as the
        // platform would do once the view is laid out.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 64, 48);
        // Runs the queued camera-open callback, then session creation and onConfigured, all of
        // which are posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void previewsTheFrontCameraAndAttendPlaysTheLoopingVideo() {
        // This is the preference the ghost list writes; "c2" should make the screen load
        // R.drawable.c2, which the assert on the ghost image checks. Mode 0 is MODE_PRIVATE.
        app.getSharedPreferences("shared_call", 0).edit().putString("selected_ghost", "c2").commit();
        // Camera is granted before setup, so the surface goes straight to opening a camera with no
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<IncomingVideoCallActivity> controller = Robolectric.buildActivity(IncomingVideoCallActivity.class).setup();
        IncomingVideoCallActivity activity = controller.get();
        // getCreatedFromResId shows the image was built from that exact drawable resource, not
        // merely that some drawable is set.
        assertEquals(R.drawable.c2, shadowOf(activity.getGhostImage().getDrawable()).getCreatedFromResId());
        surfaceReady(activity.textureView);
        assertEquals("1", activity.getCameraId());
        assertNotNull(activity.captureSession);
        // 1 is CONTROL_MODE_AUTO, so the preview request lets the camera run its own automatic
        // control.
        assertEquals(1, (int) activity.previewRequestBuilder.get(CaptureRequest.CONTROL_MODE));
        // Hands over the device opened for the first surface, so the helper can prove that resume
        // opens a different one.
        assertCameraClosedOnPauseAndOpenedOnResume(controller, activity.cameraDevice);

        activity.findViewById(R.id.attend).performClick();
        assertEquals(View.VISIBLE, activity.activeLayout.getVisibility());
        assertEquals(View.GONE, activity.idleLayout.getVisibility());
        VideoView video = activity.videoView;
        ShadowVideoView shadowVideo = shadowOf(video);
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.incoming_ghost_video, shadowVideo.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowVideo.getCurrentVideoState());
        // Pausing first lets the later state check show a restart: completion must put the video
        // back to START rather than leave it paused.
        video.pause();
        // The listener is fired with a null player; only the resulting video state is asserted.
        shadowVideo.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, shadowVideo.getCurrentVideoState());

        activity.findViewById(R.id.endCall).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The screen lets go of the camera while paused and takes it again when resumed. */
    static void assertCameraClosedOnPauseAndOpenedOnResume(ActivityController<?> controller, CameraDevice first) {
        // A closed CameraDevice rejects new requests with IllegalStateException, so the throw
        // proves pause closed the device; 1 is TEMPLATE_PREVIEW.
        controller.pause();
        assertThrows(IllegalStateException.class, () -> first.createCaptureRequest(1));
        controller.resume();
        // Resume opens the camera again; its callback is posted to the main looper and only runs
        // when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // The helper serves both call screens, so it reads the field through whichever class the
        // controller holds; any other activity would fail the cast.
        CameraDevice again = controller.get() instanceof IncomingVideoCallActivity
                ? ((IncomingVideoCallActivity) controller.get()).cameraDevice
                : ((VideoCallActivity_Ghost) controller.get()).cameraDevice;
        assertNotNull(again);
        // A new instance proves the camera was opened afresh instead of the closed device being
        // kept.
        assertNotSame(first, again);
    }

    /** A phone with one camera, where only storage was granted: the camera is asked for, then shown. */
    static void assertOneCameraAskedForThenPreviewed(ActivityController<?> controller, TextureView view) {
        // Dropping "1" leaves a one-camera phone whose only camera is "0".
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).removeCamera("1");
        // With storage granted but camera still missing, the surface arrival has to ask for the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        surfaceReady(view);
        // 200 is the request code these screens use for their permission prompt.
        assertEquals(200, shadowOf(controller.get()).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // No second surfaceReady call follows, so captureSession can only be set if the screen
        // reopens the camera on resume with the texture it already holds.
        controller.pause().resume();   // as when the permission prompt closes
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void oneCameraWithoutItsPermissionIsAskedForThenPreviewed() {
        // No permission is granted here, so the helper sees the screen ask for the camera before
        // anything is previewed.
        ActivityController<IncomingVideoCallActivity> controller = Robolectric.buildActivity(IncomingVideoCallActivity.class).setup();
        assertOneCameraAskedForThenPreviewed(controller, controller.get().textureView);
        // With only camera "0" left after the helper, the screen must fall back to it.
        assertEquals("0", controller.get().getCameraId());
        assertNotNull(controller.get().captureSession);
    }

    @Test
    public void leavingWithoutAButtonStopsTheVibration() {
        ActivityController<IncomingVideoCallActivity> controller = Robolectric.buildActivity(IncomingVideoCallActivity.class).setup();
        Vibrator vibrator = controller.get().getSystemService(Vibrator.class);
        // Vibration starts during setup, while the call is ringing.
        assertTrue(shadowOf(vibrator).isVibrating());
        // Leaving through the whole lifecycle without pressing any button must still stop the
        // vibrator.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void rejectCloses() {
        IncomingVideoCallActivity activity = Robolectric.buildActivity(IncomingVideoCallActivity.class).setup().get();
        activity.findViewById(R.id.reject_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedCameraPermissionCloses() {
        IncomingVideoCallActivity activity = Robolectric.buildActivity(IncomingVideoCallActivity.class).setup().get();
        // Without the camera permission, the arriving surface makes the screen ask for it.
        surfaceReady(activity.textureView);
        assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The result is delivered directly with both permissions denied; the host never shows a
        // prompt.
        activity.onRequestPermissionsResult(200, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The toast text is compared exactly, so any change to the message string fails this test.
        assertEquals("Sorry!!!, you can't use this app without granting permission", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
