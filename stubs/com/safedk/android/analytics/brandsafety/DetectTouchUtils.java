// Stand-in for the SafeDK instrumentation runtime: the brand-safety touch hook watches touches and
// leaves the event untouched for normal dispatch.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.webkit.WebView;

public class DetectTouchUtils {
    public static void webViewOnTouch(WebView webView, MotionEvent event) {
    }
}
