/*
 * Builds a request whose method is GET from the URL and params.
 */
package com.facebook.ads.internal.network;

public class GetRequest extends HttpRequest {
    public GetRequest(String url, HttpParams params) {
        super(url, params);
        method = RequestMethod.GET;
    }
}
