/*
 * An abstract card view whose media area shows either an image or a video, with the title,
 * description and call-to-action button supplied by the base class, drawn over a faint rounded
 * backdrop. The constructor builds an image view, a video view and a RelativeLayout holding both,
 * then calls the subclass hook a(Context) to lay out the rest. Callers choose the mode with
 * setIsVideo, then load media with setImageUrl or setVideoUrl. Each path sets its own loaded flag
 * (o for the image, p for the video), and k() calls the assets-loaded listener only when the flag
 * for the current mode is set. Video events are passed on to the carousel listener l: volume, an
 * integer read from a view tag, and this view itself. Most methods do their work only when
 * DexBridge reports the SDK enabled, timed by StartTimeStats; otherwise they do nothing or return
 * a default.
 */
package com.facebook.ads.internal.view.component.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.g.b.h;
import com.facebook.ads.internal.view.g.b.i;
import com.facebook.ads.internal.view.g.b.j;
import com.facebook.ads.internal.view.g.b.k;
import com.facebook.ads.internal.view.g.b.l;
import com.facebook.ads.internal.view.g.b.m;
import com.facebook.ads.internal.view.g.b.v;
import com.facebook.ads.internal.view.g.b.w;
import com.facebook.ads.internal.view.s;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class b extends com.facebook.ads.internal.view.component.cta.BaseAdComponentView {

    /**
     * Computed once in the static block as 1.0f * y.b truncated to int. Used as the left, right
     * and bottom padding and as the inset of the clip rectangle in onDraw. It stays 0 if the SDK
     * check fails when the class loads.
     */
    private static int c = 0;
    /**
     * Corner radius of the inset rounded rectangle that onDraw clips to, computed in the static
     * block from 4.0f * y.b.
     */
    private static int d = 0;
    /**
     * Corner radius of the backdrop drawn over the full view bounds, computed in the static block
     * from 6.0f * y.b.
     */
    private static int e = 0;
    /**
     * Ad id from the constructor, passed to the CTA button in a(adEvent, map) and to the video
     * view in a(Map).
     */
    private String i;
    /**
     * Video-mode flag, written only by setIsVideo and read through f(). It defaults to false, so
     * the view is in image mode until set.
     */
    private boolean k;
    /**
     * Image view from setUpImageView. setImageUrl makes it visible and setVideoUrl hides it.
     */
    private s f;
    /**
     * Video view from setUpVideoView. Many methods dereference it without a null check, so the
     * constructor must have run setUpView with the SDK enabled.
     */
    private com.facebook.ads.internal.view.d.a.e g;
    private RelativeLayout h;
    /**
     * Backdrop paint configured in the constructor: solid black fill at alpha 16 of 255,
     * anti-aliased.
     */
    private Paint j;
    /**
     * Path and rect are reused by every onDraw call so drawing allocates nothing.
     */
    private Path m = new Path();
    private RectF n = new RectF();
    /**
     * Set to true by video listener v; k() checks it only in video mode.
     */
    private boolean p;
    /**
     * Set to the success result of the image load by b_2; k() checks it only in image mode.
     */
    private boolean o;
    /**
     * Carousel listener from the constructor. The objects returned by its c(), d() and e() receive
     * volume, tag position and view events.
     */
    private com.facebook.ads.internal.view.d.a.a l;
    /**
     * Assets-loaded listener called by k(). It may be null, because k() checks before calling it.
     */
    private a q;

    /**
     * Callback with no arguments, called from k() once the current mode's media has loaded.
     */
    public interface a {
        void a();
    }

    public interface c {
        void a(int position);
    }

    /**
     * Volume getter and setter pair. This shape matches how j() reads and listener r writes the
     * volume through l.c().
     */
    public interface e {
        float a();
        void a(float volume);
    }

    /**
     * Two callbacks that each take a View. This shape matches listeners t and u, which pass this
     * view to l.e().
     */
    public interface d {
        void a(View view);
        void b(View view);
    }

    /**
     * Every assignment and all view setup depend on startMeasureIfSDKEnabled returning true. If it
     * returns false, f, g, h and the paint stay null, and later calls that dereference them fail.
     * stopMeasure runs in both cases.
     */
    b(com.facebook.ads.internal.view.component.cta.AdLayoutConfig adLayoutStyle, com.facebook.ads.internal.adapters.a.d adConfig,
            final boolean isHorizontal, String adId, com.facebook.ads.internal.view.d.a.a carouselListener) {
        super(adLayoutStyle, adConfig, isHorizontal);
        String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;ZLjava/lang/String;Lcom/facebook/ads/internal/view/d/a/a;)V";
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;ZLjava/lang/String;Lcom/facebook/ads/internal/view/d/a/a;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/component/a/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/d;Lcom/facebook/ads/internal/adapters/a/d;ZLjava/lang/String;Lcom/facebook/ads/internal/view/d/a/a;)V")) {
            this.l = carouselListener;
            this.i = adId;

            setGravity(Gravity.CENTER);
            // Padding is c on the left, right and bottom but zero on top, which matches the inset
            // rectangle in onDraw that also starts at y = 0.
            setPadding(c, 0, c, c);

            y.a((View) this, 0);
            // setUpView must run here, before any public method, because f, g and h are created
            // only there.
            setUpView(getContext());

            j = new Paint();
            j.setColor(Color.BLACK);
            j.setStyle(Paint.Style.FILL);
            // Alpha 16 out of 255 makes the black backdrop about 6% opaque.
            j.setAlpha(16);
            j.setAntiAlias(true);

            // Before API 18 (JELLY_BEAN_MR2), Canvas.clipPath is not supported on
            // hardware-accelerated canvases, so a software layer is forced for the clip in onDraw.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
        StartTimeStats.getInstance().stopMeasure(methodName);
    }

    private void a(View view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->a(Landroid/view/View;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->a(Landroid/view/View;)V";

            startTimeStats.startMeasure(className, methodName);
            // Each media child fills the container's width and wraps its own height.
            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            y.a(view);
            startTimeStats.stopMeasure(methodName);
        }
    }

    // Notifies the listener once the media of the current mode has loaded
    private void k() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->k()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->k()V";

            startTimeStats.startMeasure(className, methodName);
            // Example: in video mode (f() true), the video event sets p, so q fires even if o is
            // false. In image mode, only a successful image load (o true) fires q. A null q skips
            // the call.
            if (q != null && (f() && p || !f() && o)) {
                q.a();
            }
            startTimeStats.stopMeasure(methodName);
        }
    }

    private void setUpView(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setUpView(Landroid/content/Context;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->setUpView(Landroid/content/Context;)V";

            startTimeStats.startMeasure(className, methodName);
            // The image and video views are created before the container so both exist to be added
            // to it. The null checks cover subclasses whose overrides leave f or g unset.
            setUpImageView(context);
            setUpVideoView(context);
            setUpMediaContainer(context);
            if (f != null) {
                h.addView(f);
            }
            if (g != null) {
                h.addView(g);
            }
            // The subclass hook runs last, after the container holds both media views. It is
            // called from this constructor, so the subclass's own field initializers and
            // constructor body have not run yet.
            a(context);
            startTimeStats.stopMeasure(methodName);
        }
    }

    /**
     * Subclass layout hook, called once during construction with the view's context.
     */
    protected abstract void a(Context context);

    public void a(final com.facebook.ads.internal.adapters.a.e adEvent,
            Map<String, String> nativeAdEventFiredData) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->a(Lcom/facebook/ads/internal/adapters/a/e;Ljava/util/Map;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->a(Lcom/facebook/ads/internal/adapters/a/e;Ljava/util/Map;)V";

            startTimeStats.startMeasure(className, methodName);
            // Forwards the ad event to the base class's CTA button together with the stored ad id
            // i.
            getCtaButton().a(adEvent, i, nativeAdEventFiredData);
            startTimeStats.stopMeasure(methodName);
        }
    }

    public void a(String title, String subtitle) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/lang/String;Ljava/lang/String;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/lang/String;Ljava/lang/String;)V";

            startTimeStats.startMeasure(className, methodName);
            // Delegates to the base class's title and description container, with fixed flags true
            // and false.
            getTitleDescContainer().a(title, subtitle, true, false);
            startTimeStats.stopMeasure(methodName);
        }
    }

    public void a(Map<String, String> params) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/util/Map;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/util/Map;)V";

            startTimeStats.startMeasure(className, methodName);
            // g.c() runs in both modes. The call that passes the event manager, the ad id and
            // params to the video view runs only in video mode.
            g.c();
            if (f()) {
                g.a(getAdEventManager(), i, params);
            }
            startTimeStats.stopMeasure(methodName);
        }
    }

    @Override
    public boolean isOverlayEnabled() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->a()Z");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->a()Z";

            startTimeStats.startMeasure(className, methodName);
            startTimeStats.stopMeasure(methodName);
            // Always false, whether or not the SDK is enabled.
            return false;
        } else {
            return false;
        }
    }

    @Override
    protected boolean shouldShowIcon() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->e()Z");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->e()Z";

            startTimeStats.startMeasure(className, methodName);
            startTimeStats.stopMeasure(methodName);
            return false;
        } else {
            // In the disabled branch super.shouldShowIcon() still runs, but its result is
            // discarded and false is returned.
            super.shouldShowIcon();
            return false;
        }
    }

    public boolean f() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->f()Z");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->f()Z";

            startTimeStats.startMeasure(className, methodName);
            // Returns the flag from setIsVideo. It returns false when the SDK is disabled.
            boolean isVideo = k;
            startTimeStats.stopMeasure(methodName);
            return isVideo;
        } else {
            return false;
        }
    }

    public boolean g() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->g()Z");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->g()Z";

            startTimeStats.startMeasure(className, methodName);
            // Short-circuits, so g.b() is consulted only in video mode and an image-mode item
            // always reports false.
            boolean result = f() && g.b();
            startTimeStats.stopMeasure(methodName);
            return result;
        } else {
            return false;
        }
    }

    protected final RelativeLayout getMediaContainer() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->getMediaContainer()Landroid/widget/RelativeLayout;");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->getMediaContainer()Landroid/widget/RelativeLayout;";

            startTimeStats.startMeasure(className, methodName);
            startTimeStats.stopMeasure(methodName);
            return h;
        } else {
            // When disabled, each call returns a new, empty RelativeLayout built on the
            // application context instead of h.
            return new RelativeLayout(SafeDK.getInstance().getApplicationContext());
        }
    }

    public final com.facebook.ads.internal.view.d.a.e getVideoView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->getVideoView()Lcom/facebook/ads/internal/view/d/a/e;");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->getVideoView()Lcom/facebook/ads/internal/view/d/a/e;";

            startTimeStats.startMeasure(className, methodName);
            startTimeStats.stopMeasure(methodName);
            return g;
        } else {
            // When disabled, returns a placeholder object generated by DexBridge instead of g.
            return (com.facebook.ads.internal.view.d.a.e) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/d/a/e;");
        }
    }

    public void h() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->h()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->h()V";

            startTimeStats.startMeasure(className, methodName);
            // In video mode, the volume is synced through j() before g.a(AUTO_STARTED), so
            // playback starts at the shared volume. In image mode nothing happens.
            if (f()) {
                j();
                g.a(com.facebook.ads.internal.view.video.config.a.AUTO_STARTED);
            }
            startTimeStats.stopMeasure(methodName);
        }
    }

    public void i() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->i()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->i()V";

            startTimeStats.startMeasure(className, methodName);
            // Calls g.a() only in video mode. In image mode this is a no-op.
            if (f()) {
                g.a();
            }
            startTimeStats.stopMeasure(methodName);
        }
    }

    public void j() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->j()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->j()V";

            startTimeStats.startMeasure(className, methodName);
            // The shared volume is read from l.c() in both modes, but it is applied only in video
            // mode and only when it differs. Example: shared 0.0 and video at 1.0 sets 0.0; equal
            // values skip the setVolume call.
            float newVolume = l.c().a();
            if (f() && newVolume != g.getVolume()) {
                g.setVolume(newVolume);
            }
            startTimeStats.stopMeasure(methodName);
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->onDraw(Landroid/graphics/Canvas;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->onDraw(Landroid/graphics/Canvas;)V";

            startTimeStats.startMeasure(className, methodName);
            // The path is cleared once. It then receives the backdrop outline and, next, the inset
            // outline.
            m.reset();

            // The backdrop covers the full bounds with corner radius e and is drawn with the
            // translucent paint j.
            n.set(0, 0, getWidth(), getHeight());
            m.addRoundRect(n, e, e, Path.Direction.CW);
            canvas.drawPath(m, j);

            // Example with c = 1 on a 300x200 view: the rect is (1, 0, 299, 199), inset on the
            // left, right and bottom only, like the padding.
            n.set(c, 0, getWidth() - c, getHeight() - c);
            m.addRoundRect(n, d, d, Path.Direction.CW);
            // The clip is set before super.onDraw so the content drawn next is limited to the
            // path.
            canvas.clipPath(m);
            super.onDraw(canvas);
            startTimeStats.stopMeasure(methodName);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        // When the SDK is disabled, the view measures as 0x0 and takes no space in its parent.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(width, height);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;-><clinit>()V";

            startTimeStats.startMeasure(className, methodName);
            // Each value is a factor times y.b, truncated by the int cast. Example: a y.b of 2.5
            // gives c = 2, d = 10 and e = 15. If the SDK check fails at class load, all three stay
            // 0, giving no padding and square corners.
            c = (int) (1.0f * y.b);
            d = (int) (4.0f * y.b);
            e = (int) (6.0f * y.b);
            startTimeStats.stopMeasure(methodName);
        }
    }

    protected void setUpImageView(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setUpImageView(Landroid/content/Context;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->setUpImageView(Landroid/content/Context;)V";

            startTimeStats.startMeasure(className, methodName);
            // Overridable. setUpView adds f to the container only if it is non-null after this
            // runs.
            f = new s(context);
            a(f);
            startTimeStats.stopMeasure(methodName);
        }
    }

    protected void setUpMediaContainer(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setUpMediaContainer(Landroid/content/Context;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->setUpMediaContainer(Landroid/content/Context;)V";

            startTimeStats.startMeasure(className, methodName);
            // Container for both media views, returned by getMediaContainer and given the same
            // full-width, wrap-height params as its children.
            h = new RelativeLayout(context);
            a(h);
            startTimeStats.stopMeasure(methodName);
        }
    }

    protected void setUpVideoView(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setUpVideoView(Landroid/content/Context;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->setUpVideoView(Landroid/content/Context;)V";

            startTimeStats.startMeasure(className, methodName);
            // The video view is built with the base class's ad event manager, which is also passed
            // again in a(Map).
            g = new com.facebook.ads.internal.view.d.a.e(context, getAdEventManager());
            a(g);
            startTimeStats.stopMeasure(methodName);
        }
    }

    public void setImageUrl(final String url) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setImageUrl(Ljava/lang/String;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->setImageUrl(Ljava/lang/String;)V";

            startTimeStats.startMeasure(className, methodName);
            // Switches the media area to image mode visually. It does not change the flag k, which
            // setIsVideo controls.
            f.setVisibility(View.VISIBLE);
            g.setVisibility(View.GONE);

            new com.facebook.ads.internal.view.c.d(f)
                    .a()
                    .a(new b_2(this))
                    .a(url);
            startTimeStats.stopMeasure(methodName);
        }
    }

    /**
     * Holds this view only weakly, so a pending image load does not keep a discarded view alive.
     * If the view has been collected, the result is dropped.
     */
    private static class b_2 implements com.facebook.ads.internal.view.c.e {

        final WeakReference<b> a;

        private b_2(b itemView) {
            a = new WeakReference<>(itemView);
        }

        @Override
        public void a(boolean success) {
            b itemView = a.get();
            if (itemView != null) {
                // A failed load stores false, so in image mode k() then does not notify q.
                itemView.o = success;
                itemView.k();
            }
        }
    }

    public void setIsVideo(final boolean isVideo) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setIsVideo(Z)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->setIsVideo(Z)V";

            startTimeStats.startMeasure(className, methodName);
            // Only sets the flag. The visibility of f and g is switched by setImageUrl and
            // setVideoUrl. Set it before calling h(), i(), j(), g() or a(Map), because they all
            // check f().
            k = isVideo;
            startTimeStats.stopMeasure(methodName);
        }
    }

    public void setOnAssetsLoadedListener(a listener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setOnAssetsLoadedListener(Lcom/facebook/ads/internal/view/component/a/a/b$a;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->setOnAssetsLoadedListener(Lcom/facebook/ads/internal/view/component/a/a/b$a;)V";

            startTimeStats.startMeasure(className, methodName);
            q = listener;
            startTimeStats.stopMeasure(methodName);
        }
    }

    public void setVideoPlaceholderUrl(String videoPlaceholder) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setVideoPlaceholderUrl(Ljava/lang/String;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->setVideoPlaceholderUrl(Ljava/lang/String;)V";

            startTimeStats.startMeasure(className, methodName);
            // Passes the placeholder URL to the video view only; visibility and mode are
            // unchanged.
            g.setPlaceholderUrl(videoPlaceholder);
            startTimeStats.stopMeasure(methodName);
        }
    }

    public void setVideoUrl(String videoUrl) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setVideoUrl(Ljava/lang/String;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            String className = "com.facebook.ads";
            String methodName = "Lcom/facebook/ads/internal/view/component/a/a/b;->setVideoUrl(Ljava/lang/String;)V";

            startTimeStats.startMeasure(className, methodName);
            // Switches the media area to video mode visually, the reverse of setImageUrl.
            f.setVisibility(View.GONE);
            g.setVisibility(View.VISIBLE);

            g.setVideoURI(videoUrl);
            // Registers the five listeners below on the video view. Their events feed the carousel
            // listener and the video-loaded flag p.
            g.a(r);
            g.a(s);
            g.a(t);
            g.a(u);
            g.a(v);
            startTimeStats.stopMeasure(methodName);
        }
    }

    private w r = new w() {

        @Override
        public void a(v event) {
            // Copies this video's current volume into the shared volume holder from l.c().
            // Together with j(), this keeps the shared volume and the video's volume matched in
            // both directions.
            b.this.l.c().a(b.this.getVideoView().getVolume());
        }
    };

    private com.facebook.ads.internal.view.g.b.c s = new com.facebook.ads.internal.view.g.b.c() {
        @Override
        public void a(com.facebook.ads.internal.view.g.b.b event) {
            // Passes the view tag stored under key -1593835536, cast to Integer. An absent tag
            // passes null. A tag of another type throws ClassCastException.
            b.this.l.d().a((Integer) b.this.getTag(-1593835536));
        }
    };

    private k t = new k() {
        @Override
        public void a(j event) {
            // Passes this card view to the first callback of the object from l.e().
            b.this.l.e().a(b.this);
        }
    };

    private i u = new i() {
        @Override
        public void a(h event) {
            // Passes this card view to the second callback of the object from l.e().
            b.this.l.e().b(b.this);
        }
    };

    private m v = new m() {
        @Override
        public void a(l event) {
            // Marks the video as loaded before k() runs. k() notifies q only if the view is still
            // in video mode.
            b.this.p = true;
            b.this.k();
        }
    };
}
