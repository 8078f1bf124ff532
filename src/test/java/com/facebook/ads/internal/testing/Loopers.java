/*
 * Spins the main looper until a condition holds, sleeping briefly between passes so background
 * threads can post their results. The test fails if the condition is still false after 10 seconds.
 */
package com.facebook.ads.internal.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds, while background threads work. */
public final class Loopers {
    public static void await(BooleanSupplier condition) {
        // The 10-second limit is measured in wall-clock time, not in looper time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs everything currently queued on the main looper, which is where callbacks from
            // background work land.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Sleeping 5 ms between passes gives background threads time to work without a
                // busy loop.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
