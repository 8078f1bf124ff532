/*
 * Holds the body text of a successful network response as an immutable value. Equality, hashing
 * and the text form all derive only from that body, so two instances with equal bodies, or both
 * null, compare equal and hash alike.
 */
package io.presage.network;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResponse extends NetworkResponse {
    private final String responseBody;

    public SuccessResponse(String str) {
        this.responseBody = str;
    }

    public final String getResponseBody() {
        return this.responseBody;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SuccessResponse) && Intrinsics.areEqual(this.responseBody, ((SuccessResponse) obj).responseBody);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.responseBody;
        // A null body hashes to 0, which matches equals, since Intrinsics.areEqual treats two null
        // bodies as equal.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "SuccessResponse(responseBody=" + this.responseBody + ")";
    }
}
