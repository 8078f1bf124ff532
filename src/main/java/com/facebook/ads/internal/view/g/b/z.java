/*
 * Each constant carries the action string sent to the host, and a() returns it unchanged.
 */
package com.facebook.ads.internal.view.g.b;

/**
 * The actions a full-screen ad reports to its host when the user acts on it.
 */
public enum z {
    e("com.facebook.ads.interstitial.clicked");

    private final String f;

    z(String action) {
        this.f = action;
    }

    public String a() {
        return f;
    }
}
