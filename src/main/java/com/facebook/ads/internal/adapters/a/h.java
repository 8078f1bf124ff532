/*
 * Immutable, serializable triple of one ad's f, e and c values. Getters a(), b() and c() follow
 * the constructor order.
 */
package com.facebook.ads.internal.adapters.a;

import java.io.Serializable;

/**
 * One ad of a bundle: its texts, call to action and media.
 */
public class h implements Serializable {
    private final f a;
    private final e b;
    private final c c;

    public h(f texts, e callToAction, c media) {
        this.a = texts;
        this.b = callToAction;
        this.c = media;
    }

    public f a() {
        return a;
    }

    public e b() {
        return b;
    }

    public c c() {
        return c;
    }
}
