/*
 * Immutable, serializable bundle of one ad's parts. Each getter returns its constructor value as
 * given.
 */
package com.facebook.ads.internal.adapters.a;

import java.io.Serializable;

/**
 * One full-screen ad: the advertiser's page, texts, call to action, colours, content and the ad's
 * client token.
 */
public class k implements Serializable {
    private final i a;
    private final f b;
    private final e c;
    private final a d;
    private final b e;
    /**
     * Field g pairs with getter g() and there is no f(). Fields a to e map to getters a() to e()
     * in order.
     */
    private final String g;

    public k(i page, f texts, e callToAction, a colors, b content, String clientToken) {
        this.a = page;
        this.b = texts;
        this.c = callToAction;
        this.d = colors;
        this.e = content;
        this.g = clientToken;
    }

    public i a() {
        return a;
    }

    public f b() {
        return b;
    }

    public e c() {
        return c;
    }

    public a d() {
        return d;
    }

    public b e() {
        return e;
    }

    public String g() {
        return g;
    }
}
