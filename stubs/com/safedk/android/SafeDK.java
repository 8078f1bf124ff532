// Stand-in for the SafeDK instrumentation runtime (not served by any registry): only the members the
// instrumented code calls. The application context is the one Android holds for the running process.
package com.safedk.android;

import android.app.ActivityThread;
import android.content.Context;

public class SafeDK {
    private static final SafeDK a = new SafeDK();

    public static SafeDK getInstance() {
        return a;
    }

    public Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
