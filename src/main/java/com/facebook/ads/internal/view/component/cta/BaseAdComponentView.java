/*
 * Abstract RelativeLayout base for the ad layouts. Its constructor builds a CTA button and a
 * title/description container from the layout config and ad config. Subclasses place those two
 * views through the getters, and bindAd later fills both with one ad item's content. The static
 * margin and largeMargin are computed once and read by subclasses and the factory for spacing.
 * Every method first asks DexBridge whether the com.facebook.ads SDK is enabled. If not, it
 * returns a neutral value or does nothing; otherwise it wraps the real work in a StartTimeStats
 * measurement.
 */
package com.facebook.ads.internal.view.component.cta;

import android.widget.RelativeLayout;

import com.facebook.ads.internal.adapters.a.h;
import com.facebook.ads.internal.adapters.a.d;
import com.facebook.ads.internal.o.c;
import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.component.a_2;
import com.facebook.ads.internal.view.component.i;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;

public abstract class BaseAdComponentView extends RelativeLayout {

    /**
     * Public, static and mutable. It stays 0 when the static block's SDK check fails, which makes
     * every margin derived from it 0 as well.
     */
    public static int margin = 0;
    public static int largeMargin = 0;
    private i titleDescContainer;
    private a_2 ctaButton;
    private c adEventManager;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/b;-><clinit>()V");
        if(DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats sdkTimeStatsCall = StartTimeStats.getInstance();
            sdkTimeStatsCall.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/b;-><clinit>()V");
            // Both values are truncated toward zero. If y.b is 2.5, they are 40 and 70; if it is
            // 1.33, they are 21 and 37.
            margin = (int) (16.0F * y.b);
            largeMargin = (int) (28.0F * y.b);
            sdkTimeStatsCall.stopMeasure("Lcom/facebook/ads/internal/view/component/a/b;-><clinit>()V");
        }
    }

    protected BaseAdComponentView (AdLayoutConfig layoutConfig, d adConfig, boolean overlay) {
        super(layoutConfig.getContext());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;Z)V");
        StartTimeStats sdkTimeStatsCall = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;Z)V");

        if(!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/component/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;Z)V")) {
            sdkTimeStatsCall.stopMeasure("Lcom/facebook/ads/internal/view/component/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;Z)V");
            return;
        }
        // The stored manager is only handed out by getAdEventManager. The show* hooks used just
        // below run inside this constructor, so a subclass override runs before that subclass's
        // own fields are initialized and must not depend on them.
        adEventManager = layoutConfig.getAdEventManager();

        // Create CTA Button

        ctaButton = new a_2(
                layoutConfig.getContext(),
                shouldShowMedia(),
                shouldShowIcon(),
                "com.facebook.ads.interstitial.clicked",
                adConfig,
                layoutConfig.getAdEventManager(),
                layoutConfig.getAdClickListener(),
                layoutConfig.getAdViewListener(),
                layoutConfig.getAdCallback());
        y.a((android.view.View) ctaButton);

        // The overlay flag comes from the subclass constructor; BannerOverlayView passes true.
        titleDescContainer = new i(
                getContext(),
                adConfig,
                overlay,
                shouldShowTitleDesc(),
                shouldShowCta()
        );
        y.a((android.view.View) titleDescContainer);
        sdkTimeStatsCall.stopMeasure("Lcom/facebook/ads/internal/view/component/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;Z)V");
    }

    /**
     * Fills the subviews built by the constructor with one item's content, using the placement id
     * and the ratio computed by the factory. It depends on the constructor having completed its
     * enabled path, since it uses both fields directly.
     */
    public void bindAd(
            h adItem,
            String placementId,
            double aspectRatio) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/b;->a(Lcom/facebook/ads/internal/adapters/a/h;Ljava/lang/String;D)V");
        if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }

        StartTimeStats sdkTimeStatsCall = StartTimeStats.getInstance();
        sdkTimeStatsCall.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/b;->a(Lcom/facebook/ads/internal/adapters/a/h;Ljava/lang/String;D)V");
        // The last argument is true only for a non-overlay view whose ratio lies strictly between
        // 0 and 1. For example, 0.75 gives true, while 1.0, the -1 sentinel and any overlay view
        // give false.
        titleDescContainer.a(
                adItem.a().a(),
                adItem.a().b(),
                false,
                !isOverlayEnabled() && aspectRatio > 0 && aspectRatio < 1);
        // A fresh empty map is passed on every bind, so nothing carries over between calls.
        ctaButton.a(
                adItem.b(),
                placementId,
                new HashMap<>());
        sdkTimeStatsCall.stopMeasure("Lcom/facebook/ads/internal/view/component/a/b;->a(Lcom/facebook/ads/internal/adapters/a/h;Ljava/lang/String;D)V");


    }

    /**
     * Each of the four show* hooks returns true when the SDK is enabled and false otherwise. A
     * subclass can override them to change how the subviews are built.
     */
    protected boolean shouldShowTitleDesc() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/b;->b()Z");
        if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }

        StartTimeStats sdkTimeStatsCall = StartTimeStats.getInstance();
        sdkTimeStatsCall.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/b;->b()Z");
        boolean result = true;
        sdkTimeStatsCall.stopMeasure("Lcom/facebook/ads/internal/view/component/a/b;->b()Z");
        return result;
    }

    protected  boolean shouldShowCta() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/b;->c()Z");
        if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }

        StartTimeStats sdkTimeStatsCall = StartTimeStats.getInstance();
        sdkTimeStatsCall.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/b;->c()Z");
        boolean result = true;
        sdkTimeStatsCall.stopMeasure("Lcom/facebook/ads/internal/view/component/a/b;->c()Z");
        return result;
    }

    protected boolean shouldShowMedia() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/b;->d()Z");
        if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }

        StartTimeStats sdkTimeStatsCall = StartTimeStats.getInstance();
        sdkTimeStatsCall.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/b;->d()Z");
        boolean result = true;
        sdkTimeStatsCall.stopMeasure("Lcom/facebook/ads/internal/view/component/a/b;->d()Z");
        return result;
    }

    protected boolean shouldShowIcon() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/b;->e()Z");
        if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }

        StartTimeStats sdkTimeStatsCall = StartTimeStats.getInstance();
        sdkTimeStatsCall.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/b;->e()Z");
        boolean result = true;
        sdkTimeStatsCall.stopMeasure("Lcom/facebook/ads/internal/view/component/a/b;->e()Z");
        return result;
    }

    /**
     * Subclasses answer whether they lay out as an overlay, which bindAd reads when filling the
     * title container.
     */
    public abstract boolean isOverlayEnabled();

    /**
     * Returns null when the SDK is disabled, even if a manager was stored.
     */
    public c getAdEventManager() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/b;->getAdEventManager()Lcom/facebook/ads/internal/o/c;");
        if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }

        StartTimeStats sdkTimeStatsCall = StartTimeStats.getInstance();
        sdkTimeStatsCall.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/b;->getAdEventManager()Lcom/facebook/ads/internal/o/c;");
        c result = adEventManager;
        sdkTimeStatsCall.stopMeasure("Lcom/facebook/ads/internal/view/component/a/b;->getAdEventManager()Lcom/facebook/ads/internal/o/c;");
        return result;
    }

    protected a_2 getCtaButton() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/b;->getCtaButton()Lcom/facebook/ads/internal/view/component/a;");
        if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // A disabled SDK yields an empty object from DexBridge instead of the stored button,
            // so callers such as BannerOverlayView never see the field itself.
            return (a_2) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/component/a;");
        }

        StartTimeStats sdkTimeStatsCall = StartTimeStats.getInstance();
        sdkTimeStatsCall.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/b;->getCtaButton()Lcom/facebook/ads/internal/view/component/a;");
        a_2 result = ctaButton;
        sdkTimeStatsCall.stopMeasure("Lcom/facebook/ads/internal/view/component/a/b;->getCtaButton()Lcom/facebook/ads/internal/view/component/a;");
        return result;
    }

    protected i getTitleDescContainer() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/b;->getTitleDescContainer()Lcom/facebook/ads/internal/view/component/i;");
        if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // The title container getter follows the same pattern, returning DexBridge's empty
            // object when the SDK is disabled.
            return (i) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/component/i;");
        }

        StartTimeStats sdkTimeStatsCall = StartTimeStats.getInstance();
        sdkTimeStatsCall.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/b;->getTitleDescContainer()Lcom/facebook/ads/internal/view/component/i;");
        i result = titleDescContainer;
        sdkTimeStatsCall.stopMeasure("Lcom/facebook/ads/internal/view/component/a/b;->getTitleDescContainer()Lcom/facebook/ads/internal/view/component/i;");
        return result;
    }

    @Override
    protected void onMeasure(int width, int height)
    {
        // Same zero-size rule as in BannerOverlayView, which applies to every subclass that does
        // not override this method.
        if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(width, height);
    }
}
