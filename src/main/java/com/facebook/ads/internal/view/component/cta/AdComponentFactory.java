/*
 * Builds the root view for an ad. It takes the first ad item from the layout config's response and
 * computes that item's width-to-height ratio. It then builds either a BannerOverlayView or the
 * other view type and binds the item to it. Landscape always gets the overlay. Portrait gets it
 * only when the media, scaled to the screen width less two margins, would be taller than the
 * height left after the top offset and a fixed reserved space. Screen width and height are read
 * once in the static block and shared by every call.
 */
package com.facebook.ads.internal.view.component.cta;

import android.content.res.Configuration;

import com.facebook.ads.internal.adapters.a.h;
import com.facebook.ads.internal.adapters.a.d;
import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.component.a_2;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class AdComponentFactory {

    /**
     * Both fields stay 0 when the SDK check in the static block fails, so every height computed
     * below then starts from zero.
     */
    private static int screenHeight = 0;
    private static int screenWidth = 0;


    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/c;-><clinit>()V");
        if(DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats sdkTimeStatsCall = StartTimeStats.getInstance();
            sdkTimeStatsCall.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/c;-><clinit>()V");
            screenHeight = y.a.heightPixels;
            screenWidth = y.a.widthPixels;
            sdkTimeStatsCall.stopMeasure("Lcom/facebook/ads/internal/view/component/a/c;-><clinit>()V");
        }
    }

    private static float getAspectRatio(h adItem) {
        int width = adItem.c().d();
        int height = adItem.c().e();
        // A height of 0 or less yields -1 instead of a division by zero. For example, 1200 by 628
        // gives about 1.91.
        return height > 0 ? (float) width / (float) height : -1;
    }

    private static int getAvailableHeight(int topOffset) {
        int buttonMargin = a_2.margin * 2;
        int infoPanelMargin = BaseAdComponentView.margin * 2;
        int infoPanelPadding = y.dpToPx(16);

        int reservedHeight =
                infoPanelPadding + buttonMargin + infoPanelMargin;

        // Reserved space is the sum of three parts: a fixed 16 passed to y.dpToPx, twice the a_2
        // margin, and twice the shared margin. It is subtracted along with topOffset, so a large
        // offset can make the result negative.
        return screenHeight - topOffset - reservedHeight;
    }

    /**
     * Returns the ad root layout
     *
     * @param layoutConfig root layout config containing all necessary information.
     * @return The layout containing the ad.
     */
    public static BaseAdComponentView createComponent(final AdLayoutConfig layoutConfig) {
        // The first of two configs from the response is used in portrait, and the second in every
        // other orientation.
        d adConfig =
                layoutConfig.getOrientation() == Configuration.ORIENTATION_PORTRAIT
                        ? layoutConfig.getAdResponse().b().a()
                        : layoutConfig.getAdResponse().b().b();

        // Only the first item is used, so the response must hold at least one.
        h adItem = layoutConfig.getAdResponse().d().get(0);

        double aspectRatio = getAspectRatio(adItem);

        BaseAdComponentView component;

        // In landscape this is always true. ctaHorizontal is then also true, so title and button
        // sit side by side.
        if (useOverlayLayout(layoutConfig.getOrientation(), layoutConfig.getIconTopOffset(), aspectRatio)) {
            boolean
                    ctaHorizontal =
                    layoutConfig.getOrientation() == Configuration.ORIENTATION_LANDSCAPE;
            component =
                    new BannerOverlayView(
                            layoutConfig,
                            adConfig,
                            ctaHorizontal);
        } else {
            component =
                    new com.facebook.ads.internal.view.component.a.e(
                            layoutConfig,
                            isTallAspect(aspectRatio),
                            adConfig);
        }

        // Binding happens only after the constructor has built the title container and button.
        component.bindAd(adItem, layoutConfig.getAdResponse().c(), aspectRatio);

        return component;
    }

    private static boolean isTallAspect(double aspectRatio) {
        // Ratios below 0.9 count as tall, and so does the -1 sentinel.
        return aspectRatio < 0.9;
    }

    private static boolean exceedsAvailableHeight(double aspectRatio, int topOffset) {
        return getAvailableHeight(topOffset) < getMaxHeight(aspectRatio);
    }

    private static boolean useOverlayLayout(int orientation, int topOffset, double aspectRatio) {
        return orientation == Configuration.ORIENTATION_LANDSCAPE
                || exceedsAvailableHeight(aspectRatio, topOffset);
    }

    private static int getMaxHeight(double aspectRatio) {
        // With screenWidth 1080 and margin 48, a ratio of 0.5 gives (1080 - 96) / 0.5 = 1968. That
        // is taller than a 1920 screen, so portrait also takes the overlay. The -1 ratio gives a
        // negative height, which never exceeds an available height of zero or more.
        return (int) ((screenWidth - BaseAdComponentView.margin * 2) / aspectRatio);
    }
}
