package shape;

import android.content.res.ColorStateList;

/**
 * A tint colour list and the state set it is read for.
 */
public final class TintState {
    public final ColorStateList tintList;
    public final int[] stateSet;

    public TintState(ColorStateList tintList, int[] stateSet) {
        this.tintList = tintList;
        this.stateSet = stateSet;
    }
}
