/*
 * Camera2 device state callback shared by two video call screens: kind 0 drives an
 * IncomingVideoCallActivity, and any other kind drives a VideoCallActivity_Ghost. When the device
 * opens, the callback stores the device on the activity and sizes the TextureView's buffer to the
 * activity's previewSize. It then builds a preview capture request aimed at one surface on that
 * texture and opens a capture session whose CameraSessionCallback gets the matching kind, 0 or 1.
 * Disconnect and error close the stored device.
 */
package app.handlers;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.norbetro.ghostdetector.UI.IncomingVideoCallActivity;
import com.norbetro.ghostdetector.VideoCallActivity_Ghost;

import base.BaseActivity;

import java.util.Arrays;

public final class CameraStateCallback extends CameraDevice.StateCallback {
    /**
     * Chooses which activity type owner is cast to in every callback.
     */
    public final int kind;
    public final BaseActivity owner;

    public CameraStateCallback(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDisconnected(CameraDevice camera) {
        switch (this.kind) {
            case 0: {
                IncomingVideoCallActivity incomingVideoCallActivity = (IncomingVideoCallActivity) this.owner;
                CameraDevice cameraDevice = incomingVideoCallActivity.cameraDevice;
                // Kind 0 closes and clears the stored device only when one is set. The default
                // branch closes it without a null check and leaves the field holding the closed
                // device.
                if (cameraDevice != null) {
                    cameraDevice.close();
                    incomingVideoCallActivity.cameraDevice = null;
                    return;
                }
                return;
            }
            default:
                ((VideoCallActivity_Ghost) this.owner).cameraDevice.close();
                return;
        }
    }

    @Override
    public final void onError(CameraDevice camera, int error) {
        switch (this.kind) {
            case 0: {
                // A null camera is only logged, and the stored device is left untouched.
                if (camera == null) {
                    Log.e("CameraError", "CameraDevice is null");
                    return;
                }
                IncomingVideoCallActivity incomingVideoCallActivity = (IncomingVideoCallActivity) this.owner;
                CameraDevice cameraDevice = incomingVideoCallActivity.cameraDevice;
                if (cameraDevice != null) {
                    cameraDevice.close();
                    incomingVideoCallActivity.cameraDevice = null;
                    return;
                }
                return;
            }
            default: {
                // Unlike kind 0, this branch closes the stored device without checking it for null
                // first and then clears the field.
                VideoCallActivity_Ghost videoCallActivity_Ghost = (VideoCallActivity_Ghost) this.owner;
                videoCallActivity_Ghost.cameraDevice.close();
                videoCallActivity_Ghost.cameraDevice = null;
                return;
            }
        }
    }

    @Override
    public final void onOpened(CameraDevice camera) {
        switch (this.kind) {
            case 0: {
                Log.e("AndroidCameraApi", "onOpened");
                Surface[] surfaces = new Surface[1];
                IncomingVideoCallActivity incomingVideoCallActivity = (IncomingVideoCallActivity) this.owner;
                // Stored first because the following lines read the device back from the activity
                // field, not from the camera parameter.
                incomingVideoCallActivity.cameraDevice = camera;
                incomingVideoCallActivity.getClass();
                try {
                    TextureView textureView = incomingVideoCallActivity.textureView;
                    // The TextureView's surface texture and the activity's previewSize must both
                    // exist by now, or these calls throw a NullPointerException that is not
                    // caught.
                    SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
                    Size size = incomingVideoCallActivity.previewSize;
                    int width = size.getWidth();
                    surfaceTexture.setDefaultBufferSize(width, incomingVideoCallActivity.previewSize.getHeight());
                    Surface surface = new Surface(surfaceTexture);
                    surfaces[0] = surface;
                    CameraDevice cameraDevice = incomingVideoCallActivity.cameraDevice;
                    // 1 is CameraDevice.TEMPLATE_PREVIEW, a request template tuned for an
                    // on-screen preview.
                    CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(1);
                    // The builder is kept on the activity after it gets the preview surface as its
                    // only target.
                    incomingVideoCallActivity.previewRequestBuilder = builder;
                    builder.addTarget(surface);
                    // The session uses the single preview surface. A null handler makes the camera
                    // deliver session callbacks on the calling thread's looper.
                    incomingVideoCallActivity.cameraDevice.createCaptureSession(Arrays.asList(surfaces), new CameraSessionCallback(incomingVideoCallActivity, 0), null);
                    return;
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                Log.e("AndroidCameraApi", "onOpened");
                Surface[] surfaces = new Surface[1];
                VideoCallActivity_Ghost videoCallActivity_Ghost = (VideoCallActivity_Ghost) this.owner;
                videoCallActivity_Ghost.cameraDevice = camera;
                videoCallActivity_Ghost.getClass();
                try {
                    TextureView textureView = videoCallActivity_Ghost.textureView;
                    SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
                    Size size = videoCallActivity_Ghost.previewSize;
                    surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                    Surface surface = new Surface(surfaceTexture);
                    surfaces[0] = surface;
                    CaptureRequest.Builder builder = videoCallActivity_Ghost.cameraDevice.createCaptureRequest(1);
                    videoCallActivity_Ghost.previewRequestBuilder = builder;
                    builder.addTarget(surface);
                    videoCallActivity_Ghost.cameraDevice.createCaptureSession(Arrays.asList(surfaces), new CameraSessionCallback(videoCallActivity_Ghost, 1), null);
                    return;
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
