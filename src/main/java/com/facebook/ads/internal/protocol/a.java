/*
 * Wraps an error type with the message to show, so listeners always get a non-empty message.
 */
package com.facebook.ads.internal.protocol;

import android.text.TextUtils;

/**
 * An ad error as the listener gets it: its type and a message.
 */
public class a {
    private final AdErrorType a;
    private final String b;

    public a(AdErrorType type, String message) {
        this.a = type;
        // TextUtils.isEmpty covers both null and "". Example: a(NO_FILL, "") stores "No fill",
        // while a(NO_FILL, "none left") keeps "none left".
        this.b = TextUtils.isEmpty(message) ? type.getDefaultErrorMessage() : message;
    }

    public static a a(AdErrorType type, String message) {
        return new a(type, message);
    }

    /**
     * Converts a thrown request error into the form reported to listeners, keeping its type and
     * message.
     */
    public static a a(b e) {
        return new a(e.a(), e.getMessage());
    }

    public AdErrorType a() {
        return a;
    }

    public String b() {
        return b;
    }
}
