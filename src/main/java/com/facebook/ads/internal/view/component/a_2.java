/*
 * Builds a styled call-to-action TextView and wires its click. The constructor styles it from the
 * colours; a(e, String, Map) must then supply the call to action, placement id and base data, or
 * clicks do nothing. On click the host listener hears the fixed click event, a fresh copy of the
 * base data gets the checker's and the touch recorder's entries, and the action built from the
 * call to action's URI runs.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.a.d;
import com.facebook.ads.internal.adapters.a.e;
import com.facebook.ads.internal.util.k;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.util.y;

import java.util.HashMap;
import java.util.Map;

/**
 * An ad's call-to-action button. A click tells the host listener the click event, and runs the
 * ad's click action (which reports it and opens the ad's link) with the viewability and touch
 * data.
 */
public class a_2 extends TextView {
    public static final int margin = (int) (16 * y.b);
    private final String a;
    private final com.facebook.ads.internal.o.c b;
    private final com.facebook.ads.internal.view.a_2.a c;
    private final com.facebook.ads.internal.t.a d;
    private final w f;
    /**
     * Null until a(e, String, Map) is called; while null, clicks are ignored.
     */
    private e e;
    private String g;
    private Map<String, String> h;

    /**
     * filled: drawn as a button in the CTA colour (else as text in it); upperCase: the text in
     * capitals.
     */
    public a_2(Context context, boolean filled, boolean upperCase, String clickEvent, d colors,
            com.facebook.ads.internal.o.c eventManager, com.facebook.ads.internal.view.a_2.a listener,
            com.facebook.ads.internal.t.a viewabilityChecker, w touchRecorder) {
        super(context);
        this.a = clickEvent;
        this.b = eventManager;
        this.c = listener;
        this.d = viewabilityChecker;
        this.f = touchRecorder;
        setGravity(Gravity.CENTER);
        setAllCaps(upperCase);
        y.a(this, true, 16);
        int padding = (int) (12 * y.b);
        setPadding(padding, padding, padding, padding);
        // Filled draws c() as a rounded background with e() as the text colour; otherwise c() is
        // only the text colour and no background is set.
        if (filled) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(colors.c());
            background.setCornerRadius(5 * y.b);
            y.a(this, background);
            setTextColor(colors.e());
        } else {
            setTextColor(colors.c());
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                a();
            }
        });
    }

    /** Shows the call to action of the ad with this placement id; data goes with its clicks. */
    public void a(e callToAction, String placementId, Map<String, String> data) {
        this.e = callToAction;
        this.g = placementId;
        this.h = data;
        setText(callToAction.b());
    }

    private void a() {
        if (e == null) {
            return;
        }
        if (c != null) {
            // The listener hears the click before any action is built.
            c.a(a);
        }
        // Copies h so per-click entries never build up in the caller's map; h must be non-null, or
        // the HashMap copy throws.
        Map<String, String> data = new HashMap<>(h);
        if (d != null) {
            d.a(data);
        }
        if (f != null) {
            // Written after the checker's turn, so it overwrites any "touch" entry already in the
            // data.
            data.put("touch", k.a(f.e()));
        }
        com.facebook.ads.internal.a.b action = com.facebook.ads.internal.a.c.a(getContext(), b, g,
                Uri.parse(e.a()), data);
        // A null action means the click reached the listener but runs nothing further.
        if (action != null) {
            action.b();
        }
    }
}
