/*
 * Process-wide singleton that answers image requests from an in-memory LruCache first. On a miss
 * it falls back to d, which fetches the file to disk, then decodes it and optionally scales it.
 * The same URL at different sizes is cached as separate entries.
 */
package com.facebook.ads.internal.f;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

/**
 * Images by URL: downloaded through the file cache, decoded, scaled to the asked size and kept in
 * memory.
 */
public class c {
    private static c a;
    private final d b;
    /**
     * sizeOf is not overridden, so LruCache counts entries: at most 32 bitmaps, whatever their
     * byte size.
     */
    private final LruCache<String, Bitmap> c = new LruCache<>(32);

    private c(Context context) {
        this.b = d.a(context);
    }

    public static synchronized c a(Context context) {
        if (a == null) {
            a = new c(context);
        }
        return a;
    }

    /**
     * The image at the URL scaled to width x height (its own size where either is not positive),
     * or null when it can't be downloaded or decoded.
     */
    public Bitmap a(String url, int width, int height) {
        // The key joins URL and size, so URL u at 100 by 50 gives "u 100x50".
        String key = url + " " + width + "x" + height;
        Bitmap bitmap = c.get(key);
        // A memory hit returns at once. On a miss, a false from b.a means the file couldn't be
        // cached, and the null is returned.
        if (bitmap != null || !b.a(url)) {
            return bitmap;
        }
        bitmap = BitmapFactory.decodeFile(b.b(url));
        if (bitmap == null) {
            return null;
        }
        // A width or height of 0 or less skips scaling, and the bitmap is cached at its decoded
        // size under that key.
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        c.put(key, bitmap);
        return bitmap;
    }
}
