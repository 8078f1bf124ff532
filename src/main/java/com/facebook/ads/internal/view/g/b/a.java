/*
 * An event carrying the clicked link's Uri, kept private with no getter.
 */
package com.facebook.ads.internal.view.g.b;

import android.net.Uri;

/**
 * The user clicked through to the ad's link.
 */
public class a extends com.facebook.ads.internal.l.d {
    private final Uri a;

    public a(Uri uri) {
        this.a = uri;
    }
}
