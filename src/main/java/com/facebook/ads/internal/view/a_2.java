package com.facebook.ads.internal.view;

/**
 * A full-screen ad view that an activity hosts: a(boolean) pauses it, b(boolean) resumes it.
 */
public interface a_2 {
    void a(boolean fromUser);

    void b(boolean fromUser);

    void onDestroy();

    /** Hears the view's events, as action strings. */
    interface a {
        void a(String event);
    }
}
