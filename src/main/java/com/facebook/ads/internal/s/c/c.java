/*
 * Defines an exception whose message depends on whether SafeDK started its measurement, which
 * stands for whether the SDK is enabled: the Google Play message when enabled, the SafeDK-disabled
 * message otherwise.
 */
package com.facebook.ads.internal.s.c;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class c extends Exception {

    /**
     * The argument helpers run before the chained constructor, so logging and the measurement
     * start precede super().
     */
    public c() {
        this(traceConstructor(), startConstructorMeasure());
    }

    // The message tells whether the SDK was disabled by SafeDK.
    private c(StartTimeStats instance, boolean measured) {
        super(measured ? "Google Play is not installed" : "SafeDK: SDK com.facebook.ads has been disabled");
        // stopMeasure is called even when no measurement was started.
        instance.stopMeasure("Lcom/facebook/ads/internal/s/c/c;-><init>()V");
    }

    private static StartTimeStats traceConstructor() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/s/c/c;-><init>()V");
        return StartTimeStats.getInstance();
    }

    private static boolean startConstructorMeasure() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/s/c/c;-><init>()V");
        return DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/s/c/c;-><init>()V");
    }
}
