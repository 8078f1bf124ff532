/*
 * Holds what a click needs, gathered by c.a. On b(), it passes the placement id and data to the
 * event manager's b when one was given, then passes context, link and placement id to g.a.
 */
package com.facebook.ads.internal.a;

import android.content.Context;
import android.net.Uri;

import com.facebook.ads.internal.o.c;
import com.facebook.ads.internal.s.c.g;

import java.util.Map;

/**
 * A click on an ad: b() reports it through the event manager and opens the ad's link.
 */
public class b {
    private final Context a;
    private final c b;
    private final String c;
    private final Uri d;
    private final Map<String, String> e;

    /**
     * Package-private, so instances come from c.a, which has already refused a null or empty link.
     */
    b(Context context, c eventManager, String placementId, Uri uri, Map<String, String> data) {
        this.a = context;
        this.b = eventManager;
        this.c = placementId;
        this.d = uri;
        this.e = data;
    }

    public void b() {
        if (b != null) {
            b.b(c, e);
        }
        g.a(new g(), a, d, c);
    }
}
