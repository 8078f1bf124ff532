/*
 * Checks that o.a fixes the session time and id once, so later calls leave o.b and o.c unchanged.
 * It also checks that a copy of o loaded while the SDK is disabled still yields an id.
 */
package com.facebook.ads.internal.s.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.internal.testing.Gates;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class oTest {
    @Test
    public void sessionIsFixedOnce() {
        long before = System.currentTimeMillis();
        o.a();
        double time = o.b();
        String id = o.c();
        assertNotNull(id);
        // o.b is in seconds, so it is scaled to milliseconds. One second of slack allows for the
        // time being fixed or rounded before before was read.
        assertTrue(time * 1000 >= before - 1000);
        // A second o.a() must keep both the time and the id; the delta of 0.0 demands the exact
        // same double.
        o.a();
        assertEquals(time, o.b(), 0.0);
        assertEquals(id, o.c());
    }

    @Test
    public void worksWhenLoadedWithTheSdkDisabled() throws Exception {
        // The copy's static setup runs with the disable property set; the calls go through
        // reflection because its class is distinct from o.
        Class<?> fresh = Gates.loadClosed(o.class);
        fresh.getMethod("a").invoke(null);
        assertNotNull(fresh.getMethod("c").invoke(null));
    }
}
