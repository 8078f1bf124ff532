/*
 * One instance accumulates an ad's touch stream. A down event counts a touch and stores its point,
 * its time and the view's size; an up event stores its point and the time since that down. e()
 * snapshots the latest values as strings for event data. All methods are synchronized, so a
 * snapshot never mixes values from a concurrent update.
 */
package com.facebook.ads.internal.util;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Records the user's touches on an ad (where, relative to the ad and the screen, and how long),
 * and whether the ad's impression was logged.
 */
public class w {
    private int a;
    private float b;
    private float c;
    private float d;
    private float e;
    private long f;
    private long g;
    private int h;
    private int i;
    private boolean j;

    public synchronized void a(MotionEvent event, View root, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Raw screen coordinates minus the view's screen position give a point relative to the
        // view. Example: raw x 150 on a view at screen x 100 gives x = 50.
        float x = event.getRawX() - location[0];
        float y = event.getRawY() - location[1];
        // Moves, cancels and other actions are ignored, so a cancelled touch keeps its down values
        // beside the previous up values.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            a++;
            b = x;
            c = y;
            f = SystemClock.uptimeMillis();
            h = view.getWidth();
            i = view.getHeight();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            d = x;
            e = y;
            // An up with no earlier down measures from uptime 0, since f starts at 0.
            g = SystemClock.uptimeMillis() - f;
        }
    }

    /**
     * Returns a new map on each call, which the caller may change freely; the count keeps growing
     * across calls because nothing resets it.
     */
    public synchronized Map<String, String> e() {
        Map<String, String> data = new HashMap<>();
        data.put("clickcount", String.valueOf(a));
        data.put("down_x", String.valueOf(b));
        data.put("down_y", String.valueOf(c));
        data.put("up_x", String.valueOf(d));
        data.put("up_y", String.valueOf(e));
        data.put("touch_ms", String.valueOf(g));
        data.put("view_w", String.valueOf(h));
        data.put("view_h", String.valueOf(i));
        return data;
    }

    /** Marks the impression as logged. */
    public synchronized void a() {
        j = true;
    }

    public synchronized boolean b() {
        return j;
    }
}
