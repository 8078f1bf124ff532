/*
 * Starts a view intent in a new task, which a context other than an Activity needs. When no app
 * can handle the link, the failure is only logged, so callers never see it; the placement id
 * appears only in that log message.
 */
package com.facebook.ads.internal.s.c;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens a link for the user in the app that handles it.
 */
public class g {
    public static void a(g opener, Context context, Uri uri, String placementId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(g.class.getSimpleName(), "No app opens " + uri + " for " + placementId, e);
        }
    }
}
