package filters;

import android.content.Context;

/** An effect with four shaders; mode 0 to 3 picks the one that draws (others fall to the first). */
public class VariantEffect extends CameraEffect {
    public String firstShader;
    public String secondShader;
    public String thirdShader;
    public String fourthShader;

    public VariantEffect(Context context) {
    }

    @Override
    protected String fragmentShader() {
        switch (mode) {
            case 1:
                return secondShader;
            case 2:
                return thirdShader;
            case 3:
                return fourthShader;
            default:
                return firstShader;
        }
    }
}
