package com.facebook.ads.internal.s.a;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.UUID;

public class o {
    // The lock is set here too, so a() can run when the SDK was disabled at class load.
    private static String a = o.class.getSimpleName();
    private static String d;
    private static double c;
    private static volatile boolean b;

    /**
     * The timestamp and id are set once and every later call keeps the same values. The volatile
     * flag b is set after them, so a call that sees it set also sees both values.
     */
    public static void a() {
        if (!b) {
            synchronized (a) {
                if (!b) {
                    // Epoch seconds with a millisecond fraction, for example 1500 ms gives 1.5.
                    c = System.currentTimeMillis() / 1000.0;
                    d = UUID.randomUUID().toString();
                    b = true;
                }
            }
        }
    }

    /**
     * Returns 0.0 until a() has run.
     */
    public static double b() {
        return c;
    }

    public static String c() {
        return d;
    }

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/s/a/o;-><clinit>()V");
        // static state is only set up when the SDK is enabled
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/s/a/o;-><clinit>()V");
            safedk_o_clinit_b9de41b546fe89abde69de51733d6db4();
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/s/a/o;-><clinit>()V");
        }
    }

    /**
     * Clears the flag so the first call to a() records the values.
     */
    static void safedk_o_clinit_b9de41b546fe89abde69de51733d6db4() {
        a = o.class.getSimpleName();
        b = false;
    }
}
