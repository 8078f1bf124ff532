// Stand-in for the SafeDK instrumentation runtime: does the plain call it wraps.
package com.safedk.android.internal.partials;

import java.util.concurrent.Executor;

public class FacebookAudienceNetworkThreadBridge {
    public static void executorExecute(Executor executor, Runnable runnable) {
        executor.execute(runnable);
    }
}
