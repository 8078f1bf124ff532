/*
 * Checks that f blurs a black/white split bitmap into a new bitmap of the same size, leaving the
 * source untouched. Each call starts again from the source, and f.a() returns the latest result,
 * or null before any blur.
 */
package com.facebook.ads.internal.s.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class fTest {
    @Test
    public void blursFromTheSourceEachTime() {
        Bitmap source = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLACK);
        // Columns 10 to 19 are white, so the black/white edge lies between x = 9 and x = 10.
        for (int x = 10; x < 20; x++) {
            for (int y = 0; y < 10; y++) {
                source.setPixel(x, y, Color.WHITE);
            }
        }
        f blur = new f(source);
        assertNull(blur.a());
        Bitmap first = blur.a(3);
        // Pixel 9 sits next to the edge, so a radius-3 blur must give it a red value strictly
        // between 0 and 255.
        int nearEdge = Color.red(first.getPixel(9, 5));
        assertTrue(nearEdge > 0 && nearEdge < 255);
        // Pixel 0 is 10 columns from the edge, beyond the radius of 3, so it stays pure black.
        assertEquals(Color.BLACK, first.getPixel(0, 5));
        assertEquals(Color.BLACK, source.getPixel(9, 5));
        assertEquals(20, first.getWidth());

        Bitmap second = blur.a(3);
        // The second blur matches the first at x = 8, which shows it blurred the source again
        // rather than the previous result.
        assertEquals(first.getPixel(8, 5), second.getPixel(8, 5));
        assertEquals(second, blur.a());
    }
}
