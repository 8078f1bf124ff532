// Stand-in for the SafeDK instrumentation runtime: the per-SDK kill switch. An SDK is enabled unless its
// key is listed in the comma-separated system property "safedk.disabled".
package com.safedk.android.internal;

import com.safedk.android.analytics.StartTimeStats;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class DexBridge {
    public static boolean isSDKEnabled(String sdkKey) {
        return !Arrays.asList(System.getProperty("safedk.disabled", "").split(",")).contains(sdkKey);
    }

    /** The argument is "sdkKey|signature": starts timing the signature when that SDK is enabled. */
    public static boolean startMeasureIfSDKEnabled(String keyAndSignature) {
        int bar = keyAndSignature.indexOf('|');
        String key = bar < 0 ? keyAndSignature : keyAndSignature.substring(0, bar);
        if (!isSDKEnabled(key)) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure(key, keyAndSignature.substring(bar + 1));
        return true;
    }

    /** An empty value of the type a JVM descriptor names: "" for String, else a no-arg instance, else null. */
    public static Object generateEmptyObject(String descriptor) {
        if ("Ljava/lang/String;".equals(descriptor) || "Ljava/io/Serializable;".equals(descriptor)) {
            return "";
        }
        if ("Ljava/lang/ref/WeakReference;".equals(descriptor)) {
            return new WeakReference<>(null);
        }
        try {
            String name = descriptor.substring(1, descriptor.length() - 1).replace('/', '.');
            return Class.forName(name).getConstructor().newInstance();
        } catch (Exception | LinkageError e) {
            return null;
        }
    }
}
