package touch;

import android.view.MotionEvent;
import android.view.View;

import com.norbetro.ghostdetector.MainActivity;

/**
 * Hands the camera preview's touches to the screen's gesture detector, so a fling reaches
 * onFling. It keeps the whole gesture (returns true), since the detector needs its later events.
 */
public final class CameraTouchListener implements View.OnTouchListener {
    public final int kind;
    public final MainActivity activity;

    public CameraTouchListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.gestureDetector.onTouchEvent(event);
        return true;
    }
}
