/*
 * Simulates an incoming video call: onCreate plays a ringing sound and starts a RingingCountdown,
 * while a TextureView holds the camera preview. onResume starts a background HandlerThread and
 * calls openCamera at once if the surface is ready. onPause closes the camera and stops that
 * thread, so each resume creates a fresh one. CameraStateCallback and PreviewSurfaceListener, both
 * in mode 1, hold this activity and receive camera state and surface events. openCamera requests
 * permissions, and a camera denial reported to onRequestPermissionsResult ends the activity.
 */
package com.norbetro.ghostdetector;

import app.handlers.ActionClickListener;
import app.handlers.CameraStateCallback;
import app.handlers.PreviewSurfaceListener;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import base.BaseActivity;

import helpers.PermissionHelper;

import app.ghost.RingingCountdown;

public class VideoCallActivity_Ghost extends BaseActivity {
    public TextureView textureView;
    public String cameraId;
    /**
     * Closed and set back to null in onPause, so a non-null value means a device still to be
     * closed.
     */
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder previewRequestBuilder;
    public Size previewSize;
    /**
     * backgroundThread and backgroundHandler live from onResume to onPause; both are null after a
     * pause whose join was not interrupted.
     */
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.append(0, 90);
        sparseIntArray.append(1, 0);
        sparseIntArray.append(2, 270);
        sparseIntArray.append(3, 180);
    }

    /**
     * Created once per activity and reused for every openCamera call and every surface listener
     * registration.
     */
    public final CameraStateCallback stateCallback = new CameraStateCallback(this, 1);
    public final PreviewSurfaceListener surfaceTextureListener = new PreviewSurfaceListener(this, 1);
    public VideoView videoView;
    public MediaPlayer mediaPlayer;

    public static final int DEFAULT_ROTATION_INDEX = 0;
    /** The request code of the camera and storage permission request. */
    public static final int REQUEST_CODE = 200;
    public RelativeLayout hiddenLayout;
    public RelativeLayout visibleLayout;
    public ImageView imageView;
    public TextView textView;
    /**
     * Holds the timer returned by RingingCountdown.start so that onDestroy can cancel it.
     */
    public CountDownTimer countDownTimer;


    /**
     * Opens the camera only when the camera permission is granted; otherwise it asks for both
     * permissions with request code 200, which onRequestPermissionsResult matches.
     */
    public final void openCamera() {
        CameraManager manager = (CameraManager) getSystemService(CAMERA_SERVICE);
        Log.e("AndroidCameraApi", "is camera open");
        try {
            // The second listed camera, or the only one.
            String[] cameraIds = manager.getCameraIdList();
            // With three cameras listed, index min(1, 2) = 1 is used; with one, min(1, 0) = 0.
            cameraId = cameraIds[Math.min(1, cameraIds.length - 1)];
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // The first size the camera reports for SurfaceTexture output becomes the preview
            // size.
            Size size = map.getOutputSizes(SurfaceTexture.class)[0];
            previewSize = size;

            if (PermissionHelper.checkPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // A null handler makes the camera deliver stateCallback events on the calling
                // thread's looper.
                manager.openCamera(cameraId, stateCallback, null);
                Log.e("AndroidCameraApi", "openCamera X");
            } else {
                PermissionHelper.requestPermissions(this, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 200);
            }
        } catch (CameraAccessException e) {
            // Camera access errors are only printed, leaving cameraId and previewSize as they were
            // set before the failure.
            e.printStackTrace();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);
        textureView =  findViewById(R.id.texture);
        visibleLayout = findViewById(R.id.layout_visible);
        hiddenLayout = findViewById(R.id.layout_hidden);

        videoView = findViewById(R.id.idVideoCall);
        textView = findViewById(R.id.tv_call_time);
        imageView = findViewById(R.id.iv_close);


        textureView.setSurfaceTextureListener(surfaceTextureListener);


        // These checks leave the visible layout shown and the hidden one gone on each creation,
        // whatever the XML sets.
        if (hiddenLayout.getVisibility() == View.VISIBLE) {

            hiddenLayout.setVisibility(View.GONE);
        }
        if (visibleLayout.getVisibility() == View.GONE) {

            visibleLayout.setVisibility(View.VISIBLE);
        }


        // The ringing starts at creation, regardless of camera or permission state.
        mediaPlayer = MediaPlayer.create(this,R.raw.ringing);
        mediaPlayer.start();
        RingingCountdown fakeCall = new RingingCountdown(this);
        countDownTimer = fakeCall.start();

        imageView.setOnClickListener(new ActionClickListener(12, this));
    }



    @Override
    public final void onPause() {
        Log.e("AndroidCameraApi", "onPause");
        // The camera is closed, with its session, and onResume opens it again. quitSafely lets
        // queued messages finish; join then waits for the thread to end. If the join is
        // interrupted, both fields keep their old values.
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.e("AndroidCameraApi", "onResume");
        // A new thread is made on every resume because onPause quits the previous one, and a
        // thread that has ended cannot be started again.
        backgroundThread = new HandlerThread("Camera Background");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        // isAvailable is true once the TextureView has a SurfaceTexture; otherwise the listener
        // from onCreate is set again.
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }
    @Override
    public final void onDestroy() {
        if (videoView != null){
            // stopPlayback runs only when the VideoView was found in the layout.
            videoView.stopPlayback();
        }
        // The ring and its countdown end with the screen.
        countDownTimer.cancel();
        // MediaPlayer.create may return null, so the release is guarded.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, for CAMERA, is checked. Camera denied with storage granted shows
        // the toast and finishes; camera granted with storage denied leaves the activity open.
        if (requestCode == REQUEST_CODE) {
            // an interrupted permission request delivers no results
            if (grantResults.length > 0 && grantResults[DEFAULT_ROTATION_INDEX] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, "Sorry!!!, you can't use this app without granting permission", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }
}
