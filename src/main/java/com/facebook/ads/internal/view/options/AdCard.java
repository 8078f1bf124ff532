/*
 * Builds a white, clickable card from the values gathered in CardBuilder: a header row with a
 * clickable image at the top, a footer row at the bottom, and between them a centered column
 * holding an icon in a colored oval, a title, a subtitle and a rounded action pill. The
 * constructor calls the three section builders. Each builder checks that the SDK is enabled, times
 * its *Body method with StartTimeStats and returns the view. All sizes come from static fields
 * that the static initializer fills once, scaled by y.b. Clicks on the header image and the footer
 * row reach the builder's listener through getListener, calling a() and b() respectively.
 */
package com.facebook.ads.internal.view.options;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.options.c;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AdCard extends RelativeLayout {

  /**
   * Pixel sizes shared by every card; each stays 0 unless initDimensions ran, which the static
   * initializer does only when the SDK is enabled at class load.
   */
  private static int margin = 0;
  private static int verticalPadding = 0;
  private static int iconPadding = 0;
  private static int headerSize = 0;
  private static int headerPadding = 0;
  private static int headerMargin = 0;
  private static int imageSize = 0;
  private static int imagePadding = 0;
  private static int iconSize = 0;

  /**
   * Callback taken from the builder and read only through getListener by the header and footer
   * click handlers; it is assigned only after the constructor passes the SDK check.
   */
  private c listener;

  /**
   * Builds the sections in header, content, footer order, then adds them with RelativeLayout rules
   * so the content fills whatever height the header and footer leave.
   */
  private AdCard(CardBuilder builder) {
    super(builder.context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/a;-><init>(Lcom/facebook/ads/internal/view/a/a$a;)V");
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    // The card stays empty while the SDK is disabled
    if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/a/a;-><init>(Lcom/facebook/ads/internal/view/a/a$a;)V")) {
      // The timing is stopped on this early exit as well, matching the stopMeasure at the end of
      // the normal path.
      startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/a/a;-><init>(Lcom/facebook/ads/internal/view/a/a$a;)V");
      return;
    }
    listener = builder.listener;

    y.a((View) this, Color.WHITE);
    // A clickable view consumes touches, so taps on empty card area stop at the card instead of
    // reaching views behind it.
    setClickable(true);

    View headerView = getHeaderView();
    View contentView = createContent(builder);
    View footerView = getFooterView();

    y.a(headerView);
    y.a(contentView);
    y.a(footerView);

    RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    headerParams.addRule(ALIGN_PARENT_TOP);

    // MATCH_PARENT height combined with BELOW the header and ABOVE the footer makes the content
    // fill exactly the gap between them.
    RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    contentParams.addRule(CENTER_IN_PARENT);
    contentParams.addRule(BELOW, headerView.getId());
    contentParams.addRule(ABOVE, footerView.getId());

    RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    footerParams.addRule(ALIGN_PARENT_BOTTOM);
    // The footer is inset by margin on the left, right and bottom but not the top, so its top edge
    // meets the content.
    footerParams.setMargins(margin, 0, margin, margin);

    if(headerView != null) {
      addView(headerView, headerParams);
    }

    if(contentView != null) {
      addView(contentView, contentParams);
    }

    if(footerView != null) {
      addView(footerView, footerParams);
    }
    startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/a/a;-><init>(Lcom/facebook/ads/internal/view/a/a$a;)V");
  }

  /**
   * Gate for createContentBody: while the SDK is disabled it returns a bare View on the
   * application context from SafeDK.getInstance(); otherwise it times the body with
   * StartTimeStats.
   */
  private View createContent(CardBuilder builder) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/a;->a(Lcom/facebook/ads/internal/view/a/a$a;)Landroid/view/View;");
    boolean isSDKEnabled = DexBridge.isSDKEnabled("com.facebook.ads");
    if (!isSDKEnabled) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/a;->a(Lcom/facebook/ads/internal/view/a/a$a;)Landroid/view/View;");
    View view = createContentBody(builder);
    startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/a/a;->a(Lcom/facebook/ads/internal/view/a/a$a;)Landroid/view/View;");
    return view;
  }

  // Returns null while the SDK is disabled
  static c getListener(AdCard adCard) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/a;->a(Lcom/facebook/ads/internal/view/a/a;)Lcom/facebook/ads/internal/view/a/c;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return null;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/a;->a(Lcom/facebook/ads/internal/view/a/a;)Lcom/facebook/ads/internal/view/a/c;");
    // This is the field set by the constructor; if the constructor returned early, it is still
    // null.
    c listener = adCard.listener;
    startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/a/a;->a(Lcom/facebook/ads/internal/view/a/a;)Lcom/facebook/ads/internal/view/a/c;");
    return listener;
  }

  /**
   * Builds the vertical content column from the builder: icon oval, title, subtitle and action
   * pill, each centered with margin on both sides.
   */
  private View createContentBody(CardBuilder builder) {
    ImageView imageView = new ImageView(getContext());
    // Equal padding leaves imageSize - 2 * imagePadding for the bitmap; with y.b = 2 that is 150 -
    // 2 * 50 = 50 px inside a 150 px oval.
    imageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
    imageView.setImageBitmap(com.facebook.ads.internal.s.b.c.a(builder.icon));
    // The white tint lets the icon show against the oval filled with builder.color.
    imageView.setColorFilter(Color.WHITE);
    LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(imageSize, imageSize);

    GradientDrawable shape = new GradientDrawable();
    shape.setShape(GradientDrawable.OVAL);
    // builder.color is 0, a fully transparent ARGB value, if setColor was never called, so the
    // oval then shows no fill.
    shape.setColor(builder.color);
    y.a(imageView, shape);

    imageViewParams.gravity = Gravity.CENTER;
    // No top margin: items are spaced only by their bottom margins, and the title and subtitle
    // below use the same scheme.
    imageViewParams.setMargins(margin, 0, margin, margin);

    TextView titleTextView = new TextView(getContext());
    y.a(titleTextView, true, 20);
    titleTextView.setTextColor(0xff1c1e21);
    titleTextView.setText(builder.title);
    titleTextView.setGravity(Gravity.CENTER);
    LinearLayout.LayoutParams titleTextViewParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    titleTextViewParams.setMargins(margin, 0, margin, margin);

    TextView subtitleTextView = new TextView(getContext());
    y.a(subtitleTextView, false, 16);
    subtitleTextView.setTextColor(0xff606770);
    subtitleTextView.setText(builder.subtitle);
    subtitleTextView.setGravity(Gravity.CENTER);
    LinearLayout.LayoutParams subtitleTextViewParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    subtitleTextViewParams.setMargins(margin, 0, margin, margin);

    // Action pill: a fixed bitmap at iconSize square followed by builder.actionText, laid out
    // horizontally on a rounded background filled with 0xff3578e5.
    ImageView actionIconView = new ImageView(getContext());
    actionIconView.setImageBitmap(com.facebook.ads.internal.s.b.c.a(com.facebook.ads.internal.s.b.b.q));
    actionIconView.setColorFilter(Color.WHITE);
    LinearLayout.LayoutParams actionIconViewParams = new LinearLayout.LayoutParams(iconSize, iconSize);
    actionIconViewParams.gravity = Gravity.CENTER;

    TextView actionTextView = new TextView(getContext());
    actionTextView.setText(builder.actionText);
    // Left padding only, which separates the text from the icon by iconPadding.
    actionTextView.setPadding(iconPadding, 0, 0, 0);
    actionTextView.setTextColor(Color.WHITE);
    y.a(actionTextView, false, 16);
    LinearLayout.LayoutParams actionTextViewParams= new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);

    LinearLayout actionLayout = new LinearLayout(getContext());
    actionLayout.setOrientation(LinearLayout.HORIZONTAL);
    // verticalPadding above and below and margin on each side set the pill's size around its icon
    // and text.
    actionLayout.setPadding(margin, verticalPadding, margin, verticalPadding);

    GradientDrawable actionLayoutShape = new GradientDrawable();
    actionLayoutShape.setShape(GradientDrawable.RECTANGLE);
    actionLayoutShape.setColor(0xff3578e5);
    actionLayoutShape.setCornerRadius(100);
    y.a(actionLayout, actionLayoutShape);

    LinearLayout.LayoutParams actionLayoutParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    actionLayoutParams.gravity = Gravity.CENTER;
    // No bottom margin, since the pill is the last item in the column.
    actionLayoutParams.setMargins(margin, 0, margin, 0);

    if (actionIconView != null) {
      actionLayout.addView(actionIconView, actionIconViewParams);
      if (actionTextView != null) {
        actionLayout.addView(actionTextView, actionTextViewParams);
      }
    } else {
      actionLayout.addView(actionTextView, actionTextViewParams);
    }

    LinearLayout layout = new LinearLayout(getContext());
    layout.setOrientation(LinearLayout.VERTICAL);
    // CENTER gravity centers the column inside the MATCH_PARENT area the constructor gives it.
    layout.setGravity(Gravity.CENTER);

    if(imageView != null) {
      layout.addView(imageView, imageViewParams);
    }

    if(titleTextView != null) {
      layout.addView(titleTextView, titleTextViewParams);
    }

    if(subtitleTextView != null) {
      layout.addView(subtitleTextView, subtitleTextViewParams);
    }

    if(actionLayout != null) {
      layout.addView(actionLayout, actionLayoutParams);
    }

    return layout;
  }

  /**
   * Gate for getHeaderViewBody: returns a bare View while the SDK is disabled, otherwise the timed
   * header row.
   */
  private View getHeaderView() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/a;->getHeaderView()Landroid/view/View;");
    boolean isSDKEnabled = DexBridge.isSDKEnabled("com.facebook.ads");
    if (!isSDKEnabled) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/a;->getHeaderView()Landroid/view/View;");
    View view = getHeaderViewBody();
    startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/a/a;->getHeaderView()Landroid/view/View;");
    return view;
  }

  /**
   * Header row with one square image of headerSize, loaded from a fixed bitmap, whose clicks go to
   * HeaderClickListener.
   */
  private View getHeaderViewBody() {
    ImageView imageView = new ImageView(getContext());

    imageView.setPadding(headerPadding, headerPadding, headerPadding, headerPadding);
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    imageView.setImageBitmap(com.facebook.ads.internal.s.b.c.a(com.facebook.ads.internal.s.b.b.g));
    imageView.setOnClickListener(new HeaderClickListener(this));

    LinearLayout layout = new LinearLayout(getContext());
    layout.setOrientation(LinearLayout.HORIZONTAL);

    LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(headerSize, headerSize);
    // headerMargin is margin minus headerPadding, so margin plus padding puts the drawn image
    // margin away from the card edge, like the other sections.
    imageViewParams.setMargins(headerMargin, headerMargin, headerMargin, headerMargin);

    if(imageView != null) {
      layout.addView(imageView, imageViewParams);
    }

    return layout;
  }

  /**
   * Gate for getFooterViewBody, following the same pattern as getHeaderView.
   */
  private View getFooterView() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/a;->getFooterView()Landroid/view/View;");
    boolean isSDKEnabled = DexBridge.isSDKEnabled("com.facebook.ads");
    if (!isSDKEnabled) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/a;->getFooterView()Landroid/view/View;");
    View view = getFooterViewBody();
    startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/a/a;->getFooterView()Landroid/view/View;");
    return view;
  }

  /**
   * Footer row: a small icon tinted 0xff3578e5 and the text from com.facebook.ads.internal.c.a.i,
   * centered. The listener sits on the whole row, and its children are not clickable, so taps on
   * either one reach FooterClickListener.
   */
  private View getFooterViewBody() {
    ImageView imageView = new ImageView(getContext());
    imageView.setImageBitmap(com.facebook.ads.internal.s.b.c.a(com.facebook.ads.internal.s.b.b.o));
    imageView.setColorFilter(0xff3578e5);
    LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(iconSize, iconSize);
    imageViewParams.gravity = Gravity.CENTER;

    TextView textView = new TextView(getContext());

    y.a(textView, false, 16);
    textView.setTextColor(0xff3578e5);
    // Padding of iconPadding on all sides spaces the text from the icon and adds to the row's
    // tappable height.
    textView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
    textView.setText(com.facebook.ads.internal.c.a.i(getContext()));

    LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);

    textViewParams.gravity = Gravity.CENTER;


    LinearLayout layout = new LinearLayout(getContext());
    layout.setOrientation(LinearLayout.HORIZONTAL);
    layout.setGravity(Gravity.CENTER);
    layout.setOnClickListener(new FooterClickListener(this));

    if (imageView != null) {
      layout.addView(imageView, imageViewParams);
      if (textView == null) {
        return layout;
      }
    }
    layout.addView(textView, textViewParams);

    return layout;
  }

  /**
   * Collects the card's inputs. Every setter returns the builder for chaining, and build() hands
   * it to the private constructor, which reads the fields directly.
   */
  public static class CardBuilder {

    private Context context;
    private com.facebook.ads.internal.s.b.b icon;
    private int color;
    private String title;
    private String subtitle;
    private String actionText;
    private c listener;

    /**
     * Only context and listener are set here; icon, title, subtitle and actionText stay null, and
     * color stays 0, unless their setters are called.
     */
    public CardBuilder(Context context, c listener) {
      this.context = context;
      this.listener = listener;
    }

    public CardBuilder setColor(int color) {
      this.color = color;
      return this;
    }

    public CardBuilder setIcon(com.facebook.ads.internal.s.b.b icon) {
      this.icon = icon;
      return this;
    }

    public CardBuilder setTitle(String title) {
      this.title = title;
      return this;
    }

    public CardBuilder setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      return this;
    }

    public CardBuilder setActionText(String actionText) {
      this.actionText = actionText;
      return this;
    }

    public AdCard build() {
      return new AdCard(this);
    }

  }

  /**
   * Converts fixed sizes to pixels by multiplying by y.b and truncating with the int cast. For
   * example, with y.b = 1.75, margin = 28, headerPadding = (int) 17.5 = 17 and headerMargin = 28 -
   * 17 = 11. headerMargin must be computed after margin and headerPadding.
   */
  static void initDimensions() {
    margin = (int) (16 * y.b);
    verticalPadding = (int) (12 * y.b);
    iconPadding = (int) (8 * y.b);
    headerSize = (int) (44 * y.b);
    headerPadding = (int) (10 * y.b);
    headerMargin = margin - headerPadding;
    imageSize = (int) (75 * y.b);
    imagePadding = (int) (25 * y.b);
    iconSize = (int) (16 * y.b);
  }

  static {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/a;-><clinit>()V");
    // Dimensions are computed once per class load and only if the SDK is enabled at that moment;
    // enabling it later leaves every size at 0.
    boolean isSDKEnabled = DexBridge.isSDKEnabled("com.facebook.ads");
    if (isSDKEnabled) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/a;-><clinit>()V");
      initDimensions();
      startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/a/a;-><clinit>()V");
    }
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    // While the SDK is disabled the card measures 0 x 0 and takes no space in its parent;
    // otherwise RelativeLayout measures it normally.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
