/*
 * Each constant pairs a numeric code with the message used when no specific one is given;
 * adErrorTypeFromCode maps a code received back to its constant.
 */
package com.facebook.ads.internal.protocol;

/**
 * The kinds of error an ad request reports, each with its code and default message.
 */
public enum AdErrorType {
    NETWORK_ERROR(1000, "Network Error"),
    NO_FILL(1001, "No fill"),
    LOAD_TOO_FREQUENTLY(1002, "Ad was re-loaded too frequently"),
    AD_REQUEST_FAILED(1111, "Failed to send ad request"),
    PARSER_FAILURE(1201, "Failed to parse the server response"),
    UNKNOWN_RESPONSE(1202, "Unknown response from the server"),
    ERROR_MESSAGE(1203, "Server error");

    private final int code;
    private final String defaultMessage;

    AdErrorType(int code, String defaultMessage) {
        this.code = code;
        this.defaultMessage = defaultMessage;
    }

    public String getDefaultErrorMessage() {
        return defaultMessage;
    }

    /** The type with this code, or the fallback for a code no type has. */
    public static AdErrorType adErrorTypeFromCode(int code, AdErrorType fallback) {
        // A linear scan over values(). Example: 1201 gives PARSER_FAILURE, while 1500 matches
        // nothing and returns the fallback, which is null if the caller passed null.
        for (AdErrorType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return fallback;
    }
}
