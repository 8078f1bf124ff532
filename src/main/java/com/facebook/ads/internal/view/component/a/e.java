/*
 * Builds an ad layout with the media container (f) filling the space above a full-width
 * call-to-action button pinned to the bottom. bindAd then sizes the media from the screen width
 * and the ad's aspect ratio. Each overridden entry point first checks DexBridge.isSDKEnabled. When
 * the SDK is enabled it times the call with StartTimeStats and delegates to a matching safedk_
 * method. When it is disabled it takes a fallback: the constructor returns before building any
 * children, and onMeasure reports a zero size.
 */
package com.facebook.ads.internal.view.component.a;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.adapters.a.h;
import com.facebook.ads.internal.view.component.a_2;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Ad layout defined as stacked media, cta and title/desc
 */
public class e extends com.facebook.ads.internal.view.component.cta.BaseAdComponentView {

    /**
     * Screen width in pixels, read once in the static initializer. It stays 0 when the SDK is
     * disabled at class load, and feeds the media height formula in
     * safedk_e_a_6fe89ee1a47dfcce1bfd278a91483fbb.
     */
    private static int c;

    /**
     * Media container built in the constructor. It stays null if the constructor returned early
     * because the SDK was disabled.
     */
    private f d;

    static {
        c = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/e;-><clinit>()V");
        // The width is read only when the SDK is enabled; otherwise c keeps the 0 assigned just
        // above.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/e;-><clinit>()V");
            safedk_e_clinit_213e4720660576c9db8bc0e5ea524b8a();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/e;-><clinit>()V");
        }
    }

    /**
     * Delegates to the private constructor. Once that body has returned, it stops the measurement
     * named by the same string.
     */
    public e(com.facebook.ads.internal.view.component.cta.AdLayoutConfig layoutConfig, boolean overlay, com.facebook.ads.internal.adapters.a.d adConfig) {
        this(layoutConfig, overlay, adConfig, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/e;-><init>(Lcom/facebook/ads/internal/view/component/a/d;ZLcom/facebook/ads/internal/adapters/a/d;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/component/a/e;-><init>(Lcom/facebook/ads/internal/view/component/a/d;ZLcom/facebook/ads/internal/adapters/a/d;)V");
    }

    private e(com.facebook.ads.internal.view.component.cta.AdLayoutConfig layoutConfig, boolean overlay, com.facebook.ads.internal.adapters.a.d adConfig, StartTimeStats instance) {
        // The superclass takes the same arguments in a different order: layout config, ad config,
        // then overlay.
        super(layoutConfig, adConfig, overlay);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/e;-><init>(Lcom/facebook/ads/internal/view/component/a/d;ZLcom/facebook/ads/internal/adapters/a/d;)V");
        // The layout is only built while the SDK is enabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/component/a/e;-><init>(Lcom/facebook/ads/internal/view/component/a/d;ZLcom/facebook/ads/internal/adapters/a/d;)V")) {
            // With the SDK disabled, d stays null and no child views are added, so this view has
            // no content.
            return;
        }

        d = new f(layoutConfig.getContext(), layoutConfig.getAdView());
        // The progress bar, icon view and title/description container are passed in f.a's icon,
        // adChoices and adInfoComponent positions respectively, along with the overlay flag.
        d.a(layoutConfig.getProgressBar(), layoutConfig.getIconView(), getTitleDescContainer(), overlay);

        // The CTA spans the full width, hugs its content height and sits at the bottom with an
        // equal margin on every side.
        RelativeLayout.LayoutParams ctaParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ctaParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ctaParams.setMargins(margin, margin, margin, margin);
        getCtaButton().setLayoutParams(ctaParams);

        FrameLayout mediaFrame = new FrameLayout(layoutConfig.getContext());
        RelativeLayout.LayoutParams frameLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The media frame fills whatever height is left above the CTA; the ABOVE rule depends on
        // the CTA having an id.
        frameLayoutParam.addRule(RelativeLayout.ABOVE, getCtaButton().getId());
        mediaFrame.setLayoutParams(frameLayoutParam);

        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The media is centred in the frame. Its height is wrap-content, so the height set later
        // through d.a(int) decides how tall it is.
        imgParams.gravity = Gravity.CENTER;
        // The horizontal margins on each side are the same ones subtracted in the height
        // formula in safedk_e_a_6fe89ee1a47dfcce1bfd278a91483fbb.
        imgParams.setMargins(margin, 0, margin, 0);
        if (d != null) {
            mediaFrame.addView(d, imgParams);
        }
        if (mediaFrame != null) {
            this.addView(mediaFrame);
        }

        // The CTA is added after the media frame, giving the root two children: the frame, then
        // the button.
        a_2 actionView = getCtaButton();

        // Add views to root layout
        if (actionView != null) {
            this.addView(actionView);
        }
    }

    static void safedk_e_clinit_213e4720660576c9db8bc0e5ea524b8a() {
        // Resources.getSystem() gives the system display metrics, not the metrics of this view's
        // context.
        c = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    @Override
    public void bindAd(h ad, String placementId, double aspectRatio) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/e;->a(Lcom/facebook/ads/internal/adapters/a/h;Ljava/lang/String;D)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // With the SDK disabled, only the base binding runs and the media keeps its current
            // height.
            super.bindAd(ad, placementId, aspectRatio);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/e;->a(Lcom/facebook/ads/internal/adapters/a/h;Ljava/lang/String;D)V");
        // The delegate also calls super.bindAd, so the base binding happens on both paths.
        safedk_e_a_6fe89ee1a47dfcce1bfd278a91483fbb(ad, placementId, aspectRatio);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/e;->a(Lcom/facebook/ads/internal/adapters/a/h;Ljava/lang/String;D)V");
    }

    @Override
    public boolean isOverlayEnabled() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/e;->a()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // This and the delegate both return false, so overlay is reported as off whether or
            // not the SDK is enabled.
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/e;->a()Z");
        boolean result = safedk_e_a_1f6434358c7c07e68b72cd7bec39e0f8();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/e;->a()Z");
        return result;
    }

    @Override
    protected boolean shouldShowCta() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/e;->c()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // The base result is discarded; false is returned on both paths, as the delegate also
            // returns false.
            super.shouldShowCta();
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/e;->c()Z");
        boolean result = safedk_e_c_b4a44a8dd809bc827c8814001b017521();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/e;->c()Z");
        return result;
    }

    @Override
    protected boolean shouldShowIcon() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/e;->e()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Same pattern as shouldShowCta: the base call's result is ignored, and both paths
            // return false.
            super.shouldShowIcon();
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/e;->e()Z");
        boolean result = safedk_e_e_2ffcf43ca1f5ee096cac46aa9a4f2bce();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/e;->e()Z");
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // A zero measured size keeps the view from taking up any space while the SDK is
            // disabled.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean safedk_e_a_1f6434358c7c07e68b72cd7bec39e0f8() {
        return false;
    }

    public void safedk_e_a_6fe89ee1a47dfcce1bfd278a91483fbb(h ad, String placementId, double aspectRatio) {
        super.bindAd(ad, placementId, aspectRatio);

        // A zero, negative or NaN ratio fails this test, so the media height is left as it was.
        if (aspectRatio > 0) {
            // Height matches the media width after margins. For example, c=1080, margin=16 and ratio
            // 1.5 give (1080-32)/1.5 = 698.67, which truncates to 698 px.
            int height = (int)((c - (margin * 2)) / aspectRatio);
            d.a(height);
        }
    }

    protected boolean safedk_e_c_b4a44a8dd809bc827c8814001b017521() {
        return false;
    }

    protected boolean safedk_e_e_2ffcf43ca1f5ee096cac46aa9a4f2bce() {
        return false;
    }
}
