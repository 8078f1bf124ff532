/*
 * Checks that a new a WebView has JavaScript and DOM storage on, file access off and both
 * scrollbars hidden. It also checks that a.c() is false until destroy() and true afterwards.
 */
package com.facebook.ads.internal.s.c;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class aTest {
    @Test
    public void setsUpAndDestroys() {
        // The empty anonymous subclass is enough to create an instance; nothing is overridden.
        a webView = new a(RuntimeEnvironment.getApplication()) {
        };
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertFalse(settings.getAllowFileAccess());
        assertFalse(webView.isVerticalScrollBarEnabled());
        assertFalse(webView.isHorizontalScrollBarEnabled());
        assertFalse(webView.c());
        webView.destroy();
        assertTrue(webView.c());
    }
}
