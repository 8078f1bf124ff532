/*
 * Builds one f in onCreate from the launching Intent and any saved state, then makes it the entire
 * content view. Every later lifecycle callback is forwarded to that same f, in the activity's own
 * order. The only path back from f is the a_2.a callback, which may end the activity.
 */
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.facebook.ads.internal.view.a_2;
import com.facebook.ads.internal.view.d.a.f;

/**
 * The activity that shows a full-screen ad: the carousel of the ads in the Intent's extra
 * "ad_data_bundle". The screen's events reach the app as local broadcasts with the event as their
 * action; the finish and close events also end the activity.
 */
public class AudienceNetworkActivity extends Activity {
    /**
     * Set in onCreate. Every other callback dereferences it, relying on onCreate having run first.
     */
    private f a;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a = new f(this, new com.facebook.ads.internal.o.c(this), new com.facebook.ads.internal.f.b(this),
                new a_2.a() {
                    @Override
                    public void a(String event) {
                        // LocalBroadcastManager delivers only inside this app's process, so these
                        // events never leave the app.
                        android.support.v4.content.LocalBroadcastManager.getInstance(AudienceNetworkActivity.this)
                                .sendBroadcast(new Intent(event));
                        // The broadcast is sent before this check, so listeners also hear the two
                        // events that end the activity.
                        if (event.equals("com.facebook.ads.adreporting.FINISH_AD_REPORTING_FLOW")
                                || event.equals("com.facebook.ads.interstitial.dismissed")) {
                            finish();
                        }
                    }
                });
        // savedInstanceState is null on a fresh start and non-null after a recreation. f is
        // configured with both before it becomes the content view.
        a.a(getIntent(), savedInstanceState, this);
        setContentView(a);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so f's state goes into the same bundle that onCreate receives on
        // recreation.
        a.a(outState);
    }

    @Override
    protected void onPause() {
        // This mirrors onResume: f is told before the activity's own pause, and after the
        // activity's own resume.
        a.a(false);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        a.b(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This reaches only configuration changes that the activity handles itself instead of
        // being recreated.
        a.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // f is released before super.onDestroy, while the activity is still fully alive.
        a.onDestroy();
        super.onDestroy();
    }
}
