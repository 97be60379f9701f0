package filters;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;

/**
 * One camera effect: draws the camera's external texture through a fragment shader over a quad
 * that fills the viewport. Programs are built on the first draw, on the render thread that owns
 * the GL context. Shaders get iChannel0 (the camera), iResolution (the viewport) and iGlobalTime
 * (seconds since the effect was made).
 */
public abstract class CameraEffect {
    static final String VERTEX_SHADER = "attribute vec2 vPosition;\n"
            + "void main() {\n  gl_Position = vec4(vPosition, 0.0, 1.0);\n}\n";

    /** The quad's vertex buffer object, shared by the effects of the current context (0: none). */
    public static int sharedHandle;
    /** The quad's corners as a triangle strip, x and y each. */
    public static FloatBuffer sharedData;

    /** Which of an effect's variants draws; only VariantEffect has more than one. */
    public int mode;

    private final HashMap<String, Integer> programs = new HashMap<>();
    private final long startTime = SystemClock.uptimeMillis();

    /** The fragment shader source for the current mode. */
    protected abstract String fragmentShader();

    /** Binds what an effect adds to the camera texture; called with its program in use. */
    protected void bindExtra(int program) {
    }

    public void draw(int textureId, int width, int height) {
        String source = fragmentShader();
        Integer program = programs.get(source);
        if (program == null) {
            program = buildProgram(source);
            programs.put(source, program);
        }
        GLES20.glUseProgram(program);
        if (sharedHandle == 0) {
            if (sharedData == null) {
                sharedData = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder())
                        .asFloatBuffer().put(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f});
                sharedData.position(0);
            }
            int[] buffers = new int[1];
            GLES20.glGenBuffers(1, buffers, 0);
            sharedHandle = buffers[0];
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, sharedHandle);
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 8 * 4, sharedData, GLES20.GL_STATIC_DRAW);
        }
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, sharedHandle);
        int position = GLES20.glGetAttribLocation(program, "vPosition");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, 0);

        GLES20.glUniform3f(GLES20.glGetUniformLocation(program, "iResolution"), width, height, 1f);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "iGlobalTime"),
                (SystemClock.uptimeMillis() - startTime) / 1000f);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "iChannel0"), 0);
        bindExtra(program);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    private static int buildProgram(String fragmentSource) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e("CameraEffect", "link failed: " + GLES20.glGetProgramInfoLog(program));
        }
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e("CameraEffect", "compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }
}
