/*
 * Numbers the threads from 1 in creation order with an atomic counter, so concurrent calls never
 * share a name, e.g. ad-request-1, ad-request-2.
 */
package com.facebook.ads.internal.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the ad request threads and keeps them from holding the process open.
 */
public class n implements ThreadFactory {
    private final AtomicInteger a = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "ad-request-" + a.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
