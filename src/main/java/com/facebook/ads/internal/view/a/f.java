/*
 * Builds a vertical options panel for an ad. The panel holds a header row with a tappable icon and
 * a centred title, a one-pixel separator, an optional icon-and-text row, and a wrapping set of
 * toggleable category chips. The constructor stores the ad data d and the listener e, builds each
 * section through the private a overloads and adds the sections in that order. Tapping the header
 * icon passes d to the listener's a method, and tapping a chip toggles it and passes that chip's
 * category to the listener's b method. Each helper runs its body only while the SDK is enabled,
 * timing it when it runs and returning a blank View or null otherwise.
 */
package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.y;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class f extends LinearLayout {

    /**
     * These pixel sizes are set from y.b when the class loads: a is the header icon's side, b_3 is
     * the row icon's side and c_3 is the general spacing. All three stay 0 if the SDK was disabled
     * at class load.
     */
    private static int a = 0;
    private static int b_3 = 0;
    private static int c_3 = 0;

    static void safedk_f_clinit_3a697d88e91c7f9b0f310edbeb1ddff6() {
        // With y.b at 2, a is 80, b_3 is 40 and c_3 is 20.
        a = (int) (40.0F * y.b);
        b_3 = (int) (20.0F * y.b);
        c_3 = (int) (10.0F * y.b);
    }

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/f;-><clinit>()V");
            safedk_f_clinit_3a697d88e91c7f9b0f310edbeb1ddff6();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/a/f;-><clinit>()V");
        }
    }

    /**
     * Ad data whose c() supplies the optional row text and whose d() supplies the category entries
     * shown as chips. The header icon also reports this object to the listener.
     */
    private com.facebook.ads.internal.c.c d;
    /**
     * The listener, read through the static accessor b; it receives header taps through its a
     * method and chip taps through its b method.
     */
    private c e;

    f(
            Context context,
            com.facebook.ads.internal.c.c adData,
            c listener,
            String disclaimerText,
            com.facebook.ads.internal.s.b.b iconImageAsset) {
        // The log call and StartTimeStats lookup happen before delegation; the delegated
        // constructor starts the timing and this line ends it.
        this(context, adData, listener, disclaimerText, iconImageAsset, logConstructor());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/a/f;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/c/c;Lcom/facebook/ads/internal/view/a/c;Ljava/lang/String;Lcom/facebook/ads/internal/s/b/b;)V");
    }

    private f(
            Context context,
            com.facebook.ads.internal.c.c adData,
            c listener,
            String disclaimerText,
            com.facebook.ads.internal.s.b.b iconImageAsset,
            StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/c/c;Lcom/facebook/ads/internal/view/a/c;Ljava/lang/String;Lcom/facebook/ads/internal/s/b/b;)V");
        // The child views are only built while the SDK is enabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/a/f;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/c/c;Lcom/facebook/ads/internal/view/a/c;Ljava/lang/String;Lcom/facebook/ads/internal/s/b/b;)V")) {
            return;
        }
        // Both fields are set before any section is built, because the chip builder reads d and
        // the click handlers read both d and e.
        this.d = adData;
        this.e = listener;

        setOrientation(VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The header row is given no padding of its own, since its icon carries its own padding.
        View disclosureRow = a(disclaimerText);
        disclosureRow.setPadding(0, 0, 0, 0);
        View separator = new View(getContext());
        // A full-width line one pixel high, coloured through y.a, divides the header from the rest
        // of the panel.
        separator.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        y.a(separator, -0x9f9890);
        // The chip section is built here so its top padding c_3 can be set, but it is added last.
        View actionButtons = a();
        actionButtons.setPadding(0, c_3, 0, 0);
        if (disclosureRow != null) {
            addView(disclosureRow, params);
            if (separator != null) {
                addView(separator);
            }
        } else {
            addView(separator);
        }

        // The icon-and-text row appears only when d.c() is non-null and non-empty, and it gets c_3
        // of padding above and below. Without this row, the chips follow the separator directly.
        if (!TextUtils.isEmpty(this.d.c())) {
            View iconTextRow = a(iconImageAsset, this.d.c());
            iconTextRow.setPadding(0, c_3, 0, c_3);
            if (iconTextRow != null) {
                addView(iconTextRow, params);
                if (actionButtons == null) {
                    return;
                }
            }
        }
        addView(actionButtons, params);
    }

    // Logs the construction before delegating to the measured constructor
    private static StartTimeStats logConstructor() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/c/c;Lcom/facebook/ads/internal/view/a/c;Ljava/lang/String;Lcom/facebook/ads/internal/s/b/b;)V");
        return StartTimeStats.getInstance();
    }

    /**
     * Builds the chip section. While the SDK is disabled it returns a blank View on the
     * application context, so the caller can still set padding on the result.
     */
    private View a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;->a()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/f;->a()Landroid/view/View;");
        View optionsView = safedk_f_a_6b970d6e26c99a525f68d69a3ea10295();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/f;->a()Landroid/view/View;");
        return optionsView;
    }

    /**
     * Builds the icon-and-text row through the timed body, returning the same blank View while the
     * SDK is disabled.
     */
    private View a(com.facebook.ads.internal.s.b.b icon, String text) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;->a(Lcom/facebook/ads/internal/s/b/b;Ljava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/a/f;->a(Lcom/facebook/ads/internal/s/b/b;Ljava/lang/String;)Landroid/view/View;");
        View iconTextRow = safedk_f_a_6b1f0f1af5698dd0bdac32c7f25b73a9(icon, text);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/f;->a(Lcom/facebook/ads/internal/s/b/b;Ljava/lang/String;)Landroid/view/View;");
        return iconTextRow;
    }

    /**
     * Builds the header row from the given title, returning the same blank View while the SDK is
     * disabled.
     */
    private View a(String adOptionsTitle) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;->a(Ljava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/a/f;->a(Ljava/lang/String;)Landroid/view/View;");
        View headerRow = safedk_f_a_5367c45d423449ca881ce90357a91b5d(adOptionsTitle);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/f;->a(Ljava/lang/String;)Landroid/view/View;");
        return headerRow;
    }

    /**
     * Static accessor the click handlers use to read d; it returns null while the SDK is disabled.
     */
    static com.facebook.ads.internal.c.c a(f optionsView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;->a(Lcom/facebook/ads/internal/view/a/f;)Lcom/facebook/ads/internal/c/c;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/a/f;->a(Lcom/facebook/ads/internal/view/a/f;)Lcom/facebook/ads/internal/c/c;");
        com.facebook.ads.internal.c.c adData = safedk_f_a_7dd57e18f1b315a31caeabe45245142e(optionsView);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/f;->a(Lcom/facebook/ads/internal/view/a/f;)Lcom/facebook/ads/internal/c/c;");
        return adData;
    }

    /**
     * Static accessor for the listener e, used by both click handlers; it returns null while the
     * SDK is disabled.
     */
    static c b(f optionsView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;->b(Lcom/facebook/ads/internal/view/a/f;)Lcom/facebook/ads/internal/view/a/c;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/a/f;->b(Lcom/facebook/ads/internal/view/a/f;)Lcom/facebook/ads/internal/view/a/c;");
        c listener = safedk_f_b_804e4d17229b677392bcfafdba723172(optionsView);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/f;->b(Lcom/facebook/ads/internal/view/a/f;)Lcom/facebook/ads/internal/view/a/c;");
        return listener;
    }

    private View safedk_f_a_5367c45d423449ca881ce90357a91b5d(String adOptionsTitle) {
        ImageView headerImageView = new ImageView(getContext());
        headerImageView.setColorFilter(-0x9f9890);
        // The header always shows the fixed asset s.b.b.n, tinted with the same colour filter as
        // the other icons.
        headerImageView.setImageBitmap(com.facebook.ads.internal.s.b.c.a(com.facebook.ads.internal.s.b.b.n));
        // A right padding of twice c_3 spaces the icon from the title, while the image itself is
        // laid out as an a-by-a square.
        headerImageView.setPadding(0, c_3, c_3 * 2, c_3);
        LayoutParams imageParam = new LayoutParams(a, a);
        headerImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the header icon hands the panel's ad data to the listener's a method.
                f.b(f.this).a(f.a(f.this));
            }
        });
        TextView headerTitleView = new TextView(getContext());
        headerTitleView.setGravity(Gravity.CENTER);
        headerTitleView.setText(adOptionsTitle);
        y.a(headerTitleView, true, 16);
        headerTitleView.setTextColor(-0xe3e1df);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The right margin equals the icon width a, so the title is centred as if the icon's space
        // were mirrored on the right. With y.b at 2, both sides reserve 80 pixels.
        titleParams.setMargins(0, 0, a, 0);
        titleParams.gravity = Gravity.CENTER;

        LinearLayout rowWrapper = new LinearLayout(getContext());
        rowWrapper.setOrientation(HORIZONTAL);
        if (headerImageView != null) {
            rowWrapper.addView(headerImageView, imageParam);
            if (headerTitleView == null) {
                return rowWrapper;
            }
        }
        rowWrapper.addView(headerTitleView, titleParams);
        return rowWrapper;
    }

    private View safedk_f_a_6b1f0f1af5698dd0bdac32c7f25b73a9(com.facebook.ads.internal.s.b.b icon, String text) {
        ImageView iconView = new ImageView(getContext());
        iconView.setColorFilter(-0x9f9890);
        // The icon is a b_3-by-b_3 square, vertically centred against the text.
        LayoutParams param = new LayoutParams(b_3, b_3);
        param.gravity = Gravity.CENTER_VERTICAL;
        iconView.setImageBitmap(com.facebook.ads.internal.s.b.c.a(icon));
        TextView textView = new TextView(getContext());
        y.a(textView, true, 14);
        textView.setTextColor(-0x9f9890);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textView.setText(text);
        // A left padding of c_3 separates the text from the icon.
        textView.setPadding(c_3, 0, 0, 0);
        LinearLayout rowWrapper = new LinearLayout(getContext());
        rowWrapper.setOrientation(HORIZONTAL);
        if (iconView != null) {
            rowWrapper.addView(iconView, param);
            if (textView == null) {
                return rowWrapper;
            }
        }
        rowWrapper.addView(textView, params);
        return rowWrapper;
    }

    private View safedk_f_a_6b970d6e26c99a525f68d69a3ea10295() {
        // The chips go into the wrapping layout g, which places them left to right and starts a
        // new row when the next one does not fit.
        g flowLayout = new g(getContext());
        // One chip is created for each entry of d.d(), labelled with that entry's b() text, in
        // iteration order. Both variables are final because the click handler captures them.
        for (final com.facebook.ads.internal.c.c categoryData : d.d()) {
            final com.facebook.ads.internal.view.options.ToggleTextView option =
                    new com.facebook.ads.internal.view.options.ToggleTextView(getContext());
            option.setText(categoryData.b());
            y.a(option, false, 14);
            option.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chip flips its own checked look first, and then the listener is told
                    // which category was tapped; the new state is not passed along.
                    option.toggle();
                    f.b(f.this).b(categoryData);
                }
            });
            if (option != null) {
                flowLayout.addView(option);
            }
        }
        return flowLayout;
    }

    /**
     * Body of the accessor a, which reads the ad data field directly.
     */
    static com.facebook.ads.internal.c.c safedk_f_a_7dd57e18f1b315a31caeabe45245142e(f optionsView) {
        return optionsView.d;
    }

    static c safedk_f_b_804e4d17229b677392bcfafdba723172(f optionsView) {
        return optionsView.e;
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
