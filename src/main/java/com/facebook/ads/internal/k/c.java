/*
 * Installs a java.net CookieManager as the process-wide default only when none is set, so an
 * existing handler is kept.
 */
package com.facebook.ads.internal.k;

import android.content.Context;

import java.net.CookieHandler;
import java.net.CookieManager;

/**
 * Lets the HTTP connections keep the ad server's cookies, from the first request on.
 */
public class c {
    /**
     * synchronized makes the check and the set one step, so two threads can't both install one.
     */
    public static synchronized void a(Context context) {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager());
        }
    }
}
