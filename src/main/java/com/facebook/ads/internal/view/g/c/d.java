/*
 * Wraps another plugin's view and drives its alpha from the video view's event bus. Attaching
 * registers four listeners, for play, pause, completion and touch; detaching removes them, cancels
 * any pending hide and forgets the view. Every change goes through a(boolean), which first cancels
 * the pending hide and any running animation, so the latest event always wins.
 */
package com.facebook.ads.internal.view.g.c;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.facebook.ads.internal.view.video.AdVideoView;

/**
 * Shows and hides another plugin's view (such as the play/pause button) with playback, without
 * taking it from its parent.
 */
public class d implements com.facebook.ads.internal.view.g.a.b {
    /** How the wrapped view shows: a always, b only while not playing, c like b and also for a moment after a touch. */
    public enum a {
        a,
        b,
        c
    }

    /** How long a touch shows the wrapped view in mode c. */
    static final int SHOW_AFTER_TOUCH_MS = 2000;
    private final View b;
    private final a c;
    /**
     * e fades instead of jumping; f shows the view again when playback completes.
     */
    private final boolean e;
    private final boolean f;
    /**
     * Main-thread handler for the delayed hide after a touch.
     */
    private final Handler g = new Handler(Looper.getMainLooper());
    private final Runnable h = new Runnable() {
        @Override
        public void run() {
            a(false);
        }
    };

    private final com.facebook.ads.internal.view.g.b.k i = new com.facebook.ads.internal.view.g.b.k() {
        @Override
        public void a(com.facebook.ads.internal.view.g.b.j event) {
            // Play shows the view only in mode a and hides it otherwise.
            d.this.a(c == a.a);
        }
    };
    private final com.facebook.ads.internal.view.g.b.i j = new com.facebook.ads.internal.view.g.b.i() {
        @Override
        public void a(com.facebook.ads.internal.view.g.b.h event) {
            d.this.a(true);
        }
    };
    private final com.facebook.ads.internal.view.g.b.c k = new com.facebook.ads.internal.view.g.b.c() {
        @Override
        public void a(com.facebook.ads.internal.view.g.b.b event) {
            // Completion shows the view in mode a or when f is set; otherwise it stays hidden.
            d.this.a(f || c == a.a);
        }
    };
    private final com.facebook.ads.internal.l.f<com.facebook.ads.internal.view.g.b.t> l =
            new com.facebook.ads.internal.l.f<com.facebook.ads.internal.view.g.b.t>() {
                @Override
                public Class<com.facebook.ads.internal.view.g.b.t> a() {
                    return com.facebook.ads.internal.view.g.b.t.class;
                }

                @Override
                public void a(com.facebook.ads.internal.view.g.b.t event) {
                    // Touches count only in mode c while playing; e.g. a touch shows the view, and
                    // h hides it 2000 ms later unless another event cancels it first.
                    if (c == a.c && m != null && m.isPlaying()) {
                        // a(true) also cancels the earlier pending hide, so a second touch
                        // restarts the 2000 ms.
                        d.this.a(true);
                        g.postDelayed(h, SHOW_AFTER_TOUCH_MS);
                    }
                }
            };
    private AdVideoView m;

    /** fade: fade in and out rather than jump; showAtEnd: show again when playback completes. */
    public d(View wrapped, a mode, boolean fade, boolean showAtEnd) {
        this.b = wrapped;
        this.c = mode;
        this.e = fade;
        this.f = showAtEnd;
    }

    private void a(boolean show) {
        g.removeCallbacks(h);
        b.animate().cancel();
        if (e) {
            // Fading works on alpha only, so a view faded out keeps VISIBLE with alpha 0.
            b.setVisibility(View.VISIBLE);
            b.animate().alpha(show ? 1f : 0f).setDuration(200);
        } else {
            // Without fade only alpha changes; the view keeps its visibility and still takes
            // touches while transparent.
            b.setAlpha(show ? 1f : 0f);
        }
    }

    @Override
    public void a(AdVideoView videoView) {
        m = videoView;
        videoView.getEventBus().a(i, j, k, l);
    }

    @Override
    public void b(AdVideoView videoView) {
        // Uses the view passed in, not m, to unregister the listeners.
        videoView.getEventBus().b(i, j, k, l);
        g.removeCallbacks(h);
        m = null;
    }
}
