/*
 * An immutable pair of a throwable and a context string; the fields are package-private so
 * ErrorReporter can read them without getters.
 */
package com.facebook.ads.internal.reporting;

/**
 * An error to report: what failed, and what the code was doing.
 */
public class ErrorInfo {
    final Throwable a;
    final String b;

    private ErrorInfo(Throwable error, String context) {
        this.a = error;
        this.b = context;
    }

    public static ErrorInfo create(Throwable error, String context) {
        return new ErrorInfo(error, context);
    }
}
