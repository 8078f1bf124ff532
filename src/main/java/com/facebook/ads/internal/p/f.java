/*
 * Wraps RelativeLayout construction in logging and timing hooks, and collapses the view when the
 * ad SDK is disabled. Each public constructor passes the result of logExecution as an extra
 * argument, which selects a private overload. That overload runs beginMeasure inside its super
 * call, so the log line and the measurement start come before RelativeLayout is built. The public
 * constructor stops the measurement once the chain returns. onMeasure decides on each layout pass
 * whether the view takes any space.
 */
package com.facebook.ads.internal.p;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public abstract class f extends RelativeLayout {

    /**
     * The chain runs logExecution, then the private (Context, StartTimeStats) overload, which
     * starts the measure before RelativeLayout(Context) runs; the stopMeasure below runs after all
     * of that has finished.
     */
    public f(Context context) {
        this(context, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/p/f;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/p/f;-><init>(Landroid/content/Context;)V");
    }

    public f(Context context, AttributeSet attrs) {
        this(context, attrs, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/p/f;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/p/f;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public f(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/p/f;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/p/f;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * The four-argument RelativeLayout constructor reached from here exists only from API 21, so
     * callers must be on Lollipop or later.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public f(Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        this(context, attrs, defStyleAttr, defStyleRes, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/p/f;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/p/f;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    /**
     * The StartTimeStats parameter is never read; it only gives each private overload a signature
     * distinct from the public constructor with the same leading arguments.
     */
    private f(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, StartTimeStats stats) {
        super(beginMeasure(context,
                "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/p/f;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V",
                "com.facebook.ads|Lcom/facebook/ads/internal/p/f;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"),
                attrs, defStyleAttr, defStyleRes);
    }

    private f(Context context, AttributeSet attrs, int defStyle, StartTimeStats stats) {
        super(beginMeasure(context,
                "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/p/f;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
                "com.facebook.ads|Lcom/facebook/ads/internal/p/f;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"),
                attrs, defStyle);
    }

    private f(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(beginMeasure(context,
                "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/p/f;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                "com.facebook.ads|Lcom/facebook/ads/internal/p/f;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"),
                attrs);
    }

    private f(Context context, StartTimeStats stats) {
        super(beginMeasure(context,
                "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/p/f;-><init>(Landroid/content/Context;)V",
                "com.facebook.ads|Lcom/facebook/ads/internal/p/f;-><init>(Landroid/content/Context;)V"));
    }

    // SafeDK instrumentation: logs the call before delegating and returns the shared stats instance
    private static StartTimeStats logExecution(String message) {
        // The returned instance only steers overload selection; the public constructor calls
        // stopMeasure on the singleton itself afterwards.
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    // SafeDK instrumentation: logs the call and starts measuring before the super constructor runs
    private static Context beginMeasure(Context context, String message, String measureKey) {
        // The context comes back unchanged so this call can sit inside the super(...) argument
        // list, the only place Java lets code run before a superclass constructor.
        Logger.d(message);
        DexBridge.startMeasureIfSDKEnabled(measureKey);
        return context;
    }

    /**
     * Abstract, so every concrete subclass must return a View; nothing in this class calls it.
     */
    protected abstract View getAdContentsView();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the SDK disabled, the view reports a 0 by 0 size and skips RelativeLayout's child
        // measurement, so it takes no room in its parent; otherwise the normal RelativeLayout pass
        // runs.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
