/*
 * Immutable, serializable page details. The subtitle's getter is d() and there is no c(); all
 * three getters return the constructor's values as given.
 */
package com.facebook.ads.internal.adapters.a;

import java.io.Serializable;

/**
 * The advertiser's page: title, icon URL and subtitle.
 */
public class i implements Serializable {
    private final String a;
    private final String b;
    private final String d;

    public i(String title, String iconUrl, String subtitle) {
        this.a = title;
        this.b = iconUrl;
        this.d = subtitle;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public String d() {
        return d;
    }
}
