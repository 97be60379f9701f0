package filters;

import android.content.Context;

/** An effect drawn by one fragment shader; number is its place in the renderer's table. */
public class ShaderEffect extends CameraEffect {
    public final int number;
    public String shaderSource;

    public ShaderEffect(Context context, int number) {
        this.number = number;
    }

    @Override
    protected String fragmentShader() {
        return shaderSource;
    }
}
