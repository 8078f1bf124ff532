/*
 * Keeps per-request throttling state in three static maps, all keyed by one string built from the
 * request: the last load time, a per-key minimum interval and a cached response string. a(b)
 * compares the time since the last recorded load with that interval, and b(b) records a load. The
 * long and String setters fill in the interval and the cached response, and c(b) hands the cached
 * response back.
 */
package com.facebook.ads.internal.q;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a {

    private static Map<String, Long> a_3;
    private static Map<String, Long> b;
    private static Map<String, String> c_3;

    /**
     * A stored interval wins. Otherwise type b gets 15000 ms and every other type gets -1000,
     * which a non-negative elapsed time never falls below, so those types are not throttled.
     */
    private static long a(String key, com.facebook.ads.internal.protocol.c adType) {
        long timeoutMs = -1000L;
        if (a_3.containsKey(key)) {
            timeoutMs = a_3.get(key);
        } else {
            switch (adType) {
                case b:
                    timeoutMs = 15000L;
                    break;
            }
        }
        return timeoutMs;
    }

    public static void a(long timeoutMs, b adRequest) {
        a_3.put(d(adRequest), timeoutMs);
    }

    public static void a(String token, b adRequest) {
        c_3.put(d(adRequest), token);
    }

    /**
     * Example for type b with no stored interval: a load recorded at 10000 and a check at 20000
     * give an elapsed time of 10000, below 15000, so the request is throttled; at 26000 it is not.
     * A key never passed to b(b) is never throttled.
     */
    public static boolean a(b adRequest) {
        boolean isLoadThrottled = false;

        String key = d(adRequest);
        if (b.containsKey(key)) {
            // Check if enough time has passed between the last time this was loaded and now
            long lastLoadTime = b.get(key);

            long downtimeMs = a(key, adRequest.b());

            long duration = System.currentTimeMillis() - lastLoadTime;
            if (duration < downtimeMs) {
                isLoadThrottled = true;
            }
        }

        return isLoadThrottled;
    }

    public static void b(b adRequest) {
        b.put(d(adRequest), System.currentTimeMillis());
    }

    public static String c(b adRequest) {
        return c_3.get(d(adRequest));
    }

    /**
     * Joins six fields with colons under Locale.US, so numbers format the same on every device.
     * When c() is null, both of its fields become 0, so all such requests share the same ":0:0:"
     * part of the key.
     */
    private static String d(b adRequest) {
        return String.format(
                Locale.US,
                "%s:%s:%s:%d:%d:%d",
                adRequest.a(),
                adRequest.b(),
                adRequest.c_3,
                adRequest.c() == null ? 0 : adRequest.c().a(),
                adRequest.c() == null ? 0 : adRequest.c().b(),
                adRequest.d());
    }

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/q/a;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/q/a;-><clinit>()V");
            a_3 = new ConcurrentHashMap<>();
            b = new ConcurrentHashMap<>();
            c_3 = new ConcurrentHashMap<>();
            instance.stopMeasure("Lcom/facebook/ads/internal/q/a;-><clinit>()V");
        }
    }
}
