/*
 * Turns a video ad's playback callbacks into reports. Each protected hook records the position in
 * g_3 and calls the private a(String, int). That method builds a map from the extra params plus
 * the report name, time, volume and player flags. It sends the map to the event manager under the
 * ad id and hands it to every listener. The flags f_3 and h_3 make the first progress call report
 * "start" and later calls report each quartile once; b(int) resets both so a replay reports again.
 */
package com.facebook.ads.internal.view.g;

import android.content.Context;
import android.os.Bundle;

import com.facebook.ads.internal.o.c;
import com.facebook.ads.internal.view.video.AdVideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracks the playback of a video ad: turns the playback callbacks into reports (start, quartile
 * progress, pause, resume, complete, seek, skip, volume, attach and detach), each sent through the
 * event manager for the ad and handed to the report listeners.
 */
public abstract class c_2 {
    private final c a_3;
    private final AdVideoView b_3;
    private final List<com.facebook.ads.internal.b.b> c_3;
    private final String d_3;
    /**
     * Extra params copied into every report; putAll copies the entries, so later changes to the
     * caller's map do not reach reports.
     */
    private final Map<String, String> e_3 = new HashMap<>();
    /**
     * Whether "start" has been reported for the current play.
     */
    private boolean f_3;
    /**
     * Last position in ms seen by a hook; j() never reports less than this.
     */
    private int g_3;
    /**
     * Number of quartiles already reported, from 0 to 3.
     */
    private int h_3;

    /** What the tracker reads from the video view. */
    public interface a {
        int getCurrentPositionInMillis();

        long getInitialBufferTime();

        com.facebook.ads.internal.view.video.config.a getVideoStartReason();

        float getVolume();

        /** Whether the ExoPlayer-based player plays. */
        boolean h();

        /** Whether the view is full screen. */
        boolean i();
    }

    public c_2(Context context, c eventManager, AdVideoView video, List<com.facebook.ads.internal.b.b> listeners,
            String adId) {
        this(context, eventManager, video, listeners, adId, null, null);
    }

    /** A saved state restores whether the video started and its last position. */
    public c_2(Context context, c eventManager, AdVideoView video, List<com.facebook.ads.internal.b.b> listeners,
            String adId, Bundle savedState, Map<String, String> params) {
        this.a_3 = eventManager;
        this.b_3 = video;
        this.c_3 = listeners;
        this.d_3 = adId;
        if (params != null) {
            e_3.putAll(params);
        }
        if (savedState != null) {
            // A restored started flag of true means the next progress call reports quartiles, not
            // "start" again.
            f_3 = savedState.getBoolean("started");
            g_3 = savedState.getInt("position");
        }
    }

    private void a(String report, int positionMs) {
        // A copy, so the report keys never land in e_3; a param with the same key as a report
        // field is overwritten.
        Map<String, String> data = new HashMap<>(e_3);
        data.put("report", report);
        // Milliseconds become seconds as a float, e.g. 1500 gives "1.5".
        data.put("time", String.valueOf(positionMs / 1000f));
        data.put("volume", String.valueOf(b_3.getVolume()));
        data.put("exoplayer", String.valueOf(b_3.h()));
        data.put("fullscreen", String.valueOf(b_3.i()));
        // Only the start report carries autoplay and buffer_ms.
        if ("start".equals(report)) {
            data.put("autoplay", String.valueOf(
                    b_3.getVideoStartReason() == com.facebook.ads.internal.view.video.config.a.AUTO_STARTED));
            data.put("buffer_ms", String.valueOf(b_3.getInitialBufferTime()));
        }
        // The event manager may be null; the listeners are notified either way, so c_3 must not be
        // null.
        if (a_3 != null) {
            a_3.e(d_3, data);
        }
        for (com.facebook.ads.internal.b.b listener : c_3) {
            listener.a(report, data);
        }
    }

    /** Progress: the first reports the start, later ones each quartile passed. */
    protected void a(int positionMs) {
        g_3 = positionMs;
        if (!f_3) {
            f_3 = true;
            a("start", positionMs);
            return;
        }
        int duration = b_3.getDuration();
        // One call can pass several thresholds: with duration 1000 and position 760, the
        // thresholds 250, 500 and 750 give progress25, progress50 and progress75, and h_3 stops at
        // 3. A duration of 0 (not known yet) reports nothing rather than every quartile at once.
        while (duration > 0 && h_3 < 3 && positionMs >= duration * (h_3 + 1) / 4) {
            h_3++;
            a("progress" + (25 * h_3), positionMs);
        }
    }

    protected void b(int positionMs) {
        g_3 = positionMs;
        a("complete", positionMs);
        // Reset so that the next progress call after a replay reports "start" again.
        f_3 = false;
        h_3 = 0;
    }

    protected void a(int fromMs, int toMs) {
        g_3 = toMs;
        // The report carries the position sought from, while g_3 already holds the target.
        a("seek", fromMs);
    }

    protected void b() {
        a("attached", j());
    }

    protected void c() {
        a("detached", j());
    }

    protected void e() {
        a("volume", j());
    }

    protected void f() {
        a("skip", j());
    }

    protected void h() {
        a("pause", j());
    }

    protected void i() {
        a("resume", j());
    }

    /** The last position known, or the view's current one if it is further. */
    protected int j() {
        // If the view reports less, for example 0 after it stops, the last recorded position is
        // still used.
        return Math.max(g_3, b_3.getCurrentPositionInMillis());
    }
}
