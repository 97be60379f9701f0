package app.handlers;

import android.view.View;

/**
 * Click handler that does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Attaching this makes a view clickable while its taps change nothing.
     */
    @Override
    public void onClick(View view) {
        // no-op
    }
}
