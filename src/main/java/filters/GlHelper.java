package filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * GL helpers for the camera effects: raw resources as shader text, raw images as textures, and
 * empty textures.
 */
public final class GlHelper {
    private GlHelper() {
    }

    /** Reads raw resource {@code raw} as UTF-8 text. */
    public static String readRawText(Context context, int raw) {
        try (InputStream in = context.getResources().openRawResource(raw)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("cannot read raw resource " + raw, e);
        }
    }

    /** Loads raw image {@code raw} into a new 2D texture; writes its width and height to size. */
    public static int loadTexture(Context context, int raw, int[] size) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), raw);
        size[0] = bitmap.getWidth();
        size[1] = bitmap.getHeight();
        int texture = createTexture(GLES20.GL_TEXTURE_2D);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        return texture;
    }

    /** Makes a texture for {@code target}, bound, with linear filtering and edges clamped. */
    public static int createTexture(int target) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(target, textures[0]);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }
}
