package com.facebook.ads.internal.h;

import android.content.Context;

/**
 * Keeps the latest custom segment on the device.
 */
public class e {
    public static void a(a segment, Context context) {
        context.getSharedPreferences("ad_segment", Context.MODE_PRIVATE).edit()
                .putString("segment", segment.a).putString("digest", segment.b).apply();
    }
}
