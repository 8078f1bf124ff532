/*
 * Builds a static label: one bold black 16sp title, padded by 6 dp on every side and centred, over
 * a white rounded rectangle with 10 dp corners drawn in onDraw. It has no click or touch handling
 * of its own. While the SDK is disabled, the constructor adds nothing, onMeasure reports 0 by 0
 * and onDraw skips the rounded background.
 */
package com.facebook.ads.internal.view.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.y;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class LabelView extends RelativeLayout {
    /**
     * The white fill is set once in the constructor and stays null if the SDK was disabled then.
     */
    private Paint fillPaint;
    /**
     * onDraw reuses this rectangle for the current size instead of allocating one per frame.
     */
    private RectF bounds;

    public LabelView(Context context, String title) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/b;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/b;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        // The view stays empty while the SDK is disabled
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/d/b;-><init>(Landroid/content/Context;Ljava/lang/String;)V")) {
            float density = context.getResources().getDisplayMetrics().density;

            TextView titleView = new TextView(context);
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(16);
            titleView.setText(title);
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            setGravity(Gravity.CENTER);
            // This is 6 dp converted to pixels and truncated: with density 2.625 the product is
            // 15.75, stored as 15.
            int PADDING = (int) (6 * density);
            titleView.setPadding(PADDING, PADDING, PADDING, PADDING);

            if (titleView != null) {
                addView(titleView);
            }

            fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            // The fill is always white, unlike the action button, which takes its color from the
            // caller.
            fillPaint.setColor(Color.WHITE);
            bounds = new RectF();

            y.a((View) this, 0);
        }
        // This runs whether or not the guarded block ran, closing the measurement the check
        // started.
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/b;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/b;->onDraw(Landroid/graphics/Canvas;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/b;->onDraw(Landroid/graphics/Canvas;)V");
        float density = getContext().getResources().getDisplayMetrics().density;
        // This uses the same 10 dp radius as the action button; density 3.0 gives 30 px corners.
        final float RADIUS = 10 * density;
        bounds.set(0f, 0f, getWidth(), getHeight());
        // The background goes down before super.onDraw so anything the layout draws stays visible
        // over it.
        canvas.drawRoundRect(bounds, RADIUS, RADIUS, fillPaint);
        super.onDraw(canvas);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/b;->onDraw(Landroid/graphics/Canvas;)V");
    }

    @Override
    protected void onMeasure(int mw, int mh) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // A disabled SDK makes the label take no space, ignoring the parent's specs.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(mw, mh);
    }
}
