/*
 * A full-screen radar screen. onCreate sizes everything from the screen width, decodes and scales
 * its bitmaps, builds the shared SoundHelper with four sounds, sets state 0 and adds a RadarView.
 * refreshBlips rebuilds the blip list from the wall clock: the current second indexes fixed lookup
 * tables through primaryPoint, secondaryPoint and an inline tertiary step, and the hour decides
 * how many blips are added. Several static fields (state, soundEnabled, sensorAngle, skinIndex,
 * soundPlayer) are shared with other classes, and changeState plays the start or stop sound when
 * the radar enters state 1. onResume registers the orientation sensor and reapplies the skin,
 * onStop unregisters it, and onDestroy releases the sounds and recycles every bitmap.
 */
package com.norbetro.ghostdetector.radar;

import app.handlers.ActionClickListener;
import app.handlers.DialogButtonListener;

import radar.Blip;
import radar.DialogClickListener;
import radar.RadarTouchListener;
import radar.RadarView;
import radar.SoundHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norbetro.ghostdetector.R;

import java.io.PrintStream;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;

public class GhostRadarActivity extends Activity implements SensorListener{
    /*Tamaños de los componentes*/
    public int screenHeight;
    /**
     * Set in onCreate to screenWidth / 12; any blip radius or distance below it is raised by
     * adding it once.
     */
    public int minRadius;
    /**
     * Set in onCreate with integer steps: for a 1080 px width, 1080/2*1080/2/2 = 145800, sqrt
     * gives 381, minus 1080/10 = 108 leaves 273.
     */
    public int maxRadius;

    /* Componentes visuales, bitmaps */
    public LinearLayout contentLayout;
    public LinearLayout backgroundLayout;
    public ImageView leftTouchButton;
    public ImageView rightTouchButton;

    /**
     * Static, so the chosen skin outlives this instance; it indexes backgroundIds and the three
     * arrays in loadSkin, each of ten entries, so it must stay within 0–9.
     */
    public static int skinIndex = 0;

    public Bitmap radarSprite;
    /**
     * Width divided by 3.855, e.g. 1080 / 3.855 ≈ 280.2.
     */
    public float buttonSize;
    public Bitmap buttonImage1;
    public Bitmap buttonImage2;
    public Bitmap buttonImage3;
    public Bitmap buttonImage4;
    public Bitmap buttonImage5;

    public Bitmap titleBitmap;
    public Bitmap buttonImage6;
    public boolean isRunning;
    /**
     * Set true when changeState moves from state 0 to 1, and false when it moves to 1 from any
     * state other than 0 or 3.
     */
    public boolean soundPlaying;
    /**
     * Created lazily and cleared by refreshBlips on every call, so it holds zero to three blips.
     */
    public ArrayList<Blip> blips;

    /**
     * smallSprite, mediumSprite and largeSprite are copies of radarSprite scaled to 1/10, 1/8 and
     * 1/6 of the screen width.
     */
    public Bitmap smallSprite;
    public Bitmap mediumSprite;
    public Bitmap largeSprite;


    public Bitmap sprite2;
    public Bitmap sprite3;
    public Bitmap sprite4;
    public Bitmap sprite5;
    public Bitmap sprite6;

    /**
     * The three skin layers; loadSkin replaces them, each as a square of screenWidth pixels.
     */
    public Bitmap ghostBitmap1;
    public Bitmap ghostBitmap2;
    public Bitmap ghostBitmap3;
    public ImageView developerButton;

    /**
     * Lookup values indexed by the current second in refreshBlips, so every table needs an entry
     * for each index from 0 to 59. An entry here is multiplied by maxRadius to give a blip's first
     * value and also picks its ghost type; some entries are negative.
     */
    public static final  float[] primaryAngles = {0.40660107F, -0.31744778F, 0.9588323F, 0.2829554F, 0.1506002F, 0.42589074F, -0.9078062F, 0.73662347F, -0.4941339F, 0.13864309F, 0.8760873F, -0.7417692F, 0.29360092F, 0.057202935F, 0.15946478F, -0.26060927F, 0.76259094F, 0.50326014F, 0.982309F, 0.6386857F, 0.65821797F, 0.077254474F, 0.727984F, 0.21844411F, 0.95302176F, 0.5241602F, 0.37411863F, 0.11407113F, -0.5124108F, -0.44057012F, 0.81884354F, 0.58172894F, -0.6012612F, -0.11165565F, 0.8490999F, 0.6958334F, 0.61920565F, 0.45259506F, 0.29856908F, 0.20004028F, 0.7772703F, 0.41429746F, -0.7838276F, 0.27657807F, 0.18302304F, 0.71514684F, 0.006705582F, -0.92868733F, 0.691931F, 0.26091957F, -0.11087793F, 0.93682855F, 0.19504797F, 0.29977566F, 0.78169113F, 0.5187771F, 0.2762875F, 0.3125323F, 0.049976528F, 0.5987268F};
    public static final  float[] secondaryAngles = {0.07779759F, 0.44960195F, 0.5617257F, 0.30382818F, -0.5896537F, 0.3303228F, 0.4346922F, 0.933449F, 0.7626245F, 0.65400475F, 0.39144903F, 0.024892926F, 0.50895834F, -0.2668271F, 0.112801135F, 0.85275364F, 0.6131307F, 0.18211925F, 0.9396297F, 0.7713135F, 0.37352526F, 0.5764341F, 0.055482924F, 0.81263506F, 0.6418106F, 0.12408441F, 0.78368604F, 0.70826215F, 0.9998208F, -0.85013753F, 0.32017314F, 0.077325284F, -0.8147695F, 0.759283F, 0.58630854F, 0.15959698F, 0.91710746F, 0.65491F, -0.24647301F, 0.9864256F, 0.09079492F, 0.62384987F, 0.4530254F, 0.024163902F, -0.692093F, 0.40436846F, 0.9063502F, 0.8247487F, 0.30666417F, 0.06739956F, 0.16890234F, 0.684041F, -0.44441807F, 0.36353326F, -0.86264837F, 0.5997343F, -0.16836447F, 0.81685805F, 0.6460336F, -0.23437166F};
    public static final  float[] tertiaryAngles = {0.7553125F, 0.36441803F, -0.43050408F, 0.44493377F, -0.9289992F, 0.6668018F, 0.9609548F, 0.119975924F, -0.94489396F, 0.016799271F, 0.8639913F, 0.045271814F, 0.94912255F, -0.013545752F, -0.23091608F, 0.30366683F, 0.8549254F, 0.112572014F, -0.29421085F, 0.103506446F, 0.3768766F, -0.06068629F, 0.12475121F, 0.120419145F, 0.21646106F, 0.8318598F, -0.8536856F, -0.105598986F, 0.15527308F, 0.94235253F, 0.87244695F, 0.12651032F, 0.05087155F, 0.19054312F, 0.019145489F, 0.46383792F, 0.3121332F, 0.83795065F, -0.115305126F, 0.38903356F, 0.086173356F, -0.29038668F, 0.26272035F, 0.29196984F, 0.57219094F, 0.45346713F, -0.6362238F, 0.6318918F, -0.18386698F, -0.4357804F, 0.07951772F, 0.516327F, 0.07045215F, 0.32523215F, 0.24959344F, 0.5036568F, 0.055631995F, -0.65754324F, 0.8749136F, 0.31616622F};

    /**
     * Each entry times maxRadius gives the second value passed to Blip; the secondary and tertiary
     * tables follow the same pattern.
     */
    public static final  float[] primaryDistances = {0.59280175F, 0.83934045F, 0.9806748F, 0.90552324F, -0.009892583F, 0.104730666F, -0.749727F, -0.32014883F, -0.4273848F, 0.42090207F, 0.15834635F, -0.72590154F, 0.85607034F, 0.59387296F, 0.07005519F, 0.83007395F, 0.67891455F, 0.5084484F, 0.99148166F, 0.7334862F, 0.47379702F, 0.9506099F, -0.9013437F, 0.73016095F, 0.2987911F, 0.056659937F, 0.69332874F, 0.17488587F, 0.93239635F, 0.53711635F, 0.2774272F, 0.40437108F, 0.6060761F, 0.808985F, 0.72774184F, 0.2264986F, 0.053524196F, 0.44621664F, -0.57065225F, 0.30773818F, -0.9328827F, 0.76528317F, -0.50272745F, 0.0014842153F, 0.5514383F, 0.19782507F, 0.32226068F, -0.059346616F, 0.8186059F, -0.30199748F, 0.17868638F, 0.66136134F, 0.77074724F, 0.24728787F, 0.3113528F, 0.8882245F, 0.16629565F, 0.32491565F, 0.4145077F, 0.0179348F};
    public static final  float[] secondaryDistances = {0.9811978F, -0.91679513F, 0.24561965F, -0.04836744F, -0.8035559F, -0.7077649F, 0.9811351F, -0.02504778F, 0.8633828F, 0.59368944F, 0.7350238F, 0.24950367F, 0.18406934F, 0.44816577F, 0.16138738F, 0.3018968F, 0.86847734F, 0.91856754F, 0.09976202F, 0.2045322F, 0.6438498F, 0.048825562F, 0.11463928F, -0.35464197F, 0.6082182F, 0.21586263F, 0.03818643F, 0.20468956F, 0.7195278F, 0.9734623F, 0.7622045F, 0.36913234F, -0.6562901F, 0.80013275F, 0.4074189F, 0.38615954F, -0.63973576F, 0.9645755F, -0.9353779F, 0.18859577F, 0.42895675F, 0.6857579F, 0.47163355F, 0.9861134F, -0.3685857F, 0.49048448F, 0.2826665F, 0.26427376F, 0.5207166F, 0.65492725F, 0.9478182F, 0.20390272F, -0.7187409F, 0.69533163F, 0.4869405F, 0.08813506F, 0.3781594F, 0.5227187F, 0.78027934F, 0.2936414F};
    public static final  float[] tertiaryDistances = {-0.1875388F, 0.43576556F, 0.16386485F, 0.32360262F, 0.4904641F, 0.09810859F, 0.62230563F, 0.525798F, 0.85833466F, 0.10967487F, -0.016836524F, 0.9013804F, 0.34265822F, 0.502396F, 0.21633428F, -0.14535373F, 0.49222338F, 0.30729538F, 0.5562562F, -0.21598625F, 0.93838084F, 0.91524386F, -0.7961618F, 0.3311522F, 0.050107002F, 0.377541F, 0.6149776F, -0.58798504F, -0.65849984F, 0.5598422F, 0.18978888F, 0.7958712F, 0.23805535F, 0.36145842F, 0.35202384F, 0.5193725F, 0.5099379F, 0.39304852F, -0.2994935F, 0.19468921F, -0.6340068F, 0.3712362F, -0.81342036F, -0.6939799F, 0.87960315F, 0.9486418F, 0.22599632F, 0.6979639F, -0.070231795F, 0.31955093F, 0.035639167F, 0.38788366F, 0.012240589F, 0.61961275F, 0.36928248F, 0.6652271F, 0.6375607F, 0.7868643F, 0.0365417F, 0.9626946F};


    /**
     * Reset to 0 in onCreate.
     */
    public int currentIndex = 0;

    /*Tamaño de la pantalla*/
    public int screenWidth;


    /*Contador para difuminar las cosas*/
    public int fadeLevel = 0;

    /*Gestionador de sensores y sonidos*/
    public static SoundHelper soundPlayer;
    public SensorManager sensorManager;
    /**
     * Static; onSensorChanged writes the first orientation value here while holding the activity's
     * lock.
     */
    public static float sensorAngle;

    /**
     * Static and shared across instances; changeState reads the old value before overwriting it.
     */
    public static int state;
    /**
     * Static; it is false until onCreate sets it. playSound checks it, and ConfigActivity reads it
     * to choose the sound icon.
     */
    public static boolean soundEnabled;

    /*Pinturas*/
    public final Paint radarPaint = new Paint();
    public final Paint sweepPaint = new Paint();
    public final Paint dotPaint = new Paint();
    public final Paint textPaint = new Paint();


    // Background
    public final int[] backgroundIds = {R.drawable.radar_background_0, R.drawable.radar_background_1,
            R.drawable.radar_background_2, R.drawable.radar_background_3,
            R.drawable.radar_background_4, R.drawable.radar_background_5,
            R.drawable.radar_background_6, R.drawable.radar_background_7,
            R.drawable.radar_background_8, R.drawable.radar_background_9};


    /**
     * Static, but it works on the given instance, whose maxRadius and minRadius must already be
     * set by onCreate. The clock decides the count: none in the quiet half-minutes; two from 22:00
     * to 08:59, plus a third from 00:00 to 02:59; and one at other times.
     */
    public static void refreshBlips(GhostRadarActivity radarActivity) {
        if (radarActivity.blips == null) {
            radarActivity.blips = new ArrayList<Blip>();
        }

        // Blips from the previous call are dropped, so repeated calls never accumulate.
        radarActivity.blips.clear();

        LocalTime localTime = null;

        // LocalTime needs API 26. Below that, hour, minutes and seconds stay 0: minute 0 is not a
        // quiet slot (0 % 3 is 0) and hour 0 falls in the 0–2 band, so older devices always get
        // three blips built from index 0.
        if (Build.VERSION.SDK_INT >= 26) {
            localTime = LocalTime.now();
        }

        /* Ghost Hours */
        int hour = 0;

        if (Build.VERSION.SDK_INT >= 26) {
            hour = localTime.getHour();
        }

        int minutes = 0;

        if (Build.VERSION.SDK_INT >= 26) {
            minutes = localTime.getMinute();
        }

        int seconds = 0;

        if (Build.VERSION.SDK_INT >= 26) {
            seconds = localTime.getSecond();
        }

        // Example: at 10:04:15, 4 % 3 = 1 and 15 < 30, so nothing is added; at 10:04:45 the day
        // branch adds one blip.
        boolean nonactive = minutes % 3 == 1 && seconds < 30;

        if (nonactive) {
            // no blips during the first half of every third minute
        } else if (hour > 21 || hour < 9) {
            // Night branch (hours 22–23 and 0–8); the primary and secondary blips both use the
            // same second as their index.
            radarActivity.blips.add(radarActivity.primaryPoint(seconds));
            radarActivity.blips.add(radarActivity.secondaryPoint(seconds));

            // getHour returns 0–23, so only hours 0, 1 and 2 add the tertiary blip.
            if (hour > 23 || hour < 3) {
                // The same steps as primaryPoint, but reading the tertiary tables.
                float normalizedRandom3 = tertiaryAngles[seconds];
                float localRadiusTertiary = radarActivity.maxRadius * normalizedRandom3;

                if (localRadiusTertiary < radarActivity.minRadius) {
                    localRadiusTertiary += radarActivity.minRadius;
                }

                float oscillationTertiary = radarActivity.maxRadius * tertiaryDistances[seconds];

                if (oscillationTertiary < radarActivity.minRadius) {
                    oscillationTertiary += radarActivity.minRadius;
                }

                int ghostTypeTertiary = normalizedRandom3 < 0.33333F ? 0 : normalizedRandom3 < 0.66666F ? 2 : 1;

                radarActivity.blips.add(
                        new Blip(
                                localRadiusTertiary,
                                oscillationTertiary,
                                ghostTypeTertiary
                        )
                );
            }
        } else {
            // Day branch, hours 9 to 21: a single blip.
            radarActivity.blips.add(radarActivity.primaryPoint(seconds));
        }
    }

    /**
     * pointer must be a valid table index, in practice a second from 0 to 59. Example with
     * maxRadius 273 and minRadius 90: a table value of 0.2 gives 54.6, which is below 90, so the
     * result is 144.6; a value of 0.5 gives 136.5, which is kept. The raise is one addition, so a
     * value of -0.5 ends at -136.5 + 90 = -46.5.
     */
    public final Blip primaryPoint(int pointer) {
        float normalizedRandom = primaryAngles[pointer];
        float localRadiusPrimary = maxRadius * normalizedRandom;

        if (localRadiusPrimary < minRadius) {
            localRadiusPrimary += minRadius;
        }

        float oscillationPrimary = maxRadius * primaryDistances[pointer];

        if (oscillationPrimary < minRadius) {
            oscillationPrimary += minRadius;
        }

        // Bands of the same table value: below 0.33333 gives type 0, below 0.66666 gives type 2,
        // otherwise type 1. Negative values land in type 0.
        int ghostTypePrimary = normalizedRandom < 0.33333F ? 0 : normalizedRandom < 0.66666F ? 2 : 1;

        return new Blip(localRadiusPrimary, oscillationPrimary, ghostTypePrimary);
    }

    /**
     * The same computation as primaryPoint over the secondary tables. refreshBlips passes both
     * methods the same second, so the two blips differ only through the tables.
     */
    public final Blip secondaryPoint(int pointer) {
        float normalizedRandom = secondaryAngles[pointer];
        float localRadiusSecondary = maxRadius * normalizedRandom;

        if (localRadiusSecondary < minRadius) {
            localRadiusSecondary += minRadius;
        }

        float oscillationSecondary = maxRadius * secondaryDistances[pointer];

        if (oscillationSecondary < minRadius) {
            oscillationSecondary += minRadius;
        }

        int ghostTypeSecondary = normalizedRandom < 0.33333F ? 0 : normalizedRandom < 0.66666F ? 2 : 1;

        return new Blip(localRadiusSecondary, oscillationSecondary, ghostTypeSecondary);
    }

    /*Funciones de reproduccion*/
    public static void playSound(int idx){
        // soundEnabled is false until onCreate has built soundPlayer, so calls made before that do
        // nothing. idx must be a key passed to loadSound in onCreate: 1 click, 2 scan start, 3
        // blip, 4 scan stop.
        if( soundEnabled ) {
            SoundHelper helper = soundPlayer;
            System.out.println("---play");
            // In play, priority is 1, loop 0 means play once, and rate 1.0 is normal speed.
            float volume = helper.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // The AudioManager stream volume is used as both the left and the right volume.
            helper.soundPool.play(helper.soundIds.get(idx), volume, volume, 1, 0, 1.0F);
        }
    }

    public static void recycleBitmap(Bitmap bmp){
        // Skipping null lets callers pass fields that are not loaded yet or were already cleared.
        if( bmp != null )
            bmp.recycle();
    }

    /*Carga los bitmaps de la skin*/
    public final void loadSkin(int idx){
        // Needs screenWidth to be set already, since each layer is scaled to a square of that
        // size; idx must be 0–9 to index the ten-entry arrays.
        System.out.println("CREANDO SKIN: " + idx);
        // Stored in the static field first, so onResume reloads the same skin.
        skinIndex = idx;


        // The old layers are recycled before they are replaced; ghostBitmap3 is recycled further
        // down, just before its own decode.
        recycleBitmap(ghostBitmap1);
        recycleBitmap(ghostBitmap2);


        // Some skin indexes reuse another skin's drawable; for example, index 6 takes face 3 and
        // index 9 takes face 5.
        ghostBitmap1 = BitmapFactory.decodeResource(getResources(),new int[]{
                R.drawable.radar_face_0,
                R.drawable.radar_face_1,
                R.drawable.radar_face_2,
                R.drawable.radar_face_3,
                R.drawable.radar_face_4,
                R.drawable.radar_face_5,
                R.drawable.radar_face_3,
                R.drawable.radar_face_7,
                R.drawable.radar_face_8,
                R.drawable.radar_face_5}[skinIndex]);
        // The decoded bitmap is replaced by a copy scaled to a screenWidth square with filtering.
        ghostBitmap1 = Bitmap.createScaledBitmap(ghostBitmap1, screenWidth, screenWidth, true);


        ghostBitmap2 = BitmapFactory.decodeResource(getResources(),new int[]{
                R.drawable.radar_sweep_0,
                R.drawable.radar_sweep_1,
                R.drawable.radar_sweep_2,
                R.drawable.radar_sweep_3,
                R.drawable.radar_sweep_4,
                R.drawable.radar_sweep_0,
                R.drawable.radar_sweep_3,
                R.drawable.radar_sweep_7,
                R.drawable.radar_sweep_8,
                R.drawable.radar_sweep_0}[skinIndex]);
        ghostBitmap2 = Bitmap.createScaledBitmap(ghostBitmap2, screenWidth, screenWidth, true);

        recycleBitmap(ghostBitmap3);

        ghostBitmap3 = BitmapFactory.decodeResource(getResources(),new int[]{
                R.drawable.radar_center_0,
                R.drawable.radar_center_1,
                R.drawable.radar_center_2,
                R.drawable.radar_center_3,
                R.drawable.radar_center_0,
                R.drawable.radar_center_0,
                R.drawable.radar_center_6,
                R.drawable.radar_center_7,
                R.drawable.radar_center_8,
                R.drawable.radar_center_0}[skinIndex]);
        ghostBitmap3 = Bitmap.createScaledBitmap(ghostBitmap3, screenWidth, screenWidth, true);
    }

    /*Cambia el estado del radar; al pasar al estado 1 suena el inicio o el fin del escaneo*/
    public final void changeState(int newState) {
        // State 0 resets the fade counter and makes radarPaint fully transparent.
        if (newState == 0) {
            fadeLevel = 0;
            radarPaint.setAlpha(0);
        } else if (newState == 1) {
            // The old state is read before it is overwritten below. A move from 0 to 1 plays key 2
            // and sets soundPlaying; a move from 3 to 1 is silent; a move from any other state to
            // 1 plays key 4 and clears soundPlaying.
            int previousState = state;
            if (previousState != 3) {
                if (previousState == 0) {
                    soundPlaying = true;
                    playSound(2);
                } else {
                    playSound(4);
                    soundPlaying = false;
                }
            }
        }
        // Any other value is stored without side effects.
        state = newState;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window flags and the no-title feature come before setContentView, which the feature
        // request requires.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Screen size is read first because the radii, sprite sizes, panel sizes and loadSkin all
        // depend on it.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        PrintStream out = System.out;
        out.println("GHOST RADAR---------------------------:ancho Pantalla:" + screenWidth);
        int radius = (int) Math.sqrt(screenWidth / 2 * screenWidth / 2 / 2);
        maxRadius = radius - screenWidth / 10;
        // For example, 1080 / 12 = 90.
        minRadius = screenWidth / 12;
        out.println("GHOST RADAR---------------------------:max:" + maxRadius);
        String help = getSharedPreferences("PERFIL_GHOST", MODE_PRIVATE).getString("ayuda_ghost", "1");
        out.println("GHOST RADAR---------------------------:AYUDA:" + help);
        help.equals("1");
        // Kept so that onResume and onStop can register and unregister this listener.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        setContentView(R.layout.activity_ghost_radar);
        backgroundLayout = findViewById(R.id.radar_background);
        // 0 is View.VISIBLE; onResume sets it again.
        backgroundLayout.setVisibility(0);
        contentLayout = findViewById(R.id.radar_content);
        leftTouchButton = findViewById(R.id.radar_left_button);
        rightTouchButton = findViewById(R.id.radar_right_button);
        developerButton = findViewById(R.id.radar_developer_button);
        // The left and right touch areas share one listener class, told apart by the codes 0 and
        // 1.
        leftTouchButton.setOnTouchListener(new RadarTouchListener(this, 0));
        rightTouchButton.setOnTouchListener(new RadarTouchListener(this, 1));
        Paint paint = textPaint;
        paint.setColor(Color.GREEN);
        paint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        radarPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        sweepPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        radarSprite = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.radar_blip_0);
        sprite2 = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.radar_blip_1);
        sprite3 = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.radar_blip_2);
        sprite4 = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.radar_blip_3);
        sprite5 = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.radar_blip_4);
        sprite6 = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.radar_blip_5);
        // For a 1080 px width the sides are 108, 135 and 180 px.
        int smallSide = screenWidth / 10;
        smallSprite = Bitmap.createScaledBitmap(radarSprite, smallSide, smallSide, true);
        int mediumSide = screenWidth / 8;
        mediumSprite = Bitmap.createScaledBitmap(radarSprite, mediumSide, mediumSide, true);
        int largeSide = screenWidth / 6;
        largeSprite = Bitmap.createScaledBitmap(radarSprite, largeSide, largeSide, true);
        buttonSize = screenWidth / 3.855F;
        out.println("LADO BOTON:" + buttonSize);
        buttonImage1 = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.radar_panel_back);
        // Each panel image is decoded, then replaced by a copy the full screen width wide and a
        // fifth of the height tall.
        buttonImage1 = Bitmap.createScaledBitmap(buttonImage1, screenWidth, screenHeight / 5, true);
        buttonImage2 = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.radar_panel_blank);
        buttonImage2 = Bitmap.createScaledBitmap(buttonImage2, screenWidth, screenHeight / 5, true);
        buttonImage3 = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.radar_panel_skins);
        buttonImage3 = Bitmap.createScaledBitmap(buttonImage3, screenWidth, screenHeight / 5, true);
        buttonImage4 = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.radar_sound_off);
        buttonImage4 = Bitmap.createScaledBitmap(buttonImage4, screenWidth, screenHeight / 5, true);
        buttonImage5 = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.radar_sound_on);
        buttonImage5 = Bitmap.createScaledBitmap(buttonImage5, screenWidth, screenHeight / 5, true);
        buttonImage6 = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.radar_panel_more);
        buttonImage6 = Bitmap.createScaledBitmap(buttonImage6, screenWidth, screenHeight / 5, true);
        titleBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.radar_title);
        // The title is half the width wide and an eighth of the width tall.
        titleBitmap = Bitmap.createScaledBitmap(titleBitmap, screenWidth / 2, screenWidth / 8, true);
        // Runs after screenWidth is set; onResume loads the skin again from the static index.
        loadSkin(0);
        // The helper is filled field by field and stored in the static soundPlayer, which is used
        // by playSound. The SoundPool plays at most 4 streams at once on the music stream.
        SoundHelper helper = new SoundHelper();
        soundPlayer = helper;
        helper.context = getApplicationContext();
        helper.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        helper.soundIds = new HashMap<>();
        helper.audioManager = (AudioManager) helper.context.getSystemService(Context.AUDIO_SERVICE);
        // These keys 1–4 are the idx values that playSound and changeState use.
        soundPlayer.loadSound(1, R.raw.radar_click);
        soundPlayer.loadSound(2, R.raw.radar_scan_start);
        soundPlayer.loadSound(3, R.raw.radar_blip);
        soundPlayer.loadSound(4, R.raw.radar_scan_stop);
        // Sound is enabled only after every sound is loaded.
        soundEnabled = true;
        currentIndex = 0;
        // Starts in state 0. Because state is static, a value left by an earlier instance is
        // replaced here.
        changeState(0);
        // The RadarView is created last, once all the sizes, paints, bitmaps and sounds above are
        // set.
        RadarView radarView = new RadarView(this, getApplicationContext());
        contentLayout.addView(radarView);
        // Action code 5 is handled by ActionClickListener.
        developerButton.setOnClickListener(new ActionClickListener(5, this));
    }

    /**
     * Builds the dialogs requested through showDialog. Ids 0, 1, 3 and 4 are handled; any other
     * id, including 2, returns null. Dialog 0 adds a second button wired to DialogClickListener,
     * while dialog 1 has only the OK button.
     */
    @Override
    public final Dialog onCreateDialog(int id) {
        AlertDialog.Builder builder;
        if (id == 0) {
            builder = new AlertDialog.Builder(this).setIcon(R.drawable.radar_dialog_icon).setTitle(R.string.radar_help_title).setMessage(R.string.radar_help_message)
                    .setPositiveButton(R.string.radar_help_ok, new DialogButtonListener(1))
                    .setNegativeButton(R.string.radar_help_dont_show, new DialogClickListener(this, 1));
        } else if (id == 1) {
            builder = new AlertDialog.Builder(this).setIcon(R.drawable.radar_dialog_icon).setTitle(R.string.radar_help_title).setMessage(R.string.radar_help_message)
                    .setPositiveButton(R.string.radar_help_ok, new DialogButtonListener(2));
        } else if (id == 3) {
            // Quit confirmation: "Yes" goes to DialogClickListener with code 2, and "No" goes to
            // DialogButtonListener with code 3.
            builder = new AlertDialog.Builder(this).setIcon(R.drawable.radar_dialog_icon).setTitle("Are you sure?")
                    .setMessage("Do you really want to quit?").setPositiveButton("Yes", new DialogClickListener(this, 2))
                    .setNegativeButton("No", new DialogButtonListener(3));
        } else if (id == 4) {
            // The positive button passes code 0 to DialogClickListener.
            builder = new AlertDialog.Builder(this).setIcon(R.drawable.radar_dialog_icon).setTitle(R.string.radar_store_title).setMessage(R.string.radar_store_message)
                    .setPositiveButton(R.string.radar_store_open, new DialogClickListener(this, 0))
                    .setNegativeButton(R.string.radar_store_not_now, new DialogButtonListener(4));
        } else {
            return null;
        }
        return builder.create();
    }

    @Override
    public final void onDestroy() {
        // The SoundPool is paused and released before the bitmaps are freed. Each bitmap is
        // recycled and its field is then nulled, and System.gc is only a request to the runtime.
        super.onDestroy();
        System.out.println("LLAMANDO AL ON DESTROY!!!!");
        ((SoundPool) soundPlayer.soundPool).autoPause();
        ((SoundPool) soundPlayer.soundPool).release();
        recycleBitmap(radarSprite);
        recycleBitmap(sprite2);
        recycleBitmap(sprite3);
        recycleBitmap(sprite4);
        recycleBitmap(sprite5);
        recycleBitmap(sprite6);
        recycleBitmap(smallSprite);
        recycleBitmap(mediumSprite);
        recycleBitmap(largeSprite);
        recycleBitmap(buttonImage1);
        recycleBitmap(buttonImage2);
        recycleBitmap(buttonImage3);
        recycleBitmap(buttonImage4);
        recycleBitmap(buttonImage5);
        recycleBitmap(buttonImage6);
        recycleBitmap(titleBitmap);
        recycleBitmap(ghostBitmap1);
        recycleBitmap(ghostBitmap2);
        recycleBitmap(ghostBitmap3);
        radarSprite = null;
        sprite2 = null;
        sprite3 = null;
        sprite4 = null;
        sprite5 = null;
        sprite6 = null;
        smallSprite = null;
        mediumSprite = null;
        largeSprite = null;
        buttonImage1 = null;
        buttonImage2 = null;
        buttonImage3 = null;
        buttonImage4 = null;
        buttonImage5 = null;
        buttonImage6 = null;
        titleBitmap = null;
        ghostBitmap1 = null;
        ghostBitmap2 = null;
        ghostBitmap3 = null;
        System.gc();
    }

    /**
     * Required by SensorListener; accuracy changes are ignored.
     */
    @Override
    public final void onAccuracyChanged(int sensor, int accuracy) {}

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The menu ids 1 and 2 match the branches in onOptionsItemSelected.
        menu.add(0, 1, 0, getString(R.string.radar_help_title));
        menu.add(0, 2, 0, getString(R.string.radar_menu_store));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Help shows dialog 1 and keeps this activity open.
        if (itemId == 1) {
            showDialog(1);
            return true;
        }
        Intent intent;
        String url;
        // Items 2 and 5 open a store address through a VIEW intent; any other id goes to the
        // superclass.
        if (itemId == 2) {
            intent = new Intent("android.intent.action.VIEW");
            url = "https://play.google.com/store/apps/details?id=ghost.detector.pro";
        } else {
            if (itemId != 5) {
                return super.onOptionsItemSelected(item);
            }
            intent = new Intent("android.intent.action.VIEW");
            url = "https://play.google.com/store/apps/developer?id=Example+Studio";
        }
        intent.setData(Uri.parse(url));
        // finish is called before startActivity, so this activity closes as the viewer opens.
        finish();
        startActivity(intent);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        System.out.println("GHOST RADAR---------------------------:onResume....");
        // onStop unregisters it.
        sensorManager.registerListener(this, SensorManager.SENSOR_ORIENTATION, SensorManager.SENSOR_DELAY_FASTEST);
        // The listener registered above gets the fastest delivery rate the system offers.
        backgroundLayout.setVisibility(0);
        // skinIndex is static, so the background and skin follow whatever index it holds when the
        // activity returns.
        contentLayout.setBackgroundResource(backgroundIds[skinIndex]);
        loadSkin(skinIndex);
    }

    @Override
    public final void onSensorChanged(int sensor, float[] values) {
        // Synchronizes on the activity, the same lock used when sensorAngle is written.
        synchronized (this) {
            // Sensor 1 is SensorManager.SENSOR_ORIENTATION in this older listener API, and
            // values[0] is its azimuth in degrees.
            if (sensor == 1) {
                sensorAngle = values[0];
            }
        }
    }

    @Override
    public final void onStop() {
        System.out.println("GHOST RADAR---------------------------:stop....");
        // Stops orientation updates while the activity is not visible; onResume registers the
        // listener again.
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public final void onUserLeaveHint() {
        // Only logs, then defers to the platform.
        System.out.println("onUserLeaveHint");
        super.onUserLeaveHint();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Only logs the focus change, then defers to the platform.
        System.out.println("onWindowFocusChanged:" + hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }
}
