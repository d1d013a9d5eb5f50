package nativesdk.ad.aw.widget;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Generate a value suitable for use in {@link android.view.View#setId(int)}.
 * This value will not collide with ID values generated at build time by aapt for R.id.
 */
public final class ViewIdGenerator {

    private static final AtomicInteger counter = new AtomicInteger(1);

    /**
     * Lock-free: it retries when another thread changes the counter between get and compareAndSet.
     * Ids stay within 1 to 0x00FFFFFF, and 0 is never returned.
     */
    public static int nextId() {
        for (; ; ) {
            final int result = counter.get();
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (counter.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }
}
