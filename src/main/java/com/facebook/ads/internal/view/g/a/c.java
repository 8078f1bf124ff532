/*
 * A full-size RelativeLayout that holds one video view between an attach call, a(AdVideoView), and
 * a detach call, b(AdVideoView), and lets subclasses react through the overridable hooks a() and
 * b(). Each instrumented entry point logs first and then asks DexBridge whether the SDK is
 * enabled. If it is, the real body runs inside a StartTimeStats measurement. If it is not, the
 * entry point returns early, getVideoView yields DexBridge's generated object instead of the
 * field, and onMeasure collapses the layout to zero size. The only shared state is the field a,
 * set on attach and cleared on detach.
 */
package com.facebook.ads.internal.view.g.a;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.video.AdVideoView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public abstract class c extends RelativeLayout implements b {

    /**
     * Holds the view from the latest attach until a detach; it is null before any attach and after
     * each detach.
     */
    @Nullable
    private AdVideoView a;

    public c(Context context) {
        // logConstructorCall runs as an argument to this(...), so the log is written before the
        // superclass constructor. Its return value only selects the private overload.
        this(context, logConstructorCall("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a/c;-><init>(Landroid/content/Context;)V"));
        // Closes the measurement that the private constructor may have opened through
        // startMeasureIfSDKEnabled.
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/a/c;-><init>(Landroid/content/Context;)V");
    }

    public c(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, logConstructorCall("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/a/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    // The StartTimeStats parameter only tells these constructors apart from the public ones.
    private c(Context context, AttributeSet attrs, int defStyle, StartTimeStats startTimeStats) {
        super(context, attrs, defStyle);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        // When the SDK is disabled, the constructor returns early and leaves the layout params as
        // the superclass set them.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/a/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private c(Context context, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a/c;-><init>(Landroid/content/Context;)V");
        // Unlike the three-argument variant, the result is ignored here and no MATCH_PARENT params
        // are set in either case.
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/a/c;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Logs the message and returns the StartTimeStats singleton so the call can sit inside a
     * this(...) argument list.
     */
    private static StartTimeStats logConstructorCall(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    protected void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a/c;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a/c;->a()V");
        // This hook is empty here; subclasses override it to act once the attached view has been
        // stored.
        safedk_c_a_a7c8520adeff276b0694838225be24b1();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a/c;->a()V");
    }

    @Override
    public void a(AdVideoView videoView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a/c;->a(Lcom/facebook/ads/internal/view/g/a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a/c;->a(Lcom/facebook/ads/internal/view/g/a;)V");
        // The wrapper calls a(), which does its own enabled check and measurement, so this
        // measurement nests inside the outer one.
        safedk_c_a_c1acb224961f38b2168399f3bed4a1d1(videoView);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a/c;->a(Lcom/facebook/ads/internal/view/g/a;)V");
    }

    protected void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a/c;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a/c;->b()V");
        safedk_c_b_76498a9c0177d6e978721159374a2c33();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a/c;->b()V");
    }

    @Override
    public void b(AdVideoView videoView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a/c;->b(Lcom/facebook/ads/internal/view/g/a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a/c;->b(Lcom/facebook/ads/internal/view/g/a;)V");
        // The wrapper runs hook b() before clearing the field, so the hook can still reach the
        // view.
        safedk_c_b_d89f4173d44c6c258248284dad2941d1(videoView);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a/c;->b(Lcom/facebook/ads/internal/view/g/a;)V");
    }

    @Nullable
    protected AdVideoView getVideoView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a/c;->getVideoView()Lcom/facebook/ads/internal/view/g/a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // With the SDK disabled, the stored field is bypassed and whatever DexBridge generates
            // for the type is returned.
            return (AdVideoView) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/g/a;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a/c;->getVideoView()Lcom/facebook/ads/internal/view/g/a;");
        AdVideoView videoView = safedk_c_getVideoView_241e2967df2e7ddc26a2171adf6ab77f();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a/c;->getVideoView()Lcom/facebook/ads/internal/view/g/a;");
        return videoView;
    }

    // Takes no space while the SDK is disabled.
    @Override
    protected void onMeasure(int width, int height) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Reports a size of 0x0 and skips super.onMeasure, so children are not measured at
            // all.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(width, height);
    }

    protected void safedk_c_a_a7c8520adeff276b0694838225be24b1() {
    }

    public void safedk_c_a_c1acb224961f38b2168399f3bed4a1d1(AdVideoView videoView) {
        // The field is stored before the hook runs, so an overriding a() sees the new view through
        // getVideoView.
        a = videoView;
        a();
    }

    protected void safedk_c_b_76498a9c0177d6e978721159374a2c33() {
    }

    public void safedk_c_b_d89f4173d44c6c258248284dad2941d1(AdVideoView videoView) {
        // The argument is never compared with the stored view, so any detach call clears whatever
        // is attached, after the hook has run.
        b();
        a = null;
    }

    @Nullable
    protected AdVideoView safedk_c_getVideoView_241e2967df2e7ddc26a2171adf6ab77f() {
        // Returns the raw field, which is null when nothing is attached.
        return a;
    }
}
