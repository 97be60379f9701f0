/*
 * Exercises the FunnySound sound board under Robolectric's shadow media player. Before each test
 * every asset clip is made known to the player, and each asset is keyed by its offset in the
 * package, so a click can be compared with the exact clip it loaded. The tests cover each of the
 * 30 tiles releasing the previous player, playing its own clip and moving the tile and icon
 * animation to itself. They also cover the end of a clip clearing the animations, the loop toggle
 * carrying over to the next clip, the seek bar setting the music volume, pause releasing the
 * player, and back finishing.
 */
package sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbetro.ghostdetector.FunnySound;
import com.norbetro.ghostdetector.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The sound board. */
@RunWith(RobolectricTestRunner.class)
public class FunnySoundTest {
    /** The clip each tile 1 to 30 plays, in tile order. */
    private static final String[] CLIPS = {"Answer_Me", "Closing_In", "Creepy_Door", "Creepy_Knock",
            "Crow", "Eerie_Women", "Entering", "Evil_Laugh", "Evil_Spirit", "Fear", "Footsteps",
            "Haunted", "Frightened", "Gonna_Get_You", "Greeting", "Haunted_Children", "Haunted_Male",
            "Help_Me", "I_See_You", "Lost_Soul", "Midnight", "Moan", "Mommy", "Old_Moan",
            "Play_With_Us", "Presence", "Right_Behind_You", "Spooky_Bats", "Strange_Owl", "Undead"};

    @Before
    public void registerMedia() {
        // Host set-up: every asset clip is known to the player, 500 ms long; an asset is told
        // apart by where it starts inside the package.
        DataSource.setFileDescriptorTransform((fd, offset) -> "package@" + offset);
        // The provider answers for every data source the shadow player is given, with 500 as the
        // length and 0 as the preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * Builds the data source the board's player should receive for a clip, using the same
     * offset-based transform, so equality comes down to where the asset starts; openFd throws if
     * the asset is absent.
     */
    private static DataSource clip(Context context, String name) throws Exception {
        AssetFileDescriptor fd = context.getAssets().openFd("funnysound/" + name + ".ogg");
        return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
    }

    /**
     * Looks a view up by its resource id name at run time, so names built in the loop, such as
     * layout07 or image37, can be resolved.
     */
    private static View view(FunnySound board, String name) {
        return board.findViewById(board.getResources().getIdentifier(name, "id", board.getPackageName()));
    }

    @Test
    public void eachTilePlaysItsOwnClipAndAnimatesItsOwnTileAndIcon() throws Exception {
        FunnySound board = Robolectric.buildActivity(FunnySound.class).setup().get();
        // Tile n pairs with icon n+30: for n = 5 the tile is layout05 and the icon is image35, the
        // same pair the clip-end test uses.
        for (int n = 1; n <= 30; n++) {
            View tile = view(board, String.format("layout%02d", n));
            View icon = view(board, "image" + (n + 30));
            // The player is captured before the click, because the click must leave it in END, the
            // state release puts it in.
            MediaPlayer before = board.mediaPlayer;
            tile.performClick();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());

            String what = "tile " + n;
            // Each tile's label is its clip name with underscores turned into spaces, for example
            // Gonna_Get_You shows as Gonna Get You.
            assertEquals(what, CLIPS[n - 1].replace('_', ' '), ((TextView) ((ViewGroup) tile).getChildAt(0)).getText().toString());
            assertEquals(what, clip(board, CLIPS[n - 1]), shadowOf(board.mediaPlayer).getDataSource());
            assertTrue(what, board.mediaPlayer.isPlaying());
            assertNotNull(what, tile.getAnimation());
            assertNotNull(what, icon.getAnimation());
            // From the second tile on, the previous pair (layout04 and image34 when n = 5) must
            // have lost its animation, so only one tile animates at a time.
            if (n > 1) {
                assertNull(what, view(board, String.format("layout%02d", n - 1)).getAnimation());
                assertNull(what, view(board, "image" + (n + 29)).getAnimation());
            }
        }
    }

    @Test
    public void theEndOfAClipClearsTheAnimations() {
        FunnySound board = Robolectric.buildActivity(FunnySound.class).setup().get();
        board.layout05.performClick();
        assertNotNull(board.image35.getAnimation());

        // One second of looper time passes the 500 ms clip's end, so its completion runs and
        // clears both animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(board.mediaPlayer.isPlaying());
        assertNull(board.layout05.getAnimation());
        assertNull(board.image35.getAnimation());
    }

    @Test
    public void loopToggleLoopsThePlayerAndTheNextClip() {
        FunnySound board = Robolectric.buildActivity(FunnySound.class).setup().get();
        // A clip is started first so a player exists when the toggle is pressed.
        board.layout01.performClick();
        board.findViewById(R.id.toggle_button).performClick();
        assertTrue(board.mediaPlayer.isLooping());

        board.layout02.performClick();
        assertTrue(board.mediaPlayer.isLooping());
        // Two seconds is four times the 500 ms length, so a player still playing shows that
        // looping really repeats the second clip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(board.mediaPlayer.isPlaying());
        assertNotNull(board.image32.getAnimation());
    }

    @Test
    public void theBarSetsTheMusicVolume() {
        FunnySound board = Robolectric.buildActivity(FunnySound.class).setup().get();
        AudioManager audio = (AudioManager) board.getSystemService(Context.AUDIO_SERVICE);
        // The bar's maximum equals the music stream's maximum, so progress maps one to one onto
        // volume steps: progress 3 gives volume 3.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), board.seekBar.getMax());

        board.seekBar.setProgress(3);

        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void pauseReleasesThePlayerTheBoardPlaysAgainAfterResumeAndBackFinishes() throws Exception {
        ActivityController<FunnySound> controller = Robolectric.buildActivity(FunnySound.class).setup();
        FunnySound board = controller.get();
        board.layout07.performClick();
        MediaPlayer player = board.mediaPlayer;

        // Pause both releases the player (END) and clears the field, so no player exists until the
        // next tile click.
        controller.pause();
        assertNull(board.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        controller.resume();
        board.layout10.performClick();
        // Tile 10 is Fear, the tenth entry in CLIPS.
        assertEquals(clip(board, "Fear"), shadowOf(board.mediaPlayer).getDataSource());
        assertTrue(board.mediaPlayer.isPlaying());
        // The toggle is pressed after a pause and resume with no new clip loaded, and the looping
        // flag is still set.
        controller.pause().resume();
        board.findViewById(R.id.toggle_button).performClick();
        assertTrue(board.looping);

        board.findViewById(R.id.soundBack).performClick();
        assertTrue(board.isFinishing());
    }
}
