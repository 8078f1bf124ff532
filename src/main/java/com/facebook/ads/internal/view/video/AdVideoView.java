/*
 * Wraps a playback controller in a RelativeLayout and turns its states, touches, window attach and
 * detach, and periodic position ticks into events on a per-view event bus. The constructors pick
 * the controller from a.a(context), and initialize wraps it in a d_2 child and registers this view
 * as its state listener. States arrive in onVideoStateChanged, which reads position and duration
 * at once and then posts the event dispatch onto stateHandler. STARTED starts a self-reposting
 * ticker on progressHandler, and the shared progressStopped flag decides whether ticks report:
 * IDLE and PLAYBACK_COMPLETED set it, while start and setVideoURI clear it. setVideoURI attaches
 * or detaches the registered listeners around setting up the controller. Each method of the view
 * except onMeasure logs a trace line and returns early with a default when DexBridge reports the
 * ad SDK disabled; otherwise it times its work with StartTimeStats.
 */
package com.facebook.ads.internal.view.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.l.f;
import com.facebook.ads.internal.n.a;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.facebook.ads.internal.view.g.a.b;
import com.facebook.ads.internal.view.g.b.d;
import com.facebook.ads.internal.view.g.b.h;
import com.facebook.ads.internal.view.g.b.j;
import com.facebook.ads.internal.view.g.b.l;
import com.facebook.ads.internal.view.g.b.n;
import com.facebook.ads.internal.view.g.b.p;
import com.facebook.ads.internal.view.g.b.r;
import com.facebook.ads.internal.view.g.b.s;
import com.facebook.ads.internal.view.g.b.t;
import com.facebook.ads.internal.view.g.b.v;
import com.facebook.ads.internal.view.g.b.x;
import com.facebook.ads.internal.view.g.b.y;
import com.facebook.ads.internal.view.controls.g;
import com.facebook.ads.internal.view.g.c_2;
import com.facebook.ads.internal.view.video.player.ExoPlayerTextureView;
import com.facebook.ads.internal.view.video.player.VideoPlaybackController;
import com.facebook.ads.internal.view.video.player.VideoPlayerControl;
import com.facebook.ads.internal.view.g.d_2;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class AdVideoView extends RelativeLayout implements c_2.a, VideoPlaybackController {

    /**
     * Event objects shared by every instance of the view and sent as the same objects on each
     * occurrence. They are assigned only in the static initializer, so they stay null if the SDK
     * was disabled when the class loaded.
     */
    private static l videoLoadedEvent;
    private static d playbackStartedEvent;
    private static r videoBufferingEvent;
    private static h pauseEvent;
    private static s videoErrorEvent;
    private static j playingEvent;
    private static v volumeChangedEvent;
    private static y detachedFromWindowEvent;
    private static x videoStartEvent;
    /**
     * Controller chosen in the constructor. It stays null when the constructor's SDK check fails,
     * since initialize is then skipped as well. The methods below forward their playback work to
     * it.
     */
    protected VideoPlayerControl playerControl;
    /**
     * Child view built around playerControl in initialize. Listeners that are g instances are
     * attached to it rather than to this layout.
     */
    private d_2 videoView;
    /**
     * Registered state listeners, in insertion order. Duplicates are kept, and no method of this
     * view removes entries.
     */
    private List<b> listeners = new ArrayList<>();
    /**
     * Runs the progress ticker. The no-argument Handler constructor binds it to the Looper of the
     * thread that constructs the view, so that thread must have one.
     */
    private Handler progressHandler = new Handler();
    /**
     * When true, a pending tick neither reports nor reposts, which ends the ticker. IDLE and
     * PLAYBACK_COMPLETED set it; start after completion and setVideoURI clear it.
     */
    private boolean progressStopped;
    /**
     * Queue for state events, so bus subscribers receive them on the constructing thread, in
     * posting order.
     */
    private Handler stateHandler = new Handler();
    /**
     * Receives every event this view produces. getEventBus hands it out so subscribers can
     * register.
     */
    private com.facebook.ads.internal.l.e<f, com.facebook.ads.internal.l.d> eventBus = new com.facebook.ads.internal.l.e<>();
    /**
     * fullScreen mirrors the last setIsFullScreen value and is what i() returns. playRequested
     * holds the argument of the last pause call that actually paused.
     */
    private boolean fullScreen, playRequested = false;
    /**
     * Delay in milliseconds before the first tick and between ticks. With the default 200, a
     * ticker started at time 0 reports at 200, 400, 600 and so on.
     */
    private int progressReportIntervalMs = 200;

    /**
     * Forwards each touch on this layout to the bus as a t event carrying the view and the
     * MotionEvent.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            eventBus.a(new t(v, event));
            // Returning false leaves the touch unconsumed, so the view's own touch handling and
            // the rest of dispatch still see it.
            return false;
        }
    };

    // SafeDK instrumentation: the shared events are only created while the ad SDK is enabled
    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;-><clinit>()V");
            videoLoadedEvent = new l();
            playbackStartedEvent = new d();
            videoBufferingEvent = new r();
            pauseEvent = new h();
            videoErrorEvent = new s();
            playingEvent = new j();
            volumeChangedEvent = new v();
            detachedFromWindowEvent = new y();
            videoStartEvent = new x();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;-><clinit>()V");
        }
    }

    /**
     * Each constructor passes its arguments to the superclass and to the controller that
     * a.a(context) selects: ExoPlayerTextureView when it returns true, the b controller otherwise.
     * When the SDK is disabled, neither the controller nor initialize is created or run, so
     * playerControl and videoView stay null, yet stopMeasure is still called.
     */
    public AdVideoView(Context context) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;-><init>(Landroid/content/Context;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/a;-><init>(Landroid/content/Context;)V")) {
            if (a.a(context)) {
                this.playerControl = new ExoPlayerTextureView(context);
            } else {
                this.playerControl = new com.facebook.ads.internal.view.g.d.b(context);
            }

            // Must run after playerControl is assigned, since it configures and wraps that
            // controller.
            initialize();
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Same controller selection as the one-argument constructor, with attrs also passed to the
     * controller.
     */
    public AdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            if (a.a(context)) {
                this.playerControl = new ExoPlayerTextureView(context, attrs);
            } else {
                this.playerControl = new com.facebook.ads.internal.view.g.d.b(context, attrs);
            }

            initialize();
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * Same selection again, passing attrs and defStyleAttr on to the chosen controller.
     */
    public AdVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            if (a.a(context)) {
                this.playerControl = new ExoPlayerTextureView(context, attrs, defStyleAttr);
            } else {
                this.playerControl = new com.facebook.ads.internal.view.g.d.b(context, attrs, defStyleAttr);
            }

            initialize();
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, hence the TargetApi
     * marking; both style values reach the controller as well.
     */
    @TargetApi(21)
    public AdVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V")) {
            if (a.a(context)) {
                this.playerControl = new ExoPlayerTextureView(context, attrs, defStyleAttr, defStyleRes);
            } else {
                this.playerControl = new com.facebook.ads.internal.view.g.d.b(context, attrs, defStyleAttr, defStyleRes);
            }

            initialize();
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    /**
     * Configures the controller and builds the child view. It is called only from the
     * constructors, after playerControl has been set.
     */
    private void initialize() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->a()V");
        // h() applies the same a.a test to getContext(), the context the constructor checked. The
        // instanceof check guards the cast, so test mode is only ever set on an
        // ExoPlayerTextureView.
        if (h() && playerControl instanceof ExoPlayerTextureView) {
            ((ExoPlayerTextureView) playerControl).setTestMode(AdInternalSettings.isTestMode(getContext()));

        }

        // The controller starts at full volume, and setVolume later changes the requested value.
        this.playerControl.setRequestedVolume(1.0f);
        // Registers this view so controller states arrive in onVideoStateChanged. destroy clears
        // this registration again.
        this.playerControl.setVideoStateChangeListener(this);

        // The d_2 child wraps the controller and is laid out to fill this layout, centred.
        videoView = new d_2(getContext(), this.playerControl);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.FILL_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (videoView != null) {
            this.addView(videoView, params);
        }

        // Routes touches on this layout to the bus through touchListener.
        setOnTouchListener(touchListener);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->a()V");
    }

    /**
     * Puts a listener's own view into the hierarchy, but only if it has no parent yet, so
     * repeating the attach does nothing. g instances go into videoView through its a method;
     * others become direct children of this layout.
     */
    private void attachVideoView(com.facebook.ads.internal.view.g.a.c videoViewContainer) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->a(Lcom/facebook/ads/internal/view/g/a/c;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->a(Lcom/facebook/ads/internal/view/g/a/c;)V");
        if (videoViewContainer.getParent() == null) {
            if (videoViewContainer instanceof g) {
                videoView.a(videoViewContainer);
            } else {
                addView(videoViewContainer);
            }
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->a(Lcom/facebook/ads/internal/view/g/a/c;)V");
    }

    /**
     * Reverses attachVideoView: g instances are handed to videoView.b and others to y.b. Unlike
     * attach, this step has no parent check.
     */
    private void detachVideoView(com.facebook.ads.internal.view.g.a.c videoViewContainer) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->b(Lcom/facebook/ads/internal/view/g/a/c;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->b(Lcom/facebook/ads/internal/view/g/a/c;)V");
        if (videoViewContainer instanceof g) {
            videoView.b(videoViewContainer);
        } else {
            com.facebook.ads.internal.util.y.b(videoViewContainer);
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->b(Lcom/facebook/ads/internal/view/g/a/c;)V");
    }

    /**
     * Only records the listener. It is attached and given this view on the next
     * notifyListenersAttached, which setVideoURI calls when given a non-null URI.
     */
    public void addStateListener(b videoStateListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->a(Lcom/facebook/ads/internal/view/g/a/b;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->a(Lcom/facebook/ads/internal/view/g/a/b;)V");
        this.listeners.add(videoStateListener);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->a(Lcom/facebook/ads/internal/view/g/a/b;)V");
    }

    /**
     * Maps controller states to bus events. Position and duration are read on the calling thread
     * before posting, so the completion event carries the values from when the state was reported,
     * not from when the runnable later runs.
     */
    @Override
    public void onVideoStateChanged(com.facebook.ads.internal.view.video.player.d playbackState) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->a(Lcom/facebook/ads/internal/view/g/d/d;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->a(Lcom/facebook/ads/internal/view/g/d/d;)V");
        final com.facebook.ads.internal.view.video.player.d finalState = playbackState;
        final int currentPositionInMillis = getCurrentPositionInMillis();
        final int duration = getDuration();
        // Dispatch is deferred onto stateHandler, so the bus receives states on that handler's
        // thread and in the order they were reported.
        stateHandler.post(new Runnable() {
            @Override
            public void run() {
                // PREPARED, IDLE, PLAYBACK_COMPLETED, STARTED, PAUSED and ERROR are handled below;
                // any other state posts no event.
                if (finalState == com.facebook.ads.internal.view.video.player.d.PREPARED) {
                    eventBus.a(videoLoadedEvent);
                } else if (finalState == com.facebook.ads.internal.view.video.player.d.IDLE) {
                    // IDLE stops the ticker through the flag only. Pending ticks stay queued, but
                    // each one reports nothing and does not repost.
                    progressStopped = true;
                    eventBus.a(playbackStartedEvent);
                } else if (finalState == com.facebook.ads.internal.view.video.player.d.PLAYBACK_COMPLETED) {
                    // Completion both sets the flag and clears pending ticks, so no tick after the
                    // end reports a position.
                    progressStopped = true;
                    progressHandler.removeCallbacksAndMessages(null);
                    eventBus.a(new com.facebook.ads.internal.view.g.b.b(currentPositionInMillis, duration));
                } else if (finalState == com.facebook.ads.internal.view.video.player.d.STARTED) {
                    eventBus.a(playingEvent);
                    // Pending ticks are cleared before a new ticker starts. Without this, a second
                    // STARTED would leave two self-reposting tickers running and double the
                    // reports.
                    progressHandler.removeCallbacksAndMessages(null);
                    startProgressTicker();
                } else if (finalState == com.facebook.ads.internal.view.video.player.d.PAUSED) {
                    // PAUSED and ERROR clear pending ticks but leave progressStopped unchanged, so
                    // a later STARTED resumes reporting without any reset.
                    eventBus.a(pauseEvent);
                    progressHandler.removeCallbacksAndMessages(null);
                } else if (finalState == com.facebook.ads.internal.view.video.player.d.ERROR) {
                    eventBus.a(videoErrorEvent);
                    progressHandler.removeCallbacksAndMessages(null);
                }
            }
        });
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->a(Lcom/facebook/ads/internal/view/g/d/d;)V");
    }

    /**
     * Acts only when the state is not already PAUSED, passing the argument to the controller and
     * saving it in playRequested. Example: pause(true) while playing makes
     * isPausedWithPlayRequested true; a later pause(false) while still paused changes nothing.
     */
    public void pause(boolean requestFocus) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->a(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->a(Z)V");
        if (!isPaused()) {
            this.playerControl.pause(requestFocus);
            this.playRequested = requestFocus;
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->a(Z)V");
    }

    /**
     * For each listener in list order, its view is attached before its a callback runs, so the
     * listener finds its view in place. A non-g listener registered twice gets two callbacks, but
     * the second attach sees the parent set by addView and skips.
     */
    public void notifyListenersAttached() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->c()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->c()V");
        for (b listener : listeners) {
            if (listener instanceof com.facebook.ads.internal.view.g.a.c) {
                attachVideoView((com.facebook.ads.internal.view.g.a.c) listener);
            }
            listener.a(this);
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->c()V");
    }

    /**
     * Mirror of notifyListenersAttached: each c listener's view is detached before its b callback
     * runs. setVideoURI calls this when given a null URI.
     */
    public void notifyListenersDetached() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->d()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->d()V");
        for (b listener : listeners) {
            if (listener instanceof com.facebook.ads.internal.view.g.a.c) {
                detachVideoView((com.facebook.ads.internal.view.g.a.c) listener);
            }
            listener.b(this);
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->d()V");
    }

    /**
     * Forwarded only while the state is not PAUSED, so a host pause that follows an explicit pause
     * never reaches the controller.
     */
    public void onHostPaused() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->e()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->e()V");
        if (!isPaused()) {
            this.playerControl.onHostPaused();
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->e()V");
    }

    /**
     * videoBufferingEvent is queued before complete() runs, so any state runnable that complete()
     * causes onVideoStateChanged to post lands behind it on stateHandler.
     */
    public void completePlayback() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->f()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->f()V");
        stateHandler.post(new Runnable() {
            @Override
            public void run() {
                getEventBus().a(videoBufferingEvent);
            }
        });
        this.playerControl.complete();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->f()V");
    }

    /**
     * Forwards release to the controller only. Unlike destroy, it keeps this view registered as
     * the state listener and leaves pending ticks queued.
     */
    public void release() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->g()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->g()V");
        this.playerControl.release();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->g()V");
    }

    /**
     * Returns 0 when the SDK is disabled; otherwise the controller's current position, which both
     * the ticker and the completion event report.
     */
    @Override
    public int getCurrentPositionInMillis() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->getCurrentPositionInMillis()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->getCurrentPositionInMillis()I");
        int position = this.playerControl.getCurrentPosition();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->getCurrentPositionInMillis()I");
        return position;
    }

    /**
     * Read together with the position in onVideoStateChanged for the completion event; 0 when the
     * SDK is disabled.
     */
    public int getDuration() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->getDuration()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->getDuration()I");
        int duration = this.playerControl.getDuration();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->getDuration()I");
        return duration;
    }

    /**
     * Every event this view produces is sent to this one instance, so subscribers register here.
     */
    @NonNull
    public com.facebook.ads.internal.l.e<f, com.facebook.ads.internal.l.d> getEventBus() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->getEventBus()Lcom/facebook/ads/internal/l/e;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->getEventBus()Lcom/facebook/ads/internal/l/e;");
        com.facebook.ads.internal.l.e<f, com.facebook.ads.internal.l.d> bus = eventBus;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->getEventBus()Lcom/facebook/ads/internal/l/e;");
        return bus;
    }

    /**
     * Forwards to the controller; returns 0 when the SDK is disabled.
     */
    @Override
    public long getInitialBufferTime() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->getInitialBufferTime()J");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0L;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->getInitialBufferTime()J");
        long bufferTime = this.playerControl.getInitialBufferTime();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->getInitialBufferTime()J");
        return bufferTime;
    }

    /**
     * Reads the state from the controller rather than from the last state seen in
     * onVideoStateChanged. It can therefore be ahead of events still queued on stateHandler.
     */
    public com.facebook.ads.internal.view.video.player.d getState() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->getState()Lcom/facebook/ads/internal/view/g/d/d;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (com.facebook.ads.internal.view.video.player.d) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/g/d/d;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->getState()Lcom/facebook/ads/internal/view/g/d/d;");
        com.facebook.ads.internal.view.video.player.d state = playerControl.getState();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->getState()Lcom/facebook/ads/internal/view/g/d/d;");
        return state;
    }

    /**
     * Exposes the handler that dispatches state events, so callers can queue work behind events
     * already posted.
     */
    public Handler getStateHandler() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->getStateHandler()Landroid/os/Handler;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (Handler) DexBridge.generateEmptyObject("Landroid/os/Handler;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->getStateHandler()Landroid/os/Handler;");
        Handler handler = stateHandler;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->getStateHandler()Landroid/os/Handler;");
        return handler;
    }

    /**
     * Casts the controller itself to TextureView; a controller that is not one throws
     * ClassCastException. When the SDK is disabled, a new, unattached TextureView on the
     * application context is returned instead.
     */
    public TextureView getTextureView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->getTextureView()Landroid/view/TextureView;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new TextureView(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->getTextureView()Landroid/view/TextureView;");
        TextureView view = (TextureView) this.playerControl;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->getTextureView()Landroid/view/TextureView;");
        return view;
    }

    /**
     * Height as reported by the controller; 0 when the SDK is disabled.
     */
    public int getVideoHeight() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->getVideoHeight()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->getVideoHeight()I");
        int height = this.playerControl.getVideoHeight();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->getVideoHeight()I");
        return height;
    }

    /**
     * Returns the tick interval, which is 200 unless it has been set; 0 when the SDK is disabled.
     */
    public int getVideoProgressReportIntervalMs() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->getVideoProgressReportIntervalMs()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->getVideoProgressReportIntervalMs()I");
        int interval = progressReportIntervalMs;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->getVideoProgressReportIntervalMs()I");
        return interval;
    }

    /**
     * Start reason as held by the controller; no copy is kept in this view.
     */
    @Override
    public com.facebook.ads.internal.view.video.config.a getVideoStartReason() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->getVideoStartReason()Lcom/facebook/ads/internal/view/g/a/a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (com.facebook.ads.internal.view.video.config.a) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/g/a/a;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->getVideoStartReason()Lcom/facebook/ads/internal/view/g/a/a;");
        com.facebook.ads.internal.view.video.config.a startReason = this.playerControl.getStartReason();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->getVideoStartReason()Lcom/facebook/ads/internal/view/g/a/a;");
        return startReason;
    }

    /**
     * Returns the d_2 child. When the SDK is disabled, a fresh unattached View on the application
     * context is returned instead.
     */
    public View getVideoView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->getVideoView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->getVideoView()Landroid/view/View;");
        View view = videoView;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->getVideoView()Landroid/view/View;");
        return view;
    }

    /**
     * Width as reported by the controller; 0 when the SDK is disabled.
     */
    public int getVideoWidth() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->getVideoWidth()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->getVideoWidth()I");
        int width = this.playerControl.getVideoWidth();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->getVideoWidth()I");
        return width;
    }

    /**
     * Reads the volume back from the controller rather than from a value stored by setVolume.
     */
    @Override
    public float getVolume() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->getVolume()F");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0.0F;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->getVolume()F");
        float volume = this.playerControl.getVolume();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->getVolume()F");
        return volume;
    }

    /**
     * Applies a.a to this view's context, the same test the constructors used to pick the
     * controller.
     */
    @Override
    public boolean h() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->h()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->h()Z");
        boolean result = a.a(getContext());
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->h()Z");
        return result;
    }

    /**
     * Returns the flag stored by setIsFullScreen without asking the controller.
     */
    @Override
    public boolean i() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->i()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->i()Z");
        boolean result = fullScreen;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->i()Z");
        return result;
    }

    /**
     * True only for STARTED, read from the controller through getState.
     */
    public boolean isPlaying() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->j()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->j()Z");
        boolean result = getState() == com.facebook.ads.internal.view.video.player.d.STARTED;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->j()Z");
        return result;
    }

    /**
     * Asks the controller directly, since no prepared state is cached here.
     */
    public boolean isPrepared() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->k()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->k()Z");
        boolean result = playerControl.isPrepared();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->k()Z");
        return result;
    }

    /**
     * Clearing the state listener before destroy() means states reported from then on do not reach
     * onVideoStateChanged. Runnables already posted to stateHandler still run.
     */
    public void destroy() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->l()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->l()V");
        this.playerControl.setVideoStateChangeListener(null);
        this.playerControl.destroy();
        // No state reaches this view any more to stop the ticker, so its pending ticks go here.
        progressHandler.removeCallbacksAndMessages(null);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->l()V");
    }

    /**
     * True only for PAUSED. pause and onHostPaused use it to skip work when playback is already
     * paused.
     */
    public boolean isPaused() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->m()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->m()Z");
        boolean result = getState() == com.facebook.ads.internal.view.video.player.d.PAUSED;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->m()Z");
        return result;
    }

    /**
     * True while playback is paused by a pause(true) call; see pause for how playRequested is
     * kept.
     */
    public boolean isPausedWithPlayRequested() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->n()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->n()Z");
        boolean result = isPaused() && playRequested;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->n()Z");
        return result;
    }

    /**
     * videoStartEvent goes to the bus directly, not through stateHandler, before the superclass
     * attach runs.
     */
    @Override
    protected void onAttachedToWindow() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->onAttachedToWindow()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onAttachedToWindow();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->onAttachedToWindow()V");
        eventBus.a(videoStartEvent);
        super.onAttachedToWindow();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->onAttachedToWindow()V");
    }

    /**
     * detachedFromWindowEvent is likewise sent to the bus directly, before the superclass detach
     * runs.
     */
    @Override
    protected void onDetachedFromWindow() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->onDetachedFromWindow()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDetachedFromWindow();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->onDetachedFromWindow()V");
        eventBus.a(detachedFromWindowEvent);
        super.onDetachedFromWindow();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->onDetachedFromWindow()V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the view takes no space while the ad SDK is disabled
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        // With the SDK enabled, RelativeLayout measures normally, and the d_2 child is sized to
        // fill this view.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Forwarded only when a controller exists.
     */
    public void setControlsAnchorView(View controlsAnchorView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->setControlsAnchorView(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->setControlsAnchorView(Landroid/view/View;)V");
        if (this.playerControl != null) {
            this.playerControl.setControlsAnchorView(controlsAnchorView);
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->setControlsAnchorView(Landroid/view/View;)V");
    }

    /**
     * Stores the flag for i() before forwarding it, so the stored value and the controller stay in
     * step.
     */
    public void setIsFullScreen(boolean fullScreen) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->setIsFullScreen(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->setIsFullScreen(Z)V");
        this.fullScreen = fullScreen;
        this.playerControl.setFullScreen(fullScreen);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->setIsFullScreen(Z)V");
    }

    /**
     * Behaves as RelativeLayout.setLayoutParams on both paths; the enabled path only adds timing
     * around it.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.setLayoutParams(layoutParams);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
        super.setLayoutParams(layoutParams);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
    }

    /**
     * Passes the MPD text to the controller unchanged; the annotation allows null.
     */
    public void setVideoMPD(@Nullable String mpdString) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->setVideoMPD(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->setVideoMPD(Ljava/lang/String;)V");
        this.playerControl.setVideoMPD(mpdString);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->setVideoMPD(Ljava/lang/String;)V");
    }

    /**
     * No range check is made. Each repost reads the field afresh, so a change reaches a running
     * ticker at its next tick, and 0 makes ticks run back to back on the handler's thread.
     */
    public void setVideoProgressReportIntervalMs(int progressReportIntervalMs) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->setVideoProgressReportIntervalMs(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->setVideoProgressReportIntervalMs(I)V");
        this.progressReportIntervalMs = progressReportIntervalMs;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->setVideoProgressReportIntervalMs(I)V");
    }

    /**
     * A null URI detaches the listeners and sets nothing up. A non-null URI attaches the listeners
     * before setup is called, so their views are in place before the new video's states arrive.
     */
    public void setVideoURI(@Nullable Uri videoURI) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->setVideoURI(Landroid/net/Uri;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->setVideoURI(Landroid/net/Uri;)V");
        if (videoURI == null) {
            notifyListenersDetached();
        } else {
            notifyListenersAttached();
            this.playerControl.setup(videoURI);
        }
        // The flag is reset on both paths, so a ticker started for the next video reports again
        // even if the previous one stopped progress. The reset is queued behind the states that
        // setup has just reported (the release's IDLE sets the flag), so it comes after them.
        stateHandler.post(new Runnable() {
            @Override
            public void run() {
                progressStopped = false;
            }
        });
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->setVideoURI(Landroid/net/Uri;)V");
    }

    /**
     * Parses a non-null string with Uri.parse and passes null through, so both overloads share the
     * Uri path.
     */
    public void setVideoURI(@Nullable String videoURI) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->setVideoURI(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->setVideoURI(Ljava/lang/String;)V");
        setVideoURI(videoURI != null ? Uri.parse(videoURI) : null);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->setVideoURI(Ljava/lang/String;)V");
    }

    /**
     * The requested volume goes to the controller first; then volumeChangedEvent is sent to the
     * bus directly, not through stateHandler.
     */
    public void setVolume(float volume) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->setVolume(F)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->setVolume(F)V");
        this.playerControl.setRequestedVolume(volume);
        getEventBus().a(volumeChangedEvent);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->setVolume(F)V");
    }

    /**
     * Queues a p event carrying the two values on stateHandler, then starts a new ticker straight
     * away rather than through the handler.
     */
    @Override
    public void onSeek(final int width, final int height) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->a(II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->a(II)V");
        stateHandler.post(new Runnable() {
            @Override
            public void run() {
                eventBus.a(new p(width, height));
            }
        });
        startProgressTicker();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->a(II)V");
    }

    /**
     * Pending ticks are cleared before seeking, so no tick queued beforehand reports once the seek
     * is requested. Reporting resumes when a new ticker starts, through onSeek or a STARTED state.
     */
    public void seekTo(int milliSeconds) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->a(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->a(I)V");
        progressHandler.removeCallbacksAndMessages(null);
        this.playerControl.seekTo(milliSeconds);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->a(I)V");
    }

    /**
     * The reset applies only to a completed video: once PLAYBACK_COMPLETED has set
     * progressStopped, replaying clears it so the ticker started on the next STARTED reports
     * again. After IDLE, the flag stays set until setVideoURI resets it.
     */
    public void start(com.facebook.ads.internal.view.video.config.a playbackAction) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->a(Lcom/facebook/ads/internal/view/g/a/a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->a(Lcom/facebook/ads/internal/view/g/a/a;)V");
        if (progressStopped && playerControl.getState() == com.facebook.ads.internal.view.video.player.d.PLAYBACK_COMPLETED) {
            progressStopped = false;
        }
        this.playerControl.start(playbackAction);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->a(Lcom/facebook/ads/internal/view/g/a/a;)V");
    }

    /**
     * The first tick is scheduled one interval ahead, and each tick reads the position and sends
     * an n event. With an interval of 200 and the flag set at 450 ms, ticks report at 200 and 400,
     * and the tick at 600 ends the chain silently. State changes, seekTo and destroy also remove
     * pending ticks outright.
     */
    private void startProgressTicker() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->b()V");
        // reposts itself every interval until progress reporting is stopped
        progressHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!progressStopped) {
                    eventBus.a(new n(getCurrentPositionInMillis()));
                    progressHandler.postDelayed(this, progressReportIntervalMs);
                }
            }
        }, progressReportIntervalMs);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->b()V");
    }
}
