package executor;

import android.util.Log;

/**
 * What a thread factory does with a Throwable that one of its tasks threw.
 */
public interface ThreadPolicy {
    /**
     * Logs the throwable as an error; the thread then ends normally.
     */
    ThreadPolicy DEFAULT = t -> Log.e("ThreadPolicy", "Request threw uncaught throwable", t);

    void handle(Throwable t);
}
