package com.norbetro.ghostdetector;

import helpers.ActivityHolder;
import helpers.PermissionHelper;

import imaging.ImageSaver;

import app.ghost.CameraRenderer;
import app.ghost.ChatDialogListener;
import app.ghost.ColorPickListener;
import app.ghost.NavClickListener;
import app.ghost.ThemePickListener;

import app.handlers.ButtonColorOnShowListener;
import app.handlers.DialogButtonListener;

import listeners.LayoutChangeListener;

import com.tristate.radarview.RadarViewC;

import base.BaseActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import touch.CameraTouchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * Camera screen with swipeable filters, a timed ghost event and screen capture. It implements
 * OnGestureListener so gestureDetector can report gestures here; only onFling acts on them.
 */
public class MainActivity extends BaseActivity implements GestureDetector.OnGestureListener {

    /**
     * Starting position shared by filterIconIds and filterNames, so the first title and the first
     * effect id refer to the same filter.
     */
    public static final int defaultIndex = 0;
    public final String[] ghostImageNames = {"ghost1.gif", "ghost2.gif", "ghost3.gif"};
    public MediaPlayer mediaPlayer;
    public CameraRenderer cameraController; // Holds the filter effects
    public GestureDetector gestureDetector; // Recognizes swipe gestures for changing filters
    public Handler callbackHandler; // Executes delayed events
    public TextureView cameraPreview; // Displays the live camera feed
    public int selectedMenuId = R.id.item_1;
    public boolean ghostTimerScheduled = false; // Prevents rescheduling of the ghost visit event
    public ImageView ghostView; // Displays the ghost image
    public int filterIndex = defaultIndex; // Keeps track of which filter is currently applied
    /**
     * Parallel to filterNames: index i here and index i there describe one filter, 33 entries
     * each. onFling wraps with filterNames.length but reads this array, so the two must stay the
     * same length and order.
     */
    public final Integer[] filterIconIds = {
            R.id.b_null, R.id.s_toasty, R.id.v_sepia_bowl, R.id.c_channel,
            R.id.d_anmodic, R.id.e_key_fine, R.id.f_line_draw, R.id.g_rgb_full,
            R.id.h_rgb_line, R.id.i_color, R.id.j_skin_rose, R.id.k_salv_dali, R.id.l_sketch,
            R.id.m_ornament, R.id.n_skin_angel, R.id.o_spark_color, R.id.p_spark_dark,
            R.id.q_spark_fire, R.id.r_amazy, R.id.t_amazy_aura, R.id.u_pop_art, R.id.v_pop_drop,
            R.id.w_eye_hurt, R.id.x_broken_glass, R.id.y_key_change, R.id.z_snow_xmas,
            R.id.a0_sin_city, R.id.b0_face_cut, R.id.c0_face_dsrt, R.id.e0_face_psnt, R.id.d0_face_smal,
            R.id.f0_fast_rolled, R.id.g0_face_smil
    };
    /**
     * Boxed copy used only for indexOf in onOptionsItemSelected; indexOf gives -1 for an id that
     * is not listed.
     */
    public final ArrayList<Integer> filterIdList = new ArrayList<>(Arrays.asList(filterIconIds));
    public final String[] filterNames = {
            "BasicDeformFilter", "AsciiArtFilter", "BlackAndWhiteFilter", "BlueorangeFilter",
            "CartoonFilter", "CastingFilter", "ChromaticAberrationFilter", "ContrastFilter",
            "CrackedFilter", "CrosshatchFilter", "EdgeDetectionFilter", "EMInterferenceFilter",
            "GrayFilter", "HexagonMosaicFilter", "JFAVoronoiFilter", "LegofiedFilter",
            "LichtensteinEsqueFilter", "MappingFilter", "MirrorFilter", "MoneyFilter",
            "NegativeFilter", "NoiseWarpFilter", "NostalgiaFilter", "OriginalFilter",
            "PixelizeFilter", "PolygonizationFilter", "RefractionFilter", "ReliefFilter",
            "SwirlFilter", "TileMosaicFilter", "TrianglesMosaicFilter", "TripleFilter",
            "WaterReflectionFilter"
    };

    /**
     * Builds the "Ghost Detected" prompt. Because it is cancelable, back or an outside tap can
     * dismiss it without running either button listener.
     */
    public void showGhostDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.FullscreenAlertDialogStyle);
        builder.setTitle("Ghost Detected");
        builder.setMessage("Do you want to chat with Ghost?");
        builder.setCancelable(true);

        // Yes -> Open Ghost chat
        builder.setPositiveButton("Yes", new ChatDialogListener(this, 0));

        // No -> Close dialog
        builder.setNegativeButton("No", new DialogButtonListener(5));

        // Create the dialog instance
        AlertDialog alertDialog = builder.create();

        // Apply On Show Listener
        alertDialog.setOnShowListener(new ButtonColorOnShowListener(this,alertDialog,1));

        // Show the dialog
        alertDialog.show();
    }

    // Method to capture the current screen as a bitmap
    public Bitmap captureScreen() {
        // TextureView.getBitmap() returns the current camera frame, or null while the surface
        // texture is not available.
        Bitmap cameraPreviewBitmap = cameraPreview.getBitmap();
        FrameLayout ghostImageView = findViewById(R.id.capture_frame);

        // It requires some preparation before we can retrieve it as a Bitmap
        ghostImageView.setDrawingCacheEnabled(true); // Enables the drawing cache for the ghostImageView
        ghostImageView.buildDrawingCache(); // Builds the drawing cache for the ghostImageView
        Bitmap ghostImageBitmap = ghostImageView.getDrawingCache(); // Retrieves the bitmap from the drawing cache

        // If either bitmap is missing, the method returns null and callers receive null instead of
        // a partial image.
        if (cameraPreviewBitmap != null && ghostImageBitmap != null) {
            // The output takes its size and config from the camera frame. The overlay is drawn
            // unscaled at the origin, so any part larger than the frame is clipped.
            Bitmap finalBitmap = Bitmap.createBitmap(cameraPreviewBitmap.getWidth(), cameraPreviewBitmap.getHeight(), cameraPreviewBitmap.getConfig());
            Canvas canvas = new Canvas(finalBitmap);
            // Drawing order matters: the camera frame goes first so the overlay ends up on top.
            canvas.drawBitmap(cameraPreviewBitmap, 0, 0, null); // Draw capture camera bitmap
            canvas.drawBitmap(ghostImageBitmap, 0, 0, null); // Draw capture ghost bitmap on top of the original bitmap
            return finalBitmap;
        }
        return null;
    }

    /**
     * Creates a new MediaPlayer on every call, releasing the one before it. The ghost event is
     * posted at most once per activity instance, because the flag is set before the null check.
     */
    public void scheduleGhostDetection() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.alabamastuart);

        if (!ghostTimerScheduled) {
            ghostTimerScheduled = true;
            if (mediaPlayer != null) {
                // nextInt(4001) returns 0..4000, so the delay is 4000..8000 ms inclusive.
                int delay = new Random().nextInt(4001) + 4000; // Random 4-8 seconds
                // Runs on the main looper so the callback executes on the UI thread. It is kept in
                // a field so onPause and onBackPressed can cancel pending posts.
                callbackHandler = new Handler(Looper.getMainLooper());
                callbackHandler.postDelayed(new ActivityHolder(this, callbackHandler, 7, false), delay);
            }
        }

        // Click handler for ghost interaction
        ghostView.setOnClickListener(new NavClickListener(this, 1));
    }

    /**
     * Stops and releases the player, playing or not. Pending handler posts are then cleared so
     * the ghost event cannot fire after finish(); there are none when no player was made.
     */
    @Override
    public void onBackPressed() {
        // Handle Back Pressed
        if (mediaPlayer != null) {
            // stop() then release(). Setting the field to null makes later null checks skip the
            // released instance.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Handler
        if (callbackHandler != null) {
            callbackHandler.removeCallbacksAndMessages(null);
        }
        finish();
    }

    /**
     * super.onPause() comes first. The player is released and every pending handler post is
     * dropped, so a paused screen gets no delayed ghost event.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Handle Pause
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Handlers
        if (callbackHandler != null) {
            callbackHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * setContentView must come before any findViewById. The title is taken from
     * filterNames[filterIndex] so it matches the starting effect.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle(filterNames[filterIndex]);

        // Initialize camera preview texture view
        cameraPreview = findViewById(R.id.preview);
        RelativeLayout myView = findViewById(R.id.zoom);

        // CAMERA PERMISSION CHECK
        if (PermissionHelper.checkPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // If permission is granted
            CameraRenderer renderer = new CameraRenderer();
            // The renderer fields are filled before it is registered as the surface texture
            // listener, so they are set when the surface first becomes available. The renderer is
            // only built when CAMERA is already granted; request code 101 leads back here through
            // recreate().
            renderer.effects = new SparseArray<>();
            // The starting effect uses defaultIndex, the same index as the title set above.
            renderer.current_index = filterIconIds[defaultIndex];
            renderer.context = this;
            cameraController = renderer;
            cameraPreview.setSurfaceTextureListener(renderer);
            // Touch listener for the camera preview
            cameraPreview.setOnTouchListener(new CameraTouchListener(1, this));

            // Set a layout change listener for the TextureView
            cameraPreview.addOnLayoutChangeListener(new LayoutChangeListener(1, this));
        } else if (PermissionHelper.shouldShowRationale(this, Manifest.permission.CAMERA)) {
            // Explain why the camera is needed
            Toast.makeText(this, "Camera access is required.", Toast.LENGTH_SHORT).show();
        } else {
            // Request the permission to start camera
            PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 101);
        }

        ghostView = findViewById(R.id.baffa);
        mediaPlayer = MediaPlayer.create(this, R.raw.alabamastuart);

        // Get the RadarView from the layout by finding it by its ID "radarview"
        RadarViewC radarViewC = findViewById(R.id.radarview);

        // Load the animation from the XML resource file "zoom_in_eye" using AnimationUtils
        Animation animZoomIn = AnimationUtils.loadAnimation(MainActivity.this, R.anim.zoom_in_eye);

        // Set the animation to retain its final state after completion
        animZoomIn.setFillAfter(true);

        // Find the ImageView in the layout by its ID "zoominimage"
        ImageView zoomInImage = findViewById(R.id.zoominimage);

        // Start the zoom-in animation on the ImageView
        zoomInImage.startAnimation(animZoomIn);

        // Trigger Ghost Detection
        scheduleGhostDetection();

        // Initialize gesture detector to detect swipe gestures
        gestureDetector = new GestureDetector(this, this);

        findViewById(R.id.back_button).setOnClickListener(new NavClickListener(this, 0));
    }

    // Handles the result of the permission request (storage and camera)

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request codes must match the ones passed to requestPermissions. An empty grantResults,
        // from a cancelled request, is ignored by both cases.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 100 comes from the save path in onOptionsItemSelected. Once granted, the screen is
            // captured and saved right away.
            case 100: // STORAGE
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, proceed with the operation that requires storage permission
                    Toast.makeText(this, "storage permission granted", Toast.LENGTH_SHORT).show();
                    ImageSaver.save(this, captureScreen()); // Call saveImage to save the captured screen
                }
               break;
            case 101: // CAMERA
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // recreate() runs onCreate again, which now takes the granted branch and
                    // builds the renderer.
                    recreate();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // Recorded for every item, including save and color_filter.
        selectedMenuId = itemId;
        if (itemId == R.id.save_button) {
            // Check if the WRITE_EXTERNAL_STORAGE permission is granted
            int storageResult = PermissionHelper.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            switch (storageResult) {
                case PackageManager.PERMISSION_GRANTED: // GRANTED
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // Permission already granted, save image directly
                        ImageSaver.save(this, captureScreen());
                    } else {
                        // Request WRITE_EXTERNAL_STORAGE permission
                        PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                    return true;
                // DENIED shares the default branch: a rationale toast is shown, or else the
                // permission is requested with code 100.
                case PackageManager.PERMISSION_DENIED: // DENIED
                default:
                    if (PermissionHelper.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(this, "External storage permission required.", Toast.LENGTH_SHORT).show();
                    } else {
                        PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    }
                    return true;
            }
        }

        // The first three ids use ColorPickListener with 0–2 and the remaining thirty use
        // ThemePickListener with 0–29, in the same order as filterIconIds.
        if (itemId == R.id.color_filter) {
            final Dialog mainDialog = new Dialog(this);
            mainDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mainDialog.setContentView(R.layout.activity_filter_list);
            mainDialog.findViewById(R.id.basic_filter).setOnClickListener(new ColorPickListener(this, mainDialog, 0));
            mainDialog.findViewById(R.id.ascii_art_filter).setOnClickListener(new ColorPickListener(this, mainDialog, 1));
            mainDialog.findViewById(R.id.black_white).setOnClickListener(new ColorPickListener(this, mainDialog, 2));
            mainDialog.findViewById(R.id.blueorange).setOnClickListener(new ThemePickListener(this, mainDialog, 0));
            mainDialog.findViewById(R.id.cartoon_filter).setOnClickListener(new ThemePickListener(this, mainDialog, 1));
            mainDialog.findViewById(R.id.casting).setOnClickListener(new ThemePickListener(this, mainDialog, 2));
            mainDialog.findViewById(R.id.chromatic_aberration).setOnClickListener(new ThemePickListener(this, mainDialog, 3));
            mainDialog.findViewById(R.id.contrast).setOnClickListener(new ThemePickListener(this, mainDialog, 4));
            mainDialog.findViewById(R.id.cracked).setOnClickListener(new ThemePickListener(this, mainDialog, 5));
            mainDialog.findViewById(R.id.crosshatch).setOnClickListener(new ThemePickListener(this, mainDialog, 6));
            mainDialog.findViewById(R.id.edge_detection).setOnClickListener(new ThemePickListener(this, mainDialog, 7));
            mainDialog.findViewById(R.id.emftbs).setOnClickListener(new ThemePickListener(this, mainDialog, 8));
            mainDialog.findViewById(R.id.gray).setOnClickListener(new ThemePickListener(this, mainDialog, 9));
            mainDialog.findViewById(R.id.hexagon_mosaic).setOnClickListener(new ThemePickListener(this, mainDialog, 10));
            mainDialog.findViewById(R.id.jfa_voronoi).setOnClickListener(new ThemePickListener(this, mainDialog, 11));
            mainDialog.findViewById(R.id.legofied).setOnClickListener(new ThemePickListener(this, mainDialog, 12));
            mainDialog.findViewById(R.id.litchtensetienesque).setOnClickListener(new ThemePickListener(this, mainDialog, 13));
            mainDialog.findViewById(R.id.mapping).setOnClickListener(new ThemePickListener(this, mainDialog, 14));
            mainDialog.findViewById(R.id.mirror_filter).setOnClickListener(new ThemePickListener(this, mainDialog, 15));
            mainDialog.findViewById(R.id.money).setOnClickListener(new ThemePickListener(this, mainDialog, 16));
            mainDialog.findViewById(R.id.negative).setOnClickListener(new ThemePickListener(this, mainDialog, 17));
            mainDialog.findViewById(R.id.noise_warp).setOnClickListener(new ThemePickListener(this, mainDialog, 18));
            mainDialog.findViewById(R.id.nostalgia).setOnClickListener(new ThemePickListener(this, mainDialog, 19));
            mainDialog.findViewById(R.id.original_filter).setOnClickListener(new ThemePickListener(this, mainDialog, 20));
            mainDialog.findViewById(R.id.pixelize_filter).setOnClickListener(new ThemePickListener(this, mainDialog, 21));
            mainDialog.findViewById(R.id.polygonization).setOnClickListener(new ThemePickListener(this, mainDialog, 22));
            mainDialog.findViewById(R.id.refraction).setOnClickListener(new ThemePickListener(this, mainDialog, 23));
            mainDialog.findViewById(R.id.relief).setOnClickListener(new ThemePickListener(this, mainDialog, 24));
            mainDialog.findViewById(R.id.swirl).setOnClickListener(new ThemePickListener(this, mainDialog, 25));
            mainDialog.findViewById(R.id.tile_mosaic).setOnClickListener(new ThemePickListener(this, mainDialog, 26));
            mainDialog.findViewById(R.id.trianglesmosaic).setOnClickListener(new ThemePickListener(this, mainDialog, 27));
            mainDialog.findViewById(R.id.triple).setOnClickListener(new ThemePickListener(this, mainDialog, 28));
            mainDialog.findViewById(R.id.water_reflection).setOnClickListener(new ThemePickListener(this, mainDialog, 29));
            // No dialog is shown while the activity is finishing, when its window may no longer
            // accept one.
            if (!isFinishing()) {
                mainDialog.show();
            }
            return true;
        }

        // Remaining items are treated as filters: the menu title becomes the screen title and the
        // item id becomes the effect id.
        setTitle(item.getTitle());
        if (cameraController != null) {
            cameraController.selectEffect(selectedMenuId);
        }
        // indexOf gives -1 when the item id is not in filterIdList.
        filterIndex = filterIdList.indexOf(selectedMenuId);
        return true;
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the menu_app bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onDown(@NonNull MotionEvent e) {
        // Returning false reports the down event as not consumed.
        return false;
    }

    // Handles fling gesture to switch filters left or right
    @Override
    public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
        // The axis with the larger absolute velocity decides the direction; a tie goes to the
        // vertical axis.
        float swipeVelocity = velocityX;
        if (Math.abs(velocityX) <= Math.abs(velocityY)) {
            swipeVelocity = velocityY;
        }

        // Filter Gesture
        int total = filterNames.length;
        int index = filterIndex;
        // Positive velocity steps back and anything else, zero included, steps forward. So
        // direction is always -1 or 1.
        int direction = swipeVelocity > 0 ? -1 : 1; // Swipe left or right

        if (direction != 0) {
            index += direction;
            if (direction > 0) {
                // Wraps at both ends with 33 filters: 32 + 1 = 33 becomes 0, and 0 - 1 = -1
                // becomes 32.
                if (index >= total) {
                    index = index % total;
                }
            } else {
                if (index < 0) {
                    index += total;
                }
            }
        }
        filterIndex = index;
        setTitle(filterNames[index]);
        if (cameraController != null) {
            // The effect id comes from filterIconIds at the same index as the title, keeping name
            // and effect in step.
            cameraController.selectEffect(filterIconIds[filterIndex]);
        }
        return true;
    }
    @Override
    public void onLongPress(@NonNull MotionEvent e) { }

    @Override
    public boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(@NonNull MotionEvent e) { }

    @Override public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
