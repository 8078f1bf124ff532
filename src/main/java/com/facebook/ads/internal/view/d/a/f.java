/*
 * Shows a full-screen set of ads that the user pages through, read from the "ad_data_bundle" extra
 * of the launching intent. onCreate copies that bundle into fields and then builds the layout for
 * the current orientation. The layout is a vertical container holding the list view, whose adapter
 * shares the viewability checker, touch tracker and pager controller. In portrait it also gets a
 * snap helper and a page indicator. A configuration change clears the views and rebuilds them,
 * pause and resume go to the pager controller, and touches are recorded as they pass through
 * onInterceptTouchEvent. On destroy, tracking data is reported before everything is released.
 */
package com.facebook.ads.internal.view.d.a;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.adapters.a.h;
import com.facebook.ads.internal.util.k;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.a_2;
import com.facebook.ads.internal.view.i;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class f extends i {

    /**
     * Shared by all instances and set once in the static block; each of the five dimension fields
     * stays 0 if the SDK check there fails.
     */
    private static int toolbarHeight;
    private static int padding;
    private static int indicatorHeight;
    private static int bottomBarHeight;
    private static int topMargin;

    private String placementId;
    /**
     * Set at the end of onCreate and passed to the event logged in handleDestroy.
     */
    private long startTime;
    // Used to calculate the touch information
    private w touchDataManager = new w();
    @Nullable
    private com.facebook.ads.internal.f.b clickHandler;
    @Nullable
    private LinearLayout containerLayout;
    @Nullable
    private c recyclerView;
    @Nullable
    private com.facebook.ads.internal.view.component.e pageIndicator;
    /**
     * One entry per ad from the bundle, built in readAdData; buildLayout and attachPageIndicator
     * read it, so readAdData must run before any layout is built.
     */
    private List<b> adItems;
    /**
     * This field and minViewabilityDuration come from the ad bundle and configure each new
     * viewability checker in buildLayout.
     */
    private int minViewabilityPercent;
    private int minViewabilityDuration;
    private String trackingId;
    private com.facebook.ads.internal.t.a viewabilityChecker;
    private com.facebook.ads.internal.t.a.a_2 viewabilityListener;

    /**
     * Replaced by each buildLayout call, so after a rotation pause and resume reach the controller
     * for the current list.
     */
    private com.facebook.ads.internal.view.d.a.a pagerController;

    public f(
            Context context,
            com.facebook.ads.internal.o.c adEventManager,
            @Nullable com.facebook.ads.internal.f.b cacheDownloader,
            a_2.a listener) {
        // The StartTimeStats argument only selects the private constructor; the measurement it
        // starts is stopped here after the delegated constructor returns.
        this(context, adEventManager, cacheDownloader, listener, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/f;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/o/c;Lcom/facebook/ads/internal/f/b;Lcom/facebook/ads/internal/view/a$a;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/d/a/f;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/o/c;Lcom/facebook/ads/internal/f/b;Lcom/facebook/ads/internal/view/a$a;)V");
    }

    private f(
            Context context,
            com.facebook.ads.internal.o.c adEventManager,
            @Nullable com.facebook.ads.internal.f.b cacheDownloader,
            a_2.a listener,
            StartTimeStats startTimeStats) {
        super(context, adEventManager, listener);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/f;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/o/c;Lcom/facebook/ads/internal/f/b;Lcom/facebook/ads/internal/view/a$a;)V");
        // When measuring is not enabled, the constructor returns early and clickHandler stays
        // null; the adapter built later receives that null.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/d/a/f;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/o/c;Lcom/facebook/ads/internal/f/b;Lcom/facebook/ads/internal/view/a$a;)V")) {
            return;
        }
        clickHandler = cacheDownloader;
    }

    // Returns an empty placeholder when the intent is missing
    public static Serializable getSerializableExtraOrEmpty(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getSerializableExtra(Ljava/lang/String;)Ljava/io/Serializable;");
        // A null intent yields a DexBridge empty object instead of reading an extra, so onCreate
        // can still cast and read a value.
        if (intent == null) {
            return (Serializable) DexBridge.generateEmptyObject("Ljava/io/Serializable;");
        }
        return intent.getSerializableExtra(name);
    }

    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/f;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/a/f;->a()V");
        // The check above means that when the SDK is disabled the views are not cleared, and
        // neither applyConfigurationChange nor handleDestroy releases them.
        clearViews();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/a/f;->a()V");
    }

    // Releases the views created by setUpLayout
    public void clearViews() {
        // Each view is emptied and its reference dropped, so a later buildLayout starts from
        // nulls; this matters for pageIndicator, which buildLayout adds only if it is non-null.
        if (containerLayout != null) {
            containerLayout.removeAllViews();
            containerLayout = null;
        }

        if (recyclerView != null) {
            recyclerView.removeAllViews();
            recyclerView = null;
        }

        if (pageIndicator != null) {
            pageIndicator.removeAllViews();
            pageIndicator = null;
        }
    }

    @Override
    public void a(Intent intent, Bundle savedInstanceState, AudienceNetworkActivity audienceNetworkActivity) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/f;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/AudienceNetworkActivity;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a/f;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/AudienceNetworkActivity;)V");
        onCreate(intent, savedInstanceState, audienceNetworkActivity);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/a/f;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/AudienceNetworkActivity;)V");
    }

    public void onCreate(Intent intent, Bundle savedInstanceState, AudienceNetworkActivity audienceNetworkActivity) {
        // A null intent gives the empty object from getSerializableExtraOrEmpty rather than an
        // extra.
        com.facebook.ads.internal.adapters.a.g adDataBundle =
                (com.facebook.ads.internal.adapters.a.g) getSerializableExtraOrEmpty(intent, "ad_data_bundle");

        super.a(audienceNetworkActivity, adDataBundle);

        // The ad data must be read before setUpLayout, because buildLayout uses adItems,
        // placementId and the viewability thresholds.
        setAdData(adDataBundle);

        // Uses the activity's current orientation, so the first layout matches the screen as it is
        // when the view is created.
        setUpLayout(audienceNetworkActivity.getResources().getConfiguration().orientation);

        startTime = System.currentTimeMillis();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/f;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onConfigurationChanged(newConfig);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a/f;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
        // The disabled branch above only calls the superclass, so in that case the layout is not
        // rebuilt for the new orientation.
        applyConfigurationChange(newConfig);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/a/f;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
    }

    public void applyConfigurationChange(Configuration newConfig) {
        // Clears the old views first. Without this, a portrait pageIndicator would still be
        // non-null and would be added again to a landscape layout.
        a();
        setUpLayout(newConfig.orientation);
        // The superclass is notified only after the new layout has been built.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // With the SDK disabled, the view measures as 0 by 0 and takes no space.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/f;->a(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/a/f;->a(Landroid/os/Bundle;)V");
        onSaveState(savedInstanceState);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/a/f;->a(Landroid/os/Bundle;)V");
    }

    /**
     * Nothing is saved, so a recreated view reads everything again from the intent in onCreate.
     */
    public void onSaveState(Bundle savedInstanceState) {

    }

    @Override
    public void a(boolean desiredState) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/f;->a(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/a/f;->a(Z)V");
        onPauseChanged(desiredState);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/a/f;->a(Z)V");
    }

    /**
     * desiredState is ignored; pausing only calls the controller's a(), and only if buildLayout
     * has created a controller.
     */
    public void onPauseChanged(boolean desiredState) {
        if (pagerController != null) {
            pagerController.a();
        }
    }

    @Override
    public void b(boolean desiredState) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/f;->b(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/a/f;->b(Z)V");
        onResumeChanged(desiredState);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/a/f;->b(Z)V");
    }

    public void onResumeChanged(boolean desiredState) {
        // Forwards the resume to the controller's b(); desiredState is ignored here as well.
        pagerController.b();
    }

    @Override
    public void onDestroy() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/f;->onDestroy()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDestroy();
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/a/f;->onDestroy()V");
        handleDestroy();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/a/f;->onDestroy()V");
    }

    public void handleDestroy() {
        // The superclass is destroyed first, before the event is logged and the checker and lists
        // are dropped.
        super.onDestroy();

        com.facebook.ads.internal.l.b.a(
                com.facebook.ads.internal.l.a.a(
                        startTime,
                        com.facebook.ads.internal.l.a.a_2.c,
                        trackingId));

        // The tracking map is sent only for a non-empty placement id. It holds whatever the
        // viewability checker writes into it, plus a "touch" entry built from the touch data
        // collected so far.
        if (!TextUtils.isEmpty(placementId)) {
            final Map<String, String> trackingMap = new HashMap<>();
            viewabilityChecker.a(trackingMap);
            trackingMap.put("touch", k.a(touchDataManager.e()));
            b_3.i(placementId, trackingMap);
        }

        // Clears the views through a(), so the SDK check applies; then the checker's c() is called
        // and all references are nulled, which makes later calls that use them invalid.
        a();
        viewabilityChecker.c();
        viewabilityChecker = null;
        viewabilityListener = null;
        adItems = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/f;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onInterceptTouchEvent(event);
            // When disabled, the superclass still sees the event but its answer is discarded, so
            // no touch is ever intercepted.
            return false;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a/f;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean intercepted = trackTouch(event);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/a/f;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        return intercepted;
    }

    public boolean trackTouch(MotionEvent event) {
        // Every event is recorded before the superclass decides, so recording never consumes a
        // touch and children still get it unless the superclass intercepts.
        touchDataManager.a(event, this, this);
        return super.onInterceptTouchEvent(event);
    }

    public void setUpLayout(int orientation) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/f;->setUpLayout(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/a/f;->setUpLayout(I)V");
        buildLayout(orientation);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/a/f;->setUpLayout(I)V");
    }

    public void buildLayout(int orientation) {
        // A new container is created on every call; callers clear the old views through a() first.
        containerLayout = new LinearLayout(getContext());

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            containerLayout.setGravity(Gravity.CENTER);
        } else {
            containerLayout.setGravity(Gravity.TOP);
        }

        RelativeLayout.LayoutParams containerParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        containerLayout.setLayoutParams(containerParam);
        containerLayout.setOrientation(LinearLayout.VERTICAL);

        int screenWidth = y.a.widthPixels;
        int screenHeight = y.a.heightPixels;

        int actualWidth = 0;
        int actualHeight = 0;
        int actualSpace = 0;

        // Portrait example with screen 1080 by 1920 and padding 24: width = min(1080 - 96, 960) =
        // 960, space = (1080 - 960) / 8 = 15, height = 15 * 4 = 60.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            actualWidth = Math.min(screenWidth - (padding * 4), screenHeight / 2);
            actualSpace = (screenWidth - actualWidth) / 8;
            actualHeight = actualSpace * 4;
        } else {
            // Landscape example with screen height 1080, bottom bar 168, toolbar 144 and padding
            // 24: width = 1080 - (168 + 144 + 48) = 720, space = 24, height = 48.
            actualWidth = screenHeight - (bottomBarHeight + toolbarHeight + (2 * padding));
            actualSpace = padding;
            actualHeight = actualSpace * 2;
        }

        // The listener is rebuilt with each layout. It reports only when touchDataManager.b() is
        // false: it then calls touchDataManager.a(), notifies the activity listener and, for a
        // non-empty placement id, sends a tracking map through b_3.a.
        viewabilityListener = new com.facebook.ads.internal.t.a.a_2() {
            @Override
            public void a() {
                final Map<String, String> trackingMap = new HashMap<>();
                if (!touchDataManager.b()) {
                    touchDataManager.a();
                    if (getAudienceNetworkListener() != null) {
                        getAudienceNetworkListener().a("com.facebook.ads.interstitial.impression.logged");
                    }
                    if (!TextUtils.isEmpty(placementId)) {
                        viewabilityChecker.a(trackingMap);
                        trackingMap.put("touch", k.a(touchDataManager.e()));
                        b_3.a(placementId, trackingMap);
                    }
                }
            }
        };

        // A new checker is created for each layout and given the bundle's percent and duration
        // thresholds. It is shared with the pager controller and the adapter so that all three
        // work from the same instance.
        viewabilityChecker = new com.facebook.ads.internal.t.a(this, 1, viewabilityListener);
        viewabilityChecker.a(minViewabilityPercent);
        viewabilityChecker.b(minViewabilityDuration);

        recyclerView = new c(getContext());
        recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        // The controller and adapter read the same adItems list, so list positions match ad
        // indexes.
        pagerController = new com.facebook.ads.internal.view.d.a.a(recyclerView, orientation, adItems, viewabilityChecker);
        recyclerView.setAdapter(new d(adItems, b_3, clickHandler, viewabilityChecker,
                touchDataManager,
                getAudienceNetworkListener(),
                orientation == Configuration.ORIENTATION_PORTRAIT ? d_3.a() : d_3.b(),
                placementId, actualWidth, actualSpace, actualHeight, orientation, pagerController));

        // This must run before the pageIndicator check below, because attachPageIndicator is what
        // creates the indicator that gets added under the list.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setUpForVerticalOrientation(pagerController);
        }

        containerLayout.addView(recyclerView);

        if (pageIndicator != null) {
            containerLayout.addView(pageIndicator);
        }

        // The finished container is handed to the inherited a(...) together with the orientation.
        a(containerLayout, false, orientation);
    }

    private void setAdData(com.facebook.ads.internal.adapters.a.g adDataBundle) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/f;->a(Lcom/facebook/ads/internal/adapters/a/g;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a/f;->a(Lcom/facebook/ads/internal/adapters/a/g;)V");
        // When the SDK is disabled, no fields are read and adItems stays unset for the layout that
        // follows.
        readAdData(adDataBundle);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/a/f;->a(Lcom/facebook/ads/internal/adapters/a/g;)V");
    }

    private void readAdData(com.facebook.ads.internal.adapters.a.g adDataBundle) {

        placementId = adDataBundle.c();

        trackingId = adDataBundle.e();
        minViewabilityPercent = adDataBundle.f();
        minViewabilityDuration = adDataBundle.g();

        List<h> ads = adDataBundle.d();

        // Each entry records its index and the total count. For three ads the entries are b(0, 3,
        // ad0), b(1, 3, ad1) and b(2, 3, ad2).
        adItems = new ArrayList<>(ads.size());

        for (int i = 0; i < ads.size(); i++) {
            h ad = ads.get(i);
            adItems.add(new b(i, ads.size(), ad));
        }
    }

    private void setUpForVerticalOrientation(com.facebook.ads.internal.view.d.a.a pagerController) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/f;->a(Lcom/facebook/ads/internal/view/d/a/a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/d/a/f;->a(Lcom/facebook/ads/internal/view/d/a/a;)V");
        // This runs only in portrait, so landscape layouts get neither snapping nor an indicator.
        attachPageIndicator(pagerController);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/a/f;->a(Lcom/facebook/ads/internal/view/d/a/a;)V");
    }

    private void attachPageIndicator(com.facebook.ads.internal.view.d.a.a pagerController) {

        // Snap helper for switching between pages
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // The snap helper settles a scroll on a single page instead of stopping between items.
        snapHelper.attachToRecyclerView(recyclerView);

        // Move the page indicator along with the selected page
        pagerController.a(new d.a() {
            @Override
            public void a(final int newPosition) {
                // The callback is registered before the indicator exists, and clearViews can null
                // it later, so the null check skips updates while no indicator is present.
                if (pageIndicator != null) {
                    pageIndicator.a(newPosition);
                }
            }
        });

        // One indicator position per ad. It is given the fixed height and top margin from the
        // static dimensions.
        pageIndicator = new com.facebook.ads.internal.view.component.e(getContext(), d_3.a(), adItems.size());
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, indicatorHeight);
        indicatorParams.setMargins(0, topMargin, 0, 0);
        pageIndicator.setLayoutParams(indicatorParams);
    }

    static void initDimensions() {
        // Each dimension is a base value multiplied by y.b and truncated to int. For example, if
        // y.b were 3, padding would be 24 and the toolbar 144.
        toolbarHeight = (int) (48 * y.b);
        padding = (int) (8 * y.b);
        indicatorHeight = (int) (8 * y.b);
        bottomBarHeight = (int) (56 * y.b);
        topMargin = (int) (12 * y.b);
    }

    static {
        // The dimensions are zeroed first, so if the SDK check fails they stay 0 and the layout
        // math in buildLayout uses no padding or bar heights.
        toolbarHeight = 0;
        padding = 0;
        indicatorHeight = 0;
        bottomBarHeight = 0;
        topMargin = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/d/a/f;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/d/a/f;-><clinit>()V");
            initDimensions();
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/d/a/f;-><clinit>()V");
        }
    }
}
