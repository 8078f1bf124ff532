// Stand-in for ExoPlayer (not served by any registry): only the members the project calls.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public class Util {
    /** "name/versionName (Linux;Android release)" for the app. */
    public static String getUserAgent(Context context, String name) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "?";
        }
        // Lacks the ExoPlayerLib version suffix that ExoPlayer appends.
        return name + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
