/*
 * Holds a source bitmap and, on request, derives a result bitmap by passing that source and a
 * radius to a helper object created in the constructor, keeping the last result for later reads.
 * The static initializer, run only when SafeDK reports the SDK enabled, records the processor
 * count and builds a fixed thread pool of that size.
 */
package com.facebook.ads.internal.s.b;

import android.graphics.Bitmap;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class f {

    private static volatile boolean c;
    static int a = 0;
    static ExecutorService b = null;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/s/b/f;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/s/b/f;-><clinit>()V");
            safedk_f_clinit_7944f80eda186a44840f94bf524a1e5c();
            instance.stopMeasure("Lcom/facebook/ads/internal/s/b/f;-><clinit>()V");
        }
    }

    private final Bitmap d;
    private final a f;
    private Bitmap e;

    public f(Bitmap source) {
        this.d = source;
        f = new d();
    }

    /**
     * Runs only from the static block when the SDK is enabled; otherwise a stays 0 and b stays
     * null. With 8 processors, the pool gets 8 threads.
     */
    static void safedk_f_clinit_7944f80eda186a44840f94bf524a1e5c() {
        a = Runtime.getRuntime().availableProcessors();
        b = Executors.newFixedThreadPool(a);
        c = true;
    }

    /**
     * Returns null until a(int) has been called at least once.
     */
    public Bitmap a() {
        return e;
    }

    /**
     * Always derives from the untouched source d, so calling twice with radius 5 gives the same
     * result rather than compounding; the result replaces e.
     */
    public Bitmap a(int radius) {
        e = f.a(d, radius);
        return e;
    }
}
