/*
 * Clips an ImageView's drawing to a rounded rectangle on each draw; full-circle mode overrides the
 * fixed radius with half the shorter side.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * An ImageView with rounded corners, or drawn as a full circle.
 */
public class f extends ImageView {
    private final Path a = new Path();
    private final RectF b = new RectF();
    private int c;
    private boolean d;

    public f(Context context) {
        super(context);
    }

    public void setRadius(int radius) {
        c = radius;
        invalidate();
    }

    public void setFullCircleCorners(boolean fullCircle) {
        d = fullCircle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        b.set(0, 0, getWidth(), getHeight());
        // e.g. 120x80 in full-circle mode gives radius 40, a pill, a true circle only when square;
        // with neither set the radius is 0 and the clip is the plain bounds.
        float radius = d ? Math.min(getWidth(), getHeight()) / 2f : c;
        a.reset();
        a.addRoundRect(b, radius, radius, Path.Direction.CW);
        canvas.clipPath(a);
        super.onDraw(canvas);
    }
}
