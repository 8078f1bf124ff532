/*
 * Arranges an ad as an overlay. The ad view fills the whole layout, and a bottom-aligned band with
 * a dark-to-clear gradient holds the title/description container and the CTA button. An optional
 * progress bar sits under them, and an optional icon sits in the top-right corner. The base
 * constructor creates the title container and button; this constructor only places them and the
 * views taken from the layout config. When the SDK check fails, no children are added and
 * onMeasure reports a zero size.
 */
package com.facebook.ads.internal.view.component.cta;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.adapters.a.d;
import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.component.a_2;
import com.facebook.ads.internal.view.component.i;
import com.facebook.ads.internal.view.g.c.o;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class BannerOverlayView extends BaseAdComponentView {

    public BannerOverlayView(
            AdLayoutConfig layoutConfig,
            d adConfig,
            boolean horizontal) {
        // True is passed as the base's overlay flag, which the base hands on to the title
        // container it builds.
        super(layoutConfig, adConfig, true);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;Z)V");
        StartTimeStats sdkTimeStatsCall = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;Z)V");
        // If measurement cannot start, the timer is stopped and the view keeps no children at all.
        if(!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/component/a/a;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;Z)V")) {
            sdkTimeStatsCall.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;Z)V");
            return;
        }

        // Gradient background behind the CTA area
        RelativeLayout ctaButtonLayout = new RelativeLayout(layoutConfig.getContext());
        RelativeLayout.LayoutParams ctaButtonLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ctaButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // The gradient runs from partly opaque black at the bottom to fully transparent at the
        // top, darkening only the area behind the text and button.
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{0x96000000, 0x00000000});
        gradientDrawable.setCornerRadius(0f);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        y.a(ctaButtonLayout, gradientDrawable);

        // Button layout
        LinearLayout infoContainer = new LinearLayout(layoutConfig.getContext());
        // Bottom gravity keeps the title and button on the band's lower edge in both orientations.
        infoContainer.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        infoContainer.setGravity(Gravity.BOTTOM);
        y.a((View) infoContainer);


        RelativeLayout.LayoutParams infoContainerParams =
                new RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
        // Halve the bottom margin when a progress bar is shown below.
        int bottomPadding =
                layoutConfig.getProgressBar() == null
                        ? margin
                        : margin / 2;
        // With margin 48, the bottom gap is 48 without a progress bar and 24 with one. Left and
        // right always get the full margin.
        infoContainerParams.setMargins(margin, 0, margin, bottomPadding);

        LinearLayout.LayoutParams ctaParams = new LinearLayout.LayoutParams(
                horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Horizontally the button is spaced from the title on its left; vertically it is spaced
        // from the title above it.
        int ctaLeft = horizontal ? margin : 0;
        int ctaTop = horizontal ? 0 : margin;
        ctaParams.setMargins(ctaLeft, ctaTop, 0, 0);

        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                horizontal ? 0 : LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(0, 0, 0, 0);
        // With width 0 and weight 1, the title takes whatever width the wrap-content button leaves
        // in a horizontal row.
        titleParams.weight = 1;


        // The title is added before the button, so it comes first: left of the button, or above
        // it.
        i titleDescContainer = getTitleDescContainer();
        if (titleDescContainer != null) {
            infoContainer.addView(titleDescContainer, titleParams);
        }

        a_2 ctaButton = getCtaButton();
        // The info container reaches the band on either branch, with or without a button.
        if (ctaButton != null) {
            infoContainer.addView(ctaButton, ctaParams);

            if (infoContainer != null) {
                ctaButtonLayout.addView(infoContainer, infoContainerParams);
            }
        } else {
            ctaButtonLayout.addView(infoContainer, infoContainerParams);
        }

        if (layoutConfig.getProgressBar() != null) {
            RelativeLayout.LayoutParams progressBarContainerParams =
                new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            progressBarContainerParams.setMargins(0, 0, 0, 0);
            // The BELOW rule places the bar under the info container by that container's id,
            // inside the same band.
            progressBarContainerParams.addRule(BELOW, infoContainer.getId());
            o progressBar = layoutConfig.getProgressBar();
            if (progressBar != null) {
                ctaButtonLayout.addView(progressBar, progressBarContainerParams);
            }
        }

        RelativeLayout.LayoutParams mediaViewParams =
                new RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);

        View adView = layoutConfig.getAdView();
        if (adView != null) {
            // The media view is added first, so the band and icon added after it are drawn on top
            // of it.
            addView(adView, mediaViewParams);

            if (ctaButtonLayout != null) {
                addView(ctaButtonLayout, ctaButtonLayoutParams);
            }
        } else {
            addView(ctaButtonLayout, ctaButtonLayoutParams);
        }

        if (layoutConfig.getIconView() != null) {

            RelativeLayout.LayoutParams iconViewParams =
                    new RelativeLayout.LayoutParams(largeMargin, largeMargin);

            // The icon is a largeMargin-sized square pinned to the top-right corner.
            iconViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            iconViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The top margin adds the config's icon offset. With margin 48 and an offset of 100,
            // the icon starts 148 pixels down.
            iconViewParams.setMargins(
                    margin,
                    margin + layoutConfig.getIconTopOffset(),
                    margin,
                    margin);

            View iconView = layoutConfig.getIconView();
            if (iconView != null) {
                addView(iconView, iconViewParams);
            }
        }
        sdkTimeStatsCall.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;Z)V");
    }

    /**
     * Returning true makes bindAd in the base always pass false as the title container's last
     * argument for this view.
     */
    @Override
    public boolean isOverlayEnabled() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a;->a()Z");
        if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }

        StartTimeStats sdkTimeStatsCall = StartTimeStats.getInstance();
        sdkTimeStatsCall.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a;->a()Z");
        boolean result = true;
        sdkTimeStatsCall.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a;->a()Z");
        return result;
    }

    @Override
    protected void onMeasure(int width, int height)
    {
        // A disabled SDK collapses the view to 0 by 0 instead of measuring its children.
        if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(width, height);
    }
}
