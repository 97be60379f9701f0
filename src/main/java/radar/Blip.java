/*
 * Mutable radar contact: its position, its kind, and the fade and detection state that drawing
 * updates.
 */
package radar;

public final class Blip {

    public float x;
    public float y;
    public final int type;
    public boolean fading = false;
    public boolean detected = false;
    public int alpha = 0;

    public Blip(float xIn, float yIn, int typeIn) {
        x = xIn;
        y = yIn;
        type = typeIn;
    }
}
