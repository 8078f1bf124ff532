/*
 * Logs at warning level with the category as the tag and a message made of the app's package name
 * and the numeric code.
 */
package com.facebook.ads.internal.s.d;

import android.content.Context;
import android.util.Log;

/**
 * The client's error reports, written to Android's log under their category.
 */
public class a {
    public static void a(Context context, String category, int code, Exception error) {
        Log.w(category, context.getPackageName() + " error " + code, error);
    }
}
