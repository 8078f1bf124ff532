package com.facebook.ads.internal.adapters.a;

import java.io.Serializable;

/**
 * A call to action: the URL it opens and its text.
 */
public class e implements Serializable {
    private final String a;
    private final String b;

    public e(String url, String text) {
        this.a = url;
        this.b = text;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }
}
