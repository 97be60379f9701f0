package filters;

import android.content.Context;
import android.opengl.GLES20;

/** A shader effect that also reads an image texture, overlayTexture, as iChannel1. */
public class TextureEffect extends ShaderEffect {
    public int overlayTexture;

    public TextureEffect(Context context, int number) {
        super(context, number);
    }

    @Override
    protected void bindExtra(int program) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayTexture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "iChannel1"), 1);
    }
}
