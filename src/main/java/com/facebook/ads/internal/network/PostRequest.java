/*
 * Builds POST requests, either form-encoded from HttpParams or with a caller-supplied content type
 * and raw body.
 */
package com.facebook.ads.internal.network;

public class PostRequest extends HttpRequest {
    public PostRequest(String url, HttpParams params) {
        // params reach the superclass as null and are used here only to supply the body; a null
        // params leaves the body unset.
        super(url, null);
        method = RequestMethod.POST;
        this.url = url;
        contentType = "application/x-www-form-urlencoded;charset=UTF-8";
        if (params != null) {
            body = params.getBody();
        }
    }

    public PostRequest(String url, HttpParams params, String contentType, byte[] body) {
        super(url, params);
        method = RequestMethod.POST;
        // Content type and body are used exactly as the caller gives them, and params pass to the
        // superclass unchanged.
        this.contentType = contentType;
        this.body = body;
    }
}
