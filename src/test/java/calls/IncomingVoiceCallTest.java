/*
 * Robolectric tests of IncomingVoiceCallActivity and the GhostCallFragment it shows once the call
 * is attended. setUp makes every clip playable, raises the ring volume, and stores the chosen
 * ghost and ring tone in "shared_call", which the activity reads during setup. The ringtone is
 * held in no field; ringtoneOf reaches it through the extra on the attend button's
 * ActionClickHandler. After attend, the fragment sits at android.R.id.content, plays the ghost's
 * voice and shows the ghost image twice. The tests cover the call timer, the speaker toggle,
 * ending, leaving, declining and ignoring back.
 */
package calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import app.ghost.GhostCallFragment;
import app.handlers.ActionClickHandler;

import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.UI.IncomingVoiceCallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** The incoming voice call and the call fragment. */
@RunWith(RobolectricTestRunner.class)
public class IncomingVoiceCallTest {
    /**
     * The application context shared by setUp and the expected tune.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same URI is stored as "call_tune" and expected back from ringtone.getUri(), proving the
     * screen rings the stored tune.
     */
    private final Uri tune = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.ringing);

    /**
     * The 60 s length outlasts every idle in these tests, so no clip completes on its own.
     */
    @Before
    public void setUp() {
        // Host set-up: every clip and ring tone is playable.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // A ring tone plays only above volume 0.
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // What the ghost list and the sound list store.
        app.getSharedPreferences("shared_call", Context.MODE_PRIVATE).edit()
                .putString("selected_ghost", "c2").putString("call_tune", tune.toString()).commit();
    }

    /**
     * Returns the resource id the view's current drawable was created from, so both images and
     * speaker states can be compared by id.
     */
    private static int resOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * This cast throws ClassCastException if the attend button's listener is ever not an
     * ActionClickHandler.
     */
    private static Ringtone ringtoneOf(IncomingVoiceCallActivity activity) {
        return (Ringtone) ((ActionClickHandler) shadowOf((View) activity.findViewById(R.id.attend)).getOnClickListener()).extra;
    }

    @Test
    public void ringsThenAttendShowsTheCallWithSpeakerToggleAndEnd() {
        IncomingVoiceCallActivity activity = Robolectric.buildActivity(IncomingVoiceCallActivity.class).setup().get();
        Ringtone ringtone = ringtoneOf(activity);
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        assertTrue(ringtone.isPlaying());
        assertEquals(tune, ringtone.getUri());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(R.drawable.c2, resOf(activity.findViewById(R.id.ghost_image)));

        activity.findViewById(R.id.attend).performClick();
        // Runs the work posted by the attend click, including any fragment transaction, before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The call fragment is found by the content container id, not by a tag.
        GhostCallFragment call = (GhostCallFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertFalse(ringtone.isPlaying());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(R.drawable.c2, resOf(call.ghostImageOne));
        assertEquals(R.drawable.c2, resOf(call.ghostImageTwo));
        assertTrue(call.voicePlayer.isPlaying());
        Chronometer chronometer = activity.findViewById(R.id.chronometer1);
        // The host never reports the window shown; the chronometer counts only while it is.
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // After 3500 ms the chronometer shows 00:03, because it displays only whole elapsed
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("00:03", chronometer.getText().toString());

        ImageView speakers = activity.findViewById(R.id.speakers);
        // The first click switches the speaker on: the icon becomes the active button and the
        // activity's own player is playing.
        speakers.performClick();
        assertEquals(R.drawable.active_loudspeaker_button, resOf(speakers));
        assertTrue(activity.getMediaPlayer().isPlaying());
        // A second click turns the speaker off again and restores the plain loudspeaker icon.
        speakers.performClick();
        assertEquals(R.drawable.loudspeaker_button, resOf(speakers));

        activity.findViewById(R.id.endCallInside).performClick();
        // State END means the voice player was released, not just stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(call.voicePlayer).getState());
        // Ending the call also releases the activity's player and clears the field.
        assertNull(activity.getMediaPlayer());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheCallEndsTheGhostsVoice() {
        ActivityController<IncomingVoiceCallActivity> controller = Robolectric.buildActivity(IncomingVoiceCallActivity.class).setup();
        // Attend, then an idle so the fragment's voice is already playing before the activity
        // leaves.
        controller.get().findViewById(R.id.attend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GhostCallFragment call = (GhostCallFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(call.voicePlayer.isPlaying());
        // Leaving without the end button must still release the fragment's voice player.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(call.voicePlayer).getState());
    }

    @Test
    public void declineStopsTheRingAndCloses() {
        IncomingVoiceCallActivity activity = Robolectric.buildActivity(IncomingVoiceCallActivity.class).setup().get();
        Ringtone ringtone = ringtoneOf(activity);
        // On the ringing screen, endCall is the decline button; the in-call end button is
        // endCallInside.
        activity.findViewById(R.id.endCall).performClick();
        assertFalse(ringtone.isPlaying());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backIsIgnored() {
        IncomingVoiceCallActivity activity = Robolectric.buildActivity(IncomingVoiceCallActivity.class).setup().get();
        // Both the key press and its release are sent, since a back press is usually handled on
        // the release.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
    }
}
