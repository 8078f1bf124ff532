/*
 * Builds a horizontal header row: a square icon on the left and, beside it, a vertical column
 * holding a single-line, end-ellipsized title above a subtitle. The constructor creates these
 * child views through initViews only when the SDK is enabled. setPageDetails and setTextColors
 * later fill them in, and both rely on initViews having run, since they dereference the fields it
 * sets. When the SDK is disabled, setTextColors, initViews and setPageDetails return at once and
 * onMeasure reports 0 by 0.
 */
package com.facebook.ads.internal.view.tile;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.a.i;
import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.c.d;
import com.facebook.ads.internal.view.component.f;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class PageHeaderView extends LinearLayout {
    /**
     * initViews creates this view, and it is also the target of the image loader built in
     * setPageDetails.
     */
    private f iconView;
    /**
     * The title and subtitle stay null until initViews runs; setTextColors and setPageDetails
     * assume both are set.
     */
    private TextView titleView;
    private TextView subtitleView;

    public PageHeaderView(Context context) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/c;-><init>(Landroid/content/Context;)V");
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/c;-><init>(Landroid/content/Context;)V");
        // The view stays empty while the SDK is disabled
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/d/c;-><init>(Landroid/content/Context;)V")) {
            initViews(context);
        }
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/c;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Colors the title and subtitle separately. The SDK check returns before either field is
     * touched, but when the check passes, both views must already exist.
     */
    public void setTextColors(int titleTextColor, int subtitleTextColor) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/c;->a(II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/c;->a(II)V");
        titleView.setTextColor(titleTextColor);
        subtitleView.setTextColor(subtitleTextColor);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/c;->a(II)V");
    }

    @Override
    protected void onMeasure(int mw, int mh) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(mw, mh);
    }

    /**
     * This method is public and also called by the constructor. Each extra call adds another icon
     * and text column to this layout and repoints the fields at the newest views.
     */
    public void initViews(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/c;->a(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/c;->a(Landroid/content/Context;)V");

        // Icon
        final int PAGE_IMAGE_SIZE = (int) (32 * y.b);

        setGravity(Gravity.CENTER_VERTICAL);

        iconView = new f(context);
        iconView.setFullCircleCorners(true);
        // The icon is PAGE_IMAGE_SIZE square, which is 32 times y.b truncated to int. A right
        // margin of 8 times y.b separates it from the text column, and the row's CENTER_VERTICAL
        // gravity lines the two up.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(PAGE_IMAGE_SIZE, PAGE_IMAGE_SIZE);
        iconParams.setMargins(0, 0, (int) (8 * y.b), 0);
        if (iconView != null) {
            addView(iconView, iconParams);
        }

        // Title/subtitle
        LinearLayout infoWrapper = new LinearLayout(context);
        // Vertical orientation stacks the title over the subtitle, in the order they are added
        // below.
        infoWrapper.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(context);
        // The text column takes MATCH_PARENT width, so it fills the row space left after the icon
        // and its margin.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        y.a(titleView, true, 16);
        // The title is cut to one line with a trailing ellipsis; the subtitle gets no such limit
        // and may wrap.
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setSingleLine(true);
        subtitleView = new TextView(context);
        y.a(subtitleView, false, 14);

        if (titleView != null) {
            infoWrapper.addView(titleView);
        }
        if (subtitleView != null) {
            infoWrapper.addView(subtitleView);
        }
        if (infoWrapper != null) {
            addView(infoWrapper, textParams);
        }

        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/c;->a(Landroid/content/Context;)V");
    }

    public void setPageDetails(i pageDetails) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/c;->setPageDetails(Lcom/facebook/ads/internal/adapters/a/i;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/c;->setPageDetails(Lcom/facebook/ads/internal/adapters/a/i;)V");
        // A new d is built for iconView on every call. It gets the same 32 times y.b size used for
        // the icon's layout params before pageDetails.b() is passed to it.
        d imageLoader = new d(iconView);
        imageLoader.a((int) (32 * y.b), (int) (32 * y.b));
        imageLoader.a(pageDetails.b());

        // The title comes from pageDetails.a() and the subtitle from pageDetails.d(). A null
        // pageDetails throws at the first getter above, before either text changes.
        titleView.setText(pageDetails.a());
        subtitleView.setText(pageDetails.d());
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/c;->setPageDetails(Lcom/facebook/ads/internal/adapters/a/i;)V");
    }
}
