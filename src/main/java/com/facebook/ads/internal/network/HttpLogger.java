/*
 * Pairs a cheap enabled check with log(), so callers can skip building messages.
 */
package com.facebook.ads.internal.network;

public interface HttpLogger {
    boolean isEnabled();

    void log(String message);
}
