/*
 * Callbacks of an asynchronous request: its response, or the exception that ended it.
 */
package com.facebook.ads.internal.network;

public interface ResponseListener {
    void onResponse(HttpResponse response);

    void onError(Exception e);
}
