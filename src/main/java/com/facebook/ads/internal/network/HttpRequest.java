/*
 * Base for request types. The constructor folds the params into the URL, and subclasses set
 * method, content type and body through the protected fields.
 */
package com.facebook.ads.internal.network;

/**
 * One request. Params given here go into the URL's query.
 */
public abstract class HttpRequest {
    protected String url;
    protected RequestMethod method;
    protected String contentType;
    protected byte[] body;

    public HttpRequest(String url, HttpParams params) {
        this.url = url;
        if (params != null) {
            String query = params.getQuery();
            if (!query.isEmpty()) {
                // An existing '?' means a query is already there, so "u?x=1" with param y=2
                // becomes "u?x=1&y=2".
                this.url = url + (url.contains("?") ? "&" : "?") + query;
            }
        }
    }

    public String getUrl() {
        return url;
    }

    public RequestMethod getMethod() {
        return method;
    }

    public String getContentType() {
        return contentType;
    }

    public byte[] getBody() {
        return body;
    }
}
