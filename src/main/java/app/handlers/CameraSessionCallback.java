/*
 * Starts the camera preview once a capture session is configured. It stores the session on the
 * host activity and sends a repeating request built from the host's preview builder, with results
 * delivered on the host's background handler. Kind 0 expects an IncomingVideoCallActivity as host
 * and any other value a VideoCallActivity_Ghost; both run the same steps. If configuration fails,
 * a short toast is shown and nothing is stored.
 */
package app.handlers;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.widget.Toast;

import com.norbetro.ghostdetector.UI.IncomingVideoCallActivity;
import com.norbetro.ghostdetector.VideoCallActivity_Ghost;

import base.BaseActivity;
import util.Checks;

public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {
    public final int kind;
    /**
     * The host must already hold cameraDevice, previewRequestBuilder and backgroundHandler when
     * the session callback fires.
     */
    public final BaseActivity target;

    public CameraSessionCallback(BaseActivity host, int i) {
        this.kind = i;
        this.target = host;
    }

    @Override
    public void onConfigured(CameraCaptureSession cameraCaptureSession) {
        switch (this.kind) {
            case 0:
                Checks.paramNotNull(cameraCaptureSession, "cameraCaptureSession");
                IncomingVideoCallActivity incomingVideoCallActivity = (IncomingVideoCallActivity) target;
                // With no camera device the new session is neither stored nor used, and no preview
                // starts.
                if (incomingVideoCallActivity.cameraDevice == null) {
                    return;
                }
                incomingVideoCallActivity.captureSession = cameraCaptureSession;
                CameraDevice cameraDevice = incomingVideoCallActivity.cameraDevice;
                if (cameraDevice == null) {
                    Log.e("AndroidCameraApi", "updatePreview error, return");
                }
                CaptureRequest.Builder builder = incomingVideoCallActivity.previewRequestBuilder;
                Checks.notNull(builder);
                // The value 1 is CaptureRequest.CONTROL_MODE_AUTO, so auto-exposure, auto-focus
                // and auto-white-balance each follow their own mode settings.
                builder.set(CaptureRequest.CONTROL_MODE, 1);
                try {
                    CameraCaptureSession cameraCaptureSession2 = incomingVideoCallActivity.captureSession;
                    Checks.notNull(cameraCaptureSession2);
                    CaptureRequest.Builder builder2 = incomingVideoCallActivity.previewRequestBuilder;
                    Checks.notNull(builder2);
                    // A null capture callback means per-frame results are not observed. A
                    // CameraAccessException is only printed, which leaves the screen without a
                    // preview and raises no error.
                    cameraCaptureSession2.setRepeatingRequest(builder2.build(), null, incomingVideoCallActivity.backgroundHandler);
                    break;
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                VideoCallActivity_Ghost videoCallActivity_Ghost = (VideoCallActivity_Ghost) target;
                if (videoCallActivity_Ghost.cameraDevice == null) {
                    return;
                }
                videoCallActivity_Ghost.captureSession = cameraCaptureSession;
                CameraDevice cameraDevice2 = videoCallActivity_Ghost.cameraDevice;
                if (cameraDevice2 == null) {
                    Log.e("AndroidCameraApi", "updatePreview error, return");
                }
                // This branch calls the builder and session with no null checks, so
                // previewRequestBuilder must be set before the session is configured.
                videoCallActivity_Ghost.previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, 1);
                try {
                    videoCallActivity_Ghost.captureSession.setRepeatingRequest(videoCallActivity_Ghost.previewRequestBuilder.build(), null, videoCallActivity_Ghost.backgroundHandler);
                    return;
                } catch (CameraAccessException e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        switch (this.kind) {
            case 0:
                Checks.paramNotNull(cameraCaptureSession, "cameraCaptureSession");
                // Both kinds show the same toast and keep no reference to the failed session.
                Toast.makeText(target, "Configuration change", Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(target, "Configuration change", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
