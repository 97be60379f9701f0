/*
 * Robolectric tests for the ghost chat activity. Each test opens it the way the detector's ghost
 * dialog does and checks it through its views, its public messages and chatIds lists, and the
 * chat_info table. store writes rows straight into that table before open, so a test can seed what
 * the activity loads. rowText and shown build single rows of the message list and the option list
 * and read their text. Delayed replies are stepped with the paused main looper: idle runs only
 * what is already due, and idleFor moves the clock forward.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ghost.DatabaseHelper;

import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.UI.StartActivity;
import com.norbetro.ghostdetector.UserChat_Ghost;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The ghost chat. */
@RunWith(RobolectricTestRunner.class)
public class GhostChatTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    /**
     * Parallel arrays: the reply at index i answers the option at index i, which is why one test
     * asserts that both have the same size.
     */
    private List<String> options, replies;

    @Before
    public void setUp() {
        // Host set-up: give every clip a length so MediaPlayer.create succeeds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
        options = Arrays.asList(app.getResources().getStringArray(R.array.chat_option_list));
        replies = Arrays.asList(app.getResources().getStringArray(R.array.chat_option_list_icon));
    }

    // The extras ChatDialogListener action 0 (the detector's ghost dialog) puts in its intent.
    private UserChat_Ghost open(String typing) {
        Intent intent = new Intent(app, UserChat_Ghost.class).putExtra("USER_ID", 1)
                .putExtra("USER_NAME", app.getString(R.string.ghost_cyndel))
                .putExtra("USER_ONLINE", "Online").putExtra("USER_TYPING", typing);
        // setup() takes the activity through create, start and resume. The idle after it runs work
        // posted during start-up before the test looks at the views.
        UserChat_Ghost chat = Robolectric.buildActivity(UserChat_Ghost.class, intent).setup().get();
        idle();
        return chat;
    }

    private static void idle() {
        // Runs only tasks already due on the paused main looper; delayed replies need idleFor,
        // which also advances the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes one message row with the uid stored as text. Sender "yes" marks the user's own
     * message, shown in the right bar, and "no" marks the ghost's.
     */
    private static void store(int uid, String sender, String msg) {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication(), "UserProfile", null, 1);
        ContentValues row = new ContentValues();
        row.put("uid", String.valueOf(uid));
        row.put("sender", sender);
        row.put("ismsg", "yes");
        row.put("msg", msg);
        row.put("time", "12:00");
        db.getWritableDatabase().insert("chat_info", null, row);
        db.close();
    }

    private static String rowText(UserChat_Ghost chat, int position, int textId) {
        ListView list = chat.findViewById(R.id.chatListView);
        // A null convertView makes the adapter inflate a fresh row, so the text read is what that
        // position binds to now.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    @Test
    public void openShowsNameStatusAndOnlyThisUsersStoredMessages() {
        store(1, "yes", "first");
        // This row must not appear, since the intent opens the chat for uid 1.
        store(2, "yes", "another user's");
        store(1, "no", "second");
        UserChat_Ghost chat = open("Typing");
        assertEquals(app.getString(R.string.ghost_cyndel),
                ((TextView) chat.findViewById(R.id.realtime_receiverName)).getText().toString());
        assertEquals("Online", ((TextView) chat.findViewById(R.id.durationOnline_txt)).getText().toString());
        // Messages come back in insertion order with the uid 2 row dropped.
        assertEquals(Arrays.asList("first", "second"), chat.messages);
        // The user's message sits in the right bar, the ghost's in the left one.
        assertEquals("first", rowText(chat, 0, R.id.name_mobile_us));
        assertEquals("second", rowText(chat, 1, R.id.name_mobile));

        // Only the lower-case "typing" extra switches the status to "typing..."; with "Typing" the
        // status shows the online extra, as checked above.
        assertEquals("typing...", ((TextView) open("typing").findViewById(R.id.durationOnline_txt)).getText().toString());
    }

    private static String shown(RecyclerView optionList, int position) {
        // RecyclerView creates view holders only on layout, so without measure and layout
        // findViewHolderForAdapterPosition returns null. A 0 spec is UNSPECIFIED, and the 1000 by
        // 2000 frame has to hold every row checked.
        optionList.measure(0, 0);
        optionList.layout(0, 0, 1000, 2000);
        View option = optionList.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) option.findViewById(R.id.option_text)).getText().toString();
    }

    @Test
    public void tappedRowsSendTheirOwnTextThenTheirOwnReplyAndSurviveReopening() {
        assertEquals(options.size(), replies.size());
        int last = options.size() - 1;
        UserChat_Ghost chat = open("Typing");
        RecyclerView optionList = chat.findViewById(R.id.chatOptionList);
        assertEquals(options.get(1), shown(optionList, 1));

        optionList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The send sound starts at the tap itself, before any looper time passes.
        assertTrue(chat.sendSound.isPlaying());
        // The tapped option is sent at once; its reply comes only later.
        assertEquals(Arrays.asList(options.get(1)), chat.messages);
        assertEquals(options.get(1), rowText(chat, 0, R.id.name_mobile_us));
        // The tapped option trades places with the last one, and the rows show the new order.
        List<?> items = ((adapters.ChatHolder) optionList.getAdapter()).items;
        // Example: with five options, tapping position 1 swaps items 1 and 4, so row 1 now offers
        // what was the last option.
        assertEquals(options.get(last), items.get(1));
        assertEquals(options.get(1), items.get(last));
        for (int i = 0; i < items.size(); i++) assertEquals(items.get(i), shown(optionList, i));

        // A second tap, before the first reply, on the row the first tap changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // This tap sends the option now at row 1, the former last one, and swaps it back, so row 1
        // shows options.get(1) again.
        optionList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Arrays.asList(options.get(1), options.get(last)), chat.messages);
        assertEquals(options.get(1), shown(optionList, 1));

        // 2900 ms after the first tap, no reply has been added yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(2, chat.messages.size());
        // By 4100 ms after the first tap, and 3100 after the second, both replies are in. Each is
        // the one paired with its option, in tap order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        List<String> all = Arrays.asList(options.get(1), options.get(last), replies.get(1), replies.get(last));
        assertEquals(all, chat.messages);
        // One stored id per message, in the same order.
        assertEquals(Arrays.asList("1", "2", "3", "4"), chat.chatIds);
        // The last reply is the ghost's, so it sits in the left bar at row 3.
        assertEquals(replies.get(last), rowText(chat, 3, R.id.name_mobile));

        // A fresh activity reloads the same four messages from the database.
        assertEquals(all, open("Typing").messages);
    }

    @Test
    public void attachMenuClearChatAsksThenDeletesEverythingAndCloses() {
        store(1, "yes", "hello");
        UserChat_Ghost chat = open("Typing");
        chat.findViewById(R.id.attach_btn).performClick();
        idle();
        assertEquals("btn more click", ShadowToast.getTextOfLatestToast());
        // The menu is a PopupWindow, found through the shadow application rather than among the
        // activity's views.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's content view wraps its list, so findList searches it for the first ListView.
        ListView menu = findList(popup.getContentView());
        assertEquals(app.getString(R.string.clear_chat), ((android.view.MenuItem) menu.getAdapter().getItem(0)).getTitle().toString());
        // performItemClick needs a row view, so one is built for position 0 before the click.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        idle();

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirm);
        // The chat stays open until the dialog is confirmed.
        assertFalse(chat.isFinishing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(chat.isFinishing());
        // Reopening shows nothing because the stored "hello" row was deleted from the table.
        assertTrue(open("Typing").messages.isEmpty());
    }

    /**
     * Depth-first search that returns the first ListView at or under view, or null when there is
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void backButtonClosesAndSystemBackOpensStart() {
        UserChat_Ghost chat = open("Typing");
        chat.findViewById(R.id.realtime_backBtn).performClick();
        assertTrue(chat.isFinishing());
        // The back button only finishes; it starts no activity.
        assertEquals(null, shadowOf(chat).getNextStartedActivity());

        UserChat_Ghost other = open("Typing");
        // System back, unlike the button, starts StartActivity before finishing.
        other.onBackPressed();
        assertEquals(StartActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }
}
