/*
 * Ties Android audio focus to the video view the superclass returns from getVideoView. The
 * constructor builds three subscribers for that view's event bus: d lazily creates a focus-change
 * listener, keeps it only through the WeakReference in field a, and requests focus with it, while
 * b and c abandon focus with that same listener. a() passes the subscribers to the bus's a after
 * super.a(), and b() passes them to the bus's b before super.b(); onDetachedFromWindow also
 * abandons focus. Most methods first check DexBridge.isSDKEnabled, falling back to plain
 * superclass behavior or an empty object when it is false, and otherwise wrap their work in
 * StartTimeStats measurement.
 */
package com.facebook.ads.internal.view.g.c;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.os.Handler;
import android.os.Looper;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

public class b extends com.facebook.ads.internal.view.g.a.c {
    private com.facebook.ads.internal.view.g.b.c b;
    private com.facebook.ads.internal.view.g.b.i c;
    /**
     * Held weakly, so once the listener is collected get() returns null and the next event through
     * d builds a new one.
     */
    private WeakReference<OnAudioFocusChangeListener> a;
    private com.facebook.ads.internal.view.g.b.k d;

    public b(Context context) {
        super(beginConstruction(context));
        // Starting at null makes the first event handled by d create the listener.
        a = null;
        b = new com.facebook.ads.internal.view.g.b.c() {
            @Override
            public void a(com.facebook.ads.internal.view.g.b.b event) {
                AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                // Focus is abandoned with the same listener object that d requested it with; the
                // null check covers events that arrive before d has ever set the reference.
                audioManager.abandonAudioFocus(getFocusListenerRef(b.this) == null ? null : ((OnAudioFocusChangeListener) getFocusListenerRef(b.this).get()));
            }
        };
        c = new com.facebook.ads.internal.view.g.b.i() {
            @Override
            public void a(com.facebook.ads.internal.view.g.b.h event) {
                AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                audioManager.abandonAudioFocus(getFocusListenerRef(b.this) == null ? null : ((OnAudioFocusChangeListener) getFocusListenerRef(b.this).get()));
            }
        };
        d = new com.facebook.ads.internal.view.g.b.k() {
            @Override
            public void a(com.facebook.ads.internal.view.g.b.j event) {
                // A listener is created only when none is stored or the old one was collected, so
                // repeated events reuse one object and request and abandon calls stay matched.
                if (getFocusListenerRef(b.this) == null || getFocusListenerRef(b.this).get() == null) {
                    setFocusListenerRef(b.this, new WeakReference(new OnAudioFocusChangeListener() {
                        @Override
                        public void onAudioFocusChange(final int focusChange) {
                            // Posting to the main looper runs the pause on the UI thread, whatever
                            // thread delivers the focus change.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Losing focus (zero or negative change) pauses the video
                                    if (getVideoViewToCheck(b.this) != null && focusChange <= 0) {
                                        // AUDIOFOCUS_LOSS (-1), AUDIOFOCUS_LOSS_TRANSIENT (-2) and
                                        // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK (-3) all reach this
                                        // pause, while AUDIOFOCUS_GAIN (1) does not; the check and
                                        // the pause each fetch the view again through their own
                                        // accessor.
                                        getVideoViewToPause(b.this).pause(false);
                                    }
                                }
                            });
                        }
                    }));
                }
                AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                // Requests full, lasting focus for the music stream with the listener just stored
                // or reused.
                audioManager.requestAudioFocus((OnAudioFocusChangeListener) getFocusListenerRef(b.this).get(), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        };
        // Ends the measurement begun by DexBridge.startMeasureIfSDKEnabled in beginConstruction,
        // after all three subscribers exist.
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/c/b;-><init>(Landroid/content/Context;)V");
    }

    // SafeDK logging and start-time measurement that runs before the superclass constructor
    private static Context beginConstruction(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/b;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/b;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/b;-><init>(Landroid/content/Context;)V");
        // Java allows no statements before super(), so this work runs as a static call in the
        // argument and hands the context back unchanged.
        return context;
    }

    // SafeDK-instrumented accessors used by the listeners; they yield an empty object while the SDK is disabled
    static WeakReference getFocusListenerRef(b owner) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/b;->a(Lcom/facebook/ads/internal/view/g/c/b;)Ljava/lang/ref/WeakReference;");
        // When disabled, callers receive DexBridge's empty object instead of the field and call
        // get() on that.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (WeakReference) DexBridge.generateEmptyObject("Ljava/lang/ref/WeakReference;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/c/b;->a(Lcom/facebook/ads/internal/view/g/c/b;)Ljava/lang/ref/WeakReference;");
        // Reading the field between startMeasure and stopMeasure makes the measured span cover
        // only the field access.
        WeakReference reference = owner.a;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/b;->a(Lcom/facebook/ads/internal/view/g/c/b;)Ljava/lang/ref/WeakReference;");
        return reference;
    }

    static WeakReference setFocusListenerRef(b owner, WeakReference reference) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/b;->a(Lcom/facebook/ads/internal/view/g/c/b;Ljava/lang/ref/WeakReference;)Ljava/lang/ref/WeakReference;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (WeakReference) DexBridge.generateEmptyObject("Ljava/lang/ref/WeakReference;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/c/b;->a(Lcom/facebook/ads/internal/view/g/c/b;Ljava/lang/ref/WeakReference;)Ljava/lang/ref/WeakReference;");
        // Writing through this accessor is how d's handler installs a new listener, since it runs
        // inside an anonymous class.
        owner.a = reference;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/b;->a(Lcom/facebook/ads/internal/view/g/c/b;Ljava/lang/ref/WeakReference;)Ljava/lang/ref/WeakReference;");
        // The stored reference is returned, but the caller in d ignores it.
        return reference;
    }

    /**
     * Used for the null check before pausing; apart from its log and measurement strings its body
     * matches getVideoViewToPause.
     */
    static com.facebook.ads.internal.view.video.AdVideoView getVideoViewToCheck(b owner) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/b;->b(Lcom/facebook/ads/internal/view/g/c/b;)Lcom/facebook/ads/internal/view/g/a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (com.facebook.ads.internal.view.video.AdVideoView) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/g/a;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/c/b;->b(Lcom/facebook/ads/internal/view/g/c/b;)Lcom/facebook/ads/internal/view/g/a;");
        com.facebook.ads.internal.view.video.AdVideoView videoView = owner.getVideoView();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/b;->b(Lcom/facebook/ads/internal/view/g/c/b;)Lcom/facebook/ads/internal/view/g/a;");
        return videoView;
    }

    /**
     * Used to fetch the view that gets paused; it calls getVideoView again rather than reusing the
     * checked result.
     */
    static com.facebook.ads.internal.view.video.AdVideoView getVideoViewToPause(b owner) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/b;->c(Lcom/facebook/ads/internal/view/g/c/b;)Lcom/facebook/ads/internal/view/g/a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (com.facebook.ads.internal.view.video.AdVideoView) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/g/a;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/c/b;->c(Lcom/facebook/ads/internal/view/g/c/b;)Lcom/facebook/ads/internal/view/g/a;");
        com.facebook.ads.internal.view.video.AdVideoView videoView = owner.getVideoView();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/b;->c(Lcom/facebook/ads/internal/view/g/c/b;)Lcom/facebook/ads/internal/view/g/a;");
        return videoView;
    }

    @Override
    protected void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/b;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // The disabled path still runs the superclass setup but gives no subscribers to the
            // bus, so this class does no audio-focus work.
            super.a();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/b;->a()V");
        super.a();
        // super.a() runs first, and the null check skips the bus when no video view is available.
        if (getVideoView() != null) {
            // Subscribers go in the order d, b, c; b() passes them in the reverse order c, b, d.
            getVideoView().getEventBus().a(d, b, c);
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/b;->a()V");
    }

    @Override
    protected void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/b;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/b;->b()V");
        // The bus is handled before super.b(), so getVideoView is read before the superclass
        // teardown runs.
        if (getVideoView() != null) {
            getVideoView().getEventBus().b(c, b, d);
        }
        super.b();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/b;->b()V");
    }

    @Override
    protected void onDetachedFromWindow() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/b;->onDetachedFromWindow()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDetachedFromWindow();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/c/b;->onDetachedFromWindow()V");
        // Reads field a directly instead of going through getFocusListenerRef, so focus is
        // abandoned with the stored listener whenever the SDK is enabled.
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(a == null ? null : ((OnAudioFocusChangeListener) a.get()));
        // The superclass detach runs only after focus has been abandoned.
        super.onDetachedFromWindow();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/b;->onDetachedFromWindow()V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Collapses the view while the SDK is disabled
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // A 0 by 0 size keeps the view from taking up layout space, and super.onMeasure is
            // skipped.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
