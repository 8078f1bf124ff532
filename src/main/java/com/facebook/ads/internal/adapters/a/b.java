/*
 * Serializable wrapper around a single j. Its only getter is named j(), not a().
 */
package com.facebook.ads.internal.adapters.a;

import java.io.Serializable;

/**
 * The content of a full-screen ad: its playable part.
 */
public class b implements Serializable {
    private final j a;

    public b(j playable) {
        this.a = playable;
    }

    public j j() {
        return a;
    }
}
