/*
 * Builds an ad card whose title and description block sits over the bottom edge of the media area
 * on a vertical gradient, with the call-to-action button placed under the media. The static block,
 * a(Context) and the two visibility overrides check DexBridge.isSDKEnabled for the ads package.
 * Only when it is enabled do they run their safedk_ helper between StartTimeStats start and stop
 * calls. When it is disabled, the padding stays 0, a(Context) adds no children, onMeasure reports
 * a 0 by 0 size, and both visibility overrides return false.
 */
package com.facebook.ads.internal.view.component.a.a;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.component.a_2;
import com.facebook.ads.internal.view.component.i;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class a extends b {
    /**
     * Padding in pixels for all four sides of the title and description block; it stays 0 unless
     * the static setup runs with the SDK enabled.
     */
    private static int c = 0;

    // SafeDK instrumentation: the static setup only runs, timed, while the SDK is enabled
    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/a;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/a;-><clinit>()V");
            safedk_a_clinit_16f6ebda27a9a3fc0291418144e5d78f();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/a;-><clinit>()V");
        }
    }

    /**
     * Delegates to the private constructor, which starts the timing after super returns; this
     * constructor then stops it, so the start and stop calls bracket the whole construction. The
     * stop is issued whether or not the start ran.
     */
    public a(com.facebook.ads.internal.view.component.cta.AdLayoutConfig adLayoutConfig, com.facebook.ads.internal.adapters.a.d adConfig, String str, com.facebook.ads.internal.view.d.a.a carouselScrollListener) {
        this(adLayoutConfig, adConfig, str, carouselScrollListener, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/a;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;Ljava/lang/String;Lcom/facebook/ads/internal/view/d/a/a;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/a;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;Ljava/lang/String;Lcom/facebook/ads/internal/view/d/a/a;)V");
    }

    /**
     * The extra StartTimeStats argument only makes this signature distinct from the public one and
     * is not read here. Passes true as the third argument to the parent, where class d passes
     * false.
     */
    private a(com.facebook.ads.internal.view.component.cta.AdLayoutConfig adLayoutConfig, com.facebook.ads.internal.adapters.a.d adConfig, String str, com.facebook.ads.internal.view.d.a.a carouselScrollListener, StartTimeStats startTimeStats) {
        super(adLayoutConfig, adConfig, true, str, carouselScrollListener);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/a;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;Ljava/lang/String;Lcom/facebook/ads/internal/view/d/a/a;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/component/a/a/a;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;Ljava/lang/String;Lcom/facebook/ads/internal/view/d/a/a;)V");
    }

    static void safedk_a_clinit_16f6ebda27a9a3fc0291418144e5d78f() {
        // Multiplies 12 by y.b and truncates: with y.b at 2.0 this gives 24, and with 1.5 it gives
        // 18.
        c = (int) (y.b * 12.0f);
    }

    /**
     * Builds the child views only while the SDK is enabled; otherwise the view keeps no children,
     * and onMeasure below also collapses it to zero size.
     */
    @Override
    protected void a(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/a;->a(Landroid/content/Context;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/a;->a(Landroid/content/Context;)V");
            safedk_a_a_ef5a137c4f7e5a1e9bf8fd3ec16dde56(context);
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/a;->a(Landroid/content/Context;)V");
        }
    }

    /**
     * Returns false in both branches. The disabled branch calls the parent only for its side
     * effects and discards its result, and the enabled branch returns the helper, which is fixed
     * at false.
     */
    @Override
    protected boolean shouldShowMedia() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/a;->d()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.shouldShowMedia();
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/a;->d()Z");
        boolean result = safedk_a_d_79e3f1383323b0e34ac2c4b5a273d5a7();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/a;->d()Z");
        return result;
    }

    /**
     * Same pattern as shouldShowMedia: the parent's answer is discarded when disabled, and the
     * helper returns false when enabled, so the result is false either way.
     */
    @Override
    protected boolean shouldShowIcon() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/a;->e()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.shouldShowIcon();
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/a;->e()Z");
        boolean result = safedk_a_e_17fdebd226414746db266d5ec4cee1a6();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/a;->e()Z");
        return result;
    }

    /**
     * With the SDK disabled the view takes no space, which matches a(Context) having added
     * nothing; otherwise measurement is left to the parent.
     */
    @Override
    protected void onMeasure(int i, int i2) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(i, i2);
        }
    }

    protected void safedk_a_a_ef5a137c4f7e5a1e9bf8fd3ec16dde56(Context context) {
        RelativeLayout.LayoutParams layoutParams;
        i titleDescContainer = getTitleDescContainer();
        titleDescContainer.setAlignment(Gravity.LEFT);
        // Full width and wrap content, with its bottom edge aligned to the media container's
        // bottom, so the text overlays the lower part of the media instead of sitting under it.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, getMediaContainer().getId());
        titleDescContainer.setLayoutParams(layoutParams);
        // c is applied to all four sides; with c at 24 the text sits 24 pixels in from each edge
        // of the gradient.
        titleDescContainer.setPadding(c, c, c, c);
        // Vertical gradient from the color value 0 at the top to the second listed value at the
        // bottom, drawn behind the text; the zero radius keeps square corners.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, -15658735});
        gradientDrawable.setCornerRadius(0.0f);
        y.a(titleDescContainer, gradientDrawable);
        // A fresh params object is needed here, because adding BELOW to the one above would also
        // change the title block's rules. BELOW places the button under the media, not under the
        // overlaid text.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, getMediaContainer().getId());
        getCtaButton().setLayoutParams(layoutParams);
        RelativeLayout mediaContainer = getMediaContainer();
        // Media is added before the text block, so the text, added later, draws over it where they
        // overlap; the button is added last.
        if (mediaContainer != null) {
            addView(mediaContainer);
            if (titleDescContainer != null) {
                addView(titleDescContainer);
            }
        } else {
            // Without a media container only the text block is added ahead of the button.
            addView(titleDescContainer);
        }
        // The button is fetched again and is added only when present.
        a_2 ctaButton = getCtaButton();
        if (ctaButton != null) {
            addView(ctaButton);
        }
    }

    /**
     * Fixed at false; the enabled branch of shouldShowMedia returns this value.
     */
    protected boolean safedk_a_d_79e3f1383323b0e34ac2c4b5a273d5a7() {
        return false;
    }

    /**
     * Fixed at false; the enabled branch of shouldShowIcon returns this value.
     */
    protected boolean safedk_a_e_17fdebd226414746db266d5ec4cee1a6() {
        return false;
    }
}
