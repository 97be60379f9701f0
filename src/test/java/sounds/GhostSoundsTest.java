/*
 * Checks the ghost sound list screen. Each row shows a name and an icon, and a tap stores that
 * row's raw clip as an android.resource URI under call_tune in the shared_call preferences and
 * shows a toast with its name. The incoming voice call screen then hands that stored URI to its
 * player. Further tests check that every row maps to a different raw resource with content, and
 * that a drag across a row stores nothing.
 */
package sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.UI.GhostSoundsActivity;
import com.norbetro.ghostdetector.UI.IncomingVoiceCallActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The ghost sound list sets the fake calls' ring tone. */
@RunWith(RobolectricTestRunner.class)
public class GhostSoundsTest {

    /**
     * Sends a down and an up 50 ms apart at the row's centre through the list itself, so the
     * RecyclerView's own touch handling decides it is a tap. It then idles the main looper so any
     * work the tap queued has run before the caller reads preferences.
     */
    private static void tap(RecyclerView list, View row) {
        long now = SystemClock.uptimeMillis();
        // Row bounds are relative to the list, which is where the list's touch events are
        // measured, so left plus half the width is the centre.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingASoundMakesItsClipTheCallTune() {
        GhostSoundsActivity screen = Robolectric.buildActivity(GhostSoundsActivity.class).setup().get();
        // Idling after setup lets the list lay out and bind its rows, so the view holders looked
        // up below exist.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rv_stories);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Haunted Children", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        assertEquals(R.drawable.ic_tune_haunted_children,
                shadowOf(((ImageView) row.findViewById(R.id.item_image)).getDrawable()).getCreatedFromResId());

        tap(list, row);

        SharedPreferences prefs = screen.getSharedPreferences("shared_call", Context.MODE_PRIVATE);
        // In this form the URI ends with the numeric resource id, which the next test parses back
        // out.
        assertEquals("android.resource://com.norbetro.ghostdetector/" + R.raw.ghost_tune_haunted_children,
                prefs.getString("call_tune", null));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Haunted Children"));

        // The incoming call screen rings with the chosen clip.
        List<DataSource> played = new ArrayList<>();
        // The provider is replaced here so every data source the call screen's player is given is
        // recorded, while still giving it a length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        Robolectric.buildActivity(IncomingVoiceCallActivity.class).setup();
        assertTrue(played.contains(DataSource.toDataSource(prefs.getString("call_tune", null))));
    }

    @Test
    public void everyRowHasItsOwnClip() {
        GhostSoundsActivity screen = Robolectric.buildActivity(GhostSoundsActivity.class).setup().get();
        String[] sounds = screen.getResources().getStringArray(R.array.sounds);
        // One icon per sound: the two arrays must be the same length.
        assertEquals(sounds.length, screen.getResources().getStringArray(R.array.sound_icons).length);
        RecyclerView list = screen.findViewById(R.id.rv_stories);
        SharedPreferences prefs = screen.getSharedPreferences("shared_call", Context.MODE_PRIVATE);
        java.util.Set<String> tunes = new java.util.HashSet<>();
        for (int i = 0; i < sounds.length; i++) {
            // Scrolling first makes sure the row at i is bound; an off-screen position would have
            // no view holder to tap.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            tap(list, list.findViewHolderForAdapterPosition(i).itemView);
            String tune = prefs.getString("call_tune", null);
            // The id after the last slash is opened as a raw resource, which throws if it is not
            // one, and its length must be above zero.
            assertTrue(tune, screen.getResources().openRawResourceFd(
                    Integer.parseInt(tune.substring(tune.lastIndexOf('/') + 1))).getLength() > 0);
            tunes.add(tune);
        }
        // As many distinct tunes as rows means no two rows share a clip.
        assertEquals(sounds.length, tunes.size());
    }

    @Test
    public void aScrollIsNoTap() {
        GhostSoundsActivity screen = Robolectric.buildActivity(GhostSoundsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rv_stories);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        // The pointer goes down 5 px into the row and moves 195 px further, far beyond the touch
        // slop, so the list treats it as a scroll and no row is clicked.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, row.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_MOVE, x, row.getTop() + 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, row.getTop() + 200, 0));

        assertNull(screen.getSharedPreferences("shared_call", Context.MODE_PRIVATE).getString("call_tune", null));
    }
}
