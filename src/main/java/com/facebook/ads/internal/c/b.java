/*
 * Accumulates one user's report as they walk the option tree, and d() flattens it into string data
 * for sending. Every recording call except a(flow, depth) marks the report pending through f, and
 * f() clears that mark after a send. a() resets the collected values for the next report.
 */
package com.facebook.ads.internal.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One user's report: the flow (a report, b hide, c none yet), how deep it went, the options
 * chosen, and whether the About or learn-more links were opened. It is pending from the first
 * choice until it is sent.
 */
public class b {
    public enum a {
        a,
        b,
        c
    }

    /**
     * Starts as c, which d() reports as "none".
     */
    private a g = a.c;
    private int h;
    private final List<String> c = new ArrayList<>();
    private boolean d;
    private boolean e;
    private boolean f;

    /** Starts over. */
    public void a() {
        g = a.c;
        h = 0;
        c.clear();
        d = false;
        e = false;
    }

    public void a(String key) {
        // Keys are appended in choice order; a key chosen twice appears twice.
        c.add(key);
        f = true;
    }

    /**
     * Unlike a(flow), this does not mark the report pending.
     */
    public void a(a flow, int depth) {
        g = flow;
        h = depth;
    }

    public void a(a flow) {
        g = flow;
        f = true;
    }

    /** The About link was opened. */
    public void b() {
        d = true;
        f = true;
    }

    /** The learn-more link was opened. */
    public void c() {
        e = true;
        f = true;
    }

    public Map<String, String> d() {
        Map<String, String> data = new HashMap<>();
        // Any flow other than a or b, including the initial c, maps to "none".
        data.put("flow", g == a.a ? "report" : g == a.b ? "hide" : "none");
        // The depth is whatever a(flow, depth) last set, and 0 after a reset.
        data.put("depth", String.valueOf(h));
        // Joined in choice order: choosing "x" and then "y" gives "x,y".
        data.put("options", String.join(",", c));
        data.put("about", String.valueOf(d));
        data.put("learn_more", String.valueOf(e));
        return data;
    }

    public boolean e() {
        return f;
    }

    /** Sent: no longer pending. */
    public void f() {
        f = false;
    }
}
