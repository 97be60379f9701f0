/*
 * Shows a fake incoming video call screen: it plays the stored ringtone, can vibrate in a
 * repeating one-second pattern, shows the selected ghost image and previews a device camera on a
 * TextureView. The ringing layout starts visible, and the three buttons each get a
 * CallAnswerClickListener with mode 0, 1 or 2 plus the ringtone. Camera work needs a background
 * HandlerThread that onResume creates and onPause quits, and the camera is opened in onResume once
 * the texture is available. Closing the screen asks MyService to stop, which also drops any call
 * still waiting to open.
 */
package com.norbetro.ghostdetector.UI

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.util.Size
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import android.widget.VideoView
import base.BaseActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.handlers.CallAnswerClickListener
import app.handlers.CameraStateCallback
import app.handlers.PreviewSurfaceListener
import com.norbetro.ghostdetector.R
import com.norbetro.ghostdetector.Services.MyService
import prefs.RingerState

class IncomingVideoCallActivity : BaseActivity() {


    /**
     * Chosen in openCamera by the id rule noted there.
     */
    var cameraId: String? = null

    /**
     * The first output size the camera lists for a SurfaceTexture, set in openCamera.
     */
    @JvmField var previewSize: Size? = null

    /**
     * Handler on backgroundThread; both exist only between onResume and onPause and are null
     * otherwise.
     */
    @JvmField var backgroundHandler: Handler? = null
    var backgroundThread: HandlerThread? = null
    /**
     * Passed to CameraManager.openCamera, which is given no handler, so its callbacks arrive on
     * the main thread.
     */
    val stateCallback = CameraStateCallback(this, 0)
    /**
     * Set on the texture in onCreate, and again in onResume when the texture is not yet available.
     */
    val surfaceTextureListener = PreviewSurfaceListener(this, 0)
    @JvmField var textureView: TextureView? = null
    @JvmField var settings: RingerState? = null

    @JvmField var vibrator: Vibrator? = null

    @JvmField var videoView: VideoView? = null

    @JvmField var activeLayout: RelativeLayout? = null
    @JvmField var idleLayout: RelativeLayout? = null
    var ghostImage: ImageView? = null
    var attendButton: ImageView? = null
    var endCallButton: ImageView? = null
    var rejectButton: ImageView? = null

    /**
     * Closed and nulled in onPause, so a later onResume opens the camera from scratch.
     */
    @JvmField var cameraDevice: CameraDevice? = null

    @JvmField var previewRequestBuilder: CaptureRequest.Builder? = null
    @JvmField var captureSession: CameraCaptureSession? = null

    /**
     * Scans the running services for MyService by class name; Int.MAX_VALUE puts no cap on the
     * list. Any exception counts as not running. On Android 8 and later the list holds only the
     * app's own services, which is all this check needs.
     */
    fun isServiceRunning(): Boolean {
        try {
            val manager =
                getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            for (service in manager.getRunningServices(Int.MAX_VALUE)) {

                if (MyService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_incoming_video_call)

        settings = RingerState(this, 5)

        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        textureView = findViewById(R.id.textureView)
        idleLayout = findViewById(R.id.idleLayout)
        activeLayout = findViewById(R.id.activeLayout)
        videoView = findViewById(R.id.videoView)
        ghostImage = findViewById(R.id.ghost_image)
        attendButton = findViewById(R.id.attend)
        endCallButton = findViewById(R.id.endCall)
        rejectButton = findViewById(R.id.reject_button)

        textureView!!.surfaceTextureListener = surfaceTextureListener

        // The screen always opens in the ringing state, with the active layout hidden and the idle
        // layout shown.
        if (activeLayout!!.visibility == View.VISIBLE) {
            activeLayout!!.visibility = View.GONE
        }
        if (idleLayout!!.visibility == View.GONE) {
            idleLayout!!.visibility = View.VISIBLE
        }

        // The stored drawable name, c1 by default, is resolved to a resource id at runtime; a name
        // with no matching drawable yields id 0.
        ghostImage!!.setImageResource(
            resources.getIdentifier(
                (settings!!.preferences as SharedPreferences).getString(
                    "selected_ghost",
                    "c1"
                ), "drawable", packageName
            )
        )

         // call_tune holds a URI string; when it is unset the system default ringtone URI is used.
         val notification1 = RingtoneManager.getRingtone(
            applicationContext, Uri.parse(
                (settings?.preferences as SharedPreferences).getString(
                    "call_tune",
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString()
                )
            )
        )
        notification1.play()

        if (settings?.isVibrationOn!!) {
            // Waveform of wait 0, on 1000 ms, off 1000 ms; repeat index 0 loops it from the start
            // until vibrator.cancel in onDestroy.
            val pattern = longArrayOf(0, 1000, 1000)
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator?.vibrate(VibrationEffect.createWaveform(pattern, 0))
            } else vibrator?.vibrate(pattern, 0)
        }

        // Reject gets mode 0, attend 1 and end call 2; each listener receives the same playing
        // ringtone.
        rejectButton!!.setOnClickListener(CallAnswerClickListener(this, notification1, 0))
        attendButton!!.setOnClickListener(CallAnswerClickListener(this, notification1, 1))
        endCallButton!!.setOnClickListener(CallAnswerClickListener(this, notification1, 2))

        // Immersive sticky full screen hides the status and navigation bars; onWindowFocusChanged
        // sets the same flags again.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        if (videoView != null) {
            videoView!!.stopPlayback()
        }
        vibrator?.cancel()
        // On Android 8 and later the Turn Off action is sent, which clears pending call runnables
        // before the service stops itself; older versions stop the service directly. The running
        // check keeps startService from creating a new service only to turn it off.
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                if (isServiceRunning()) {
                    startService(Intent(this, MyService::class.java).setAction("Turn Off"))
                }
            } else {
                if (isServiceRunning()) {
                    stopService(Intent(this, MyService::class.java))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }


    /**
     * The camera is closed, with its session, and onResume opens it again. quitSafely lets queued
     * camera work finish, and join waits for the thread to end. The fields are nulled so onResume
     * builds a fresh thread.
     */
    override fun onPause() {
        Log.e(TAG, "onPause")
        cameraDevice?.close()
        cameraDevice = null

        backgroundThread!!.quitSafely()

        try {
            backgroundThread!!.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResume")
        // A new thread is built on each resume, since onPause quits and nulls the previous one.
        backgroundThread = HandlerThread("Camera Background")
        backgroundThread!!.start()
        backgroundHandler = Handler(backgroundThread!!.looper)
        // If the surface is not ready, opening waits on the texture listener.
        if (textureView!!.isAvailable) {
            openCamera()
        } else {
            textureView!!.surfaceTextureListener = surfaceTextureListener

        }
    }

    /**
     * Whenever the window regains focus, the full-screen and keep-screen-on flags from onCreate
     * are applied again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Picks a camera, reads its preview size and opens it with stateCallback. Without camera
     * permission it only requests it and returns, leaving the camera closed.
     */
    fun openCamera() {
        val manager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        Log.e(TAG, "is camera open")
        try {
            // Takes the second id in the camera manager's list, or the only one.
            cameraId = manager.cameraIdList.let { it[minOf(1, it.size - 1)] }
            val characteristics = manager.getCameraCharacteristics(cameraId!!)
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            assert(map != null)
            // Index 0 is just the first size the map lists; no matching against the view size is
            // done.
            previewSize = map!!.getOutputSizes(SurfaceTexture::class.java)[0]

            // Without the camera permission, ask for it (with storage) and let user grant it
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    REQUEST_CAMERA_PERMISSION
                )
                return
            }
            // With a null handler, stateCallback is delivered on the calling thread's looper, here
            // the main thread.
            manager.openCamera(cameraId!!, stateCallback, null)

            Log.e(TAG, "openCamera X")
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

    }


    /**
     * Only the first result, the camera grant, is checked. A denial shows a toast and finishes the
     * screen; a grant does nothing more here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(
                    this,
                    "Sorry!!!, you can't use this app without granting permission",
                    Toast.LENGTH_LONG
                ).show()
                finish()
            }
        }
    }


    /**
     * Back key presses are reported as unhandled without calling the default handling; every other
     * key goes to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            false
        } else super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val TAG = "AndroidCameraApi"
        /**
         * Maps display rotation to degrees: 0 to 90, 90 to 0, 180 to 270, 270 to 180.
         */
        private val ORIENTATIONS = SparseIntArray()
        /**
         * Request code matched in onRequestPermissionsResult.
         */
        const val REQUEST_CAMERA_PERMISSION = 200

        init {
            ORIENTATIONS.append(Surface.ROTATION_0, 90)
            ORIENTATIONS.append(Surface.ROTATION_90, 0)
            ORIENTATIONS.append(Surface.ROTATION_180, 270)
            ORIENTATIONS.append(Surface.ROTATION_270, 180)
        }
    }

}
