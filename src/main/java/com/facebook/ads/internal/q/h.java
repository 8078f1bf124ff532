/*
 * Error response of type f.a.b that carries the server's message (f(), possibly null) and the
 * numeric code (g()) that is mapped to an AdErrorType.
 */
package com.facebook.ads.internal.q;

public class h extends f {

    private final int b;
    private final String a_4;

    public h(String errorMessage, int errorCode, com.facebook.ads.internal.j.c meta) {
        super(f.a.b, meta, null, null, null);
        this.b = errorCode;
        this.a_4 = errorMessage;
    }

    public String f() {
        return a_4;
    }

    public int g() {
        return b;
    }
}
