/*
 * Builds a video ad view: a FrameLayout holding an AdVideoView that fills its width, with
 * state-listener plugins for a placeholder image, a volume toggle pinned top-right and a
 * play/pause control that any click on the frame triggers. The constructor runs setUpView, which
 * calls setUpVideo before setUpPlugins, because the plugins are registered on, and added into, the
 * AdVideoView that setUpVideo creates. Each public method logs its call and returns early or with
 * a default when DexBridge reports "com.facebook.ads" disabled. Otherwise it brackets a matching
 * safedk_ method with StartTimeStats start and stop measurements. The safedk_ methods do the work:
 * playback, volume and URI calls go straight to the AdVideoView, and one b_2 per ad is kept in g
 * until c() releases it.
 */
package com.facebook.ads.internal.view.d.a;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.video.AdVideoView;
import com.facebook.ads.internal.view.g.b_2;
import com.facebook.ads.internal.view.g.c.l;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Map;

public class e extends FrameLayout {
    /**
     * Margin in pixels on each side of the volume toggle; it holds 0 unless the static initializer
     * reaches the safedk_ clinit method.
     */
    private static int a_3;
    /**
     * Created in setUpVideo; nearly every safedk_ method dereferences it, so those methods rely on
     * construction having completed with the SDK enabled.
     */
    private AdVideoView c;
    /**
     * Volume toggle plugin: it is pinned to the top-right of c with margin a_3, and setVolume
     * calls its a() after each volume change.
     */
    private com.facebook.ads.internal.view.g.c.f d_3;
    /**
     * Play/pause plugin; a click on the frame is forwarded to it, and the d plugin registered in
     * setUpPlugins wraps it as well.
     */
    private l e_3;
    /**
     * Placeholder plugin; setPlaceholderUrl hands it the image string.
     */
    private com.facebook.ads.internal.view.g.c.g f;
    /**
     * Non-null only between a call to a(c, String, Map), which builds it, and the next c(), which
     * calls its a() and clears it.
     */
    @Nullable
    private b_2 g;
    /**
     * Set from the constructor argument before setUpView runs.
     */
    private com.facebook.ads.internal.o.c b;

    static {
        // Starts at 0 so the toggle margins stay zero when the SDK check fails and the computation
        // below is skipped.
        a_3 = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/e;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/a/e;-><clinit>()V");
            safedk_e_clinit_25526b38ff8821af81a1aca3aab5a91a();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/d/a/e;-><clinit>()V");
        }
    }

    /**
     * Public entry point; it passes the shared StartTimeStats instance so the private constructor
     * below can do the view setup.
     */
    public e(Context context, com.facebook.ads.internal.o.c adEventManager) {
        // the delegated constructor starts the measurement, this one stops it
        this(context, adEventManager, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/e;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/o/c;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/d/a/e;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/o/c;)V");
    }

    private e(Context context, com.facebook.ads.internal.o.c adEventManager, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/e;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/o/c;)V");
        // When the measurement does not start, this returns before b is stored and before any
        // child view exists, so c, d_3, e_3 and f all stay null.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/d/a/e;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/o/c;)V")) {
            return;
        }
        // Stored before setUpView so it is already in place while the child views and plugins are
        // built.
        b = adEventManager;
        setUpView(context);
    }

    /**
     * Static accessor used by the frame's click listener; with the SDK disabled it returns an
     * object from DexBridge.generateEmptyObject instead of e_3.
     */
    static l getPlayPauseView(e adView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/e;->a(Lcom/facebook/ads/internal/view/d/a/e;)Lcom/facebook/ads/internal/view/g/c/l;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (l) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/g/c/l;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a/e;->a(Lcom/facebook/ads/internal/view/d/a/e;)Lcom/facebook/ads/internal/view/g/c/l;");
        l playPauseView = safedk_e_a_34d1e77d1f15b9f66a03eae344707ad4(adView);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/d/a/e;->a(Lcom/facebook/ads/internal/view/d/a/e;)Lcom/facebook/ads/internal/view/g/c/l;");
        return playPauseView;
    }

    static l safedk_e_a_34d1e77d1f15b9f66a03eae344707ad4(e adView) {
        return adView.e_3;
    }

    static void safedk_e_clinit_25526b38ff8821af81a1aca3aab5a91a() {
        // The product is truncated by the int cast: if y.b were 1.5 the margin would be 24, and if
        // it were 1.33 it would be 21.28, stored as 21.
        a_3 = (int) (16.0F * y.b);
    }

    private void safedk_e_setUpPlugins_4d85b3b2525b2bd83aa254de1ffa5dcd(Context context) {
        // Runs before any listener is added here, so the listeners registered below are all
        // registered after that notification.
        c.notifyListenersDetached();
        // f is registered first, then b, d_3 and e_3, and last the d wrapper around e_3, in the
        // order c receives them through addStateListener.
        f = new com.facebook.ads.internal.view.g.c.g(context);
        c.addStateListener(f);
        this.d_3 = new com.facebook.ads.internal.view.g.c.f(context);
        c.addStateListener(new com.facebook.ads.internal.view.g.c.b(context));
        c.addStateListener(this.d_3);
        e_3 = new l(context, true);
        c.addStateListener(e_3);
        // The d plugin takes e_3, the constant d.a.c and two true flags; it is added after e_3, so
        // e_3 is registered with c both directly and through this wrapper.
        c.addStateListener(new com.facebook.ads.internal.view.g.c.d(e_3, com.facebook.ads.internal.view.g.c.d.a.c, true, true));
        // RelativeLayout rules place the toggle at the parent's top and right edges, with a_3 as
        // the margin on all four sides.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(a_3, a_3, a_3, a_3);
        this.d_3.setLayoutParams(params);
        AdVideoView videoContainer = c;
        com.facebook.ads.internal.view.g.c.f volumeToggleButton = this.d_3;
        // d_3 was assigned a few lines above, so this check passes here and the toggle is always
        // added as a child of c.
        if (volumeToggleButton != null) {
            videoContainer.addView(volumeToggleButton);
        }
    }

    private void safedk_e_setUpVideo_02d0d9c31606bc44238da5c374fdfbc7(Context context) {
        // Width MATCH_PARENT and height WRAP_CONTENT: the video takes the frame's full width, and
        // its height follows its own content.
        c = new AdVideoView(context);
        c.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        y.a((View) c);
        AdVideoView videoContainer = c;
        if (videoContainer != null) {
            addView(videoContainer);
        }
        // e_3 is looked up through getPlayPauseView only when a click happens, so it does not
        // matter that setUpPlugins creates e_3 after this listener is set.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                getPlayPauseView(e.this).performClick();
            }
        });
    }

    private void safedk_e_setUpView_0d1e1f4f94580045e7d4464824b12fe5(Context context) {
        // Order matters: setUpPlugins calls methods on c and adds views into it, so c must already
        // exist.
        setUpVideo(context);
        setUpPlugins(context);
    }

    private void setUpPlugins(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/e;->setUpPlugins(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a/e;->setUpPlugins(Landroid/content/Context;)V");
        safedk_e_setUpPlugins_4d85b3b2525b2bd83aa254de1ffa5dcd(context);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/d/a/e;->setUpPlugins(Landroid/content/Context;)V");
    }

    private void setUpVideo(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/e;->setUpVideo(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a/e;->setUpVideo(Landroid/content/Context;)V");
        safedk_e_setUpVideo_02d0d9c31606bc44238da5c374fdfbc7(context);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/d/a/e;->setUpVideo(Landroid/content/Context;)V");
    }

    private void setUpView(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/e;->setUpView(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a/e;->setUpView(Landroid/content/Context;)V");
        safedk_e_setUpView_0d1e1f4f94580045e7d4464824b12fe5(context);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/d/a/e;->setUpView(Landroid/content/Context;)V");
    }

    /**
     * Pauses playback by calling c.pause(true).
     */
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/e;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/a/e;->a()V");
        safedk_e_a_ef224f79d7f8eb2293309ab1eca49d71();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/d/a/e;->a()V");
    }

    /**
     * Registers the listener on the event bus that c exposes.
     */
    public void a(final com.facebook.ads.internal.l.f eventListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/e;->a(Lcom/facebook/ads/internal/l/f;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a/e;->a(Lcom/facebook/ads/internal/l/f;)V");
        safedk_e_a_25a6e55de50fc3293d431cbb8d03ca3e(eventListener);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/d/a/e;->a(Lcom/facebook/ads/internal/l/f;)V");
    }

    /**
     * Starts tracking a new ad; the b_2 for any earlier ad is released first.
     */
    public void a(com.facebook.ads.internal.o.c adEventManager, String adId, Map<String, String> parametersMap) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/e;->a(Lcom/facebook/ads/internal/o/c;Ljava/lang/String;Ljava/util/Map;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a/e;->a(Lcom/facebook/ads/internal/o/c;Ljava/lang/String;Ljava/util/Map;)V");
        safedk_e_a_653a76db58475e106be8bdbfe6fb24fe(adEventManager, adId, parametersMap);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/d/a/e;->a(Lcom/facebook/ads/internal/o/c;Ljava/lang/String;Ljava/util/Map;)V");
    }

    /**
     * Starts playback of c with the given action.
     */
    public void a(com.facebook.ads.internal.view.video.config.a action) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/e;->a(Lcom/facebook/ads/internal/view/g/a/a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a/e;->a(Lcom/facebook/ads/internal/view/g/a/a;)V");
        safedk_e_a_d1dee26a4d854682a74991a368170754(action);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/d/a/e;->a(Lcom/facebook/ads/internal/view/g/a/a;)V");
    }

    /**
     * Reports whether c is playing; it returns false when the SDK check fails.
     */
    public boolean b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/e;->b()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/a/e;->b()Z");
        boolean playing = safedk_e_b_caf69f3e5d5de8121ad35845eb63e6e0();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/d/a/e;->b()Z");
        return playing;
    }

    /**
     * Releases the current b_2, if there is one.
     */
    public void c() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/e;->c()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/a/e;->c()V");
        safedk_e_c_23b95e53183bb31730762c964ebdc490();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/d/a/e;->c()V");
    }

    @VisibleForTesting
    public AdVideoView getSimpleVideoView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/e;->getSimpleVideoView()Lcom/facebook/ads/internal/view/g/a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (AdVideoView) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/g/a;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a/e;->getSimpleVideoView()Lcom/facebook/ads/internal/view/g/a;");
        AdVideoView videoView = safedk_e_getSimpleVideoView_85e6f173c7ccf3d9c9f645985abe6f60();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/d/a/e;->getSimpleVideoView()Lcom/facebook/ads/internal/view/g/a;");
        return videoView;
    }

    /**
     * Reads the volume from c; it returns 0.0F when the SDK check fails.
     */
    public float getVolume() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/e;->getVolume()F");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0.0F;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/a/e;->getVolume()F");
        float volume = safedk_e_getVolume_6d145c4a2ff9feed777a4671366d7725();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/d/a/e;->getVolume()F");
        return volume;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // takes no space while the SDK is disabled
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Forwards the listener to c's event bus through its a method.
     */
    public void safedk_e_a_25a6e55de50fc3293d431cbb8d03ca3e(com.facebook.ads.internal.l.f eventListener) {
        c.getEventBus().a(eventListener);
    }

    /**
     * A new b_2 is built around c with the given event manager, ad id and map. The event manager
     * passed here is used in place of the one kept in b.
     */
    public void safedk_e_a_653a76db58475e106be8bdbfe6fb24fe(com.facebook.ads.internal.o.c adEventManager, String adId,
            Map<String, String> parametersMap) {
        // Called first so the previous b_2 gets its a() call and is cleared; without it, the
        // assignment below would overwrite that object before a() was ever called on it.
        c();
        // The new b_2 is built from the frame's own context, the given event manager, c, the ad id
        // and the parameter map.
        g = new b_2(getContext(), adEventManager, c, adId, parametersMap);
    }

    public void safedk_e_a_d1dee26a4d854682a74991a368170754(com.facebook.ads.internal.view.video.config.a action) {
        c.start(action);
    }

    public void safedk_e_a_ef224f79d7f8eb2293309ab1eca49d71() {
        // Always passes true to pause; no caller can choose another value.
        c.pause(true);
    }

    public boolean safedk_e_b_caf69f3e5d5de8121ad35845eb63e6e0() {
        return c.isPlaying();
    }

    public void safedk_e_c_23b95e53183bb31730762c964ebdc490() {
        // The null check makes repeated calls harmless: after the first call g is null, so a
        // second call does nothing.
        if (g != null) {
            g.a();
            g = null;
        }
    }

    @VisibleForTesting
    public AdVideoView safedk_e_getSimpleVideoView_85e6f173c7ccf3d9c9f645985abe6f60() {
        return c;
    }

    public float safedk_e_getVolume_6d145c4a2ff9feed777a4671366d7725() {
        return c.getVolume();
    }

    public void safedk_e_setPlaceholderUrl_d1ecfa22778162a99b7ca4b132aadb45(String placeholderUrl) {
        // The placeholder string reaches only f; c is not touched here.
        f.setImage(placeholderUrl);
    }

    public void safedk_e_setVideoURI_1e36c09eb3b8f0aad82e3ae2e87430eb(String src) {
        c.setVideoURI(src);
    }

    public void safedk_e_setVolume_ff9d5bbab0f320231322c40c622db75d(float volume) {
        // c gets the new volume before d_3.a() is called, so the toggle is updated after the
        // volume on c has already changed.
        c.setVolume(volume);
        d_3.a();
    }

    /**
     * Public wrapper that passes the placeholder string to f, or does nothing when the SDK check
     * fails.
     */
    public void setPlaceholderUrl(final String placeholderUrl) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/e;->setPlaceholderUrl(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a/e;->setPlaceholderUrl(Ljava/lang/String;)V");
        safedk_e_setPlaceholderUrl_d1ecfa22778162a99b7ca4b132aadb45(placeholderUrl);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/d/a/e;->setPlaceholderUrl(Ljava/lang/String;)V");
    }

    /**
     * Public wrapper that sets the video source on c, or does nothing when the SDK check fails.
     */
    public void setVideoURI(final String src) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/e;->setVideoURI(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a/e;->setVideoURI(Ljava/lang/String;)V");
        safedk_e_setVideoURI_1e36c09eb3b8f0aad82e3ae2e87430eb(src);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/d/a/e;->setVideoURI(Ljava/lang/String;)V");
    }

    /**
     * Public wrapper for the volume change; when the SDK check fails it returns before touching
     * either c or d_3.
     */
    public void setVolume(final float volume) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/e;->setVolume(F)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/a/e;->setVolume(F)V");
        safedk_e_setVolume_ff9d5bbab0f320231322c40c622db75d(volume);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/d/a/e;->setVolume(F)V");
    }
}
