/*
 * Wraps a web view for an ad page and reports on it. The client from b() forwards page-finished
 * and main-frame errors to a weakly held listener, then decides whether page finish also counts as
 * assets loaded; setWaitForAssetsToLoad and setCheckAssetsByJavascriptBridge together pick that
 * source. setLogMultipleImpressions builds the view's t.a, and every t.a built here calls the one
 * touch recorder's a() from its callback. destroy() calls the current t.a's c() before the web
 * view itself is destroyed.
 */
package com.facebook.ads.internal.view.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.ads.internal.util.w;

import java.lang.ref.WeakReference;

/**
 * The web view of an ad. It reports load errors and the loaded page to its listener, and that the
 * page's assets have loaded (when the page has finished, or when the page says so through the
 * JavaScript bridge "AdAssets" if asked to) to the assets listener. It owns a viewability checker,
 * started with the page, and records the user's touches.
 */
public class a extends com.facebook.ads.internal.s.c.a {
    /** Hears a load error, or the page loaded. */
    public interface b {
        void a(WebResourceError error);

        void b();
    }

    /** A listener that does nothing unless overridden. */
    public static class c implements b {
        @Override
        public void a(WebResourceError error) {
        }

        @Override
        public void b() {
        }
    }

    /** Hears that the page's assets have loaded. */
    public interface d {
        void b();
    }

    /**
     * Held weakly, so this view never keeps its listener alive; each use calls get() again and
     * skips the call once it has been cleared.
     */
    private final WeakReference<b> a;
    /**
     * The minimum visible percent, handed to every t.a built in setLogMultipleImpressions.
     */
    private final int b;
    private final w c = new w();
    private final Path d = new Path();
    /**
     * Replaced but never set to null after construction, since the constructor builds the first
     * one.
     */
    private com.facebook.ads.internal.t.a e;
    /**
     * g asks to wait for assets; h makes the bridge, not page finish, the source of the assets
     * callback.
     */
    private boolean g;
    private boolean h;
    private d i;
    /**
     * Corner radius in pixels; 0 or less draws without a clip.
     */
    private float j;

    /** minVisiblePercent: how much of the view counts as viewable. */
    public a(Context context, WeakReference<b> listener, int minVisiblePercent) {
        super(context);
        this.a = listener;
        this.b = minVisiblePercent;
        // Runs after b is assigned, so the first t.a already gets the right percent.
        setLogMultipleImpressions(false);
    }

    @Override
    protected WebViewClient b() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs before the listener check, so it happens on every page finish even with no
                // listener left.
                e.a();
                if (a.get() != null) {
                    a.get().b();
                }
                // With the bridge on, only onAssetsLoaded fires the callback; with g false and no
                // bridge, it never fires at all.
                if (g && !h) {
                    e();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of sub-resources are dropped; only a failure of the main frame reaches
                // the listener.
                if (a.get() != null && request.isForMainFrame()) {
                    a.get().a(error);
                }
            }
        };
    }

    private void e() {
        if (i != null) {
            i.b();
        }
    }

    /** Whether the checker counts every viewable stretch, or only the first. */
    public void setLogMultipleImpressions(boolean multiple) {
        // Any earlier t.a gets c(), as in destroy(), before it is dropped.
        if (e != null) {
            e.c();
        }
        e = new com.facebook.ads.internal.t.a(this, multiple ? Integer.MAX_VALUE : 1,
                new com.facebook.ads.internal.t.a.a_2() {
                    @Override
                    public void a() {
                        // Every t.a built here calls the same final recorder c, so its data
                        // survives when the t.a is replaced.
                        c.a();
                    }
                });
        // Set on each new t.a, since a replacement would not otherwise carry the constructor's
        // percent.
        e.a(b);
    }

    public void setWaitForAssetsToLoad(boolean wait) {
        g = wait;
    }

    public void setCheckAssetsByJavascriptBridge(boolean byBridge) {
        h = byBridge;
        if (byBridge) {
            // Call this before loading the page: an injected object is only seen by JavaScript
            // after the next load, and a new one under the same name replaces the earlier one.
            addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void onAssetsLoaded() {
                    // Bridge methods run on a WebView background thread, so the callback is posted
                    // to this view's UI thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            e();
                        }
                    });
                }
            }, "AdAssets");
        } else {
            removeJavascriptInterface("AdAssets");
        }
    }

    public void setOnAssetsLoadedListener(d listener) {
        i = listener;
    }

    public void setCornerRadius(float radius) {
        j = radius;
        invalidate();
    }

    public com.facebook.ads.internal.t.a getViewabilityChecker() {
        return e;
    }

    public w getTouchDataRecorder() {
        return c;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is recorded before normal handling, so recording never changes what the web
        // view does with the event.
        c.a(event, getRootView(), this);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // e.g. j 8 on a 300x250 view clips to a 300x250 rectangle with 8-pixel corners; the path
        // is rebuilt each draw so it follows size changes.
        if (j > 0) {
            d.reset();
            d.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), j, j, Path.Direction.CW);
            canvas.clipPath(d);
        }
        super.onDraw(canvas);
    }

    @Override
    public void destroy() {
        // The t.a's c() runs while the web view still exists.
        e.c();
        super.destroy();
    }
}
