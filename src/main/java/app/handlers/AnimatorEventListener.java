/*
 * Routes Animator lifecycle events to a target chosen by kind. Kind 0 ends the splash screen: it
 * hides the progress views, starts LetsStart and finishes. Kind 1 forwards start, end and cancel
 * to AnimationCallbacks. Kind 3 tells a MotionHost the animation finished and then unregisters
 * itself. Kind 4 sets a single tint colour on a TintableDrawable at start and restores the full
 * tint list at end. Any other kind restarts a RepeatingAnimation at each end. Events a kind does
 * not handle fall through to the no-op adapter methods.
 */
package app.handlers;

import anim.AnimationCallbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.norbetro.ghostdetector.UI.LetsStart;
import com.norbetro.ghostdetector.UI.SplashScreen;

import drawable.TintableDrawable;
import motion.MotionHost;
import progress.RepeatingAnimation;
import shape.TintItem;
import shape.TintState;
import util.Checks;

import java.util.ArrayList;

/**
 * Animator event dispatch.
 */
public final class AnimatorEventListener extends AnimatorListenerAdapter {

    /**
     * Fixes kind to 1 with the callbacks as target, so start, end and cancel all reach the
     * callbacks.
     */
    public AnimatorEventListener(AnimationCallbacks callbacks, View v) {
        super();
        this.kind = 1;
        this.target = callbacks;
    }

    /**
     * The target type must match the kind: 0 SplashScreen, 1 AnimationCallbacks, 3
     * MotionHost, 4 TintableDrawable, and any other value RepeatingAnimation.
     */
    public final int kind;
    /**
     * Each callback casts this to the type its kind expects; the wrong type throws
     * ClassCastException when the event fires.
     */
    public final Object target;

    public AnimatorEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 1:
                ((AnimationCallbacks) target).onCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                ((AnimationCallbacks) target).onStart();
                return;
            case 4:
                TintableDrawable tintable = (TintableDrawable) target;
                // The loop walks a copy of the items. Every item whose tintList is non-null sets a
                // single colour on the same drawable, so the last such item decides the tint. The
                // colour is picked for the item's stateSet, falling back to the list's default
                // colour.
                ArrayList<TintItem> arrayList = new ArrayList<>(tintable.items);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    TintState tintState = arrayList.get(i).state;
                    ColorStateList colorStateList = tintState.tintList;
                    if (colorStateList != null) {
                        DrawableCompat.setTint(tintable, colorStateList.getColorForState(tintState.stateSet, colorStateList.getDefaultColor()));
                    }
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }


    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                SplashScreen splashScreen = (SplashScreen) this.target;
                View view = splashScreen.progressBar;
                // If progressBar was never set, Checks.uninitialized is called; the following
                // throw null raises NullPointerException if that call returns.
                if (view == null) {
                    Checks.uninitialized("progressBar");
                    throw null;
                }
                view.setVisibility(View.GONE);
                View view2 = splashScreen.loadingText;
                if (view2 == null) {
                    Checks.uninitialized("text_loading");
                    throw null;
                }
                view2.setVisibility(View.GONE);
                // The next screen is started before finish(), so LetsStart is launched before the
                // splash screen closes.
                splashScreen.startActivity(new Intent(splashScreen, LetsStart.class));
                splashScreen.finish();
                super.onAnimationEnd(animator);
                return;
            case 1:
                ((AnimationCallbacks) target).onEnd();
                return;
            case 3:
                ((MotionHost) this.target).onAnimationFinished();
                // Removing the listener means later runs of the same animator no longer notify the
                // host.
                animator.removeListener(this);
                return;
            case 4:
                TintableDrawable parent = (TintableDrawable) target;
                ArrayList arrayList = new ArrayList(parent.items);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ColorStateList colorStateList = ((TintItem) arrayList.get(i)).state.tintList;
                    if (colorStateList != null) {
                        // At the end the whole ColorStateList is restored in place of the single
                        // start colour, so the drawable follows state changes again; the last
                        // non-null list wins.
                        DrawableCompat.setTintList(parent, colorStateList);
                    }
                }
                return;
            default:
                RepeatingAnimation animation = (RepeatingAnimation) target;
                // State is reset before the animator is started again, so each end begins a new
                // run.
                animation.reset();
                animation.animator.start();
        }
    }
}
