/*
 * Opens the camera once the preview TextureView's surface becomes available, calling openCamera on
 * an IncomingVideoCallActivity for kind 0 or on a VideoCallActivity_Ghost for any other kind. The
 * size-change and update callbacks do nothing for every kind.
 */
package app.handlers;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.norbetro.ghostdetector.UI.IncomingVideoCallActivity;
import com.norbetro.ghostdetector.VideoCallActivity_Ghost;

import base.BaseActivity;

public final class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    public final int kind;

    /**
     * Cast to the activity type that kind selects on each callback.
     */
    public final BaseActivity owner;

    public PreviewSurfaceListener(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        switch (this.kind) {
            case 0:
                ((IncomingVideoCallActivity) this.owner).openCamera();
                return;
            default:
                int requestCode = VideoCallActivity_Ghost.REQUEST_CODE;
                ((VideoCallActivity_Ghost) this.owner).openCamera();
                return;
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        switch (this.kind) {
            case 0:
                // Returning false tells TextureView not to release the SurfaceTexture itself, so
                // releasing it is left to the app.
                return false;
            default:
                return false;
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
