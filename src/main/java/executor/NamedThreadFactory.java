package executor;

import helpers.ActivityHolder;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wraps every task in an ActivityHolder before passing it to the delegate. Threads are numbered
 * from 0 in creation order, for example "-disk-thread-0" and then "-disk-thread-1", and are
 * daemons when isDaemon is set.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;

    public final String name;

    public final ThreadPolicy policy;

    public final boolean isDaemon;

    public final AtomicInteger threadCounter = new AtomicInteger();

    public NamedThreadFactory(BaseThreadFactory delegate, String name, boolean isDaemon) {
        this.delegate = delegate;
        this.name = name;
        this.policy = ThreadPolicy.DEFAULT;
        this.isDaemon = isDaemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Runnable r = new ActivityHolder(this, runnable, 3, false);

        Thread result = delegate.newThread(r);
        // getAndIncrement is atomic, so concurrent calls never hand out the same number.
        result.setName("glide-" + name + "-thread-" + threadCounter.getAndIncrement());
        result.setDaemon(isDaemon);
        return result;
    }
}
