/*
 * Checks the fake call timers. The voice and video timer screens, the VoiceMainActivity_Ghost
 * buttons and AlarmReceiver start MyService with action "true" and a delay in ms under timesec.
 * Once started by hand through runStartedService, the service posts a foreground notification and
 * later opens the voice or video incoming call screen as the main looper's clock advances. The
 * call type stored through RingerState decides which screen the timer paths open, while the voice
 * main screen always opens the voice call. The tests also cover the Turn Off action, starts that
 * must schedule nothing, the instant call and back buttons, and a ghost picked in the grid
 * appearing on the call screen.
 */
package timers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbetro.ghostdetector.R;
import com.norbetro.ghostdetector.Services.MyService;
import com.norbetro.ghostdetector.UI.GhostChractersActivity;
import com.norbetro.ghostdetector.UI.IncomingVideoCallActivity;
import com.norbetro.ghostdetector.UI.IncomingVoiceCallActivity;
import com.norbetro.ghostdetector.UI.SetTimeActivityVideoCall;
import com.norbetro.ghostdetector.UI.SetTimeActivityVoiceCall;
import com.norbetro.ghostdetector.VoiceMainActivity_Ghost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import alarm.AlarmReceiver;
import prefs.RingerState;

@RunWith(RobolectricTestRunner.class)
public class FakeCallTimersTest {
    /**
     * A single application instance is shared by every helper and test step here, so service and
     * activity starts are read from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void registerMedia() {
        // The host has no decoder: the timer screens' click sound is known to the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private SharedPreferences callPrefs() {
        // These are the preferences RingerState exposes, the same store the call type and the
        // selected ghost are written to and read from.
        return new RingerState(app, 5).preferences;
    }

    /** Takes the service start the screen made and runs it as the system would. */
    private MyService runStartedService(long timesec) {
        // A service start is only recorded, not run. This pops it, checks that it targets
        // MyService with action "true" and the expected delay, then creates the service and calls
        // onStartCommand with that intent and start id 1.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());
        assertEquals("true", started.getAction());
        assertEquals(timesec, started.getLongExtra("timesec", 0));
        ServiceController<MyService> controller = Robolectric.buildService(MyService.class, started).create();
        controller.get().onStartCommand(started, 0, 1);
        return controller.get();
    }

    /**
     * Moves the main looper's clock forward by ms, running everything posted for that span.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void fiveSecondTimerOpens(Class<? extends Activity> screen, Class<?> callScreen) {
        Activity timer = Robolectric.buildActivity(screen).setup().get();
        timer.findViewById(R.id.iv_five).performClick();
        assertEquals("Call Set 5 seconds", ShadowToast.getTextOfLatestToast());

        // The five-second button asks for 4500 ms, and the service shows a foreground notification
        // as soon as it starts.
        MyService service = runStartedService(4500);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // No call screen is started in the first 3900 ms; after 600 ms more, 4500 in all, it has
        // been started.
        idle(3900);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(600);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(callScreen.getName(), call.getComponent().getClassName());
    }

    @Test
    public void voiceTimerFiveSecondsOpensTheVoiceCallThroughMyService() {
        fiveSecondTimerOpens(SetTimeActivityVoiceCall.class, IncomingVoiceCallActivity.class);
    }

    @Test
    public void videoTimerFiveSecondsOpensTheVideoCallThroughMyService() {
        fiveSecondTimerOpens(SetTimeActivityVideoCall.class, IncomingVideoCallActivity.class);
    }

    @Test
    public void timerInstantCallAndBack() {
        SetTimeActivityVideoCall video = Robolectric.buildActivity(SetTimeActivityVideoCall.class).setup().get();
        // Instant call opens the call screen directly and starts no service.
        video.findViewById(R.id.iv_instant_call).performClick();
        assertEquals(IncomingVideoCallActivity.class.getName(),
                shadowOf(video).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
        video.findViewById(R.id.iv_back).performClick();
        assertTrue(video.isFinishing());
    }

    @Test
    public void serviceTurnOffStopsAndTheSentinelOrNoCallTypeSchedulesNothing() {
        Intent off = new Intent(app, MyService.class).setAction("Turn Off");
        MyService stopped = Robolectric.buildService(MyService.class, off).create().get();
        stopped.onStartCommand(off, 0, 1);
        // A Turn Off start on a fresh service stops the service by itself.
        assertTrue(shadowOf(stopped).isStoppedBySelf());

        // A call type is set so the timed start below would otherwise open a call; the Turn Off
        // sent to the same service with start id 2 drops it.
        new RingerState(app, 5).setCallType(1);
        // A turn-off drops the call still waiting to open.
        Intent timed = new Intent(app, MyService.class).setAction("true").putExtra("timesec", 4500L);
        MyService scheduled = Robolectric.buildService(MyService.class, timed).create().get();
        scheduled.onStartCommand(timed, 0, 1);
        scheduled.onStartCommand(off, 0, 2);
        // A delay of 222 is expected to schedule nothing, and so is a normal delay once
        // calltime_type has been written as 0.
        Intent sentinel = new Intent(app, MyService.class).setAction("true").putExtra("timesec", 222L);
        Robolectric.buildService(MyService.class, sentinel).create().get().onStartCommand(sentinel, 0, 1);
        callPrefs().edit().putInt("calltime_type", 0).commit();
        Intent untyped = new Intent(app, MyService.class).setAction("true").putExtra("timesec", 4500L);
        Robolectric.buildService(MyService.class, untyped).create().get().onStartCommand(untyped, 0, 2);
        // Twenty seconds covers every 4500 ms delay above several times over, and still no call
        // screen has been started.
        idle(20000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void alarmBroadcastStartsMyServiceLikeTheTimer() {
        new RingerState(app, 5).setCallType(2);
        // The receiver is called directly and must pass the same 4500 ms on to MyService, which
        // runStartedService checks.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).putExtra("timesec", 4500L));
        runStartedService(4500);
        // With call type 2 the screen that opens is the video call, and 4100 ms after the start
        // command is enough for it here.
        idle(4100);
        assertEquals(IncomingVideoCallActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ghostChosenInTheGridIsTheGhostTheCallScreenShows() {
        SetTimeActivityVoiceCall timer = Robolectric.buildActivity(SetTimeActivityVoiceCall.class).setup().get();
        timer.findViewById(R.id.iv_select_ghost).performClick();
        Intent open = shadowOf(timer).getNextStartedActivity();
        assertEquals(GhostChractersActivity.class.getName(), open.getComponent().getClassName());

        // The grid is built from the very intent the timer screen started.
        GhostChractersActivity grid = Robolectric.buildActivity(GhostChractersActivity.class, open).setup().get();
        RecyclerView list = grid.findViewById(R.id.rv_stories);
        // Measuring and laying out by hand gives the RecyclerView a size, so its first rows are
        // bound and have view holders.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        String[] characters = app.getResources().getStringArray(R.array.characters);
        // Character names are drawable names, so c1 shows R.drawable.c1, and c1 is also the
        // default read for selected_ghost.
        assertEquals("c1", characters[0]);
        assertEquals(characters.length, list.getAdapter().getItemCount());
        ImageView first = (ImageView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(R.drawable.c1, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertEquals("c1", callPrefs().getString("selected_ghost", "c1"));

        // Tapping the third row stores its name, characters[2], as the selected ghost.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(characters[2], callPrefs().getString("selected_ghost", "c1"));
        grid.findViewById(R.id.iv_back).performClick();
        assertTrue(grid.isFinishing());

        IncomingVoiceCallActivity call = Robolectric.buildActivity(IncomingVoiceCallActivity.class).setup().get();
        ImageView ghost = call.findViewById(R.id.ghost_image);
        // The call screen turns the stored name back into a drawable id by name lookup, so it must
        // match the chosen row's image.
        assertEquals(app.getResources().getIdentifier(characters[2], "drawable", app.getPackageName()),
                shadowOf(ghost.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void voiceMainButtonsScheduleTheVoiceCallEvenAfterAVideoTimer() {
        // A video call type is stored first, yet the five-second button still leads to the voice
        // call.
        new RingerState(app, 5).setCallType(2);
        VoiceMainActivity_Ghost main = Robolectric.buildActivity(VoiceMainActivity_Ghost.class).setup().get();
        main.findViewById(R.id.btn_five_sec).performClick();
        assertEquals("You have a call within 5 seconds", ShadowToast.getTextOfLatestToast());
        runStartedService(4500);
        idle(4100);
        assertEquals(IncomingVoiceCallActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.btn_fifteen_sec).performClick();
        assertEquals("You have a call within 15 seconds", ShadowToast.getTextOfLatestToast());
        // Only the delay is checked here, 14500 for fifteen seconds; this service start is never
        // run.
        assertEquals(14500, shadowOf(app).getNextStartedService().getLongExtra("timesec", 0));
        main.findViewById(R.id.btn_instant_call).performClick();
        assertEquals(IncomingVoiceCallActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.back_press).performClick();
        assertTrue(main.isFinishing());
    }
}
