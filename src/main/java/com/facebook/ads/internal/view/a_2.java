/*
 * Sets the contract between a hosting activity and a full-screen ad view: the activity forwards
 * its lifecycle into the view, and the view sends its events back out through the nested listener
 * as action strings.
 */
package com.facebook.ads.internal.view;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.ads.AudienceNetworkActivity;

/**
 * A full-screen ad view that an activity hosts: a(boolean) pauses it, b(boolean) resumes it.
 */
public interface a_2 {
    /** Builds the view for the activity's intent (its extras carry the ads). */
    void a(Intent intent, Bundle savedInstanceState, AudienceNetworkActivity activity);

    void a(Bundle outState);

    void a(boolean fromUser);

    void b(boolean fromUser);

    void onDestroy();

    /** Hears the view's events, as action strings. */
    interface a {
        void a(String event);
    }
}
