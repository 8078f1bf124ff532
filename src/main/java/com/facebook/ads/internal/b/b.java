/*
 * Single-method callback, so it can be implemented with a lambda.
 */
package com.facebook.ads.internal.b;

import java.util.Map;

/**
 * Hears the playback reports of a video ad.
 */
public interface b {
    void a(String report, Map<String, String> data);
}
