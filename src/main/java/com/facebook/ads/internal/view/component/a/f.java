/*
 * Builds the media block for the stacked ad layout. An inner container (b_3) holds the media view,
 * an optional corner view at its top-right, and a vertical strip aligned to the media's bottom
 * edge. The constructor stores the media view and creates b_3. The four-argument a(...) arranges
 * the children and then adds b_3 to this layout, so it should be called once; a second call would
 * add a view that already has a parent, and Android throws IllegalStateException. a(int) later
 * sets the media height. Every entry point returns without doing anything while the SDK is
 * disabled.
 */
package com.facebook.ads.internal.view.component.a;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.component.g;
import com.facebook.ads.internal.view.component.i;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

final class f extends RelativeLayout {

    /**
     * Media view. Other children align to it by id, through rules for the top-right corner view
     * and the bottom strip.
     */
    private View a;
    /**
     * Inner container holding the media, corner view and bottom strip. In non-overlay mode, the
     * title/description block is placed below it by id.
     */
    private g b_3;

    /**
     * Delegates to the private constructor and then stops the measurement named by the same
     * string.
     */
    public f(Context context, View img) {
        this(context, img, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/f;-><init>(Landroid/content/Context;Landroid/view/View;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/component/a/f;-><init>(Landroid/content/Context;Landroid/view/View;)V");
    }

    private f(Context context, View img, StartTimeStats instance) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/f;-><init>(Landroid/content/Context;Landroid/view/View;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/component/a/f;-><init>(Landroid/content/Context;Landroid/view/View;)V")) {
            // Returning here leaves a and b_3 null; the other public methods also return early
            // while the SDK is disabled.
            return;
        }
        this.a = img;
        // The media needs an id for the corner icon and info rules that align to it.
        if (img.getId() == View.NO_ID) y.a(img);

        b_3 = new g(context);
        y.a((View) b_3);
    }

    /**
     * Sets the media height in pixels; e.bindAd computes it from the screen width and the aspect
     * ratio.
     */
    public void a(int height) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/f;->a(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/f;->a(I)V");
        safedk_f_a_cd7c1e8cb2315e9d74064fc5cda6d7a6(height);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/f;->a(I)V");
    }

    public void a(@Nullable View icon, @Nullable View adChoices, @Nullable i adInfoComponent, boolean overlay) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/f;->a(Landroid/view/View;Landroid/view/View;Lcom/facebook/ads/internal/view/component/i;Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/f;->a(Landroid/view/View;Landroid/view/View;Lcom/facebook/ads/internal/view/component/i;Z)V");
        safedk_f_a_18ae1fdb9aa3b4cd69af5ef3c76c4110(icon, adChoices, adInfoComponent, overlay);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/f;->a(Landroid/view/View;Landroid/view/View;Lcom/facebook/ads/internal/view/component/i;Z)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Reports a zero size while the SDK is disabled, so the block takes no space.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void safedk_f_a_18ae1fdb9aa3b4cd69af5ef3c76c4110(View icon, View adChoices, i adInfoComponent, boolean overlay) {
        // The media goes into b_3 first, at full width, with its height later replaced by a(int).
        RelativeLayout.LayoutParams imgParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (a != null) {
            b_3.addView(a, imgParams);
        }

        if(adChoices != null) {
            // The corner view is a square largeMargin on each side. It aligns to the media's top
            // and right edges and is inset by margin on all sides.
            RelativeLayout.LayoutParams iconParams = new LayoutParams(com.facebook.ads.internal.view.component.cta.BaseAdComponentView.largeMargin, com.facebook.ads.internal.view.component.cta.BaseAdComponentView.largeMargin);
            iconParams.addRule(RelativeLayout.ALIGN_TOP, a.getId());
            iconParams.addRule(RelativeLayout.ALIGN_RIGHT, a.getId());
            iconParams.setMargins(com.facebook.ads.internal.view.component.cta.BaseAdComponentView.margin, com.facebook.ads.internal.view.component.cta.BaseAdComponentView.margin, com.facebook.ads.internal.view.component.cta.BaseAdComponentView.margin, com.facebook.ads.internal.view.component.cta.BaseAdComponentView.margin);
            if (adChoices != null) {
                b_3.addView(adChoices, iconParams);
            }
        }

        // Added something low in the view.
        LinearLayout adInfoLayout = new LinearLayout(getContext());
        adInfoLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams infoParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The strip's bottom edge lines up with the media's bottom edge, so its contents sit over
        // the lower part of the media.
        infoParam.addRule(ALIGN_BOTTOM, a.getId());

        if (adInfoComponent != null) {
            // With overlay on, the title/description block goes inside the strip over the media;
            // otherwise it goes below b_3 in this layout.
            if (overlay) {
                        // add title and desc container at the bottom of the media overlay.
                LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                adInfoComponent.setAlignment(Gravity.LEFT);
                // Half-margin uses integer division: a margin of 16 gives 8 on each side, and a
                // margin of 15 gives 7.
                contentParams.setMargins(com.facebook.ads.internal.view.component.cta.BaseAdComponentView.margin/2, com.facebook.ads.internal.view.component.cta.BaseAdComponentView.margin/2, com.facebook.ads.internal.view.component.cta.BaseAdComponentView.margin/2, com.facebook.ads.internal.view.component.cta.BaseAdComponentView.margin/2);
                if (adInfoComponent != null) {
                    adInfoLayout.addView(adInfoComponent, contentParams);
                }

                // With BOTTOM_TOP, the first colour is at the bottom: partly opaque black fading
                // to fully transparent at the top of the strip.
                GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] { 0x96000000, 0x00000000});
                background.setCornerRadius(0);
                background.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                y.a(adInfoLayout, background);
            } else {
                // add content section underneath media container.
                LayoutParams contentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The BELOW rule points at b_3's id, so the block sits under the whole media
                // container, plus a top margin.
                contentParams.addRule(BELOW, b_3.getId());
                contentParams.setMargins(0, com.facebook.ads.internal.view.component.cta.BaseAdComponentView.margin, 0, 0);
                adInfoComponent.setAlignment(Gravity.CENTER);
                if (adInfoComponent != null) {
                    this.addView(adInfoComponent, contentParams);
                }
            }
        }

        // The icon view is added to the strip after the title/description block. In overlay mode
        // it sits beneath that block; otherwise it is the strip's only possible child.
        if(icon != null) {
            RelativeLayout.LayoutParams iconParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (icon != null) {
                adInfoLayout.addView(icon, iconParams);
            }
        }

        if (adInfoLayout != null) {
            // The strip is added to b_3 after the media, so b_3 holds up to three children: the
            // media, the corner view and the strip.
            b_3.addView(adInfoLayout, infoParam);
        }

        // b_3 is added to this layout last, at full width with wrap-content height.
        LayoutParams rootParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (b_3 != null) {
            this.addView(b_3, rootParams);
        }
    }

    public void safedk_f_a_cd7c1e8cb2315e9d74064fc5cda6d7a6(int height) {
        // New params replace the ones set when the media was added to b_3, keeping full width with
        // the given height.
        this.a.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
