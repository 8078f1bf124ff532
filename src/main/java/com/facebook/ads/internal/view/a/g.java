/*
 * Lays out children in wrapping rows, left to right, and starts a new row when the next child
 * would cross the available width. A gap of a follows each child and each row. onMeasure measures
 * every visible child, stores the tallest child height plus the gap in b, and computes the view's
 * own height from the rows. onLayout then places the children using b as the step between rows, so
 * it depends on onMeasure having run first. Both methods are timed and do their work only while
 * the SDK is enabled.
 */
package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.internal.util.y;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class g extends ViewGroup {

    /**
     * The gap in pixels after each child and below each row: 8 times y.b, or 0 if the SDK was
     * disabled when the class loaded.
     */
    private static int a = 0;
    /**
     * Row step written by onMeasure and read by onLayout: the largest measured child height plus
     * a.
     */
    private int b;

    static void safedk_g_clinit_a707106861ed5c38ee8857e3f87b4c82() {
        a = (int) (8.0F * y.b);
    }

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/g;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/g;-><clinit>()V");
            safedk_g_clinit_a707106861ed5c38ee8857e3f87b4c82();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/a/g;-><clinit>()V");
        }
    }

    public g(Context context) {
        this(context, logConstructor());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/a/g;-><init>(Landroid/content/Context;)V");
    }

    private g(Context context, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/g;-><init>(Landroid/content/Context;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/a/g;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        // Disables splitting of touch events, so all pointers of one gesture go to the child
        // touched first rather than being spread across several chips.
        setMotionEventSplittingEnabled(false);
    }

    // Logs the construction before delegating to the measured constructor
    private static StartTimeStats logConstructor() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/g;-><init>(Landroid/content/Context;)V");
        return StartTimeStats.getInstance();
    }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/g;->onLayout(ZIIII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/g;->onLayout(ZIIII)V");
        safedk_g_onLayout_c93207d461d62fd3bcdb5532b5496063(changed, left, top, right, bottom);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/g;->onLayout(ZIIII)V");
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/g;->onMeasure(II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // While the SDK is disabled, super.onMeasure is still called and the size is then
            // forced to zero.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(0, 0);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/g;->onMeasure(II)V");
        safedk_g_onMeasure_ebca3966dc13b2e97a6495bd72d4aa56(widthMeasureSpec, heightMeasureSpec);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/g;->onMeasure(II)V");
    }

    protected void safedk_g_onLayout_c93207d461d62fd3bcdb5532b5496063(boolean changed, int left, int top, int right, int bottom) {
        // Here width spans the full bounds including padding, while each row starts at the left
        // padding.
        int width = right - left;
        int xPos = getPaddingLeft();
        int yPos = getPaddingTop();

        for (int index = 0, count = getChildCount(); index < count; index++) {
            View child = getChildAt(index);
            // A gone child takes no room, as in measure.
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // If this child doesn't fit on the current row, move down a row
            if (xPos + childWidth > width) {
                xPos = getPaddingLeft();
                // Rows step by the uniform b from measure rather than by each row's own height, so
                // every row takes the tallest child's height plus the gap.
                yPos += b;
            }

            child.layout(xPos, yPos, xPos + childWidth, yPos + childHeight);
            // Example with zero padding, width 300, a at 16 and three children each 120 wide and
            // 40 tall. The first two children go at x 0 and x 136. The third would start at 272,
            // and 272+120 = 392 exceeds 300, so it wraps to x 0 and y 56 (b = 40+16).
            xPos += childWidth + a;
        }
    }

    protected void safedk_g_onMeasure_ebca3966dc13b2e97a6495bd72d4aa56(int widthMeasureSpec, int heightMeasureSpec) {
        // These are the available width and height after padding; the width is also the AT_MOST
        // bound given to each child.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int xPos = getPaddingLeft();
        int yPos = getPaddingTop();
        // Each child may take at most the width and height left after padding. An unspecified
        // height (a scrolling parent) bounds neither the children nor this view.
        boolean unbounded = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int childHeightSpec = unbounded ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        int maxHeight = 0;

        for (int index = 0, count = getChildCount(); index < count; index++) {
            View child = getChildAt(index);
            // A gone child takes neither width nor a gap.
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    childHeightSpec);
            int childWidth = child.getMeasuredWidth();
            // maxHeight is a running maximum over all children measured so far, not a per-row
            // value, and it already includes the gap a.
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + a);
            if (xPos + childWidth > width) { // Move down to the next row.
                xPos = getPaddingLeft();
                // The wrap happens before xPos advances past this child, so the child is counted
                // in the new row.
                yPos += maxHeight;
            }
            xPos += childWidth + a;
        }

        // b is saved for onLayout's row step. The height that follows is yPos plus one more row
        // step, clamped to the available height unless unbounded, plus a trailing gap. In the
        // example, yPos 56 plus 56 gives 112, and adding 16 gives 128.
        b = maxHeight;
        // The measured width is the available width minus padding, not the content's width. Only
        // the height's mode counts, and only whether it is unspecified.
        setMeasuredDimension(
                width,
                (unbounded ? yPos + maxHeight : Math.min(yPos + maxHeight, height)) + a);
    }
}
