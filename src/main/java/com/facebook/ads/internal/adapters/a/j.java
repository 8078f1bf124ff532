/*
 * Immutable, serializable settings of a playable ad. Getters a() to f() return the constructor's
 * arguments unchanged, in order.
 */
package com.facebook.ads.internal.adapters.a;

import java.io.Serializable;

/**
 * A playable ad: its page URL, the CTA icon URL, the countdown in seconds, the CTA text, the
 * countdown toast text ("[secs]" stands for the seconds left), and whether an intro card shows
 * first.
 */
public class j implements Serializable {
    private final String a;
    private final String b;
    /**
     * Whole seconds, unchecked, so a zero or negative count passes through as given.
     */
    private final int c;
    private final String d;
    /**
     * A template such as "Reward in [secs]" reads "Reward in 5" with 5 seconds left once a caller
     * fills it in. This class does no substitution.
     */
    private final String e;
    private final boolean f;

    public j(String url, String ctaIconUrl, int countdownSeconds, String ctaText, String toastText, boolean intro) {
        this.a = url;
        this.b = ctaIconUrl;
        this.c = countdownSeconds;
        this.d = ctaText;
        this.e = toastText;
        this.f = intro;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public int c() {
        return c;
    }

    public String d() {
        return d;
    }

    public String e() {
        return e;
    }

    public boolean f() {
        return f;
    }
}
