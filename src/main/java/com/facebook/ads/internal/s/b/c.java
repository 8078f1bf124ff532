/*
 * Loads the icon's image on each call, with no caching; an IOException while reading or closing
 * yields null. Example: icon g reads icon_g.png, and try-with-resources closes the stream even if
 * decoding throws.
 */
package com.facebook.ads.internal.s.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * The bitmaps of the built-in icons, read from the images shipped beside this class.
 */
public class c {
    public static Bitmap a(b icon) {
        try (InputStream in = c.class.getResourceAsStream("icon_" + icon.name() + ".png")) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
