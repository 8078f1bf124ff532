/*
 * Each public method only names an event kind and hands the id and data to the private sender, so
 * every event shares one request format and one failure path. The sender gets a new client for
 * each event, posts asynchronously and returns at once. Nothing is retried, and the caller learns
 * nothing of the outcome; a failure leaves only a warning in the log.
 */
package com.facebook.ads.internal.o;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.internal.network.HttpResponse;
import com.facebook.ads.internal.network.ResponseListener;
import com.facebook.ads.internal.util.k;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad event manager: sends each event, with the placement id or ad token it belongs to and its
 * data, to the ad server endpoint as a form POST (event, id, data as JSON).
 */
public class c {
    private static final String a = c.class.getSimpleName();
    private final Context b;

    public c(Context context) {
        // Keeps the application context rather than the caller's, so the manager never holds on to
        // an Activity passed in.
        this.b = context.getApplicationContext();
    }

    private void a(String event, String id, Map<String, String> data) {
        Map<String, String> params = new HashMap<>();
        params.put("event", event);
        params.put("id", id);
        // A null data map is sent as an empty JSON object, never as a missing field.
        params.put("data", k.a(data == null ? new HashMap<String, String>() : data));
        // A new client for each event, with caching off, because s.c.d.a passes false.
        com.facebook.ads.internal.r.a.a client = com.facebook.ads.internal.s.c.d.a(b);
        client.a(com.facebook.ads.internal.q.d.a(), client.b().a(params), new ResponseListener() {
            @Override
            public void onResponse(HttpResponse response) {
            }

            @Override
            public void onError(Exception e) {
                // This warning is the only trace of a failed send; the event is dropped, not
                // queued.
                Log.w(a, "Could not send the " + event + " event", e);
            }
        });
    }

    /** The ad was seen. */
    public void a(String id, Map<String, String> data) {
        a("impression", id, data);
    }

    /** The user clicked the ad. */
    public void b(String id, Map<String, String> data) {
        a("click", id, data);
    }

    /** The user touched the ad. */
    public void d(String id, Map<String, String> data) {
        a("touch", id, data);
    }

    /** A playback report of a video ad. */
    public void e(String id, Map<String, String> data) {
        a("video", id, data);
    }

    /** The ad was closed. */
    public void i(String id, Map<String, String> data) {
        a("close", id, data);
    }

    /** The user reported or hid the ad. */
    public void k(String id, Map<String, String> data) {
        a("report", id, data);
    }
}
