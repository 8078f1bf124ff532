/*
 * Immutable, serializable description of an ad's media. The getters return the constructor's
 * values unchanged.
 */
package com.facebook.ads.internal.adapters.a;

import java.io.Serializable;

/**
 * The media of an ad: image URL, or video URL with its placeholder image, the size in pixels, and
 * whether the video plays with sound.
 */
public class c implements Serializable {
    private final String a;
    private final String b;
    private final String c;
    /**
     * Stored as given; nothing here checks that the sizes are positive.
     */
    private final int d;
    private final int e;
    private final boolean f;

    /**
     * The parameter order matches the getters: a() image, b() video, c() placeholder, d() width,
     * e() height, f() audio.
     */
    public c(String imageUrl, String videoUrl, String placeholderUrl, int width, int height, boolean audio) {
        this.a = imageUrl;
        this.b = videoUrl;
        this.c = placeholderUrl;
        this.d = width;
        this.e = height;
        this.f = audio;
    }

    public String a() {
        return a;
    }

    /** Null for an image ad. */
    public String b() {
        return b;
    }

    public String c() {
        return c;
    }

    public int d() {
        return d;
    }

    public int e() {
        return e;
    }

    public boolean f() {
        return f;
    }
}
