/*
 * Immutable pair of segment and digest, with package-visible fields and no getters.
 */
package com.facebook.ads.internal.h;

/**
 * The custom segment the ad server assigned, with its digest.
 */
public class a {
    final String a;
    final String b;

    public a(String segment, String digest) {
        this.a = segment;
        this.b = digest;
    }
}
