/*
 * Checks two small helpers with plain JUnit. The first is a fixed-capacity object pool that hands
 * instances back last-in-first-out, returns false from release when full and throws when an
 * instance it still holds is released again. The second is an iterator over a seed sequence that
 * ends when the step function returns null and throws NoSuchElementException after that.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

import pool.ObjectPool;
import sequence.GeneratorIterator;
import sequence.SeedSequence;

public class PoolAndSequenceTest {

    @Test
    public void poolIsLastInFirstOutAndRefusesATwiceAndAFull() {
        // Capacity 2, so after first and second are released a third release is refused with false
        // rather than growing the pool.
        ObjectPool pool = new ObjectPool(2);
        Object first = new Object();
        Object second = new Object();
        assertTrue(pool.release(first));
        assertTrue(pool.release(second));
        assertFalse(pool.release(new Object()));
        // Takes out second, the last one in, so first is still pooled and releasing it again is
        // the duplicate case that must throw IllegalStateException.
        pool.acquire();
        try {
            pool.release(first);
            fail("an instance already pooled was taken again");
        } catch (IllegalStateException expected) {
        }
        // Second left the pool on the acquire above, so it is accepted again; the pool is then
        // first, second, and acquires return second, first, then null once empty.
        assertTrue(pool.release(second));
        assertSame(second, pool.acquire());
        assertSame(first, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void iteratorEndsAtNull() {
        // The seed yields 1 and the step adds one while below 3, returning null after 3, so the
        // elements are 1, 2, 3 and the null only marks the end.
        GeneratorIterator iterator = new GeneratorIterator(new SeedSequence(() -> 1, x -> (Integer) x < 3 ? (Integer) x + 1 : null));
        List<Object> seen = new ArrayList<>();
        while (iterator.hasNext()) {
            seen.add(iterator.next());
        }
        assertEquals(Arrays.asList(1, 2, 3), seen);
        try {
            iterator.next();
            fail("next after the end");
        } catch (NoSuchElementException expected) {
        }
    }
}
