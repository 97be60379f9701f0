package handlers;

import android.animation.ValueAnimator;

import com.norbetro.ghostdetector.UI.SplashScreen;

/**
 * Animator updates of the splash (kind 0): the bar takes the animated value and the loading text
 * shows it as a share of the bar's maximum.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SplashScreen splash;

    public ProgressUpdateListener(int kind, SplashScreen splash) {
        this.kind = kind;
        this.splash = splash;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int value = (Integer) animator.getAnimatedValue();
        splash.progressBar.setProgress(value);
        splash.loadingText.setText("Loading... " + (100 * value / splash.progressBar.getMax()) + "%");
    }
}
