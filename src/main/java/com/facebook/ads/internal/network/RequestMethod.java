/*
 * Maps each HTTP method to its verb string and whether a request body is written; the client
 * writes a body only when isDoOutput is true.
 */
package com.facebook.ads.internal.network;

public enum RequestMethod {
    GET("GET", false),
    POST("POST", true);

    private final String value;
    private final boolean doOutput;

    RequestMethod(String value, boolean doOutput) {
        this.value = value;
        this.doOutput = doOutput;
    }

    public String getValue() {
        return value;
    }

    public boolean isDoOutput() {
        return doOutput;
    }

    public boolean isDoInput() {
        return true;
    }
}
