/*
 * Turns off the WebView's access to files and content providers, including access from file URLs,
 * and changes no other setting.
 */
package com.facebook.ads.internal.s.c;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The setup every ad WebView gets: no access to the device's files or content providers.
 */
public class b {
    public static void b(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }
}
