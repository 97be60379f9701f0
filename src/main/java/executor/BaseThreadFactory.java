package executor;

import java.util.concurrent.ThreadFactory;

/**
 * Makes a plain thread for each task.
 */
public final class BaseThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
