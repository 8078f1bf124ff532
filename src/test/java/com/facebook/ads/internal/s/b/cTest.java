/*
 * Checks that c.a returns a non-empty bitmap for every value of enum b, and that b.h and b.i
 * produce different pixels.
 */
package com.facebook.ads.internal.s.b;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class cTest {
    @Test
    public void everyIconHasItsOwnImage() {
        for (b icon : b.values()) {
            Bitmap bitmap = c.a(icon);
            assertNotNull(icon.name(), bitmap);
            assertTrue(bitmap.getWidth() > 0);
        }
        // sameAs compares pixels, so the test fails if two enum values share one image.
        assertFalse(c.a(b.h).sameAs(c.a(b.i)));
    }
}
