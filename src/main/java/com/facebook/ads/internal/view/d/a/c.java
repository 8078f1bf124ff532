/*
 * A RecyclerView that installs a horizontal LinearLayoutManager once, at construction, and wraps
 * layout-manager access and measuring in SafeDK logging and timing. Each wrapped method logs and
 * then checks DexBridge.isSDKEnabled for "com.facebook.ads". When disabled, it falls back to a
 * null or empty result, a zero size or a plain superclass call. When enabled, the real work runs
 * between startMeasure and stopMeasure on the shared StartTimeStats.
 */
package com.facebook.ads.internal.view.d.a;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class c extends RecyclerView {

    public c(Context context) {
        // Arguments are evaluated left to right, so the stats lookup and log happen first, then
        // the measure start, all before the private constructor calls super(context).
        this(context, logInitAndGetStats(), logInitAndStartMeasure());
    }

    private c(Context context, StartTimeStats stats, boolean sdkEnabled) {
        super(context);

        // When disabled, no layout manager is installed at all.
        if (sdkEnabled) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            linearLayoutManager.setAutoMeasureEnabled(true);
            // Calls the superclass setter directly, because this class's enabled setter ignores
            // its argument and would leave the manager unset.
            super.setLayoutManager(linearLayoutManager);
        }
        // Closes the timing for the constructor; it runs whether or not the SDK was enabled.
        stats.stopMeasure("Lcom/facebook/ads/internal/view/d/a/c;-><init>(Landroid/content/Context;)V");
    }

    // SafeDK hooks that have to run before the superclass constructor
    private static StartTimeStats logInitAndGetStats() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/c;-><init>(Landroid/content/Context;)V");
        return StartTimeStats.getInstance();
    }

    private static boolean logInitAndStartMeasure() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/c;-><init>(Landroid/content/Context;)V");
        return DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/d/a/c;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Typed getter used by the scroll listener's constructor. When disabled, it still calls the
     * superclass getter but discards the result and returns an empty placeholder from DexBridge.
     */
    public LinearLayoutManager getLayoutManager_2() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/c;->getLayoutManager()Landroid/support/v7/widget/LinearLayoutManager;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.getLayoutManager();
            return (LinearLayoutManager) DexBridge.generateEmptyObject("Landroid/support/v7/widget/LinearLayoutManager;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a/c;->getLayoutManager()Landroid/support/v7/widget/LinearLayoutManager;");
        LinearLayoutManager linearLayoutManager = safedk_c_getLayoutManager_30647c18f6b08b26722405ffbded830e();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/d/a/c;->getLayoutManager()Landroid/support/v7/widget/LinearLayoutManager;");
        return linearLayoutManager;
    }

    @Override
    public LayoutManager getLayoutManager() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/c;->getLayoutManager()Landroid/support/v7/widget/RecyclerView$LayoutManager;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.getLayoutManager();
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a/c;->getLayoutManager()Landroid/support/v7/widget/RecyclerView$LayoutManager;");
        LayoutManager layout = safedk_c_getLayoutManager_34e23a0731cb750e6483e617b3e262a2();
        stats.stopMeasure("Lcom/facebook/ads/internal/view/d/a/c;->getLayoutManager()Landroid/support/v7/widget/RecyclerView$LayoutManager;");
        return layout;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/c;->setLayoutManager(Landroid/support/v7/widget/RecyclerView$LayoutManager;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.setLayoutManager(layout);
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a/c;->setLayoutManager(Landroid/support/v7/widget/RecyclerView$LayoutManager;)V");
        safedk_c_setLayoutManager_3bef2c467d54ee94d12b439443f2750c(layout);
        stats.stopMeasure("Lcom/facebook/ads/internal/view/d/a/c;->setLayoutManager(Landroid/support/v7/widget/RecyclerView$LayoutManager;)V");
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // When disabled, the view takes no space and the superclass measuring pass is skipped.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public LinearLayoutManager safedk_c_getLayoutManager_30647c18f6b08b26722405ffbded830e() {
        // The cast holds for the manager installed in the constructor.
        return (LinearLayoutManager) super.getLayoutManager();
    }

    public LayoutManager safedk_c_getLayoutManager_34e23a0731cb750e6483e617b3e262a2() {
        return getLayoutManager_2();
    }

    // The layout manager is fixed in the constructor; later replacements are ignored
    public void safedk_c_setLayoutManager_3bef2c467d54ee94d12b439443f2750c(LayoutManager layout) {
    }
}
