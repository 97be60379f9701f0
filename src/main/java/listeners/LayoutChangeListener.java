package listeners;

import android.view.View;

import com.norbetro.ghostdetector.MainActivity;

import app.ghost.CameraRenderer;

/**
 * Keeps the renderer's viewport in step with the camera preview: each layout of the preview
 * hands its size to the renderer, which applies it on its next frame.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final MainActivity activity;

    public LayoutChangeListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CameraRenderer renderer = activity.cameraController;
        if (renderer != null) {
            renderer.onSurfaceTextureSizeChanged(renderer.surface, right - left, bottom - top);
        }
    }
}
