/*
 * Fire-and-forget contract: execute returns no response or status to its caller.
 */
package com.facebook.ads.internal.network;

public interface RequestExecutor {
    void execute(HttpRequest request);
}
