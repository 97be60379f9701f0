package com.norbetro.ghostdetector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

/**
 * Registers itself for the lifecycle callbacks of every activity in the process. Each callback
 * body is empty.
 */
public final class MyApplication extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    // Called when an activity is destroyed
    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }

    // Called when the activity state is saved
    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    // Called when an activity is started (becomes visible)
    @Override public final void onActivityStarted(@NonNull Activity activity) {
    }

    // Called when an activity is stopped (no longer visible)
    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    // Called when the application is created
    @Override
    public final void onCreate() {
        super.onCreate();
        // Registered after super.onCreate() so callbacks cover every activity created from then
        // on.
        registerActivityLifecycleCallbacks(this);
    }

    // Lifecycle callback methods for activity lifecycle events

    // Called when an activity is paused
    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    // Called when an activity is resumed
    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
    }

    // Called when an activity is created
    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
    }
}
