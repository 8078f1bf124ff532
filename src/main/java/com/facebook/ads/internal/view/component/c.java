/*
 * Builds a Button whose background is one GradientDrawable kept in a field, so setButtonColor can
 * recolour it later without replacing the background.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;

import com.facebook.ads.internal.adapters.a.d;
import com.facebook.ads.internal.util.y;

/**
 * A call-to-action button in the ad's colours.
 */
public class c extends Button {
    private final GradientDrawable a = new GradientDrawable();

    /** rounded: rounded corners; upperCase: the text in capitals. */
    public c(Context context, boolean rounded, boolean upperCase, d colors) {
        super(context);
        setAllCaps(upperCase);
        // Rounded uses the same 5 * y.b radius as a_2's filled button; otherwise the corners stay
        // square.
        a.setCornerRadius(rounded ? 5 * y.b : 0);
        a.setColor(colors.c());
        y.a(this, a);
        setTextColor(colors.e());
    }

    public void setButtonColor(int color) {
        a.setColor(color);
    }
}
