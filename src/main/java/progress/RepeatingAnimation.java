package progress;

import android.animation.Animator;

/**
 * An animation that is started again after each end; reset puts what it animates back to the
 * start first.
 */
public abstract class RepeatingAnimation {
    public final Animator animator;

    protected RepeatingAnimation(Animator animator) {
        this.animator = animator;
    }

    public abstract void reset();
}
