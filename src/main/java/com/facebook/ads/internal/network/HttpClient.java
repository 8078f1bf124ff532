/*
 * Single-method abstraction over sending a request, where implementations may throw any exception.
 */
package com.facebook.ads.internal.network;

public interface HttpClient {
    HttpResponse execute(HttpRequest request) throws Exception;
}
