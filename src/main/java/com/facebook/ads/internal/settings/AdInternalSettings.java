/*
 * Test mode reads the property on every call and is true only for the text "true", in any case.
 * Debug detection reads the current application's flags and is false when there is no application.
 */
package com.facebook.ads.internal.settings;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Settings of the app that hosts the ads: test mode is the system property "ads.test_mode".
 */
public class AdInternalSettings {
    public static boolean isTestMode(Context context) {
        return Boolean.getBoolean("ads.test_mode");
    }

    /** Whether the running app is a debuggable build. */
    public static boolean isDebugBuild() {
        Context app = android.app.ActivityThread.currentApplication();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
