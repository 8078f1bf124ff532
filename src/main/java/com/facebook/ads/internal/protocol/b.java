/*
 * A checked exception that carries its AdErrorType, so a catcher can turn it into an error object
 * with protocol.a.a(b).
 */
package com.facebook.ads.internal.protocol;

/**
 * A request that can't be served as asked, with the error type to report.
 */
public class b extends Exception {
    private final AdErrorType a;

    public b(AdErrorType type, String message) {
        super(message);
        this.a = type;
    }

    public AdErrorType a() {
        return a;
    }
}
