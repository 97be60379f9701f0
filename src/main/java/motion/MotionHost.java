package motion;

/**
 * Told once when its animation has finished.
 */
public interface MotionHost {
    void onAnimationFinished();
}
