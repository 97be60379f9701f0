/*
 * Tests the executor helpers. NamedThreadFactory wraps a BaseThreadFactory and names each thread
 * "glide-", then its name, "-thread-" and a count of the threads that factory has made, with a
 * daemon flag. DelegatingExecutorService passes calls through to the pool it wraps. A task that
 * throws on a factory thread is logged under the ThreadPolicy tag instead of reaching the thread's
 * handler.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import executor.BaseThreadFactory;
import executor.DelegatingExecutorService;
import executor.NamedThreadFactory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExecutorTest {
    /**
     * JUnit builds a new test object for each test, so each test starts this factory's count at 0.
     */
    private final NamedThreadFactory factory = new NamedThreadFactory(new BaseThreadFactory(), "source", false);

    @Test
    public void serviceForwardsToItsPoolOfNamedThreads() throws Exception {
        // With one core thread, a maximum of one and an unbounded queue, every task runs on the
        // same pool thread, the factory's first.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), factory);
        DelegatingExecutorService service = new DelegatingExecutorService(pool);
        Callable<String> threadName = () -> Thread.currentThread().getName();

        assertEquals("glide-source-thread-0", service.submit(threadName).get());
        assertEquals("glide-source-thread-0", service.invokeAll(Collections.singletonList(threadName)).get(0).get());
        // The pool took number 0, so the next thread from the same factory is number 1.
        assertEquals("glide-source-thread-1", factory.newThread(() -> { }).getName());
        assertTrue(new NamedThreadFactory(new BaseThreadFactory(), "disk", true).newThread(() -> { }).isDaemon());

        service.shutdown();
        assertTrue(pool.isShutdown());
        assertTrue(service.awaitTermination(5, TimeUnit.SECONDS));
        assertTrue(service.isTerminated());
    }

    @Test
    public void aTaskThrowReachesThePolicy() throws Exception {
        RuntimeException thrown = new RuntimeException("task failed");
        Throwable[] uncaught = new Throwable[1];
        Thread thread = factory.newThread(() -> {
            throw thrown;
        });
        thread.setUncaughtExceptionHandler((t, e) -> uncaught[0] = e);
        thread.start();
        thread.join();

        // The throw is caught on the factory's thread, so the handler set on it never runs.
        assertNull(uncaught[0]);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ThreadPolicy");
        assertEquals(1, logs.size());
        // Logged exactly once, carrying the very exception that was thrown.
        assertSame(thrown, logs.get(0).throwable);
    }
}
