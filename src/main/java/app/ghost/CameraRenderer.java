/*
 * Renders the live camera preview through a selectable shader effect onto a TextureView's surface,
 * on a thread of its own. onSurfaceTextureAvailable opens the first back-facing camera and starts
 * the thread; run builds an OpenGL ES 2 context on the view's SurfaceTexture, fills effects keyed
 * by view ids, streams camera frames into an external OES texture and draws each one through
 * current_effect about every 33 ms until interrupted. onSurfaceTextureDestroyed releases the
 * camera, then interrupts and joins the thread, which frees its GL objects as it exits. Size
 * changes reach the loop through the sign of viewWidth and viewHeight.
 */
package app.ghost;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGL14;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.TextureView;

import com.norbetro.ghostdetector.R;

import java.io.IOException;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import filters.CameraEffect;
import filters.GlHelper;
import filters.ShaderEffect;
import filters.TextureEffect;
import filters.VariantEffect;

public final class CameraRenderer implements Runnable, TextureView.SurfaceTextureListener {
    public Camera camera;
    public Context context;

    /**
     * Effect drawn on every frame of the render loop; it is whatever effects holds for
     * current_index, which may be null when that key has no entry.
     */
    public CameraEffect current_effect;
    /**
     * A key into effects (the keys are view ids), not a position; kept so run can select it again
     * once the effects exist.
     */
    public int current_index;
    /**
     * Filled by run through append, so it must be non-null before the thread starts; append
     * replaces an entry whose key already exists, so a later surface's run overwrites the earlier
     * effect objects.
     */
    public SparseArray effects;
    public Thread renderThread;
    public SurfaceTexture surface;

    public EGL10 egl;
    public EGLDisplay eglDisplay;
    public EGLSurface eglSurface;
    public EGLContext eglContext;
    public SurfaceTexture cameraTexture;

    /**
     * Name of the external OES texture that camera frames are latched into; created and deleted on
     * the render thread.
     */
    public int textureId;
    /**
     * Current viewport size; a negative pair means a new size is waiting for the render loop to
     * apply.
     */
    public int viewHeight;
    public int viewWidth;

    /**
     * Stores the index even when no effect is found, and resets the chosen effect's mode to 0 on
     * every call, including when the same id is selected again.
     */
    public void selectEffect(int index) {
        current_index = index;
        CameraEffect effect = (CameraEffect) effects.get(index);
        current_effect = effect;
        if (effect != null) {
            effect.mode = 0;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // An earlier render thread is only interrupted here, not joined, before a new thread is
        // created for the new surface.
        Thread thread = renderThread;
        if (thread != null && thread.isAlive()) {
            renderThread.interrupt();
        }
        renderThread = new Thread(this);
        this.surface = surface;
        // negative sizes mark a viewport update still to be applied by the render loop
        viewWidth = -width;
        viewHeight = -height;
        // One CameraInfo is reused for every query, so the Pair keeps the info of the last camera
        // queried; only its index is used below.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        Pair<Camera.CameraInfo, Integer> findCamera = null;
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            // first back-facing camera
            if (cameraInfo.facing == 0) {
                findCamera = new Pair<>(cameraInfo, i);
                break;
            }
        }
        // The camera is opened here, before the thread starts, because run() attaches its preview
        // texture without opening it. With no back-facing camera the first camera is used.
        camera = Camera.open(findCamera != null ? findCamera.second : 0);
        // The new thread reads surface, camera and context, so all three are set before it starts.
        renderThread.start();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The camera is stopped and released before the thread is interrupted; the thread is
        // joined, so its last frame is done before the static shared state in CameraEffect is
        // cleared for the next surface. Returning true lets the TextureView release the
        // SurfaceTexture itself.
        Camera camera = this.camera;
        if (camera != null) {
            camera.stopPreview();
            this.camera.release();
        }
        Thread thread = renderThread;
        if (thread != null && thread.isAlive()) {
            renderThread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt status of the calling thread when the join is cut short;
                // the shared state is cleared either way.
                Thread.currentThread().interrupt();
            }
        }
        CameraEffect.sharedHandle = 0;
        CameraEffect.sharedData = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Negated for the same reason as in onSurfaceTextureAvailable: glViewport must run on the
        // thread that owns the GL context, so the loop applies it.
        viewWidth = -width;
        viewHeight = -height;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void run() {
        // The surface field is read once, so a later onSurfaceTextureAvailable that replaces it
        // does not change the surface this thread draws on.
        SurfaceTexture surfaceTexture = surface;
        egl = (EGL10) EGLContext.getEGL();

        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("eglGetDisplay failed "
                    + GLUtils.getEGLErrorString(egl.eglGetError()));
        }
        // eglInitialize writes the major and minor EGL version into the two-element array, which
        // is discarded.
        if (!egl.eglInitialize(eglDisplay, new int[2])) {
            throw new RuntimeException("eglInitialize failed " +
                    GLUtils.getEGLErrorString(egl.eglGetError()));
        }

        int[] num_config = new int[1];
        EGLConfig[] configs = new EGLConfig[1];
        // One RGBA8888 config for OpenGL ES 2 with no depth or stencil buffer.
        if (!egl.eglChooseConfig(eglDisplay, new int[]{
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_NONE
        }, configs, 1, num_config)) {
            throw new IllegalArgumentException("eglChooseConfig failed " +
                    GLUtils.getEGLErrorString(egl.eglGetError()));
        }
        // num_config reports how many configs matched; zero leaves config null and the thread
        // stops with an exception.
        EGLConfig config = num_config[0] > 0 ? configs[0] : null;
        if (config == null) {
            throw new RuntimeException("eglConfig not initialized");
        }
        // Requests an OpenGL ES 2 context.
        eglContext = egl.eglCreateContext(eglDisplay, config, EGL10.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
        eglSurface = egl.eglCreateWindowSurface(eglDisplay, config, surfaceTexture, null);

        if (eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
            if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
                throw new RuntimeException("eglMakeCurrent failed "
                        + GLUtils.getEGLErrorString(egl.eglGetError()));
            }
        } else {
            // EGL_BAD_NATIVE_WINDOW is only logged and setup continues without a current context;
            // any other error ends the thread.
            int error = egl.eglGetError();
            if (error != EGL10.EGL_BAD_NATIVE_WINDOW) {
                throw new RuntimeException("eglCreateWindowSurface failed "
                        + GLUtils.getEGLErrorString(error));
            }
            Log.e("CameraRenderer", "eglCreateWindowSurface returned " +
                    "EGL10.EGL_BAD_NATIVE_WINDOW");
        }

        // Each ShaderEffect gets a numeric index and the text of one raw shader, and is stored
        // under a view id; the pairing of ids with shaders is exactly as listed here. All are
        // built on this thread after the context is set up.
        ShaderEffect shader1 = new ShaderEffect(context, 1);
        shader1.shaderSource = GlHelper.readRawText(context, R.raw.filter_refraction);
        effects.append(R.id.a0_sin_city, shader1);
        ShaderEffect shader0 = new ShaderEffect(context, 0);
        shader0.shaderSource = GlHelper.readRawText(context, R.raw.filter_water_reflection);
        effects.append(R.id.g0_face_smil, shader0);
        ShaderEffect shader2 = new ShaderEffect(context, 2);
        shader2.shaderSource = GlHelper.readRawText(context, R.raw.filter_mapping);
        effects.append(R.id.q_spark_fire, shader2);
        ShaderEffect shader3 = new ShaderEffect(context, 3);
        shader3.shaderSource = GlHelper.readRawText(context, R.raw.filter_noise_warp);
        effects.append(R.id.v_pop_drop, shader3);
        ShaderEffect shader4 = new ShaderEffect(context, 4);
        shader4.shaderSource = GlHelper.readRawText(context, R.raw.filter_black_white);
        effects.append(R.id.v_sepia_bowl, shader4);
        ShaderEffect shader5 = new ShaderEffect(context, 5);
        shader5.shaderSource = GlHelper.readRawText(context, R.raw.filter_nostalgia);
        effects.append(R.id.w_eye_hurt, shader5);
        ShaderEffect shader6 = new ShaderEffect(context, 6);
        shader6.shaderSource = GlHelper.readRawText(context, R.raw.filter_original);
        effects.append(R.id.x_broken_glass, shader6);
        ShaderEffect shader7 = new ShaderEffect(context, 7);
        shader7.shaderSource = GlHelper.readRawText(context, R.raw.filter_pixelize);
        effects.append(R.id.y_key_change, shader7);
        ShaderEffect shader8 = new ShaderEffect(context, 8);
        shader8.shaderSource = GlHelper.readRawText(context, R.raw.filter_polygonization);
        effects.append(R.id.z_snow_xmas, shader8);
        ShaderEffect shader9 = new ShaderEffect(context, 9);
        shader9.shaderSource = GlHelper.readRawText(context, R.raw.filter_relief);
        effects.append(R.id.b0_face_cut, shader9);
        // Index 11 is added before index 10; insertion order does not matter because the
        // SparseArray orders entries by key.
        ShaderEffect shader11 = new ShaderEffect(context, 11);
        shader11.shaderSource = GlHelper.readRawText(context, R.raw.filter_basic_deform);
        effects.append(R.id.b_null, shader11);
        ShaderEffect shader10 = new ShaderEffect(context, 10);
        shader10.shaderSource = GlHelper.readRawText(context, R.raw.filter_swirl);
        effects.append(R.id.c0_face_dsrt, shader10);
        ShaderEffect shader12 = new ShaderEffect(context, 12);
        shader12.shaderSource = GlHelper.readRawText(context, R.raw.filter_blueorange);
        effects.append(R.id.c_channel, shader12);
        ShaderEffect shader13 = new ShaderEffect(context, 13);
        shader13.shaderSource = GlHelper.readRawText(context, R.raw.filter_triangles_mosaic);
        effects.append(R.id.d0_face_smal, shader13);
        // VariantEffect is given four shader sources instead of one.
        VariantEffect variantEffect = new VariantEffect(context);
        variantEffect.firstShader = GlHelper.readRawText(context, R.raw.filter_cartoon_1);
        variantEffect.secondShader = GlHelper.readRawText(context, R.raw.filter_cartoon_2);
        variantEffect.thirdShader = GlHelper.readRawText(context, R.raw.filter_cartoon_3);
        variantEffect.fourthShader = GlHelper.readRawText(context, R.raw.filter_cartoon_4);
        effects.append(R.id.d_anmodic, variantEffect);
        ShaderEffect shader14 = new ShaderEffect(context, 14);
        shader14.shaderSource = GlHelper.readRawText(context, R.raw.filter_tile_mosaic);
        effects.append(R.id.e0_face_psnt, shader14);
        ShaderEffect shader15 = new ShaderEffect(context, 15);
        shader15.shaderSource = GlHelper.readRawText(context, R.raw.filter_casting);
        effects.append(R.id.e_key_fine, shader15);
        // A TextureEffect also takes an overlay texture loaded from a raw resource, in addition to
        // its shader source.
        TextureEffect textureShader0 = new TextureEffect(context, 0);
        textureShader0.shaderSource = GlHelper.readRawText(context, R.raw.filter_triple);
        textureShader0.overlayTexture = GlHelper.loadTexture(context, R.raw.overlay_triple, new int[2]);
        effects.append(R.id.f0_fast_rolled, textureShader0);
        ShaderEffect shader16 = new ShaderEffect(context, 16);
        shader16.shaderSource = GlHelper.readRawText(context, R.raw.filter_chromatic_aberration);
        effects.append(R.id.f_line_draw, shader16);
        ShaderEffect shader17 = new ShaderEffect(context, 17);
        shader17.shaderSource = GlHelper.readRawText(context, R.raw.filter_contrast);
        effects.append(R.id.g_rgb_full, shader17);
        ShaderEffect shader18 = new ShaderEffect(context, 18);
        shader18.shaderSource = GlHelper.readRawText(context, R.raw.filter_cracked);
        effects.append(R.id.h_rgb_line, shader18);
        ShaderEffect shader19 = new ShaderEffect(context, 19);
        shader19.shaderSource = GlHelper.readRawText(context, R.raw.filter_crosshatch);
        effects.append(R.id.i_color, shader19);
        ShaderEffect shader20 = new ShaderEffect(context, 20);
        shader20.shaderSource = GlHelper.readRawText(context, R.raw.filter_edge_detection);
        effects.append(R.id.j_skin_rose, shader20);
        ShaderEffect shader21 = new ShaderEffect(context, 21);
        shader21.shaderSource = GlHelper.readRawText(context, R.raw.filter_em_interference);
        effects.append(R.id.k_salv_dali, shader21);
        ShaderEffect shader22 = new ShaderEffect(context, 22);
        shader22.shaderSource = GlHelper.readRawText(context, R.raw.filter_gray);
        effects.append(R.id.l_sketch, shader22);
        ShaderEffect shader23 = new ShaderEffect(context, 23);
        shader23.shaderSource = GlHelper.readRawText(context, R.raw.filter_hexagon_mosaic);
        effects.append(R.id.m_ornament, shader23);
        TextureEffect textureShader1 = new TextureEffect(context, 1);
        textureShader1.shaderSource = GlHelper.readRawText(context, R.raw.filter_jfa_voronoi);
        textureShader1.overlayTexture = GlHelper.loadTexture(context, R.raw.overlay_voronoi_noise, new int[2]);
        effects.append(R.id.n_skin_angel, textureShader1);
        ShaderEffect shader24 = new ShaderEffect(context, 24);
        shader24.shaderSource = GlHelper.readRawText(context, R.raw.filter_legofied);
        effects.append(R.id.o_spark_color, shader24);
        ShaderEffect shader25 = new ShaderEffect(context, 25);
        shader25.shaderSource = GlHelper.readRawText(context, R.raw.filter_lichtenstein);
        effects.append(R.id.p_spark_dark, shader25);
        ShaderEffect shader26 = new ShaderEffect(context, 26);
        shader26.shaderSource = GlHelper.readRawText(context, R.raw.filter_mirror);
        effects.append(R.id.r_amazy, shader26);
        ShaderEffect shader27 = new ShaderEffect(context, 27);
        shader27.shaderSource = GlHelper.readRawText(context, R.raw.filter_ascii_art);
        effects.append(R.id.s_toasty, shader27);
        ShaderEffect shader28 = new ShaderEffect(context, 28);
        shader28.shaderSource = GlHelper.readRawText(context, R.raw.filter_money);
        effects.append(R.id.t_amazy_aura, shader28);
        ShaderEffect shader29 = new ShaderEffect(context, 29);
        shader29.shaderSource = GlHelper.readRawText(context, R.raw.filter_negative);
        effects.append(R.id.u_pop_art, shader29);
        // Selects again now that effects holds this thread's objects, so current_effect points at
        // a freshly built effect even if selectEffect ran before the effects existed.
        selectEffect(current_index);
        // The camera delivers preview frames to an external OES texture; the SurfaceTexture built
        // on it is what the camera writes into.
        textureId = GlHelper.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureId);
        cameraTexture = surfaceTexture2;
        // If setting the preview texture fails, it is logged; the preview never starts but the
        // loop still runs and draws.
        try {
            camera.setPreviewTexture(surfaceTexture2);
            camera.startPreview();
        } catch (IOException e) {
            Log.e("CameraRenderer", "setPreviewTexture failed", e);
        }
        while (!Thread.currentThread().isInterrupted()) {
            try {

                // Both sizes are always negated together, so checking both picks up one pending
                // resize; assigning the positive values inside the call makes later frames skip
                // this block.
                if (viewWidth < 0 && viewHeight < 0) {
                    GLES20.glViewport(0, 0,
                            viewWidth = -viewWidth,
                            viewHeight = -viewHeight);
                }

                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

                //camera texture has the new image
                synchronized (this) {
                    cameraTexture.updateTexImage();
                }

                // The effect receives the camera texture and the positive viewport size set above.
                current_effect.draw(textureId, viewWidth, viewHeight);

                GLES20.glFlush();
                egl.eglSwapBuffers(eglDisplay, eglSurface);
                // Sleeping 33 ms per frame caps drawing at about 30 frames per second; an
                // interrupt during the sleep throws InterruptedException.
                Thread.sleep(33);
            } catch (InterruptedException e) {
                // Catching the exception clears the interrupt flag, so it is set again here;
                // without that the loop condition would never see the interrupt and the thread
                // would not end.
                Thread.currentThread().interrupt();
            }
        }

        // Runs only after the loop ends, while this thread's context is still current, so the
        // texture can be deleted; then the surface, the context and the display are let go.
        cameraTexture.release();
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(eglDisplay, eglSurface);
        egl.eglDestroyContext(eglDisplay, eglContext);
        egl.eglTerminate(eglDisplay);
    }
}
