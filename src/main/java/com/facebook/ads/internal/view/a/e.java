/*
 * Builds a horizontal row that has a tinted square icon on the left and a vertical text column on
 * the right, holding a bold title and an optional call-to-action line below it. The constructor
 * creates the icon, the column and the title view. The public a method later fills them in and
 * picks the row's vertical padding. Every entry point first checks whether the SDK is enabled and,
 * if it is, times the real work through StartTimeStats. While the SDK is disabled, the children
 * are not built and the row measures as empty.
 */
package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.y;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class e extends LinearLayout {

    /**
     * These pixel sizes are scaled from y.b in the static initializer. They stay 0, and the shared
     * LayoutParams a stays null, unless the SDK was enabled when the class loaded.
     */
    private static int b = 0;
    private static int c_3 = 0;
    private static int d = 0;

    static void safedk_e_clinit_18ab12cbd24c850340c3c43956905ad3() {
        // The int casts truncate: with y.b at 1.5, b is 12, c_3 is 21 (from 21.75) and d is 30.
        b = (int) (8.0F * y.b);
        c_3 = (int) (14.5 * y.b);
        d = (int) (20.0F * y.b);
        // One instance is shared by the text column and by each text view added to it: full width,
        // wrapped height.
        a = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private ImageView f;
    private LinearLayout e;
    public static LayoutParams a = null;
    private TextView g;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/e;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/e;-><clinit>()V");
            safedk_e_clinit_18ab12cbd24c850340c3c43956905ad3();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/a/e;-><clinit>()V");
        }
    }

    public e(Context context) {
        // logConstructor runs before delegation, so its log line comes first. The delegated
        // constructor starts the measure, and this line stops it once the whole construction has
        // finished.
        this(context, logConstructor());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/a/e;-><init>(Landroid/content/Context;)V");
    }

    private e(Context context, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/e;-><init>(Landroid/content/Context;)V");
        // The child views are only built while the SDK is enabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/a/e;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        // The icon is a d-by-d square, centred vertically within the row.
        f = new ImageView(context);
        f.setColorFilter(-0x9f9890);
        LayoutParams iconParams = new LayoutParams(d, d);
        iconParams.gravity = Gravity.CENTER_VERTICAL;
        f.setLayoutParams(iconParams);

        e = new LinearLayout(context);
        e.setOrientation(LinearLayout.VERTICAL);
        // A left padding of twice b separates the text column from the icon; with y.b at 2 that is
        // 32 pixels.
        e.setPadding(b * 2, 0, 0, 0);
        e.setLayoutParams(a);

        g = new TextView(context);
        // The title is styled through y.a with true and 16, while the call-to-action line added
        // later uses false and 14.
        y.a(g, true, 16);
        g.setTextColor(-0xe3e1df);
        if (g != null) {
            e.addView(g, a);
        }
        // The icon is added before the column, so it sits at the left of the horizontal row.
        setOrientation(LinearLayout.HORIZONTAL);
        if (f != null) {
            addView(f);
        }
        if (e != null) {
            addView(e);
        }
    }

    // Logs the construction before delegating to the measured constructor
    private static StartTimeStats logConstructor() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/e;-><init>(Landroid/content/Context;)V");
        return StartTimeStats.getInstance();
    }

    /**
     * Forwards to the timed body only while the SDK is enabled; otherwise the views are left
     * untouched. The body uses f, g and e, which the constructor builds only when the SDK was
     * enabled at construction.
     */
    public void a(com.facebook.ads.internal.s.b.b icon, String title, String callToAction) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/e;->a(Lcom/facebook/ads/internal/s/b/b;Ljava/lang/String;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/a/e;->a(Lcom/facebook/ads/internal/s/b/b;Ljava/lang/String;Ljava/lang/String;)V");
        safedk_e_a_cf92653abac71da1a427f1ddec999597(icon, title, callToAction);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/e;->a(Lcom/facebook/ads/internal/s/b/b;Ljava/lang/String;Ljava/lang/String;)V");
    }

    public void safedk_e_a_cf92653abac71da1a427f1ddec999597(com.facebook.ads.internal.s.b.b icon, String title, String callToAction) {
        // The icon asset is converted into a bitmap through s.b.c.a before it is displayed.
        f.setImageBitmap(com.facebook.ads.internal.s.b.c.a(icon));
        g.setText(title);
        // A non-empty call-to-action adds a second, smaller line under the title and uses the
        // tighter padding b. A null or empty one keeps a single line and uses the larger c_3
        // instead. With y.b at 2 that is 16 pixels above and below, versus 29.
        if (!TextUtils.isEmpty(callToAction)) {
            TextView callToActionView = new TextView(getContext());
            y.a(callToActionView, false, 14);
            callToActionView.setTextColor(-0x9f9890);
            callToActionView.setText(callToAction);
            if (callToActionView != null) {
                e.addView(callToActionView, a);
            }
            setPadding(0, b, 0, b);
        } else {
            setPadding(0, c_3, 0, c_3);
        }
    }

    // Measures as empty while the SDK is disabled
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
