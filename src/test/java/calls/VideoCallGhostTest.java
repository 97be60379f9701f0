/*
 * Robolectric tests of VideoCallActivity_Ghost. The screen rings with a MediaPlayer, and after a
 * four-second countdown it hides the ringing layout and plays the ghost video. It also previews
 * the front camera, checked with the helpers of IncomingVideoCallTest. setUp builds the screen
 * once playable media is set, so the ring is already playing when each test starts. Cameras are
 * not registered in setUp; the camera tests add them and the permission before the surface
 * arrives. Close and leaving must release the ring and cancel the countdown.
 */
package calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.VideoCallActivity_Ghost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

/** The video call screen opened by its intent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IncomingVideoCallTest.CurrentLooperCameraDevice.class)
public class VideoCallGhostTest {
    /**
     * Kept so tests can drive pause, resume and destroy, and hand the controller to the shared
     * camera helpers.
     */
    private ActivityController<VideoCallActivity_Ghost> controller;
    private VideoCallActivity_Ghost activity;

    @Before
    public void setUp() {
        // Every data source gets a 500 ms length and no preparation delay, so the ring player can
        // be created and started during setup.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        controller = Robolectric.buildActivity(VideoCallActivity_Ghost.class).setup();
        activity = controller.get();
    }

    @Test
    public void ringsThenSwapsToTheVideoAfterFourSeconds() {
        MediaPlayer ring = activity.mediaPlayer;
        assertTrue(ring.isPlaying());
        // After two seconds the countdown has not finished: the screen still says Ringing... and
        // the video layout stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Ringing...", activity.textView.getText().toString());
        assertEquals(View.GONE, activity.hiddenLayout.getVisibility());

        // Two more seconds make four in total, at which point the layouts swap and the ghost video
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, activity.hiddenLayout.getVisibility());
        assertEquals(View.GONE, activity.visibleLayout.getVisibility());
        ShadowVideoView video = shadowOf(activity.videoView);
        assertEquals("android.resource://" + activity.getPackageName() + "/" + R.raw.ghost_video_call, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void closeStopsTheRingAndTheCountdownAndFinishes() {
        MediaPlayer ring = activity.mediaPlayer;
        activity.findViewById(R.id.iv_close).performClick();
        // Close releases the ring player (state END) and clears the field.
        assertNull(activity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        assertTrue(activity.isFinishing());
        // Five idle seconds pass the four-second mark; the hidden layout staying gone shows the
        // countdown was cancelled, not merely left behind by finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, activity.hiddenLayout.getVisibility());
    }

    @Test
    public void previewsTheFrontCamera() {
        // This class registers no cameras in setUp, so each camera test adds them before the
        // surface arrives.
        IncomingVideoCallTest.addCameras();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        IncomingVideoCallTest.surfaceReady(activity.textureView);
        // With both cameras present, the front camera "1" is chosen.
        assertEquals("1", activity.cameraId);
        assertNotNull(activity.captureSession);
        IncomingVideoCallTest.assertCameraClosedOnPauseAndOpenedOnResume(controller, activity.cameraDevice);
    }

    @Test
    public void oneCameraWithoutItsPermissionIsAskedForThenPreviewed() {
        IncomingVideoCallTest.addCameras();
        IncomingVideoCallTest.assertOneCameraAskedForThenPreviewed(controller, activity.textureView);
        // The helper removed "1", so the screen falls back to "0".
        assertEquals("0", activity.cameraId);
        assertNotNull(activity.captureSession);
    }

    @Test
    public void leavingEndsTheRingAndTheCountdown() {
        MediaPlayer ring = activity.mediaPlayer;
        // Leaving through the lifecycle, like close, must release the ring and cancel the pending
        // swap.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, activity.hiddenLayout.getVisibility());
    }
}
