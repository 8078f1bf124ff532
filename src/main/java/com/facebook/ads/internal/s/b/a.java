package com.facebook.ads.internal.s.b;

import android.graphics.Bitmap;

/**
 * Blurs bitmaps.
 */
public interface a {
    /** A new blurred bitmap of the source's size; the source is left as it is. */
    Bitmap a(Bitmap source, int radius);
}
