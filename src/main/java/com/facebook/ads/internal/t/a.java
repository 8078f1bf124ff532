/*
 * After a() starts it, a runnable on the main looper samples the view's visible percent every 100
 * ms. A sample below the threshold, or of zero, clears the start of the visible stretch, and the
 * first qualifying sample sets it. Once a stretch has lasted the required time, the listener is
 * called, its length is kept for a(Map), and timing begins again. Sampling stops after the
 * listener has been called the given number of times, or when c() removes the runnable.
 */
package com.facebook.ads.internal.t;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.Map;

/**
 * Watches a view once started: when it has been at least a given percent visible for a given
 * time, the listener hears it, up to the given number of times.
 */
public class a {
    private static final int f = 100;
    private final View a;
    private final int b;
    private final a_2 c;
    private final Handler d = new Handler(Looper.getMainLooper());
    /**
     * The defaults are 50 percent and 1000 ms; each sample reads the current values, so later
     * changes apply from the next sample.
     */
    private int e = 50;
    private int g = 1000;
    private boolean h;
    private int i;
    /**
     * Uptime at which the current visible stretch began, or -1 when none is running.
     */
    private long j = -1;
    private int k;
    private long m;

    private final Runnable l = new Runnable() {
        @Override
        public void run() {
            k = e();
            long now = SystemClock.uptimeMillis();
            // The k == 0 test also covers a threshold of 0 or below, so a view that is not on
            // screen never counts.
            if (k < e || k == 0) {
                j = -1;
            } else if (j < 0) {
                j = now;
            }
            // Example with the defaults: a view visible from uptime 5000 fires at the first sample
            // at or after 6000, so m can be slightly above 1000.
            if (j >= 0 && now - j >= g) {
                i++;
                m = now - j;
                // Clearing the start means the next count needs another full stretch, not just the
                // remainder of this one.
                j = -1;
                c.a();
            }
            // With times of 0 or less, the first sample still runs but no further sample is
            // posted.
            if (i < b) {
                d.postDelayed(this, f);
            }
        }
    };

    public a(View view, int times, a_2 listener) {
        this.a = view;
        this.b = times;
        this.c = listener;
    }

    /** The percent of the view that must be visible. */
    public void a(int percent) {
        e = percent;
    }

    /** How long the view must stay visible, in ms. */
    public void b(int ms) {
        g = ms;
    }

    /** Starts watching. */
    public void a() {
        // h is never cleared, so any later call does nothing, even after c().
        if (!h) {
            h = true;
            d.post(l);
        }
    }

    /** True until the watch has started. */
    public boolean b() {
        return !h;
    }

    /** Stops watching. */
    public void c() {
        d.removeCallbacks(l);
    }

    // The percent of the view's area on screen now.
    private int e() {
        Rect visible = new Rect();
        // A hidden, zero-sized or fully off-screen view counts as 0, and the size checks rule out
        // division by zero.
        if (!a.isShown() || a.getWidth() == 0 || a.getHeight() == 0 || !a.getGlobalVisibleRect(visible)) {
            return 0;
        }
        // Long arithmetic keeps large views from overflowing int. Example: a 100x50 view with
        // 100x25 visible gives 100*2500/5000 = 50.
        return (int) (100L * visible.width() * visible.height() / ((long) a.getWidth() * a.getHeight()));
    }

    /** Adds the measurements: the visible percent now, and how long the view was visible when it last counted. */
    public void a(Map<String, String> data) {
        data.put("vwa", String.valueOf(k));
        data.put("vwt", String.valueOf(m));
    }

    public interface a_2 {
        void a();
    }
}
