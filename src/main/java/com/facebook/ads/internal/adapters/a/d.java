/*
 * Five colour ints of one layout. The getter letters don't follow the field letters: the CTA text
 * colour comes from e(), and the background from d(boolean).
 */
package com.facebook.ads.internal.adapters.a;

import java.io.Serializable;

/**
 * The colours of an ad layout: title, body, call-to-action button and its text, and background.
 */
public class d implements Serializable {
    private final int a;
    private final int b;
    private final int c;
    private final int e;
    private final int f;

    public d(int titleColor, int bodyColor, int ctaColor, int ctaTextColor, int backgroundColor) {
        this.a = titleColor;
        this.b = bodyColor;
        this.c = ctaColor;
        this.e = ctaTextColor;
        this.f = backgroundColor;
    }

    public int a() {
        return a;
    }

    public int b() {
        return b;
    }

    public int c() {
        return c;
    }

    /** The background colour; fully opaque when asked. */
    public int d(boolean opaque) {
        // OR-ing in 0xff000000 sets the alpha byte to full, so 0x80123456 becomes 0xff123456. With
        // false, the stored value comes back with its own alpha.
        return opaque ? f | 0xff000000 : f;
    }

    public int e() {
        return e;
    }
}
