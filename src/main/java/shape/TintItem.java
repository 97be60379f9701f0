package shape;

/**
 * One item of a TintableDrawable, with its tint state.
 */
public final class TintItem {
    public final TintState state;

    public TintItem(TintState state) {
        this.state = state;
    }
}
