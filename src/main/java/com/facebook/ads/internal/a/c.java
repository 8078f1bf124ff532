/*
 * Static factory that checks the link before building a b, so callers must handle a null result.
 */
package com.facebook.ads.internal.a;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;



import java.util.Map;

/**
 * Makes the action for a click on an ad's link; none for an empty link.
 */
public class c {
    public static b a(Context context, com.facebook.ads.internal.o.c eventManager, String placementId, Uri uri, Map<String, String> data) {
        // A null Uri and a Uri whose string form is empty both yield null instead of a b.
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            return null;
        }
        return new b(context, eventManager, placementId, uri, data);
    }
}
