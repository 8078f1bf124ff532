// Stand-in for the SafeDK instrumentation runtime: times each start/stop pair per thread and signature,
// and never throws.
package com.safedk.android.analytics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StartTimeStats {
    private static final StartTimeStats a = new StartTimeStats();
    private final ThreadLocal<Map<String, Long>> b = ThreadLocal.withInitial(HashMap::new);
    private final Map<String, Long> c = new ConcurrentHashMap<>();

    public static StartTimeStats getInstance() {
        return a;
    }

    public void startMeasure(String sdkKey, String signature) {
        b.get().put(signature, SystemClock.uptimeMillis());
    }

    public void stopMeasure(String signature) {
        Long start = b.get().remove(signature);
        if (start != null) {
            c.merge(signature, SystemClock.uptimeMillis() - start, Long::sum);
        }
    }
}
