/*
 * Loads one image URL into the ImageView given at construction, after the builder-style setters
 * choose fade, size and callback. a(String) fetches on a shared cached thread pool, then posts the
 * result to the main thread, where the bitmap is set and the callback learns whether it worked. A
 * null URL or a failed fetch leaves the current image untouched and reports false.
 */
package com.facebook.ads.internal.view.c;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;


import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image URL into an ImageView: downloaded off the main thread through the image cache,
 * set on the main thread, then the callback hears whether it worked.
 */
public class d {
    /**
     * Shared by every loader; a cached pool adds threads as needed and reuses idle ones.
     */
    private static final ExecutorService a = Executors.newCachedThreadPool();
    private final ImageView b;
    /**
     * c and d stay -1 unless a(int, int) sets them, and are passed to the cache as they are.
     */
    private int c = -1;
    private int d = -1;
    private boolean f;
    private e e;

    public d(ImageView imageView) {
        this.b = imageView;
    }

    /** Fades the image in when it arrives. */
    public d a() {
        f = true;
        return this;
    }

    /** Scales the image to width x height. */
    public d a(int width, int height) {
        c = width;
        d = height;
        return this;
    }

    public d a(e callback) {
        e = callback;
        return this;
    }

    public void a(final String url) {
        // Bound to the main looper, so a(String) may be called from any thread.
        final Handler main = new Handler(Looper.getMainLooper());
        a.execute(new Runnable() {
            @Override
            public void run() {
                // c and d are read when the task runs, and f and e when the result is posted, so
                // setters called after a(String) can still apply.
                final Bitmap bitmap = url == null ? null : com.facebook.ads.internal.f.c.a(b.getContext()).a(url, c, d);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            b.setImageBitmap(bitmap);
                            if (f) {
                                // Starts transparent and animates to opaque over 200 ms.
                                b.setAlpha(0f);
                                b.animate().alpha(1f).setDuration(200);
                            }
                        }
                        if (e != null) {
                            e.a(bitmap != null);
                        }
                    }
                });
            }
        });
    }
}
