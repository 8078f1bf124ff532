/*
 * Builds a playable ad's full-screen view: toolbar k, a web view loading h.a(), and a bottom row
 * with ad info and call-to-action button q. The constructor creates k, m and n and calls g(),
 * which adds placeholder r. c() then runs h() at once, or from n's a() callback when h.f() is
 * true. h() adds the parts hidden and shifted down; the web view's assets-loaded callback b()
 * reveals them, and listener p reports the load to v and calls m.a(). m's callbacks a(int) and a()
 * update progress and toast, then show the CTA, whose button and page-script taps both reach m().
 */
package com.facebook.ads.internal.view.e;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.internal.adapters.a.j;
import com.facebook.ads.internal.adapters.a.k;
import com.facebook.ads.internal.util.f;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.component.i;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Content View for Playable Ad Experience.
 */
public class b extends RelativeLayout implements f.a,
    com.facebook.ads.internal.view.c.a.d {

  /**
   * Fired when other view events occur.
   */
  public interface c {

    /**
     * Called when the countdown finishes.
     */
    void a();

    /**
     * Called when the web view's assets have loaded.
     *
     * @param viewabilityChecker viewability checker of the web view
     * @param touchDataRecorder touch data recorder of the web view
     */
    void a(com.facebook.ads.internal.t.a viewabilityChecker, w touchDataRecorder);

    /**
     * Called when the toolbar listener fires.
     */
    void b();

    /**
     * Called when the web view fails to load.
     */
    void c();

    /**
     * Called when the call to action is clicked.
     */
    void c(boolean userClick);
  }

  /**
   * Vertical offset passed to the toast's setGravity in b(int): 64 scaled by y.b.
   */
  private static int a;
  /**
   * Shared MATCH_PARENT layout params, used for this view itself and for placeholder r.
   */
  private static LayoutParams b;
  /**
   * Side margin of the bottom row and the web view, and the gap between the ad info and the CTA:
   * 16 scaled by y.b.
   */
  private static int c;
  /**
   * Top and bottom margin of the bottom row: 12 scaled by y.b.
   */
  private static int d;
  /**
   * Padding on all four sides of the CTA button: 10 scaled by y.b.
   */
  private static int e;
  /**
   * Corner radius given to the web view. It is 4 scaled by y.b and truncated to a whole number
   * before storing, so a factor of 1.5 gives 6.0.
   */
  private static float f;

  static {
    // Defaults are assigned first so the fields hold defined values even when the SDK check below
    // fails and the scaled sizes are never computed.
    a = 0;
    b = null;
    c = 0;
    d = 0;
    e = 0;
    f = 0.0f;
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats _stats = StartTimeStats.getInstance();
      _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;-><clinit>()V");
      // Example: with y.b at 2, a becomes 128 and c becomes 32.
      a = (int) (64 * y.b);
      b = new LayoutParams(
          LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      c = (int) (16 * y.b);
      d = (int) (12 * y.b);
      e = (int) (10 * y.b);
      f = (int) (4 * y.b);
      _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;-><clinit>()V");
    }
  }

  /**
   * Bottom row built in h(), holding the ad info container and the CTA; null until h() runs.
   */
  private RelativeLayout s;
  /**
   * CTA button from i(); it stays INVISIBLE until l() runs from a().
   */
  private com.facebook.ads.internal.view.component.c q;
  /**
   * Taken from nativeAdData.e().j(). It supplies the page URL h.a(), the toast template h.e(), the
   * value h.c() and the flag h.f().
   */
  private j h;
  /**
   * Ad data passed to the constructor, also handed to r and to each TouchListener.
   */
  private k g;

  /**
   * Set to null by f(), so every use checks it first.
   */
  @Nullable
  private c v;
  private com.facebook.ads.internal.adapters.a.a i;
  /**
   * Toolbar, created in the constructor but added to this view only in h().
   */
  private com.facebook.ads.internal.view.f_2 k;
  /**
   * Placeholder added in g() and passed to y.b when k() reveals the ad.
   */
  private com.facebook.ads.internal.view.e.a r;

  /**
   * Built with h.c() when a countdown is requested, else 0. This view is its listener, so a() and
   * a(int) are its callbacks.
   */
  private f m;
  /**
   * Built with 3 when h.f() is true, else 0. Its a() callback runs h(), so in that case the
   * content is built only after it.
   */
  private f n;
  /**
   * Toast showing the seconds left of the countdown.
   */
  private Toast u;
  /**
   * Event logger handed to TouchListener, which sends tap data through its d() method.
   */
  private com.facebook.ads.internal.o.c j;

  /**
   * Makes the assets-loaded report in p run at most once, even if the web view fires that callback
   * again.
   */
  private AtomicBoolean l = new AtomicBoolean();
  /**
   * Web view listener that reports to {@link c#a(com.facebook.ads.internal.t.a, w)}
   * once the ad assets have loaded.
   */
  private com.facebook.ads.internal.view.c.a.b p;
  /**
   * The ad web view, held through a {@link WeakReference}.
   */
  private WeakReference<com.facebook.ads.internal.view.c.a> o;

  /**
   * Set by p when the page fails to load; b() then no longer reveals the web view.
   */
  private boolean t = false;


  /**
   * Logs each finished tap on the web view together with its viewability data.
   */
  private static class TouchListener implements OnTouchListener {

    /**
     * Weak, so the listener alone does not keep the web view reachable; each touch checks it
     * first.
     */
    final WeakReference<com.facebook.ads.internal.view.c.a> a;
    final com.facebook.ads.internal.o.c b;
    final k c;

    private TouchListener(
        com.facebook.ads.internal.view.c.a adWebView,
        com.facebook.ads.internal.o.c eventLogger,
        k adData) {
      this.a = new WeakReference<>(adWebView);
      this.b = eventLogger;
      this.c = adData;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
      // Once the web view is collected, the event is ignored.
      if (a.get() == null) {
        return false;
      }
      // Only the end of a gesture is logged, so each tap gives one event rather than one per move.
      if (event.getAction() == MotionEvent.ACTION_UP) {
          Map<String, String> loggingData = new HashMap<>();
          // The viewability checker fills the map first. A "touch" entry built by util.k.a from
          // the touch data recorder is then added, replacing any "touch" key the checker wrote.
          a.get().getViewabilityChecker().a(loggingData);
          loggingData.put("touch",
              com.facebook.ads.internal.util.k.a(a.get().getTouchDataRecorder().e()));
          b.d(c.g(),
             loggingData);
      }

      // Returning false leaves the event unconsumed, so the web view still receives the tap.
      return false;
    }
  }

  /**
   * Click listener for the CTA button that holds the view through a weak reference.
   */
  private static class a implements OnClickListener {

    /**
     * Weak, so the click listener alone does not keep this view reachable.
     */
    final WeakReference<b> a;

    a(b playableAdView) {
      a = new WeakReference<>(playableAdView);
    }


    @Override
    public void onClick(View v) {
      // Taps after the view was collected are dropped.
      if (a.get() == null) {
        return;
      }

      // Same path the page takes through onCTAClick.
      a.get().m();
    }
  }

  /**
   * Registered on the web view as "FbPlayableAd" in h(), so page script can call onCTAClick().
   */
  private class d {

    /**
     * Android calls JavaScript interface methods on a background thread, not the UI thread; m()
     * therefore posts its toast work to the main looper.
     */
    @JavascriptInterface
    public void onCTAClick() {
      m();
    }
  }

  public b(Context context,
           k nativeAdData,
           com.facebook.ads.internal.o.c adEventManager,
           com.facebook.ads.internal.view.a_2.a windowListener,
           c listener,
           boolean shouldShowCountdown) {
    // Java needs this(...) as the first statement, so logConstruction() runs as an argument and
    // logs before super(context). The private constructor stops the measure on the StartTimeStats
    // it returns.
    this(context,
        nativeAdData,
        adEventManager,
        windowListener,
        listener,
        shouldShowCountdown,
        logConstruction());
  }

  /**
   * Logs the entry of the public constructor before it delegates.
   */
  private static StartTimeStats logConstruction() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/a/k;Lcom/facebook/ads/internal/o/c;Lcom/facebook/ads/internal/view/a$a;Lcom/facebook/ads/internal/view/e/b$c;Z)V");
    return StartTimeStats.getInstance();
  }

  private b(
      Context context,
      k nativeAdData,
      com.facebook.ads.internal.o.c adEventManager,
      com.facebook.ads.internal.view.a_2.a windowListener,
      c listener,
      boolean shouldShowCountdown,
      StartTimeStats startTimeStats) {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/a/k;Lcom/facebook/ads/internal/o/c;Lcom/facebook/ads/internal/view/a$a;Lcom/facebook/ads/internal/view/e/b$c;Z)V");
    // When the SDK is disabled, the measure is stopped and construction ends here, leaving every
    // field except l and t unset. The other methods return early under the same check.
    if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/e/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/a/k;Lcom/facebook/ads/internal/o/c;Lcom/facebook/ads/internal/view/a$a;Lcom/facebook/ads/internal/view/e/b$c;Z)V")) {
      startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/a/k;Lcom/facebook/ads/internal/o/c;Lcom/facebook/ads/internal/view/a$a;Lcom/facebook/ads/internal/view/e/b$c;Z)V");
      return;
    }

    this.g = nativeAdData;
    // h must be non-null, since m, n and g() read it at once.
    this.h = nativeAdData.e().j();
    this.i = nativeAdData.d();
    this.j = adEventManager;
    this.v = listener;

    k = new com.facebook.ads.internal.view.f_2(context, windowListener,
        com.facebook.ads.internal.view.f_2.a.a);
    // With no countdown wanted, m gets 0 instead of h.c().
    m = new f(shouldShowCountdown ? h.c() : 0, this);
    // n's a(int) callback does nothing; only its a() callback matters, and it runs h().
    n = new f(h.f() ? 3 : 0, new f.a() {
      @Override
      public void a() {
        h();
      }

      @Override
      public void a(int i) {

      }
    });

    // g() reads k, g, h and i, so it must follow their assignment.
    g();
    startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/a/k;Lcom/facebook/ads/internal/o/c;Lcom/facebook/ads/internal/view/a$a;Lcom/facebook/ads/internal/view/e/b$c;Z)V");
  }

  /**
   * Returns the first {@link TextView} found in the view hierarchy, or null.
   */
  private static TextView a(ViewGroup viewGroup) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->a(Landroid/view/ViewGroup;)Landroid/widget/TextView;");
    // With the SDK disabled, a fresh empty TextView is returned, never null.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return new TextView(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->a(Landroid/view/ViewGroup;)Landroid/widget/TextView;");
    TextView _result = null;
    // Depth-first in child order, and a ViewGroup child is searched fully before its next sibling.
    // For example, children [FrameLayout[TextView x], TextView y] return x. Null comes back when
    // no TextView exists.
    for (int i = 0; i < viewGroup.getChildCount(); i++) {
      View child = viewGroup.getChildAt(i);
      if (child instanceof TextView) {
        _result = (TextView) child;
        break;
      } else if (child instanceof ViewGroup) {
        TextView nested = a((ViewGroup) child);
        if (nested != null) {
          _result = nested;
          break;
        }
      }
    }
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->a(Landroid/view/ViewGroup;)Landroid/widget/TextView;");
    return _result;
  }

  /**
   * Builds the ad info container placed left of ctaButton, so the button must be created first.
   */
  private i a(com.facebook.ads.internal.view.component.c ctaButton) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->a(Lcom/facebook/ads/internal/view/component/c;)Lcom/facebook/ads/internal/view/component/i;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return (i) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/component/i;");
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->a(Lcom/facebook/ads/internal/view/component/c;)Lcom/facebook/ads/internal/view/component/i;");
    i adInfoContainer = new i(
        getContext(),
        g.d().a(),
        true,
        16,
        14,
        0);
    y.a((View) adInfoContainer);

    adInfoContainer.a(
        g.b().a(),
        g.b().b(),
        false,
        true);
    // The description text is drawn at 80 percent opacity.
    adInfoContainer.getDescriptionTextView().setAlpha(0.8f);

    LayoutParams layoutParams = new LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT);
    // The LEFT_OF rule bounds the MATCH_PARENT width, and the right margin c keeps a gap before
    // the CTA.
    layoutParams.addRule(RelativeLayout.LEFT_OF, ctaButton.getId());
    layoutParams.setMargins(0, 0, c, 0);
    adInfoContainer.setLayoutParams(layoutParams);
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->a(Lcom/facebook/ads/internal/view/component/c;)Lcom/facebook/ads/internal/view/component/i;");
    return adInfoContainer;
  }

  /**
   * Moves toast u to top-center, offset down by a, and fills its text from template h.e() with
   * every "[secs]" replaced by remaining. For example, "[secs]s" with 5 gives "5s". Nothing
   * happens while u is null, such as after f().
   */
  private void b(int remaining) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->b(I)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->b(I)V");
    if (u != null) {
      u.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, a);
      String remainingStr = String.valueOf(remaining);
      // A text toast has no view from API 30 on: its text is set directly then.
      TextView toastMessage = u.getView() == null ? null : a((ViewGroup) u.getView());
      // Both branches write the same text; only the target differs.
      if (toastMessage != null) {
        toastMessage.setText(h.e().replace("[secs]", remainingStr));
        toastMessage.setGravity(Gravity.CENTER);
      } else {
        u.setText(h.e().replace("[secs]", remainingStr));
      }
    }
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->b(I)V");
  }

  /**
   * Initializes the layout and subviews.
   */
  private void g() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->g()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->g()V");
    // Called from the constructor. It adds only r to this view; k is configured here but added
    // later by h().
    k.a(i.a(), true);
    k.setShowPageDetails(false);

    //  Setup toolbar.
    k.a(g.a(),
        g.g(), h.c());
    // Toolbar events are forwarded to v.b() and dropped once f() nulls v.
    k.setToolbarListener(new com.facebook.ads.internal.view.f_2.b() {
      @Override
      public void a() {
        if (v != null) {
          v.b();
        }
      }
    });

    y.a((View) k);

    // Layout.
    LayoutParams params = new LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT);
    // Pins the toolbar to the top, which h() relies on when it places the web view BELOW it.
    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    k.setLayoutParams(params);
    r = new com.facebook.ads.internal.view.e.a(getContext(), g);

    setLayoutParams(b);
    y.a((View) this, i.a().d(true));
    if (r != null) {
      // r fills the view until the content is revealed.
      addView(r, b);
    }

    y.a((View) this, 0xff23272f);


    setLayoutParams(b);
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->g()V");
  }

  /**
   * Builds the bottom row, CTA and web view and adds them all hidden. It is reached from c()
   * directly or from n's a() callback. Each call makes a new row, button and web view and replaces
   * o and p.
   */
  private void h() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->h()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->h()V");
    s = new RelativeLayout(getContext());
    y.a((View) s);

    // Layout.
    LayoutParams params = new LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    params.setMargins(c, d, c, d);
    params.addRule(ALIGN_PARENT_BOTTOM);
    s.setLayoutParams(params);

    // Setup subviews.
    q = i();
    // q must exist before a(q), since the info container is placed LEFT_OF it.
    final i adInfoContainer = a(q);
    LayoutParams ctaButtonLayout = (LayoutParams) q
        .getLayoutParams();
    // Aligning the CTA's top and bottom to the info container gives both the same height.
    ctaButtonLayout.addRule(RelativeLayout.ALIGN_TOP,
        adInfoContainer.getId());
    ctaButtonLayout
        .addRule(RelativeLayout.ALIGN_BOTTOM,
            adInfoContainer.getId());

    // URL BASED HTML CREATION
    final com.facebook.ads.internal.view.c.a adWebView = j();
    // The URL from h.a() is loaded into adWebView through the bridge call.
    FacebookAudienceNetworkNetworkBridge.webviewLoadUrl(adWebView, h.a());

    adWebView.setOnTouchListener(
        new TouchListener(
            adWebView,
            j,
            g));
    // Exposes class d to page script as FbPlayableAd; f() removes it.
    adWebView.addJavascriptInterface(new d(), "FbPlayableAd");
    adWebView.setCornerRadius(f);

    y.a((View) this, 0xff23272f);
    LayoutParams webViewLayout = new LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT);
    webViewLayout.setMargins(c, 0, c, 0);
    // The web view fills the space between toolbar k and bottom row s, with side margins c.
    webViewLayout.addRule(RelativeLayout.BELOW, k.getId());
    webViewLayout.addRule(RelativeLayout.ABOVE, s.getId());

    adWebView.setLayoutParams(webViewLayout);
    adWebView.setVisibility(View.INVISIBLE);
    // This view's b() is called back once assets load, and it reveals the content.
    adWebView.setOnAssetsLoadedListener(this);

    if (adInfoContainer != null) {
      s.addView(adInfoContainer);
    }
    if (q != null) {
      s.addView(q);
    }

    // Add views to layout.
    if (k != null) {
      addView(k);
      if (adWebView != null) {
        addView(adWebView);
      }
    } else {
      addView(adWebView);
    }

    if (s != null) {
      addView(s);
    }
    // Everything starts hidden. The web view sits 50 px lower and s 200 px lower; k() removes
    // these offsets with translationYBy(-50) and translationYBy(-200), leaving both at 0.
    k.setVisibility(View.INVISIBLE);
    adWebView.setVisibility(View.INVISIBLE);
    adWebView.setTranslationY(50);
    s.setVisibility(View.INVISIBLE);
    s.setTranslationY(200);
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->h()V");
  }

  /**
   * Creates the CTA button, hidden until l(). Its click listener holds this view weakly and calls
   * m().
   */
  private com.facebook.ads.internal.view.component.c i() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->i()Lcom/facebook/ads/internal/view/component/c;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return (com.facebook.ads.internal.view.component.c) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/component/c;");
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->i()Lcom/facebook/ads/internal/view/component/c;");
    com.facebook.ads.internal.view.component.c btn = new com.facebook.ads.internal.view.component.c(getContext(),
        true, false,
        i.a());

    // 0x1affffff is white at alpha 0x1a, about 10 percent; the background alpha is then set to 0.
    int buttonColor = 0x1affffff;
    btn.setButtonColor(buttonColor);
    btn.setText(g.c().b());
    btn.getBackground().setAlpha(0);
    y.a(btn);
    btn.setOnClickListener(new a(this));
    btn.setTextSize(14f);
    btn.setIncludeFontPadding(false);
    btn.setPadding(
        e,
        e,
        e,
        e);
    LayoutParams ctaButtonLayout = new LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    // Right-aligned. h() later adds ALIGN_TOP and ALIGN_BOTTOM rules to these same params.
    ctaButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    btn.setLayoutParams(ctaButtonLayout);
    btn.setVisibility(View.INVISIBLE);
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->i()Lcom/facebook/ads/internal/view/component/c;");
    return btn;
  }

  /**
   * Creates the web view and its listener p, and stores the view weakly in o.
   */
  private com.facebook.ads.internal.view.c.a j() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->j()Lcom/facebook/ads/internal/view/c/a;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return (com.facebook.ads.internal.view.c.a) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/c/a;");
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->j()Lcom/facebook/ads/internal/view/c/a;");
    // The web view receives p only through a WeakReference, so this field is what keeps p
    // reachable; without it the listener could be collected.
    p =
        new com.facebook.ads.internal.view.c.a.c() {
          @Override
          public void a(@Nullable WebResourceError webResourceError) {
            // Recorded before hiding, so a later b() call on this view will not reveal the page.
            t = true;
            if (o.get() != null) {
              o.get().setVisibility(View.INVISIBLE);
            }
            if (v != null) {
              v.c();
            }
          }

          @Override
          public void b() {
            // compareAndSet runs first, so the flag is spent even if the web view is gone or v is
            // null at that moment, and no later call reports.
            if (l.compareAndSet(false, true) && o.get() != null
                && v != null) {
              com.facebook.ads.internal.view.c.a adWebView = o.get();
              v.a(adWebView.getViewabilityChecker(),
                  adWebView.getTouchDataRecorder());

              // m.a() is reached only on this first successful report.
              m.a();
            }
          }
        };

    final com.facebook.ads.internal.view.c.a adWebView = new com.facebook.ads.internal.view.c.a(
        getContext(),
        new WeakReference<>(p),
        10);

    adWebView.setLogMultipleImpressions(false);
    adWebView.setWaitForAssetsToLoad(true);
    adWebView.setCheckAssetsByJavascriptBridge(false);
    WebSettings webSettings = adWebView.getSettings();
    // Overview mode with a wide viewport makes the page fit the view's width.
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setUseWideViewPort(true);

    // Only a weak reference is kept here; the view hierarchy holds the web view once h() adds it.
    this.o = new WeakReference<>(adWebView);
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->j()Lcom/facebook/ads/internal/view/c/a;");
    return adWebView;
  }

  /**
   * Reveals the content; it runs from b() only when no load error was recorded.
   */
  private void k() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->k()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->k()V");
    com.facebook.ads.internal.view.c.a adWebView = getAdWebView();

    // Skipped when the web view has been collected.
    if (adWebView != null) {
      y.a(this);
      adWebView.setVisibility(View.VISIBLE);
      y.b(r);
      k.setVisibility(View.VISIBLE);
      s.setVisibility(View.VISIBLE);

      // Starts 100 ms later and lasts 300 ms, bringing the web view up 50 px and the row up 200 px
      // to their resting place.
      adWebView.animate()
          .setStartDelay(100)
          .setDuration(300)
          .translationYBy(-50);
      s.animate()
          .setStartDelay(100)
          .setDuration(300)
          .translationYBy(-200);
    }
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->k()V");
  }

  /**
   * Runs from a(), which m calls as its listener. It passes this view with 500 to y.a and shows
   * the CTA.
   */
  private void l() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->l()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->l()V");
    y.a(this, 500);
    q.setVisibility(View.VISIBLE);
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->l()V");
  }

  /**
   * Handles a CTA tap from the button or the page. v.c receives the negation of m.d(), and while
   * m.d() is false the toast is shown through n().
   */
  private void m() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->m()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->m()V");
    if (v != null) {
      v.c(
          !m.d());
    }

    // Show the countdown toast while the timer has not finished, and not after teardown
    if (v != null && !m.d()) {
      // A new Handler on the main looper makes n() run on the UI thread, even when the tap came
      // from the script thread.
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          n();
        }
      });
    }
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->m()V");
  }

  /**
   * Shows the toast unless one is still on screen.
   */
  private void n() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->n()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->n()V");
    // A new toast is made when none exists, it has no view, or its window is not visible, so
    // repeated taps while one shows add none. Where getView() returns null, every call makes a new
    // one.
    if ((u == null ||
        u.getView() == null || u.getView().getWindowVisibility() != View.VISIBLE)) {
      u = Toast.makeText(getContext(), h.e(), Toast.LENGTH_LONG);
      // b() fills in m.e() for "[secs]" before show(), so the first text shown is already
      // complete.
      b(m.e());
      u.show();
    }
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->n()V");
  }

  /**
   * m's listener callback: it reports to v, calls k.a(true), then shows the CTA through l().
   */
  @Override
  public void a() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->a()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->a()V");
    if (v != null) {
      v.a();
    }

    k.a(true);
    l();
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->a()V");
  }

  /**
   * m's other callback. For example, h.c() at 10 and elapsed at 4 give progress 0.6, so k gets 60;
   * elapsed at 0 gives 100. The same number is passed to b() for the toast text.
   */
  @Override
  public void a(int elapsed) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->a(I)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->a(I)V");
    float progress = 1 - ((float) elapsed / h.c());
    k.setProgress(100 * progress);
    b(elapsed);
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->a(I)V");
  }

  /**
   * Assets-loaded callback registered on the web view in h(). It reveals the content through k()
   * unless p recorded an error or the web view was collected.
   */
  @Override
  public void b() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->b()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->b()V");
    // Reveal the web view once its assets have loaded, unless it failed.
    if (!t && o.get() != null) {
      k();
    }
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->b()V");
  }

  /**
   * Starts the ad content. With h.f() true, it calls n.a() and leaves h() to n's a() callback,
   * keeping r on screen meanwhile. Otherwise it removes every child, r included, and builds at
   * once.
   */
  public void c() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->c()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->c()V");
    if (h.f()) {
      n.a();
    } else {
      removeAllViews();
      h();
    }
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->c()V");
  }

  /**
   * While n.d() is false, only n is called. After that, m.a() is called only when m.c() is false.
   */
  public void d() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->d()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->d()V");
    if (!n.d()) {
      n.a();
    } else if (!m.c()) {
      m.a();
    }
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->d()V");
  }

  /**
   * Calls b() on both n and m without the listener and bridge changes that f() makes; d() calls
   * a() on them again.
   */
  public void e() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->e()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->e()V");
    n.b();
    m.b();
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->e()V");
  }

  public void f() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->f()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->f()V");
    n.b();
    m.b();

    // Teardown detaches the toolbar listener and removes the script interface, which the page
    // keeps until its next load. Nulling v turns every later callback, m() included, into a no-op,
    // since each one checks v first.
    k.setToolbarListener(null);
    // o is null if h() never ran, so it is checked before get().
    com.facebook.ads.internal.view.c.a adWebView = o != null ? o.get() : null;

    if (adWebView != null) {
      adWebView.removeJavascriptInterface("FbPlayableAd");
    }
    v = null;
    // Dropping u makes b(int) skip the toast and lets n() build a fresh one.
    u = null;
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->f()V");
  }

  /**
   * With the SDK disabled, the view measures 0 by 0 and takes no space.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Returns null before h() has run or after the web view was collected.
   */
  public com.facebook.ads.internal.view.c.a getAdWebView() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->getAdWebView()Lcom/facebook/ads/internal/view/c/a;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return (com.facebook.ads.internal.view.c.a) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/c/a;");
    }
    StartTimeStats _stats = StartTimeStats.getInstance();
    _stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/e/b;->getAdWebView()Lcom/facebook/ads/internal/view/c/a;");
    com.facebook.ads.internal.view.c.a _result = o != null ? o.get() : null;
    _stats.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->getAdWebView()Lcom/facebook/ads/internal/view/c/a;");
    return _result;
  }
}
