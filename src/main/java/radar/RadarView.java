/*
 * Renders the radar on every frame and starts its own animation thread from the constructor.
 * onDraw picks a scene from the activity's static state and calls invalidate, so frames keep
 * coming without an outside timer. The sweep angle lives in the activity's currentIndex and grows
 * by 3 on each sweep draw. A blip lights up when the sweep passes its angle, then fades out. About
 * once a second the thread may nudge the first three blips and drop any that leave the radius.
 */
package radar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.norbetro.ghostdetector.radar.GhostRadarActivity;

import java.util.Date;
import java.util.Random;

/**
 * Draws the radar from the activity's fields and also runs its own thread, which moves and removes
 * blips. The activity's blips list is therefore changed by both threads, each holding this view's
 * lock while it does.
 */
public final class RadarView extends View implements Runnable {

    public final GhostRadarActivity activity;
    /**
     * run() loops while this is true; it is set true just before the thread starts.
     */
    public boolean running = false;

    public RadarView(GhostRadarActivity activityIn, Context context) {
        super(context);
        activity = activityIn;
        running = false;
        System.out.println("GHOST RADAR---------------------------:RadarThread");
        // refreshBlips runs before the thread starts, so the first pass of run() already sees its
        // result; below API 26 this step is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            GhostRadarActivity.refreshBlips(activity);

        running = true;

        // The thread starts inside the constructor, so run() can read and change activity fields
        // before this view is ever drawn.
        Thread t = new Thread(this);
        t.start();
    }

    /**
     * The state is read once into stateIn; values other than 0, 1, 2 and 4 draw nothing. A
     * NullPointerException from any draw step ends the frame early with nothing reported.
     */
    public void drawScene(Canvas c) {
        try {
            int stateIn = GhostRadarActivity.state;
            if (stateIn == 0) {
                drawBackground(c);
                drawCenterIcon(c);
            } else if (stateIn == 1) {
                drawFadeIn(c);
            } else if (stateIn == 2) {
                drawBlips(c);

            } else if (stateIn == 4) {
                if (c != null) {
                    c.drawColor(Color.BLACK);
                    // The title is centred across the width, with its top at three quarters of the
                    // height. On a 1080x1920 screen with a 400-pixel-wide title: x = 540 - 200 =
                    // 340 and y = (1920 / 4) * 3 = 1440.
                    c.drawBitmap(activity.titleBitmap, (activity.screenWidth / 2) - (activity.titleBitmap.getWidth() / 2), (activity.screenHeight / 4) * 3, null);
                }
            }
        } catch (NullPointerException e) {
            return;
        }
    }

    /**
     * fadeLevel moves by 3 per frame, up while soundPlaying is true and down otherwise. Reaching
     * 255 switches to state 2 and reaching 0 switches to state 0; a climb from 0 takes 85 frames
     * (255 / 3). The alpha set at the end only affects the next frame's sweep, because drawSweep
     * has already run in this one.
     */
    public void drawFadeIn(Canvas c) {
        drawBackground(c);
        drawSweep(c);
        drawCenterIcon(c);

        if (activity.soundPlaying) {
            activity.fadeLevel += 3;
        } else {
            activity.fadeLevel -= 3;
        }

        if (activity.fadeLevel >= 255) {
            activity.fadeLevel = 255;
            activity.changeState(2);
        }

        if (activity.fadeLevel <= 0) {
            activity.fadeLevel = 0;
            activity.changeState(0);
        }
        activity.radarPaint.setAlpha(activity.fadeLevel);
    }

    /**
     * Draws the background, then every blip that is still fading, then the sweep and centre icon.
     * The centring and rotation from drawBackground stay in effect, so a blip's x and y are
     * offsets from the screen centre in the rotated frame.
     */
    public void drawBlips(Canvas c) {
        double blipAngle;
        c.drawColor(0);
        drawBackground(c);

        int i = 0;
        try {

            for (i = 0; i < activity.blips.size(); i++) {

                // atan(x / y) lies in -90..90, and the quadrant offsets below spread it over
                // 0..360. For example, x = 10 and y = 10 gives 45 + 90 = 135, and x = 10 and y =
                // -10 gives -45 + 90 = 45. A blip exactly on an axis gets no offset.
                blipAngle = Math.toDegrees(Math.atan(activity.blips.get(i).x / activity.blips.get(i).y));
                if ((activity.blips.get(i).x > 0 && activity.blips.get(i).y < 0) || (activity.blips.get(i).x > 0 && activity.blips.get(i).y > 0)) {
                    blipAngle += 90;
                } else if ((activity.blips.get(i).x < 0 && activity.blips.get(i).y > 0) || (activity.blips.get(i).x < 0 && activity.blips.get(i).y < 0)) {
                    blipAngle += 270;
                }

                // Shifts the angle by the sensor heading to match the rotated sweep. For example,
                // blip angle 135 with sensorAngle 90 gives 135 + 270 = 405, which wraps to 45. One
                // subtraction is enough while sensorAngle stays within 0..360.
                blipAngle += (360 - GhostRadarActivity.sensorAngle);
                if (blipAngle > 360) {
                    blipAngle -= 360;
                }

                // A blip is caught once per turn, when currentIndex passes its angle: it jumps to
                // full alpha and starts fading. detected stays set until drawSweep wraps
                // currentIndex to 0 and clears it. The sound plays only while the radar is
                // running.
                if (!activity.blips.get(i).detected && activity.currentIndex > blipAngle) {
                    if (activity.isRunning)
                        GhostRadarActivity.playSound(3);
                    activity.blips.get(i).alpha = 255;
                    activity.blips.get(i).fading = true;
                    activity.blips.get(i).detected = true;
                }

                // Alpha falls by 5 per frame from 255, so a fade lasts about 51 frames. Once alpha
                // is at or below 0, the blip is not drawn again until its next detection.
                if (activity.blips.get(i).alpha <= 0)
                    activity.blips.get(i).fading = false;
                // Only blips that are still fading out get drawn
                if (activity.blips.get(i).fading) {
                    activity.blips.get(i).alpha -= 5;

                    activity.dotPaint.setColor(Color.argb((activity.blips.get(i).alpha), 0, 255, 0));

                    // Steps of 5 from 255 land exactly on 250, 220, 190, 160, 130 and 100, the
                    // only values that switch the sprite. Between these values, and below 100, the
                    // last sprite chosen is kept while dotPaint's alpha keeps dimming it. All
                    // three types scale to the same square, a tenth of the screen width (108 by
                    // 108 on a 1080-pixel-wide screen); the type only selects which sprite field
                    // is used. Blips of any other type are never drawn.
                    if (activity.blips.get(i).alpha >= 0 && activity.blips.get(i).type == 0) {
                        if (activity.blips.get(i).alpha >= 250) {
                            activity.smallSprite = Bitmap.createScaledBitmap(activity.radarSprite, activity.screenWidth / 10, activity.screenWidth / 10, true);
                        } else if (activity.blips.get(i).alpha == 220) {
                            activity.smallSprite = Bitmap.createScaledBitmap(activity.sprite2, activity.screenWidth / 10, activity.screenWidth / 10, true);
                        } else if (activity.blips.get(i).alpha == 190) {
                            activity.smallSprite = Bitmap.createScaledBitmap(activity.sprite3, activity.screenWidth / 10, activity.screenWidth / 10, true);
                        } else if (activity.blips.get(i).alpha == 160) {
                            activity.smallSprite = Bitmap.createScaledBitmap(activity.sprite4, activity.screenWidth / 10, activity.screenWidth / 10, true);
                        } else if (activity.blips.get(i).alpha == 130) {
                            activity.smallSprite = Bitmap.createScaledBitmap(activity.sprite5, activity.screenWidth / 10, activity.screenWidth / 10, true);
                        } else if (activity.blips.get(i).alpha == 100) {
                            activity.smallSprite = Bitmap.createScaledBitmap(activity.sprite6, activity.screenWidth / 10, activity.screenWidth / 10, true);
                        }
                        // The bitmap's top-left corner sits at the blip's position; the bitmap is
                        // not centred on it.
                        c.drawBitmap(activity.smallSprite, activity.blips.get(i).x, activity.blips.get(i).y, activity.dotPaint);
                    } else if (activity.blips.get(i).alpha >= 0 && activity.blips.get(i).type == 1) {
                        if (activity.blips.get(i).alpha >= 250) {
                            activity.mediumSprite = Bitmap.createScaledBitmap(activity.radarSprite, activity.screenWidth / 10, activity.screenWidth / 10, true);
                        } else if (activity.blips.get(i).alpha == 220) {
                            activity.mediumSprite = Bitmap.createScaledBitmap(activity.sprite2, activity.screenWidth / 10, activity.screenWidth / 10, true);
                        } else if (activity.blips.get(i).alpha == 190) {
                            activity.mediumSprite = Bitmap.createScaledBitmap(activity.sprite3, activity.screenWidth / 10, activity.screenWidth / 10, true);
                        } else if (activity.blips.get(i).alpha == 160) {
                            activity.mediumSprite = Bitmap.createScaledBitmap(activity.sprite4, activity.screenWidth / 10, activity.screenWidth / 10, true);
                        } else if (activity.blips.get(i).alpha == 130) {
                            activity.mediumSprite = Bitmap.createScaledBitmap(activity.sprite5, activity.screenWidth / 10, activity.screenWidth / 10, true);
                        } else if (activity.blips.get(i).alpha == 100) {
                            activity.mediumSprite = Bitmap.createScaledBitmap(activity.sprite6, activity.screenWidth / 10, activity.screenWidth / 10, true);
                        }

                        c.drawBitmap(activity.mediumSprite, activity.blips.get(i).x, activity.blips.get(i).y, activity.dotPaint);
                    } else if (activity.blips.get(i).alpha >= 0 && activity.blips.get(i).type == 2) {
                        if (activity.blips.get(i).alpha >= 250) {
                            activity.largeSprite = Bitmap.createScaledBitmap(activity.radarSprite, activity.screenWidth / 10, activity.screenWidth / 10, true);
                        } else if (activity.blips.get(i).alpha == 220) {
                            activity.largeSprite = Bitmap.createScaledBitmap(activity.sprite2, activity.screenWidth / 10, activity.screenWidth / 10, true);
                        } else if (activity.blips.get(i).alpha == 190) {
                            activity.largeSprite = Bitmap.createScaledBitmap(activity.sprite3, activity.screenWidth / 10, activity.screenWidth / 10, true);
                        } else if (activity.blips.get(i).alpha == 160) {
                            activity.largeSprite = Bitmap.createScaledBitmap(activity.sprite4, activity.screenWidth / 10, activity.screenWidth / 10, true);
                        } else if (activity.blips.get(i).alpha == 130) {
                            activity.largeSprite = Bitmap.createScaledBitmap(activity.sprite5, activity.screenWidth / 10, activity.screenWidth / 10, true);
                        } else if (activity.blips.get(i).alpha == 100) {
                            activity.largeSprite = Bitmap.createScaledBitmap(activity.sprite6, activity.screenWidth / 10, activity.screenWidth / 10, true);
                        }
                        c.drawBitmap(activity.largeSprite, activity.blips.get(i).x, activity.blips.get(i).y, activity.dotPaint);
                    }
                }
            }

        } catch (IndexOutOfBoundsException ex) {
            // The other thread changes the list only under this view's lock, which onDraw holds. On
            // an index error the list is rebuilt (API 26 and above only) and this frame's
            // remaining blips are skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                GhostRadarActivity.refreshBlips(activity);
        }

        // drawSweep first rotates by +sensorAngle, undoing drawBackground's turn, and then by
        // currentIndex. Drawn last, the sweep and icon cover the blips.
        drawSweep(c);
        drawCenterIcon(c);
    }

    /**
     * Drawn centred on the canvas origin, which drawBackground has moved to the screen centre.
     * Skin 2, and skins 9 and above, show no centre icon.
     */
    public void drawCenterIcon(Canvas c) {
        if (GhostRadarActivity.skinIndex != 2 && GhostRadarActivity.skinIndex < 9) {
            c.drawBitmap(activity.ghostBitmap3, -activity.ghostBitmap3.getWidth() / 2, -activity.ghostBitmap3.getHeight() / 2, activity.sweepPaint);
        }
    }

    /**
     * The angle also advances in state 1, so the sweep turns during the fade. One full turn takes
     * 120 calls (360 / 3); the wrap resets currentIndex to 0 and clears every blip's detected
     * flag, so each blip can be caught again.
     */
    public void drawSweep(Canvas c) {
        if (c == null) {
            return;
        }
        int stateIn = GhostRadarActivity.state;

        if (stateIn == 2 || stateIn == 1) {
            c.rotate(GhostRadarActivity.sensorAngle);
            c.rotate(activity.currentIndex);
        }
        c.drawBitmap(activity.ghostBitmap2, -activity.ghostBitmap2.getWidth() / 2, -activity.ghostBitmap2.getHeight() / 2, activity.radarPaint);

        if (GhostRadarActivity.state == 2 || GhostRadarActivity.state == 1) {
            c.rotate(-activity.currentIndex);
        }

        activity.currentIndex += 3;
        if (activity.currentIndex >= 360) {
            activity.currentIndex = 0;
            for (int i = 0; i < activity.blips.size(); i++) {
                activity.blips.get(i).detected = false;
            }
        }

    }

    /**
     * Moves the origin to the screen centre, for example translate(540, 960) on a 1080x1920
     * screen, and in states 1 and 2 also rotates by -sensorAngle. Both transforms carry into every
     * later draw of the frame.
     */
    public void drawBackground(Canvas c) {
        if (c != null) {
            c.translate(activity.screenWidth / 2, activity.screenHeight / 2);
            int stateIn = GhostRadarActivity.state;
            if (stateIn == 2 || stateIn == 1) {
                c.rotate(-GhostRadarActivity.sensorAngle);
            }
            c.drawBitmap(activity.ghostBitmap1, -activity.ghostBitmap1.getWidth() / 2, -activity.ghostBitmap1.getHeight() / 2, activity.sweepPaint);
        }
    }

    /**
     * Holding this lock for the whole frame keeps run() from moving or removing blips while they
     * are drawn. Calling invalidate inside it requests the next frame, which keeps the animation
     * going.
     */
    public void onDraw(Canvas c) {
        synchronized (this) {
            drawScene(c);
            invalidate();
        }
    }

    /**
     * Loops without pausing and polls the clock. Each time 1000 ms have passed, a coin flip
     * decides whether the blips move this second.
     */
    public void run() {

        System.out.println("GHOST RADAR---------------------------:run:");

        Date now;
        long timenow;
        long timebefore;
        Random rand = new Random();

        timenow = System.currentTimeMillis();
        timebefore = timenow;
        int t = 0;
        int blips2 = 0;
        long sleepTime = timebefore;
        boolean esperandoParaRestart = false;

        while (running) {
            timenow = System.currentTimeMillis();
            if (timenow - timebefore >= 1000) {
                if (rand.nextBoolean()) {

                    now = new Date();
                    float DirX = 0;
                    float DirY = 0;
                    // getSeconds gives 0 to 61, and dividing by 5 picks one of 12 direction steps,
                    // so the heading changes every five seconds. For example, second 37 gives t =
                    // 7, a step of (-3, -6). The check below folds the leap-second value 12 back
                    // to 0.
                    t = now.getSeconds();

                    now.getDate();

                    t /= 5;
                    // Every step moves 9 units in total, split between x and y. Indices 0, 3, 6
                    // and 9 point straight along an axis, so steps three indices apart are a
                    // quarter turn apart.
                    int[] senox = {0, 3, 6, 9, 6, 3, 0, -3, -6, -9, -6, -3};
                    int[] seno = {9, 6, 3, 0, -3, -6, -9, -6, -3, 0, 3, 6};

                    if (t >= 12) {
                        t = t - 12;
                    }
                    // Moves hold this view's lock, which onDraw holds while it draws the blips.
                    synchronized (this) {
                        // Blip 0 takes step t, and blips 1 and 2 each take a step three indices
                        // further on, wrapping past 11. For example, t = 10 gives steps 10, 1 and
                        // 4.
                        if (activity.blips.size() > 0 && activity.blips.get(0) != null) {
                            DirX = activity.blips.get(0).x;
                            DirY = activity.blips.get(0).y;

                            DirX += senox[t];
                            DirY += seno[t];

                            // A blip is removed once the absolute value of either coordinate
                            // reaches maxRadius, which is a square bound. Removing an entry shifts
                            // later ones down, so after index 0 is removed, the next block moves
                            // the former blip 2.
                            if (Math.abs(DirX) >= activity.maxRadius || Math.abs(DirY) >= activity.maxRadius) {
                                activity.blips.remove(0);
                            } else {

                                activity.blips.get(0).x = DirX;
                                activity.blips.get(0).y = DirY;
                            }
                        }
                        if (t + 3 >= 12) {
                            t = t - 9;
                        } else {
                            t = t + 3;
                        }
                        if (activity.blips.size() > 1 && activity.blips.get(1) != null) {
                            DirX = activity.blips.get(1).x;
                            DirY = activity.blips.get(1).y;
                            DirX += senox[t];
                            DirY += seno[t];

                            if (Math.abs(DirX) >= activity.maxRadius || Math.abs(DirY) >= activity.maxRadius) {
                                activity.blips.remove(1);
                            } else {
                                activity.blips.get(1).x = DirX;
                                activity.blips.get(1).y = DirY;
                            }
                        }
                        if (t + 3 >= 12) {
                            t = t - 9;
                        } else {
                            t = t + 3;
                        }
                        if (activity.blips.size() > 2 && activity.blips.get(2) != null) {
                            DirX = activity.blips.get(2).x;
                            DirY = activity.blips.get(2).y;
                            DirX += senox[t];
                            DirY += seno[t];

                            if (Math.abs(DirX) >= activity.maxRadius || Math.abs(DirY) >= activity.maxRadius) {
                                activity.blips.remove(2);
                            } else {
                                activity.blips.get(2).x = DirX;
                                activity.blips.get(2).y = DirY;
                            }
                        }
                    }

                }
                // Updated whether or not the coin flip moved anything, so there is at most one
                // move attempt per second.
                timebefore = timenow;
            }

            // Once no blips are left, refresh them after five seconds
            blips2 = activity.blips.size();
            // Starts a 5-second wait each time the list is found empty; the refresh below ends it,
            // so an empty list is refreshed at most once every 5 seconds. The refresh runs only on
            // API 26 and above.
            if (blips2 == 0 && esperandoParaRestart == false) {
                esperandoParaRestart = true;
                sleepTime = System.currentTimeMillis();
            }
            if (esperandoParaRestart == true && timenow - sleepTime > 5000) {

                System.out.println("GHOST RADAR---------------------------:RESETEANDO.........");
                esperandoParaRestart = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Holding the lock keeps the refresh from overlapping a frame being drawn in
                    // onDraw.
                    synchronized (this) {
                        GhostRadarActivity.refreshBlips(activity);
                    }
                }

            }
        }

    }
}
