/*
 * Immutable, serializable pair of strings. a() gives the title and b() the body, both exactly as
 * passed, nulls included.
 */
package com.facebook.ads.internal.adapters.a;

import java.io.Serializable;

/**
 * The texts of an ad: title and body.
 */
public class f implements Serializable {
    private final String a;
    private final String b;

    public f(String title, String body) {
        this.a = title;
        this.b = body;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }
}
