/*
 * Bottom-anchored overlay that walks the user through an ad reporting menu and reports the choices
 * made. Public a() resets the state in f and g_3 and shows the top menu built by e(). Taps on its
 * rows, and the i callback used by the options and card views, swap the single child panel between
 * menu, options list and final card. g_3 tracks menu depth and h records which branch was picked.
 * c() sends the collected data to b_3 once f.e() is true. Each method returns at once when
 * DexBridge.isSDKEnabled is false.
 */
package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Explode;
import android.transition.TransitionSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.a_2;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class b extends RelativeLayout {

  // Padding at various elements
  private static int a_3 = 0;

  /**
   * Receives k(e, f.d()) from c() when f holds data to send.
   */
  private com.facebook.ads.internal.o.c b_3;

  /**
   * The same object as the constructor's adView argument. a() calls a(true) on it, and the About
   * row and backdrop tap call b(true).
   */
  private a_2 c;

  /**
   * Given the finish action string by i.a().
   */
  private a_2.a d;

  /**
   * Placement id, passed along with each b_3.k report and each URI opened by s.c.g.a.
   */
  private String e;

  /**
   * Assigned only in a(), so a() must run before c(), e(), a(reason), b(data) or any i callback
   * reads it.
   */
  private com.facebook.ads.internal.c.b f;

  /**
   * Depth counter. Forward steps (header taps and i.b) add one, and i.a(clicked) subtracts one.
   * a(reason) passes it to f.a together with h.
   */
  private int g_3 = 0;

  /**
   * Starts at c, where b(data) shows nothing. The first header row sets b and the second sets a,
   * and a selects the second string and icon set in a(reason) and b(data).
   */
  private com.facebook.ads.internal.c.b.a h =
      com.facebook.ads.internal.c.b.a.c; // For choosing the right set of icons.

  private c i = new c() {
    @Override
    public void b(com.facebook.ads.internal.c.c alertData) {
      // A selected alert counts as one level deeper. If d() is empty it has no sub-options, so the
      // final card is shown; otherwise its children are listed through a(reason).
      b.this.g_3++;
      b.this.f.a(alertData.a());
      if (alertData.d().isEmpty()) {
        b.this.b(alertData);
      } else {
        b.this.a(alertData);
      }
    }

    @Override
    public void a() {
      // Sends the finish action string through d.
      b.this.d.a("com.facebook.ads.adreporting.FINISH_AD_REPORTING_FLOW");
    }

    @Override
    public void b() {
      // Opens the URI from c.a.o only when that string is non-empty, then calls f.c() in every
      // case.
      if (!TextUtils.isEmpty(com.facebook.ads.internal.c.a.o(b.this.getContext()))) {
        com.facebook.ads.internal.s.c.g.a(new com.facebook.ads.internal.s.c.g(), b.this.getContext(),
            Uri.parse(com.facebook.ads.internal.c.a.o(b.this.getContext())), b.this.e);
      }
      b.this.f.c();
    }

    @Override
    public void a(com.facebook.ads.internal.c.c clickedAlert) {
      // Going back moves one level up. A null e() means the alert sits at the top, so the whole
      // menu is rebuilt; otherwise the parent's options are shown again.
      b.this.g_3--;
      if (clickedAlert.e() == null) {
        b.this.e();
      } else {
        b.this.a(clickedAlert.e());
      }
    }
  };

  /**
   * The fields and the backdrop listener are set only when startMeasureIfSDKEnabled returns true.
   * With the SDK disabled, the view keeps null fields and has no click handling.
   */
  public b(Context context,
           com.facebook.ads.internal.o.c eventDispatcher,
           a_2 adView,
           a_2.a adViewCallback,
           String placementId) {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/o/c;Lcom/facebook/ads/internal/view/a;Lcom/facebook/ads/internal/view/a$a;Ljava/lang/String;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/o/c;Lcom/facebook/ads/internal/view/a;Lcom/facebook/ads/internal/view/a$a;Ljava/lang/String;)V");
    // SafeDK only sets the view up while the SDK is enabled
    if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/a/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/o/c;Lcom/facebook/ads/internal/view/a;Lcom/facebook/ads/internal/view/a$a;Ljava/lang/String;)V")) {
      this.b_3 = eventDispatcher;
      this.c = adView;
      this.d = adViewCallback;
      this.e = placementId;
      y.a((View) this, -1728053248);
      // The panels are setClickable(true) and so take their own taps. Only taps on the backdrop
      // reach this listener, which clears the panel, calls adView.b(true) and flushes any data.
      this.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          d();
          adView.b( true);
          c();
        }
      });
    }
    instance.stopMeasure("Lcom/facebook/ads/internal/view/a/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/o/c;Lcom/facebook/ads/internal/view/a;Lcom/facebook/ads/internal/view/a$a;Ljava/lang/String;)V");
  }

  /**
   * Full width and pinned to the parent's bottom. True gives full height, used for the card, and
   * false wraps content, used for the menus. With the SDK disabled it returns DexBridge's
   * generated empty object instead.
   */
  private static LayoutParams a(boolean isMatchParent) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/b;->a(Z)Landroid/widget/RelativeLayout$LayoutParams;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return (LayoutParams) DexBridge.generateEmptyObject("Landroid/widget/RelativeLayout$LayoutParams;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/a/b;->a(Z)Landroid/widget/RelativeLayout$LayoutParams;");
    LayoutParams layoutParams =
        new LayoutParams(LayoutParams.MATCH_PARENT,
        isMatchParent ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(ALIGN_PARENT_BOTTOM);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/a/b;->a(Z)Landroid/widget/RelativeLayout$LayoutParams;");
    return layoutParams;
  }

  /**
   * Starts a new flow with a fresh f and depth 0 before showing the top menu.
   */
  public void a() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/b;->a()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/b;->a()V");
    f = new com.facebook.ads.internal.c.b();
    g_3 = 0;
    c.a( true);
    e();
    instance.stopMeasure("Lcom/facebook/ads/internal/view/a/b;->a()V");
  }

  /**
   * Flushes pending report data without changing what is shown.
   */
  public void b() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/b;->b()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/b;->b()V");

    c();

    instance.stopMeasure("Lcom/facebook/ads/internal/view/a/b;->b()V");
  }

  /**
   * Replaces the panel with an options view for reason. f.a(h, g_3) is called before the view is
   * built. With h equal to a, the text comes from c.a.f and the icon is s.b.b.l; any other h uses
   * c.a.c and s.b.b.k.
   */
  private void a(com.facebook.ads.internal.c.c reason) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/b;->a(Lcom/facebook/ads/internal/c/c;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/a/b;->a(Lcom/facebook/ads/internal/c/c;)V");

    f.a(h, g_3);
    boolean isAudienceHWN = h == com.facebook.ads.internal.c.b.a.a;
    f adOptionsView = new f(this.getContext(), reason,
        i,
        isAudienceHWN ? com.facebook.ads.internal.c.a.f(this.getContext())
            : com.facebook.ads.internal.c.a.c( this.getContext()),
        isAudienceHWN ? com.facebook.ads.internal.s.b.b.l : com.facebook.ads.internal.s.b.b.k
    );
    adOptionsView.setClickable(true);
    y.a((View) adOptionsView,
        Color.WHITE);
    // Horizontal padding is twice the vertical. With a_3 = 16 that is 32 left and right and 16 top
    // and bottom.
    adOptionsView.setPadding(2 * a_3, a_3, 2 * a_3, a_3);
    // f() runs before the children are removed and added, so the swap happens after it.
    f();
    removeAllViews();
    LayoutParams layoutParams = a(false);
    if (adOptionsView!= null) {
      addView(adOptionsView, layoutParams);
    }

    instance.stopMeasure("Lcom/facebook/ads/internal/view/a/b;->a(Lcom/facebook/ads/internal/c/c;)V");
  }

  /**
   * Final card for a choice without sub-options. It shows nothing while h is still c, which means
   * no header branch was picked. The title, icon and color depend on whether h is a, the action
   * text is data.b(), and the layout params fill the height.
   */
  private void b(com.facebook.ads.internal.c.c data) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/b;->b(Lcom/facebook/ads/internal/c/c;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/view/a/b;->b(Lcom/facebook/ads/internal/c/c;)V");
    if (h != com.facebook.ads.internal.c.b.a.c) {

      f.a(h);
      boolean isAudienceHWN = h == com.facebook.ads.internal.c.b.a.a;
      com.facebook.ads.internal.view.options.AdCard adCard =
          new com.facebook.ads.internal.view.options.AdCard.CardBuilder(this.getContext(), i)
              .setTitle(
                  isAudienceHWN ? com.facebook.ads.internal.c.a.k(this.getContext())
                      : com.facebook.ads.internal.c.a.j(this.getContext()))
              .setSubtitle(com.facebook.ads.internal.c.a.l(this.getContext()))
              .setActionText(
                  data.b()
              )
              .setIcon(
                  isAudienceHWN ? com.facebook.ads.internal.s.b.b.l : com.facebook.ads.internal.s.b.b.k)
              .setColor(
                  isAudienceHWN ? -552389 : -13272859
              )
              .build();
      y.a(this);
      removeAllViews();

      LayoutParams layoutParams = a(true);
      if (adCard != null) {
        addView(adCard, layoutParams);
      }

    }
    instance.stopMeasure("Lcom/facebook/ads/internal/view/a/b;->b(Lcom/facebook/ads/internal/c/c;)V");
  }

  /**
   * Reports only when f.e() is true. f.f() is called only after k has been given e and f.d().
   */
  private void c() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/b;->c()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/b;->c()V");

    if (f.e()) {
      b_3.k(
          e,
          f.d());
      f.f();
    }

    instance.stopMeasure("Lcom/facebook/ads/internal/view/a/b;->c()V");
  }

  /**
   * Empties the overlay, with y.c called before the children are removed and y.b after.
   */
  private void d(){
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/b;->d()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/b;->d()V");
    y.c(this);
    removeAllViews();
    y.b(this);
    instance.stopMeasure("Lcom/facebook/ads/internal/view/a/b;->d()V");
  }

  /**
   * Builds the top menu after f.a(). The first row sets h to b and the second sets h to a. Each of
   * them adds one to g_3 and opens its own alert's options.
   */
  private void e() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/b;->e()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/b;->e()V");

    f.a();
    final com.facebook.ads.internal.c.c firstFeedback = com.facebook.ads.internal.c.a.e(this.getContext());
    e adHeaderView = new e(this.getContext());
    adHeaderView.a(
        com.facebook.ads.internal.s.b.b.k,
        com.facebook.ads.internal.c.a.c(this.getContext()),
        com.facebook.ads.internal.c.a.d(this.getContext()));
    adHeaderView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        h = com.facebook.ads.internal.c.b.a.b;
        g_3++;
        a(firstFeedback);
      }
    });

    final com.facebook.ads.internal.c.c secondFeedback = com.facebook.ads.internal.c.a.h(this.getContext());
    e adHeaderViewHWN = new e(this.getContext());
    adHeaderViewHWN.a(
        com.facebook.ads.internal.s.b.b.l,
        com.facebook.ads.internal.c.a.f(this.getContext()),
        com.facebook.ads.internal.c.a.g(this.getContext()));
    adHeaderViewHWN.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        h = com.facebook.ads.internal.c.b.a.a;
        g_3++;
        a(secondFeedback);
      }
    });
    e adHeaderViewAbout = new e(this.getContext());
    adHeaderViewAbout.a(
        com.facebook.ads.internal.s.b.b.f,
        com.facebook.ads.internal.c.a.m(this.getContext()),
        "");
    // Leaves the flow: clears the panel, calls c.b(true), opens the c.a.n URI if it is non-empty,
    // calls f.b() and then flushes.
    adHeaderViewAbout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        d();
        c.b(true);
        if (!TextUtils.isEmpty(com.facebook.ads.internal.c.a.n(getContext()))){
          com.facebook.ads.internal.s.c.g.a(new com.facebook.ads.internal.s.c.g(), getContext(),
              Uri.parse(com.facebook.ads.internal.c.a.n(getContext())), e);
        }
        f.b();
        c();
      }
    });

    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    // Container for the reporting choices
    LinearLayout linearLayout = new LinearLayout(this.getContext());
    linearLayout.setClickable(true);
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    linearLayout.setPadding(2 * a_3, a_3, 2 * a_3, a_3);
    y.a((View) linearLayout,
        Color.WHITE);
    // A branch row is added only if its alert has sub-options. The About row is added in both arms
    // of the next check, so it is always last and always present. For example, a non-empty first
    // list and an empty second list give two rows: the first branch, then About.
    if (firstFeedback.d().size() > 0 &&
        adHeaderView != null) {
      linearLayout.addView(adHeaderView, layoutParams);
    }
    if (secondFeedback.d().size() > 0 &&
        adHeaderViewHWN != null) {
      linearLayout.addView(adHeaderViewHWN, layoutParams);
      if (adHeaderViewAbout != null) {
        linearLayout.addView(adHeaderViewAbout, layoutParams);
      }
    } else {
      linearLayout.addView(adHeaderViewAbout, layoutParams);
    }
    // transition
    f();

    removeAllViews();
    LayoutParams layoutParams2 = a(false);
    if (linearLayout != null) {
      addView(linearLayout, layoutParams2);
    }
    instance.stopMeasure("Lcom/facebook/ads/internal/view/a/b;->e()V");
  }

  /**
   * On API 21 and later, ChangeBounds and Explode are combined to run together and passed to y.a
   * with this view. Older versions use y.a(this) alone.
   */
  private void f() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/b;->f()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/b;->f()V");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

      TransitionSet transitionSet = new TransitionSet();
      transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
      transitionSet
          .addTransition(new ChangeBounds())
          .addTransition(new Explode());

      y.a(this,  transitionSet);

    } else {
      y.a(this);
    }
    instance.stopMeasure("Lcom/facebook/ads/internal/view/a/b;->f()V");
  }

  /**
   * With the SDK disabled the view measures 0 by 0 and takes no space.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  static {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/b;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/b;-><clinit>()V");

      // 8 times y.b, cut to an int. For example, y.b = 2.0 gives 16 and y.b = 2.75 gives 22. a_3
      // stays 0 if the SDK is disabled when the class loads.
      a_3 = (int) (8 * y.b);

      instance.stopMeasure("Lcom/facebook/ads/internal/view/a/b;-><clinit>()V");
    }
  }

}
