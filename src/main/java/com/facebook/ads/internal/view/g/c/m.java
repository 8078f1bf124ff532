/*
 * Draws a toggle icon on a Button: a right-pointing triangle when the checked flag is set and two
 * vertical bars when it is clear, both filled by one paint whose color the constructor picks from
 * its boolean. setChecked stores the flag and invalidates, so the next onDraw rebuilds the
 * matching paths from the current canvas size. onDraw, onMeasure, setChecked and the two-argument
 * constructor each first ask DexBridge whether the SDK is enabled. When it is not, the constructor
 * skips paint setup, drawing falls back to the plain Button, measurement reports zero size and
 * setChecked does nothing.
 */
package com.facebook.ads.internal.view.g.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.widget.Button;

import com.facebook.ads.internal.util.y;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class m extends Button {
    /**
     * Checked flag read by onDraw: true selects the triangle, false the two bars; it starts false,
     * so a new button shows the bars.
     */
    private boolean e = false;
    /**
     * Shared paint for every shape; it is assigned only inside the constructor's enabled branch.
     */
    private Paint c;
    /**
     * Left bar path; the three paths are reused on each draw through rewind instead of being
     * reallocated.
     */
    private Path a;
    /**
     * Triangle path.
     */
    private Path d;
    /**
     * Right bar path.
     */
    private Path b;

    public m(Context context) {
        // Delegates with false, so the paint takes the second color constant.
        this(context, false);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/m;-><init>(Landroid/content/Context;)V");
    }

    public m(Context context, final boolean z) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/m;-><init>(Landroid/content/Context;Z)V");
        this.a = new Path();
        this.b = new Path();
        this.d = new Path();
        // When this returns false, the paint, clickability and the y.a call are all skipped, while
        // stopMeasure below still runs on both paths.
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/m;-><init>(Landroid/content/Context;Z)V")) {
            this.c = new Paint() {
                {
                    setStyle(Paint.Style.FILL_AND_STROKE);
                    setStrokeCap(Paint.Cap.ROUND);
                    // With FILL_AND_STROKE the 3-pixel stroke is centered on the outline, so each
                    // shape extends 1.5 pixels past its path on every side.
                    setStrokeWidth(3.0f);
                    setAntiAlias(true);
                    setColor(z ? -1 : -10066330);
                }
            };
            setClickable(true);
            y.a(this, 0);
        }
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/m;-><init>(Landroid/content/Context;Z)V");
    }

    @Override // android.widget.TextView, android.view.View
    protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/m;->onDraw(Landroid/graphics/Canvas;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/m;->onDraw(Landroid/graphics/Canvas;)V");
            safedk_m_onDraw_2ae2143bcf6b1da39c8559dc3f1f9e6e(canvas);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/m;->onDraw(Landroid/graphics/Canvas;)V");
            return;
        }
        super.onDraw(canvas);
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Reporting zero size keeps the view from taking layout space while disabled.
            setMeasuredDimension(0, 0);
        }
    }

    protected void safedk_m_onDraw_2ae2143bcf6b1da39c8559dc3f1f9e6e(Canvas canvas) {
        // Below API 17 a hardware-accelerated canvas moves the view to a software layer; the layer
        // type persists, so later draws render in software.
        if (canvas.isHardwareAccelerated() && Build.VERSION.SDK_INT < 17) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        // Icon coordinates are given on a 100x100 grid scaled to the canvas
        float max = Math.max(canvas.getWidth(), canvas.getHeight()) / 100.0f;
        // Worked example: a 200x200 canvas gives max = 2.0, so the triangle runs from (53, 31)
        // down to (53, 169) with its tip at (180, 100); the bars use the same factor.
        if (this.e) {
            // rewind drops the previous frame's contour, so the triangle is not appended again on
            // every draw.
            this.d.rewind();
            this.d.moveTo(26.5f * max, 15.5f * max);
            this.d.lineTo(26.5f * max, 84.5f * max);
            this.d.lineTo(max * 90.0f, 50.0f * max);
            // Returns to the start point before close(), so the outline ends where it began.
            this.d.lineTo(26.5f * max, max * 15.5f);
            this.d.close();
            canvas.drawPath(this.d, this.c);
        } else {
            // Each bar is 16 units wide and 58 tall (x 29 to 45 and 55 to 71, y 21 to 79), leaving
            // a 10-unit gap centered on x 50.
            this.a.rewind();
            this.a.moveTo(29.0f * max, 21.0f * max);
            this.a.lineTo(29.0f * max, 79.0f * max);
            this.a.lineTo(45.0f * max, 79.0f * max);
            this.a.lineTo(45.0f * max, 21.0f * max);
            this.a.lineTo(29.0f * max, 21.0f * max);
            this.a.close();
            this.b.rewind();
            this.b.moveTo(55.0f * max, 21.0f * max);
            this.b.lineTo(55.0f * max, 79.0f * max);
            this.b.lineTo(71.0f * max, 79.0f * max);
            this.b.lineTo(71.0f * max, 21.0f * max);
            this.b.lineTo(max * 55.0f, max * 21.0f);
            this.b.close();
            canvas.drawPath(this.a, this.c);
            canvas.drawPath(this.b, this.c);
        }
        // The Button's own drawing runs after the icon, so any text it draws lands on top of the
        // shapes.
        super.onDraw(canvas);
    }

    public void safedk_m_setChecked_91c6ed3ac23fd19203f6ec2a52560eb0(boolean z) {
        this.e = z;
        // refreshDrawableState lets state-based drawables update, and invalidate schedules onDraw
        // so the other shape appears.
        refreshDrawableState();
        invalidate();
    }

    public void setChecked(boolean z) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/m;->setChecked(Z)V");
        // When disabled the call is dropped and the flag keeps its old value.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/m;->setChecked(Z)V");
            safedk_m_setChecked_91c6ed3ac23fd19203f6ec2a52560eb0(z);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/m;->setChecked(Z)V");
        }
    }
}
