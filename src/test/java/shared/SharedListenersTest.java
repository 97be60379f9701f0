/*
 * Calls AnimatorEventListener and ActionClickListener directly for several of their integer kinds
 * under Robolectric. Each target records into one shared list, so a single assertion checks both
 * which target each kind reached and the order. The animator kinds cover forwarding to
 * AnimationCallbacks, notifying a MotionHost and leaving the animator, restarting a
 * RepeatingAnimation after reset, and tinting a TintableDrawable. The click kinds cover sending
 * messages through a MessengerHolder and performing an ActionHandler, and a last step checks that
 * a Toolbar's expanded action view collapses.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import anim.AnimationCallbacks;
import app.action.ActionHandler;
import app.base.MessengerHolder;
import app.handlers.ActionClickListener;
import app.handlers.AnimatorEventListener;
import drawable.TintableDrawable;
import motion.MotionHost;
import progress.RepeatingAnimation;
import shape.TintItem;
import shape.TintState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedListenersTest {

    @Test
    public void eachKindThatStaysReachesItsTarget() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        // One animator is handed to several listeners; it is never started here, because each
        // listener's callbacks are invoked by hand.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

        // AnimatorEventListener 1: start, end and cancel reach the callbacks.
        AnimatorEventListener one = new AnimatorEventListener(new AnimationCallbacks() {
            public void onStart() { calls.add("start"); }
            public void onEnd() { calls.add("end"); }
            public void onCancel() { calls.add("cancel"); }
        }, null);
        one.onAnimationStart(animator);
        one.onAnimationEnd(animator);
        one.onAnimationCancel(animator);
        // 3: the host hears of the end once, and the listener leaves the animator.
        AnimatorEventListener three = new AnimatorEventListener(3, (MotionHost) () -> calls.add("finished"));
        animator.addListener(three);
        three.onAnimationEnd(animator);
        // Animator returns null from getListeners once its last listener has been removed, so null
        // shows the kind 3 listener detached itself.
        assertNull(animator.getListeners());
        // default: reset, then started again.
        RepeatingAnimation repeating = new RepeatingAnimation(ValueAnimator.ofFloat(0f, 1f).setDuration(1000)) {
            public void reset() { calls.add("reset"); }
        };
        // Kind 6 has no case of its own here, so the default path applies: reset is recorded, then
        // the animator is started again.
        new AnimatorEventListener(6, repeating).onAnimationEnd(repeating.animator);
        assertTrue(repeating.animator.isStarted());
        repeating.animator.cancel();
        // 4: start tints with the colour for the item's state set, end with the whole list.
        ColorStateList[] tinted = new ColorStateList[1];
        // The overridden setTintList captures each tint list TintableDrawable hands down instead
        // of applying it, so the test can compare it.
        TintableDrawable drawable = new TintableDrawable(new ColorDrawable() {
            @Override
            public void setTintList(ColorStateList tint) { tinted[0] = tint; }
        });
        // Pressed maps to BLUE and anything else to RED; the item's state set is pressed, so start
        // tints with a list whose default is BLUE, and end passes back this very list object.
        ColorStateList list = new ColorStateList(new int[][] {{android.R.attr.state_pressed}, {}}, new int[] {Color.BLUE, Color.RED});
        drawable.items.add(new TintItem(new TintState(list, new int[] {android.R.attr.state_pressed})));
        AnimatorEventListener four = new AnimatorEventListener(4, drawable);
        four.onAnimationStart(animator);
        assertEquals(Color.BLUE, tinted[0].getDefaultColor());
        four.onAnimationEnd(animator);
        assertSame(list, tinted[0]);

        // ActionClickListener 8: the clicked view's stored message (a copy), then what=1 with data.
        Handler handler = new Handler(Looper.getMainLooper(), m -> calls.add(m.what + ":" + m.obj));
        // The handler records each message as what:obj, and the holder carries "data" as the
        // payload for what=1.
        MessengerHolder holder = new MessengerHolder(handler, "data");
        holder.replyView = new View(context);
        holder.sendView = new View(context);
        // The stored reply message is what=5 with "reply"; the two clicks together produce 5:reply
        // once and 1:data twice, in that order.
        holder.replyMessage = handler.obtainMessage(5, "reply");
        holder.replyView.setOnClickListener(new ActionClickListener(8, holder));
        holder.sendView.setOnClickListener(new ActionClickListener(8, holder));
        holder.replyView.performClick();
        holder.sendView.performClick();
        // The clicks only queue the messages; idling the main looper delivers them before the list
        // is compared.
        shadowOf(Looper.getMainLooper()).idle();
        // 9: the action is performed.
        new ActionClickListener(9, (ActionHandler) () -> calls.add("perform")).onClick(null);
        assertEquals(Arrays.asList("start", "end", "cancel", "finished", "reset", "5:reply", "1:data", "1:data", "perform"), calls);

        // 10: the toolbar's expanded action view collapses.
        Toolbar toolbar = new Toolbar(new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_Light));
        MenuItem item = toolbar.getMenu().add("search").setActionView(new View(context));
        // Without SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW, expandActionView would not expand the item,
        // and there would be nothing to collapse.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        assertTrue(item.expandActionView());
        assertTrue(toolbar.hasExpandedActionView());
        new ActionClickListener(10, toolbar).onClick(toolbar);
        assertFalse(toolbar.hasExpandedActionView());
    }
}
