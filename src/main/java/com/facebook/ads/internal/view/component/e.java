package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.internal.adapters.a.d;
import com.facebook.ads.internal.util.y;

/**
 * Page dots: one per page, the current one in the ad's call-to-action colour, the others in its
 * body colour.
 */
public class e extends LinearLayout {
    private final int a;
    private final int b;

    public e(Context context, d colors, int count) {
        super(context);
        this.a = colors.c();
        this.b = colors.b();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (8 * y.b);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        a(0);
    }

    /** Highlights the dot of this page. */
    public void a(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? a : b);
            y.a(getChildAt(i), dot);
        }
    }
}
