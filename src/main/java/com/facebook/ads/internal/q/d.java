/*
 * Reads the property on every call, so a value changed at run time applies to the next request.
 */
package com.facebook.ads.internal.q;

/**
 * The ad server endpoint, a setting of the app: the system property "ads.server.url". There is no
 * built-in address.
 */
public class d {
    public static String a() {
        return System.getProperty("ads.server.url");
    }
}
