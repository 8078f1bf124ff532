/*
 * Builds an ad card with the media area on top and, below it, a white vertical panel that stacks
 * the title and description block above the call-to-action button. The static block, a(Context)
 * and shouldShowTitleDesc run their safedk_ helper between StartTimeStats start and stop calls
 * only while DexBridge.isSDKEnabled reports the ads package enabled. When it is disabled, both
 * paddings stay 0 and no children are added. In that case onMeasure also reports a 0 by 0 size and
 * shouldShowTitleDesc returns false.
 */
package com.facebook.ads.internal.view.component.a.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.component.a_2;
import com.facebook.ads.internal.view.component.i;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class d extends b {
    /**
     * Inner padding on all four sides of the white panel, in pixels; it stays 0 unless the static
     * setup runs with the SDK enabled.
     */
    private static int d = 0;
    /**
     * Bottom padding under the title and description block, which separates it from the button; it
     * stays 0 unless the static setup runs.
     */
    private static int c = 0;

    // SafeDK instrumentation: the static setup only runs, timed, while the SDK is enabled
    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/d;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/d;-><clinit>()V");
            safedk_d_clinit_c3a476fdfa36566921bb5f787add260a();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/d;-><clinit>()V");
        }
    }

    /**
     * Delegates to the private constructor, which starts the timing after super returns; this
     * constructor then stops it, and it issues the stop whether or not the start ran.
     */
    public d(com.facebook.ads.internal.view.component.cta.AdLayoutConfig adLayoutConfig, com.facebook.ads.internal.adapters.a.d adConfig, String str, com.facebook.ads.internal.view.d.a.a carouselScrollListener) {
        this(adLayoutConfig, adConfig, str, carouselScrollListener, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/d;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;Ljava/lang/String;Lcom/facebook/ads/internal/view/d/a/a;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/d;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;Ljava/lang/String;Lcom/facebook/ads/internal/view/d/a/a;)V");
    }

    /**
     * Passes false as the third argument to the parent, where class a passes true; the
     * StartTimeStats argument only distinguishes this signature and is not read.
     */
    private d(com.facebook.ads.internal.view.component.cta.AdLayoutConfig adLayoutConfig, com.facebook.ads.internal.adapters.a.d adConfig, String str, com.facebook.ads.internal.view.d.a.a carouselScrollListener, StartTimeStats startTimeStats) {
        super(adLayoutConfig, adConfig, false, str, carouselScrollListener);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/d;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;Ljava/lang/String;Lcom/facebook/ads/internal/view/d/a/a;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/component/a/a/d;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;Ljava/lang/String;Lcom/facebook/ads/internal/view/d/a/a;)V");
    }

    static void safedk_d_clinit_c3a476fdfa36566921bb5f787add260a() {
        // With y.b at 2.0, c becomes 40 and d becomes 32; with 1.5 they become 30 and 24 after
        // truncation.
        c = (int) (y.b * 20.0f);
        d = (int) (y.b * 16.0f);
    }

    /**
     * Builds the child views only while the SDK is enabled; otherwise nothing is added, and
     * onMeasure collapses the view.
     */
    @Override
    protected void a(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/d;->a(Landroid/content/Context;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/d;->a(Landroid/content/Context;)V");
            safedk_d_a_cfe9079579c93516b150c9169537e901(context);
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/d;->a(Landroid/content/Context;)V");
        }
    }

    /**
     * Returns false in both branches. The parent's answer is discarded when disabled, and the
     * helper is fixed at false when enabled.
     */
    @Override
    protected boolean shouldShowTitleDesc() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/d;->b()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.shouldShowTitleDesc();
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/d;->b()Z");
        boolean result = safedk_d_b_7584824f2d472b9a29a9b3fb3db27ed1();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/d;->b()Z");
        return result;
    }

    /**
     * With the SDK disabled the view takes no space, matching the empty layout; otherwise
     * measurement is left to the parent.
     */
    @Override
    protected void onMeasure(int i, int i2) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(i, i2);
        }
    }

    protected void safedk_d_a_cfe9079579c93516b150c9169537e901(Context context) {
        RelativeLayout.LayoutParams layoutParams;
        i titleDescContainer = getTitleDescContainer();
        titleDescContainer.setAlignment(Gravity.LEFT);
        // Only bottom padding c is set, so the text spans the panel's width and leaves a gap of c
        // above the button.
        titleDescContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        titleDescContainer.setPadding(0, 0, 0, c);
        // The button gets plain full-width params with no rules, because the vertical LinearLayout
        // positions it, not this RelativeLayout.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        getCtaButton().setLayoutParams(layoutParams);
        // The panel is a new view on each call; it is passed to y.a together with a white
        // ColorDrawable.
        LinearLayout linearLayout = new LinearLayout(context);
        y.a(linearLayout, new ColorDrawable(Color.WHITE));
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The panel, not its children, carries the BELOW rule, so the text and the button move
        // together under the media.
        layoutParams.addRule(RelativeLayout.BELOW, getMediaContainer().getId());
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // d pads every side of the panel; with d at 32, the text and button sit 32 pixels in from
        // the panel edges and below the media.
        linearLayout.setPadding(d, d, d, d);
        // The order of these two addView calls sets the vertical order: text first, then the
        // button.
        if (titleDescContainer != null) {
            linearLayout.addView(titleDescContainer);
        }
        a_2 ctaButton = getCtaButton();
        if (ctaButton != null) {
            linearLayout.addView(ctaButton);
        }
        // The media is added before the panel; without a media container only the panel is added.
        RelativeLayout mediaContainer = getMediaContainer();
        if (mediaContainer != null) {
            addView(mediaContainer);
            if (linearLayout != null) {
                addView(linearLayout);
            }
        } else {
            addView(linearLayout);
        }
    }

    /**
     * Fixed at false; the enabled branch of shouldShowTitleDesc returns this value.
     */
    protected boolean safedk_d_b_7584824f2d472b9a29a9b3fb3db27ed1() {
        return false;
    }
}
