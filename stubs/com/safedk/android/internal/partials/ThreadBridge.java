// Stand-in for the SafeDK instrumentation runtime: thread reports go nowhere here.
package com.safedk.android.internal.partials;

public class ThreadBridge {
    public static void sendThreadReport(String sdkKey) {
    }
}
