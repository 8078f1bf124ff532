/*
 * One runnable, posted a second after each start or tick, decrements the count. Above zero it
 * reports the count and reposts; at zero it stops and calls the finish callback through g(), where
 * flag e makes that happen only once. Flag d records that a tick is pending, so calling a() twice
 * does not double the rate, and b() cancels the pending tick.
 */
package com.facebook.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

/**
 * A countdown of whole seconds on the main looper: each second it tells the seconds left, and at
 * zero that it has finished, once. A 0-second countdown is finished from the start.
 */
public class f {
    public interface a {
        /** Finished. */
        void a();

        /** A tick, with the seconds left. */
        void a(int secondsLeft);
    }

    private final Handler a = new Handler(Looper.getMainLooper());
    private final a b;
    private int c;
    private boolean d;
    private boolean e;
    private final Runnable f = new Runnable() {
        @Override
        public void run() {
            c--;
            if (c > 0) {
                b.a(c);
                a.postDelayed(this, 1000);
            } else {
                d = false;
                g();
            }
        }
    };

    public f(int seconds, a listener) {
        // Negative seconds are treated as zero.
        this.c = Math.max(0, seconds);
        this.b = listener;
    }

    private void g() {
        if (!e) {
            e = true;
            b.a();
        }
    }

    /** Starts, or resumes after b(). */
    public void a() {
        // A finished countdown reports completion at once, the first time only, instead of posting
        // a tick.
        if (d()) {
            g();
        } else if (!d) {
            d = true;
            // Example: 3 seconds gives a tick with 2 at 1 s, a tick with 1 at 2 s, then the finish
            // at 3 s. Pausing mid-second loses that partial second, because a resume waits a full
            // second again.
            a.postDelayed(f, 1000);
        }
    }

    /** Pauses. */
    public void b() {
        d = false;
        a.removeCallbacks(f);
    }

    public boolean c() {
        return d;
    }

    public boolean d() {
        return c <= 0;
    }

    public int e() {
        return c;
    }
}
