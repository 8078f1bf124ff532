/*
 * Checks that exception c carries the fixed message the test expects.
 */
package com.facebook.ads.internal.s.c;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class cTest {
    @Test
    public void saysGooglePlayIsMissing() {
        assertEquals("Google Play is not installed", new c().getMessage());
    }
}
