package anim;

/**
 * Receives an animation's start, end and cancel.
 */
public interface AnimationCallbacks {
    void onStart();

    void onEnd();

    void onCancel();
}
