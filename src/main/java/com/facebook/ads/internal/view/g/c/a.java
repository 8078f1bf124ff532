/*
 * Builds a small tappable badge with a translucent rounded black background, a 16dp icon and a
 * text label that starts at zero width and so stays hidden. The first tap animates the badge wider
 * to show the label and marks it expanded. A tap while it is expanded passes the link and tracking
 * data to g.a. After the widening ends and a delay passes, the badge animates back if it is still
 * expanded. Both views build content only while DexBridge reports "com.facebook.ads" enabled, and
 * otherwise measure 0x0. Many methods only check that flag, wrap their work in StartTimeStats
 * timing and hand off to a safedk_ method that holds the logic.
 */
package com.facebook.ads.internal.view.g.c;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.y;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Outer wrapper that owns one a_2 badge as its child and forwards the link, tracking data and
 * corner radii to it.
 */
public class a extends com.facebook.ads.internal.view.g.a.c {

    /**
     * The single badge child; it stays null when the SDK is disabled during construction.
     */
    private a_2 a_4;

    /**
     * rounding needs at least four entries, one corner radius in dp for each corner, because a_2
     * reads indices 0 to 3.
     */
    public a(final Context context, final String linkUrl, final String trackingData, final float[] rounding) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[F)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[F)V");
        // startMeasureIfSDKEnabled both checks the flag and starts timing, so when the SDK is off
        // no badge is created and this view stays empty.
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[F)V")) {
            this.a_4 = new a_2(context, "AdChoices", linkUrl, rounding, trackingData);
            if (this.a_4 != null) {
                this.addView(this.a_4);
            }
        }
        // Timing is stopped on both paths, including the one where startMeasureIfSDKEnabled
        // returned false.
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[F)V");
    }

        /**
         * With the SDK off the view reports 0x0, so it takes no space in the parent layout
         * whatever specs it is given.
         */
        @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

        
    /**
     * RelativeLayout badge whose width grows and shrinks through animations. Its state is the
     * label text, link, tracking data, the two child views, display metrics and the expanded flag.
     */
    public static class a_2 extends RelativeLayout {
        /** How long the expanded badge stays open before it collapses by itself. */
        static final int COLLAPSE_DELAY_MS = 2000;


        /**
         * Label text, used both as the TextView text and to measure how far the badge must widen.
         */
        private String a_3;
        private String b_3;
        private String c_3;

        /**
         * Label view; its layout width is driven by the animations and starts at 0.
         */
        private TextView f;
        /**
         * Icon view, placed at the left edge.
         */
        private ImageView e;

        /**
         * Cached display metrics; every dp size here is multiplied by d.density to get pixels.
         */
        private DisplayMetrics d;

        /**
         * Expanded flag. It is set true when widening starts and false when narrowing starts, and
         * the touch listener reads it to choose between expanding and following the link.
         */
        private boolean g_3 = false;


        /**
         * The label is stored before c() runs because c() sets it as the TextView text.
         */
        public a_2(final Context context, String label, String linkUrl, float[] rounding, String trackingData) {
            super(context);
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/a$a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[FLjava/lang/String;)V");
            StartTimeStats instance = StartTimeStats.getInstance();
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/a$a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[FLjava/lang/String;)V");
            // If the SDK is disabled none of the fields are set, so later reads of d, f or a_3
            // would find null.
            if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/c/a$a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[FLjava/lang/String;)V")) {
                this.a_3 = label;
                this.b_3 = linkUrl;
                this.c_3 = trackingData;
                this.d = context.getResources().getDisplayMetrics();
                GradientDrawable backgroundColor = new GradientDrawable();
                backgroundColor.setColor(Color.BLACK);
                // Alpha 178 of 255 gives about 70 percent opacity over the black fill.
                backgroundColor.setAlpha(178);
                // setCornerRadii takes eight values, an x/y pair for each corner in the order
                // top-left, top-right, bottom-right, bottom-left. For example rounding {4,0,0,4}
                // at density 2 gives 8,8,0,0,0,0,8,8 pixels. A shorter array throws
                // ArrayIndexOutOfBoundsException.
                backgroundColor.setCornerRadii(new float[] {rounding[0] * d.density, rounding[0] * d.density,
                                                            rounding[1] * d.density, rounding[1] * d.density,
                                                            rounding[2] * d.density, rounding[2] * d.density,
                                                            rounding[3] * d.density, rounding[3] * d.density});

                // The finished background drawable is handed to y.a together with this view.
                y.a(this, backgroundColor);

                // Installs the touch listener, then adds the icon, then the label. The label is
                // added after the icon, so it is drawn above it.
                a();
                b();
                c();

                // Minimum size is 20x18 dp, which is 40x36 pixels at density 2.
                this.setMinimumWidth(Math.round(20 * d.density));
                this.setMinimumHeight(Math.round(18 * d.density));
            }
            instance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/a$a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[FLjava/lang/String;)V");
        }

        /**
         * Gate for the touch-listener setup. It does nothing when the SDK is off.
         */
        private void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/a$a;->a()V");
        if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats mInstance = StartTimeStats.getInstance();
        mInstance.startMeasure("com.facebook.ads"
                , "Lcom/facebook/ads/internal/view/g/c/a$a;->a()V");
        // start of method body
            safedk_a$a_a_d39ffe70bdb05a3d1627b3ba27ad7b94(); 
        // end of method body
        mInstance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/a$a;->a()V");
    }

        // SDK-gated accessors used by the touch listener and the animations
        static boolean isExpanded(a_2 container) {
            // Returns false when the SDK is off, so the touch listener would then call expand,
            // which is itself gated and does nothing.
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/a$a;->a(Lcom/facebook/ads/internal/view/g/c/a$a;)Z");
            if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
                return false;
            }
            StartTimeStats mInstance = StartTimeStats.getInstance();
            mInstance.startMeasure("com.facebook.ads"
                    , "Lcom/facebook/ads/internal/view/g/c/a$a;->a(Lcom/facebook/ads/internal/view/g/c/a$a;)Z");
            boolean result = safedk_a$a_a_a776944730f07facb2639f6483a09097(container);
            mInstance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/a$a;->a(Lcom/facebook/ads/internal/view/g/c/a$a;)Z");
            return result;
        }

        /**
         * Stores the flag and echoes the value back. When the SDK is off it stores nothing and
         * returns false.
         */
        static boolean setExpanded(a_2 container, boolean value) {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/a$a;->a(Lcom/facebook/ads/internal/view/g/c/a$a;Z)Z");
            if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
                return false;
            }
            StartTimeStats mInstance = StartTimeStats.getInstance();
            mInstance.startMeasure("com.facebook.ads"
                    , "Lcom/facebook/ads/internal/view/g/c/a$a;->a(Lcom/facebook/ads/internal/view/g/c/a$a;Z)Z");
            boolean result = safedk_a$a_a_5caa1fb6b90947d19cedb1f491046286(container, value);
            mInstance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/a$a;->a(Lcom/facebook/ads/internal/view/g/c/a$a;Z)Z");
            return result;
        }

        /**
         * Read by the touch listener. When the SDK is off it returns the placeholder object from
         * generateEmptyObject instead of the stored link.
         */
        static String getLinkUrl(a_2 container) {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/a$a;->b(Lcom/facebook/ads/internal/view/g/c/a$a;)Ljava/lang/String;");
            if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
                return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
            }
            StartTimeStats mInstance = StartTimeStats.getInstance();
            mInstance.startMeasure("com.facebook.ads"
                    , "Lcom/facebook/ads/internal/view/g/c/a$a;->b(Lcom/facebook/ads/internal/view/g/c/a$a;)Ljava/lang/String;");
            String result = safedk_a$a_b_5873801eaa5ee0ed117801a8f042810c(container);
            mInstance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/a$a;->b(Lcom/facebook/ads/internal/view/g/c/a$a;)Ljava/lang/String;");
            return result;
        }

        /**
         * Gate for the icon setup.
         */
        private void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/a$a;->b()V");
        if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats mInstance = StartTimeStats.getInstance();
        mInstance.startMeasure("com.facebook.ads"
                , "Lcom/facebook/ads/internal/view/g/c/a$a;->b()V");
        // start of method body
            safedk_a$a_b_1a4437fe3a88678f4bc2a87eebec9bb1(); 
        // end of method body
        mInstance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/a$a;->b()V");
    }

        /**
         * Returns the stored tracking data that goes with the link when it is opened, or the
         * generateEmptyObject placeholder when the SDK is off.
         */
        static String getTrackingData(a_2 container) {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/a$a;->c(Lcom/facebook/ads/internal/view/g/c/a$a;)Ljava/lang/String;");
            if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
                return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
            }
            StartTimeStats mInstance = StartTimeStats.getInstance();
            mInstance.startMeasure("com.facebook.ads"
                    , "Lcom/facebook/ads/internal/view/g/c/a$a;->c(Lcom/facebook/ads/internal/view/g/c/a$a;)Ljava/lang/String;");
            String result = safedk_a$a_c_07193c055d32397e00be82a6dddef49a(container);
            mInstance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/a$a;->c(Lcom/facebook/ads/internal/view/g/c/a$a;)Ljava/lang/String;");
            return result;
        }

        /**
         * Gate for the label setup.
         */
        private void c() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/a$a;->c()V");
        if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats mInstance = StartTimeStats.getInstance();
        mInstance.startMeasure("com.facebook.ads"
                , "Lcom/facebook/ads/internal/view/g/c/a$a;->c()V");
        // start of method body
            safedk_a$a_c_feca8460dff1e0af8aeaf2bcaa0b1344(); 
        // end of method body
        mInstance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/a$a;->c()V");
    }

        /**
         * Gate for the widening animation, which is started through expand.
         */
        private void d() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/a$a;->d()V");
        if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats mInstance = StartTimeStats.getInstance();
        mInstance.startMeasure("com.facebook.ads"
                , "Lcom/facebook/ads/internal/view/g/c/a$a;->d()V");
        // start of method body
            safedk_a$a_d_ad52b17228341ec2b1231181f6a31826();
        // end of method body
        mInstance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/a$a;->d()V");
    }

        /**
         * Static entry used by the touch listener to widen the badge. It delegates to the instance
         * method d().
         */
        static void expand(a_2 container) {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/a$a;->d(Lcom/facebook/ads/internal/view/g/c/a$a;)V");
            if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
                return;
            }
            StartTimeStats mInstance = StartTimeStats.getInstance();
            mInstance.startMeasure("com.facebook.ads"
                    , "Lcom/facebook/ads/internal/view/g/c/a$a;->d(Lcom/facebook/ads/internal/view/g/c/a$a;)V");
            safedk_a$a_d_98fef48196041c6b8b54211300cc9745(container);
            mInstance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/a$a;->d(Lcom/facebook/ads/internal/view/g/c/a$a;)V");
        }

        /**
         * When the SDK is off it returns a new detached TextView built on the SafeDK application
         * context, so the animation code that sets its layout params works on a throwaway view.
         */
        static TextView getLabelView(a_2 container) {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/c/a$a;->e(Lcom/facebook/ads/internal/view/g/c/a$a;)Landroid/widget/TextView;");
            if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
                // A freshly created TextView has no layout params, so a caller that reads
                // getLayoutParams() on it gets null.
                return new TextView(SafeDK.getInstance().getApplicationContext());
            }
            StartTimeStats mInstance = StartTimeStats.getInstance();
            mInstance.startMeasure("com.facebook.ads"
                    , "Lcom/facebook/ads/internal/view/g/c/a$a;->e(Lcom/facebook/ads/internal/view/g/c/a$a;)Landroid/widget/TextView;");
            TextView view = safedk_a$a_e_46db584a3b187103928094ab6fd3c7e0(container);
            mInstance.stopMeasure("Lcom/facebook/ads/internal/view/g/c/a$a;->e(Lcom/facebook/ads/internal/view/g/c/a$a;)Landroid/widget/TextView;");
            return view;
        }

        /**
         * Raw setter behind setExpanded, with no SDK check.
         */
        static boolean safedk_a$a_a_5caa1fb6b90947d19cedb1f491046286(a_2 container, boolean value) {
            container.g_3 = value;
            return value;
        }

        /**
         * Raw getter behind isExpanded.
         */
        static boolean safedk_a$a_a_a776944730f07facb2639f6483a09097(a_2 container) {
            return container.g_3;
        }

        /**
         * Handles ACTION_DOWN only. A collapsed badge widens, and an expanded one opens its link.
         */
        private void safedk_a$a_a_d39ffe70bdb05a3d1627b3ba27ad7b94() {
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_DOWN) {
                        // The flag is true from the start of widening until narrowing begins, so a
                        // tap during the widening animation or the delay already follows the link.
                        if(isExpanded(a_2.this)) {
                            // An empty or null link means the tap does nothing, but it is still
                            // consumed below.
                            if(!TextUtils.isEmpty(getLinkUrl(a_2.this))) {
                                com.facebook.ads.internal.s.c.g.a(new com.facebook.ads.internal.s.c.g(), getContext(), Uri.parse(getLinkUrl(a_2.this)), getTrackingData(a_2.this));
                            }
                        } else {
                            expand(a_2.this);
                        }
                        // Returning true on down claims the gesture, so the badge receives the
                        // rest of it and the tap does not reach views underneath.
                        return true;
                    }
                    // Events other than ACTION_DOWN are left unhandled.
                    return false;
                }
            });
        }

        /**
         * Creates the icon from the bitmap that s.b.c.a returns for s.b.b.e and places it at the
         * left edge, centred vertically.
         */
        private void safedk_a$a_b_1a4437fe3a88678f4bc2a87eebec9bb1() {
            Context context = getContext();
            e = new ImageView(context);
            e.setImageBitmap(com.facebook.ads.internal.s.b.c.a(com.facebook.ads.internal.s.b.b.e));
            if(e != null) {
                addView(e);
            }
            // 16x16 dp icon, for example 32x32 pixels at density 2.
            LayoutParams lp = new LayoutParams(Math.round(d.density * 16), Math.round(d.density * 16));
            lp.addRule(ALIGN_PARENT_LEFT);
            lp.addRule(CENTER_VERTICAL, TRUE);
            // Left margin 4dp plus 16dp width puts the icon's right edge 20dp from the left, which
            // is where the label's left margin starts.
            lp.setMargins(Math.round(4 * d.density), Math.round(2 * d.density), Math.round(2 * d.density), Math.round(2 * d.density));
            e.setLayoutParams(lp);
        }

        /**
         * Raw link getter.
         */
        static String safedk_a$a_b_5873801eaa5ee0ed117801a8f042810c(a_2 container) {
            return container.b_3;
        }

        /**
         * Raw tracking-data getter.
         */
        static String safedk_a$a_c_07193c055d32397e00be82a6dddef49a(a_2 container) {
            return container.c_3;
        }

        /**
         * Creates the single-line label to the right of the icon, with zero width so it starts
         * hidden.
         */
        private void safedk_a$a_c_feca8460dff1e0af8aeaf2bcaa0b1344() {
            f = new TextView(getContext());
            if(f != null) {
                addView(f);
            }
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The width starts at 0, overriding WRAP_CONTENT, and the animations then set it to
            // the extra width gained, which goes from 0 up to the measured text width and back.
            lp.width = 0;
            // 20dp clears the icon and its left margin, as set in the icon layout above.
            lp.leftMargin = (int)(20 * d.density);
            lp.addRule(ALIGN_PARENT_LEFT);
            lp.addRule(CENTER_VERTICAL, TRUE);
            f.setLayoutParams(lp);
            f.setSingleLine();
            f.setText(a_3);
            // Size 10 is in sp; getTextSize() later returns it in pixels for measuring.
            f.setTextSize(10);
            // Opaque ARGB color for the label text.
            f.setTextColor(0xFFBDC1C9);
        }

        /**
         * Raw body of expand; calls the instance widening method.
         */
        static void safedk_a$a_d_98fef48196041c6b8b54211300cc9745(a_2 container) {
            container.d();
        }

        /**
         * Widens the badge by the label's measured width over 300 ms, then schedules narrowing
         * back to the starting width.
         */
        private void safedk_a$a_d_ad52b17228341ec2b1231181f6a31826() {
            Paint paint = new Paint();
            // The paint copies the label's pixel text size so that measureText matches how the
            // label will draw.
            paint.setTextSize(f.getTextSize());
            // Example at density 2: text measuring 60px gives 60 + 8 = 68px of extra width.
            final int labelMeasuredWidth = Math.round(paint.measureText(a_3) + 4 * d.density);
            // The starting width is whatever the badge currently measures. If the badge has not
            // been laid out yet this is 0.
            final int startWidth = getWidth();
            final int endWidth = labelMeasuredWidth + startWidth;

            // The flag is set before the animation starts, so a second tap cannot start a second
            // widening.
            g_3 = true;

            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // Linear interpolation between the two widths. With start 44, end 112 and time
                    // 0.5 this gives 44 + 68*0.5 = 78.
                    int newVal = (int)(startWidth + (endWidth - startWidth) * interpolatedTime);
                    getLayoutParams().width = newVal;
                    requestLayout();

                    // The label gets exactly the width gained so far, 34 in the example, so the
                    // text is revealed from the left as the badge grows.
                    int labelNewVal = newVal - startWidth;
                    getLabelView(a_2.this).getLayoutParams().width = labelNewVal;
                    getLabelView(a_2.this).requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    // Tells the animation system that the view's bounds change on each frame.
                    return true;
                }
            };

            // Some time after the expansion ends, the badge collapses back between the same two
            // widths.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation expansion) {
                }

                @Override
                public void onAnimationRepeat(Animation expansion) {
                }

                @Override
                public void onAnimationEnd(Animation expansion) {
                    // The delayed runnable runs on this view's message queue after
                    // COLLAPSE_DELAY_MS, which is 2000 ms.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If the flag is already false when the delay ends, narrowing is
                            // skipped.
                            if(isExpanded(a_2.this)) {
                                // Clearing the flag first means a tap during narrowing calls
                                // expand again, which takes the current, partly narrowed width as
                                // its new start.
                                setExpanded(a_2.this, false);

                                Animation animation = new Animation() {
                                    @Override
                                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                                        // Mirror of the widening formula. At time 0 the width is
                                        // endWidth, and at time 1 it is startWidth.
                                        int newVal = (int)(endWidth + (startWidth - endWidth) * interpolatedTime);
                                        getLayoutParams().width = newVal;
                                        requestLayout();

                                        // At the end of the animation, newVal equals startWidth, so the label width reaches
                                        // 0 and the text is hidden again.
                                        int labelNewVal = newVal - startWidth;
                                        getLabelView(a_2.this).getLayoutParams().width = labelNewVal;
                                        getLabelView(a_2.this).requestLayout();
                                    }

                                    @Override
                                    public boolean willChangeBounds() {
                                        return true;
                                    }
                                };

                                // Narrowing also lasts 300 ms, and fill-after keeps the final
                                // frame once it ends.
                                animation.setDuration(300);
                                animation.setFillAfter(true);

                                startAnimation(animation);
                            }
                        }
                    }, COLLAPSE_DELAY_MS);
                }
            });
            // The width changes come from layout params set in applyTransformation, so fill-after
            // only keeps the animation's final transformation once it ends.
            animation.setDuration(300);
            animation.setFillAfter(true);
            startAnimation(animation);
        }

        /**
         * Raw label getter used by the animations.
         */
        static TextView safedk_a$a_e_46db584a3b187103928094ab6fd3c7e0(a_2 container) {
            return container.f;
        }

        /**
         * Same gate as the outer view: with the SDK off the badge reports 0x0 and takes no space.
         */
        @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    } 

}
