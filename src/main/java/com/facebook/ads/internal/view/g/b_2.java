/*
 * Turns events from the video view's bus into calls on methods reached through b_2.this. The
 * constructors register eleven listeners on that bus, and a() later removes the same eleven
 * through the view's state handler. Most listeners forward their event without reading it. The two
 * progress listeners first check positions against field a, which listener l fills from the
 * player's duration. Listener e ignores its first event by using flag n. Listeners f and l read
 * the view through m, so m is set before registration.
 */
package com.facebook.ads.internal.view.g;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.facebook.ads.internal.l.f;
import com.facebook.ads.internal.o.c;
import com.facebook.ads.internal.view.video.AdVideoView;
import com.facebook.ads.internal.view.g.b.h;
import com.facebook.ads.internal.view.g.b.j;
import com.facebook.ads.internal.view.g.b.l;
import com.facebook.ads.internal.view.g.b.m;
import com.facebook.ads.internal.view.g.b.n;
import com.facebook.ads.internal.view.g.b.p;
import com.facebook.ads.internal.view.g.b.r;
import com.facebook.ads.internal.view.g.b.s;
import com.facebook.ads.internal.view.g.b.v;
import com.facebook.ads.internal.view.g.b.w;
import com.facebook.ads.internal.view.g.b.x;
import com.facebook.ads.internal.view.g.b.y;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Attaches a fixed set of listeners to the event bus of the video view it is given. Each
 * listener forwards its event to a method on this class, and a() later detaches them. Field a
 * holds the duration captured from the player, and it shapes how progress events are filtered.
 */
public class b_2 extends c_2 {
    /**
     * Copied from m by listener l. It stays 0 until an l event arrives, and while it is 0 or
     * negative the progress listeners forward every position unfiltered.
     */
    public int a;
    /**
     * Set on the first j event and never cleared here, so exactly one j event per instance is
     * swallowed.
     */
    private boolean n;
    /**
     * The view whose bus the listeners join; f and l read its duration, and a() posts the detach
     * to its state handler.
     */
    private final AdVideoView m;

    private final w b = new w() {
        // The static block sets this only when its SDK check passes; otherwise it stays false and
        // the null check in a(v) is evaluated on every event.
        private static boolean $assertionsOff = false;

        static {
            // Logs class initialisation and, only when the SDK check passes, times the call that
            // sets $assertionsOff.
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b$1;-><clinit>()V");
            if (DexBridge.isSDKEnabled("com.facebook.ads")) {
                StartTimeStats instance = StartTimeStats.getInstance();
                instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/b$1;-><clinit>()V");
                safedk_b$1_clinit_22e117773092a55ef3d940cd2995fbb6();
                instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b$1;-><clinit>()V");
            }
        }

        static void safedk_b$1_clinit_22e117773092a55ef3d940cd2995fbb6() {
            $assertionsOff = !b_2.class.desiredAssertionStatus();
        }

        @Override
        public void a(v event) {
            if (!$assertionsOff && b_2.this == null) {
                throw new AssertionError();
            }
            if (b_2.this != null) {
                // The v event's contents are not read; only the call to e() matters.
                b_2.this.e();
            }
        }
    };

    private final f<r> c = new f<r>() {
        private static boolean $assertionsOff = false;

        static {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b$5;-><clinit>()V");
            if (DexBridge.isSDKEnabled("com.facebook.ads")) {
                StartTimeStats instance = StartTimeStats.getInstance();
                instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/b$5;-><clinit>()V");
                safedk_b$5_clinit_4edd7649b1a87b4c71a936124acba507();
                instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b$5;-><clinit>()V");
            }
        }

        static void safedk_b$5_clinit_4edd7649b1a87b4c71a936124acba507() {
            $assertionsOff = !b_2.class.desiredAssertionStatus();
        }

        @Override
        public void a(r event) {
            if (!$assertionsOff && b_2.this == null) {
                throw new AssertionError();
            }
            if (b_2.this != null) {
                // As with b, the r event's contents are not read.
                b_2.this.f();
            }
        }

        @Override
        public Class<r> a() {
            return r.class;
        }
    };

    private final f<h> d = new f<h>() {
        private static boolean $assertionsOff = false;

        static {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b$6;-><clinit>()V");
            if (DexBridge.isSDKEnabled("com.facebook.ads")) {
                StartTimeStats instance = StartTimeStats.getInstance();
                instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/b$6;-><clinit>()V");
                safedk_b$6_clinit_e0b29ffc22c8208766a0dd5ae2936fce();
                instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b$6;-><clinit>()V");
            }
        }

        static void safedk_b$6_clinit_e0b29ffc22c8208766a0dd5ae2936fce() {
            $assertionsOff = !b_2.class.desiredAssertionStatus();
        }

        @Override
        public void a(h event) {
            if (!$assertionsOff && b_2.this == null) {
                throw new AssertionError();
            }
            if (b_2.this != null) {
                b_2.this.h();
            }
        }

        @Override
        public Class<h> a() {
            return h.class;
        }
    };

    private final f<j> e = new f<j>() {
        private static boolean $assertionsOff = false;

        static {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b$7;-><clinit>()V");
            if (DexBridge.isSDKEnabled("com.facebook.ads")) {
                StartTimeStats instance = StartTimeStats.getInstance();
                instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/b$7;-><clinit>()V");
                safedk_b$7_clinit_5bf8633cfd78d67d962618e0383d84f2();
                instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b$7;-><clinit>()V");
            }
        }

        static void safedk_b$7_clinit_5bf8633cfd78d67d962618e0383d84f2() {
            $assertionsOff = !b_2.class.desiredAssertionStatus();
        }

        @Override
        public void a(j event) {
            if (!$assertionsOff && b_2.this == null) {
                throw new AssertionError();
            }
            if (b_2.this != null) {
                // The first event only arms the flag; later ones are forwarded.
                if (!b_2.this.n) {
                    b_2.this.n = true;
                    return;
                }
                b_2.this.i();
            }
        }

        @Override
        public Class<j> a() {
            return j.class;
        }
    };

    private final f<n> f = new f<n>() {
        @Override
        public void a(n event) {
            // A position is dropped only when a duration is known, the position equals m's current
            // duration, and that duration exceeds the captured a. Example: a = 10000, duration
            // 12000, position 12000 is dropped; with a = 0 every position goes through.
            int position = event.a();
            if (b_2.this.a <= 0
                    || position != b_2.this.m.getDuration()
                    || b_2.this.m.getDuration() <= b_2.this.a) {
                b_2.this.a(position);
            }
        }

        @Override
        public Class<n> a() {
            return n.class;
        }
    };

    private final f<com.facebook.ads.internal.view.g.b.b> g = new f<com.facebook.ads.internal.view.g.b.b>() {
        @Override
        public void a(com.facebook.ads.internal.view.g.b.b event) {
            // Same filter as f, but it uses the duration carried by the event instead of asking m.
            int position = event.a();
            int duration = event.b();
            if (b_2.this.a <= 0
                    || position != duration
                    || duration <= b_2.this.a) {
                // Positions within 500 of the end are reported as the duration itself. Example:
                // position 9600 and duration 10000 give 10000 < 10100, so b(10000) is called;
                // position 5000 gives b(5000).
                if (duration < position + 500) {
                    // A zero event duration is replaced by the captured a. Example: position 0,
                    // duration 0 and a = 8000 pass the 0 < 500 test and call b(8000).
                    if (duration == 0) {
                        b_2.this.b(b_2.this.a);
                    } else {
                        b_2.this.b(duration);
                    }
                } else {
                    b_2.this.b(position);
                }
            }
        }

        @Override
        public Class<com.facebook.ads.internal.view.g.b.b> a() {
            return com.facebook.ads.internal.view.g.b.b.class;
        }
    };

    private final f<p> h = new f<p>() {
        @Override
        public void a(p event) {
            // Both event values go to a(int, int) unchanged, in the order a() then b().
            b_2.this.a(event.a(), event.b());
        }

        @Override
        public Class<p> a() {
            return p.class;
        }
    };

    private final f<x> i = new f<x>() {
        @Override
        public void a(x event) {
            b_2.this.b();
        }

        @Override
        public Class<x> a() {
            return x.class;
        }
    };

    private final f<y> j = new f<y>() {
        @Override
        public Class<y> a() {
            return y.class;
        }

        @Override
        public void a(y event) {
            b_2.this.c();
        }
    };

    private final f<s> k = new f<s>() {
        @Override
        public Class<s> a() {
            return s.class;
        }

        @Override
        public void a(s event) {
            // Sends j() as both arguments of the same a(int, int) that the p listener feeds from
            // its event.
            b_2.this.a(b_2.this.j(), b_2.this.j());
        }
    };

    /**
     * Unlike the f listeners, it declares no event class here. Each l event refreshes a from m, so
     * a holds the latest duration rather than the first.
     */
    private final m l = new m() {
        @Override
        public void a(l event) {
            b_2.this.a = b_2.this.m.getDuration();
        }
    };

    /**
     * Delegates to the five-argument constructor with a new, empty listener list.
     */
    public b_2(Context context, c eventManager, AdVideoView videoView, String adId) {
        this(context, eventManager, videoView, new ArrayList(), adId);
    }

    /**
     * This constructor and the next route to the seven-argument constructor.
     */
    public b_2(Context context, c eventManager, AdVideoView videoView, String adId, @Nullable Bundle savedInstanceState) {
        this(context, eventManager, videoView, new ArrayList(), adId, savedInstanceState, null);
    }

    public b_2(Context context, c eventManager, AdVideoView videoView, String adId, @Nullable Map<String, String> parametersMap) {
        this(context, eventManager, videoView, new ArrayList(), adId, null, parametersMap);
    }

    public b_2(Context context, c eventManager, AdVideoView videoView, List<com.facebook.ads.internal.b.b> listenersList, String adId) {
        super(context, eventManager, videoView, listenersList, adId);
        // Field initialisers have run once super returns, so every listener exists when it is
        // registered below.
        this.n = false;
        // Assigned before registration because f and l read m when their events fire.
        this.m = videoView;
        // a() must pass this same set to remove the listeners, so a new listener has to be added
        // here, in the seven-argument constructor and in a().
        videoView.getEventBus().a(this.b, this.f, this.c, this.e, this.d, this.g, this.h, this.i, this.j, this.l, this.k);
    }

    public b_2(Context context, c eventManager, AdVideoView videoView, List<com.facebook.ads.internal.b.b> listenersList, String adId, @Nullable Bundle savedInstanceState, @Nullable Map<String, String> parametersMap) {
        super(context, eventManager, videoView, listenersList, adId, savedInstanceState, parametersMap);
        this.n = false;
        this.m = videoView;
        // Registers l as the five-argument constructor does, so a tracks the player's duration.
        videoView.getEventBus().a(this.b, this.f, this.c, this.e, this.d, this.g, this.h, this.i, this.j, this.l, this.k);
    }

    /**
     * The removal is posted instead of run at once. Until the posted task runs, the listeners stay
     * registered and keep forwarding events, and each call to a() posts one more removal.
     */
    public void a() {
        this.m.getStateHandler().post(new Runnable() {
            @Override
            public void run() {
                // Same eleven listeners in the same order as the registration.
                b_2.this.m.getEventBus().b(b_2.this.b, b_2.this.f, b_2.this.c, b_2.this.e, b_2.this.d, b_2.this.g, b_2.this.h, b_2.this.i, b_2.this.j, b_2.this.l, b_2.this.k);
            }
        });
    }
}
