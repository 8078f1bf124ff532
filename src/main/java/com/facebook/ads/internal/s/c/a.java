/*
 * Provides a WebView base that, when SafeDK reports the SDK enabled, sets itself up for web
 * content: it installs chrome and view clients from overridable factory methods, enables
 * JavaScript, DOM storage and autoplay, hides scrollbars and accepts third-party cookies. Each
 * entry point logs through Logger, and when enabled it wraps the real work, kept in a safedk_
 * method, in a StartTimeStats measurement. When disabled, the work is skipped and fallbacks are
 * used: empty client objects, false from c(), a zero-size measurement. destroy() with the SDK
 * enabled sets a flag that c() later reports.
 */
package com.facebook.ads.internal.s.c;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public abstract class a extends WebView {

    /**
     * Log tag filled in by the static initializer; it stays null if the SDK was disabled when the
     * class loaded.
     */
    private static String a_3 = null;
    /**
     * Set to true by the enabled destroy path and never reset.
     */
    private boolean b_3;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/s/c/a;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/s/c/a;-><clinit>()V");
            safedk_a_clinit_51ce21a33e2790d1c15cb7571b2964f6();
            instance.stopMeasure("Lcom/facebook/ads/internal/s/c/a;-><clinit>()V");
        }
    }

    /**
     * The helper calls sit in the this(...) arguments because Java evaluates them before
     * super(context), which lets logging and the measurement start ahead of WebView construction.
     */
    public a(Context context) {
        this(context, traceConstructor(), startConstructorMeasure());
    }

    // The SafeDK measurement is started before the WebView constructor runs and stopped after setup.
    private a(Context context, StartTimeStats instance, boolean measured) {
        super(context);
        // measured is false when the SDK is disabled, so setup is skipped and the view stays a
        // plain WebView; d() also checks the flag again itself.
        if (measured) {
            d();
        }
        // stopMeasure is called whether or not the measurement was started.
        instance.stopMeasure("Lcom/facebook/ads/internal/s/c/a;-><init>(Landroid/content/Context;)V");
    }

    private static StartTimeStats traceConstructor() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/s/c/a;-><init>(Landroid/content/Context;)V");
        return StartTimeStats.getInstance();
    }

    /**
     * The returned flag tells whether measurement began, which the constructor uses as its
     * SDK-enabled test.
     */
    private static boolean startConstructorMeasure() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/s/c/a;-><init>(Landroid/content/Context;)V");
        return DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/s/c/a;-><init>(Landroid/content/Context;)V");
    }

    private void d() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/s/c/a;->d()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/s/c/a;->d()V");
        safedk_a_d_cfcd6d955e121ef07007525dcdb67ed4();
        instance.stopMeasure("Lcom/facebook/ads/internal/s/c/a;->d()V");
    }

    static void safedk_a_clinit_51ce21a33e2790d1c15cb7571b2964f6() {
        a_3 = a.class.getSimpleName();
    }

    /**
     * Clients are installed before b.b(this) receives the view, then the settings are applied.
     */
    private void safedk_a_d_cfcd6d955e121ef07007525dcdb67ed4() {
        setWebChromeClient(a());
        setWebViewClient(b());
        b.b(this);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 17) {
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        setVerticalScrollBarEnabled(false);
        setVerticalScrollbarOverlay(false);
        // setAcceptThirdPartyCookies exists only from API 21; any exception is caught and logged
        // so a cookie failure never aborts construction.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
            } catch (Exception e) {
                Log.w(a_3, "Failed to initialize CookieManager.");
            }
        }
    }

    /**
     * Subclasses supply their own client by overriding the safedk_ factory; when disabled, a
     * generated empty WebChromeClient is returned instead.
     */
    protected WebChromeClient a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/s/c/a;->a()Landroid/webkit/WebChromeClient;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (WebChromeClient) DexBridge.generateEmptyObject("Landroid/webkit/WebChromeClient;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/s/c/a;->a()Landroid/webkit/WebChromeClient;");
        WebChromeClient client = safedk_a_a_ee3e1b3bd42b7c80c4a050d31ea6ece3();
        instance.stopMeasure("Lcom/facebook/ads/internal/s/c/a;->a()Landroid/webkit/WebChromeClient;");
        return client;
    }

    /**
     * Works like a(), but for the WebViewClient factory.
     */
    protected WebViewClient b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/s/c/a;->b()Landroid/webkit/WebViewClient;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (WebViewClient) DexBridge.generateEmptyObject("Landroid/webkit/WebViewClient;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/s/c/a;->b()Landroid/webkit/WebViewClient;");
        WebViewClient client = safedk_a_b_1df941d75e8ea91c6a34781f29994845();
        instance.stopMeasure("Lcom/facebook/ads/internal/s/c/a;->b()Landroid/webkit/WebViewClient;");
        return client;
    }

    /**
     * Reports false whenever the SDK is disabled, even if the view was destroyed earlier.
     */
    public boolean c() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/s/c/a;->c()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/s/c/a;->c()Z");
        boolean destroyed = safedk_a_c_e4fedda5d158202a67d903b4aef575d0();
        instance.stopMeasure("Lcom/facebook/ads/internal/s/c/a;->c()Z");
        return destroyed;
    }

    @Override
    public void destroy() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/s/c/a;->destroy()V");
        // With the SDK disabled the WebView is still destroyed, but b_3 is not set, so c() would
        // not report it.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.destroy();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/s/c/a;->destroy()V");
        safedk_a_destroy_09603769963a8581d151558e6e0ea138();
        instance.stopMeasure("Lcom/facebook/ads/internal/s/c/a;->destroy()V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A disabled SDK measures the view as 0 by 0 so it takes no layout space.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The result of the check is ignored; every touch goes to DetectTouchUtils before normal
        // dispatch.
        DexBridge.isSDKEnabled("com.facebook.ads");
        DetectTouchUtils.webViewOnTouch(this, event);
        return super.dispatchTouchEvent(event);
    }

    protected WebChromeClient safedk_a_a_ee3e1b3bd42b7c80c4a050d31ea6ece3() {
        return new WebChromeClient();
    }

    protected WebViewClient safedk_a_b_1df941d75e8ea91c6a34781f29994845() {
        return new WebViewClient();
    }

    public boolean safedk_a_c_e4fedda5d158202a67d903b4aef575d0() {
        return this.b_3;
    }

    /**
     * The flag is set before super.destroy() runs.
     */
    public void safedk_a_destroy_09603769963a8581d151558e6e0ea138() {
        this.b_3 = true;
        super.destroy();
    }
}
