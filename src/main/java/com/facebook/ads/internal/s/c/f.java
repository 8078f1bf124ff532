/*
 * An immutable holder for one response; nothing here checks whether that response succeeded.
 */
package com.facebook.ads.internal.s.c;

import com.facebook.ads.internal.network.HttpResponse;

/**
 * The result of opening a URL: the response that answered it.
 */
public class f {
    private final HttpResponse a;

    public f(HttpResponse response) {
        this.a = response;
    }

    public HttpResponse a() {
        return a;
    }
}
