/*
 * Runs one ad request at a time and reports either a parsed success or an error to the listener
 * set with a(a). a(b) first drops any client still in flight, then may answer from the throttling
 * state in q.a without using the network. Otherwise it posts the request parameters from a pooled
 * thread through client g, whose callbacks return through the listener built by b(). a(String)
 * parses the body, passes throttle intervals and cacheable bodies back to q.a, checks a SHA-1
 * digest and hands on the result. Every delivery ends with a(), which clears g so that late
 * callbacks are ignored.
 */
package com.facebook.ads.internal.q;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.network.HttpException;
import com.facebook.ads.internal.network.HttpResponse;
import com.facebook.ads.internal.network.ResponseListener;
import com.facebook.ads.internal.s.a.i;
import com.facebook.ads.internal.util.n;
import com.facebook.ads.internal.util.u;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONException;

public class c {

    /**
     * The thread factory and the cached pool are created only by the static block, and both stay
     * null when the SDK is disabled at class load.
     */
    private static n i_3 = null;
    private static ThreadPoolExecutor j = null;
    public interface a {
        void a(g successResponse);

        void a(com.facebook.ads.internal.protocol.a adError);
    }

    private final Context a_3;
    private final e b_3;
    private final com.facebook.ads.internal.n.a c_3;
    /**
     * Listener for results; when it is null, results are dropped but cleanup still runs.
     */
    private a e_3;
    /**
     * Client of the request now in flight; the listener from b() compares against it to discard
     * callbacks from dropped requests.
     */
    private com.facebook.ads.internal.r.a.a g;
    /**
     * Last request passed to a(b), used as the throttling key when its response or error arrives.
     */
    private b f_3;
    private final String h;
    /**
     * Parameters of the last request sent, read back for CLIENT_REQUEST_ID when the response is
     * parsed; null until a request is sent.
     */
    private Map<String, String> d_3;

    public c(Context context) {
        this.a_3 = context.getApplicationContext();
        this.b_3 = e.a();
        this.c_3 = com.facebook.ads.internal.n.a.G(this.a_3);
        this.h = d.a();
    }

    /**
     * Drops the current client, if any, so its listener's callbacks no longer match g and are
     * ignored. It is called before each new request and after each delivery.
     */
    public void a() {
        if (g != null) {
            g.c(1);
            g.b(1);
            g = null;
        }
    }

    public void a(final b adRequest) {
        // Runs first so that a response to an earlier request cannot reach the listener after this
        // one starts.
        a();

        // fail fast if no connection is available
        u.a networkState = u.a(this.a_3);
        // State u.a.b is reported at once as NETWORK_ERROR, before the request is stored or any
        // throttling state is read.
        if (networkState == u.a.b) {
            a(new com.facebook.ads.internal.protocol.a(AdErrorType.NETWORK_ERROR, "No network connection"));
            return;
        }

        // save reference to ad request
        this.f_3 = adRequest;

        com.facebook.ads.internal.i.a.a(a_3);

        // Check ad request cache to determine if we should hit the server or not.
        if (com.facebook.ads.internal.q.a.a(adRequest)) {
            // A response string stored earlier by a(String) is parsed as if it had just arrived;
            // with none stored, the caller gets LOAD_TOO_FREQUENTLY.
            String token = com.facebook.ads.internal.q.a.c(adRequest);
            if (token != null) {
                a(token);
            } else {
                a(com.facebook.ads.internal.protocol.a.a(AdErrorType.LOAD_TOO_FREQUENTLY, null));
            }
        } else if (j == null) {
            // Without the pool (the SDK was disabled when this class loaded) nothing is sent.
            a(com.facebook.ads.internal.protocol.a.a(AdErrorType.AD_REQUEST_FAILED, null));
        } else {

            // The task runs on a pool thread, so the writes to g and d_3, and the listener calls
            // they lead to, happen off the caller's thread.
            j.submit(new Runnable() {
                @Override
                public void run() {
                    com.facebook.ads.internal.d.b.a(c.this.a_3);
                    com.facebook.ads.internal.k.c.a(c.this.a_3);

                    // When e().a() is true, no network call is made. A failure from e().a(...) is
                    // reported instead of the payload.
                    if (adRequest.e().a()) {
                        try {
                            adRequest.e().a(com.facebook.ads.internal.d.b.b_3);
                        } catch (com.facebook.ads.internal.protocol.b e) {
                            a(com.facebook.ads.internal.protocol.a.a(e));
                            return;
                        }
                        a(adRequest.e().b());
                        return;
                    }
                    d_3 = adRequest.f();
                    try {
                        // Adds the Base64 (NO_WRAP) encoding of the package name, a space and the
                        // installer package name. Any failure is swallowed, so the request still
                        // goes out without this entry. A null installer name is concatenated as
                        // the text "null".
                        d_3.put("M_BANNER_KEY", new String(Base64.encode((c.this.a_3.getPackageName() + " " + c.this.a_3.getPackageManager().getInstallerPackageName(c.this.a_3.getPackageName())).getBytes(), Base64.NO_WRAP)));
                    } catch (Exception ex) { }

                    // Placement types e.l, e.j, e.k and a missing type ask the client factory for
                    // caching; every other type does not.
                    boolean useCache = adRequest.c_3 == com.facebook.ads.internal.protocol.e.l
                        || adRequest.c_3 == com.facebook.ads.internal.protocol.e.j
                        || adRequest.c_3 == com.facebook.ads.internal.protocol.e.k
                        || adRequest.c_3 == null;

                    // Send the request
                    try {
                        g = com.facebook.ads.internal.s.c.d.b(c.this.a_3, useCache);
                        // g must be assigned before b() is called, because the listener captures
                        // the current g as its client; a listener built earlier would hold the old
                        // value and drop every callback. Any exception here is reported as
                        // AD_REQUEST_FAILED.
                        g.a(
                                c.this.h,
                                g.b().a(d_3),
                                b());
                    } catch (Exception e) {
                        a(com.facebook.ads.internal.protocol.a.a(
                                AdErrorType.AD_REQUEST_FAILED, e.getMessage()));
                    }
                }
            });
        }
    }

    private void a(String responseString) {
        // Any exception from parsing, digesting or the listener calls below is reported as
        // PARSER_FAILURE, so a success listener that throws also receives an error.
        try {
            f response = this.b_3.a(responseString);
            com.facebook.ads.internal.j.c meta = response.a();
            // Meta is applied for error responses too; its a().d() becomes the throttling interval
            // for this request's key in q.a.
            if (meta != null) {
                this.c_3.a(meta.b());
                com.facebook.ads.internal.c.a.a(this.a_3, meta.c());
                com.facebook.ads.internal.q.a.a(meta.a().d(), this.f_3);
            }

            switch (response.b()) {
                case c:
                    if (com.facebook.ads.internal.n.a.h(this.a_3)) {
                        com.facebook.ads.internal.e.b.a(this.a_3);
                    }

                    g successResponse = (g) response;

                    if (meta != null) {
                        if (meta.a().e()) {
                            // When meta.a().e() is set, the whole body is stored, so a later
                            // throttled request for the same key replays it instead of failing.
                            com.facebook.ads.internal.q.a.a(responseString, this.f_3);
                        }

                        String lastRequestId = null;
                        if (this.d_3 != null) {
                            lastRequestId = this.d_3.get("CLIENT_REQUEST_ID");
                        }

                        String customSegment = response.c();
                        // The digest check needs both a non-empty segment and the request id sent
                        // with this request; otherwise it is skipped.
                        if (!TextUtils.isEmpty(customSegment) && !TextUtils.isEmpty(lastRequestId)) {
                            String salt = "tQc9Cp3cFIxQREpzeJ1bnCkuTBPA0UvK";
                            // shift each letter by 13 places within its case
                            StringBuilder rotated = new StringBuilder();
                            for (int i = 0; i < salt.length(); i++) {
                                char c = salt.charAt(i);
                                if (c >= 'a' && c <= 'm' || c >= 'A' && c <= 'M') {
                                    c += 13;
                                } else if (c >= 'n' && c <= 'z' || c >= 'N' && c <= 'Z') {
                                    c -= 13;
                                }
                                rotated.append(c);
                            }

                            // The digest input is the request id, then the segment, then the
                            // rotated salt, encoded as ISO-8859-1 so each char maps to one byte.
                            // i.a turns the SHA-1 digest into the string that is compared with
                            // response.d().
                            String customSegmentInput = lastRequestId + customSegment + rotated.toString();
                            byte[] customSegmentBytes = customSegmentInput.getBytes("iso-8859-1");
                            MessageDigest customSegmentMd = MessageDigest.getInstance("SHA-1");
                            customSegmentMd.update(customSegmentBytes, 0, customSegmentBytes.length);
                            String customSegmentOutput = i.a(customSegmentMd.digest());

                            // A mismatch is only reported as a network event; the response is
                            // still delivered below.
                            if (!response.d().equals(customSegmentOutput)) {
                                com.facebook.ads.internal.s.d.a.a(this.a_3, "network",
                                        com.facebook.ads.internal.s.d.b.l,
                                        new com.facebook.ads.internal.protocol.h());
                            }

                            // Computes the same digest with the segment and the request id
                            // swapped; it is stored with the segment through h.e.a rather than
                            // compared.
                            String altCustomSegmentInput = customSegment + lastRequestId +
                                    rotated.toString();
                            byte[] altCustomSegmentBytes = altCustomSegmentInput.getBytes("iso-8859-1");
                            MessageDigest altCustomSegmentMd = MessageDigest.getInstance("SHA-1");
                            altCustomSegmentMd.update(altCustomSegmentBytes, 0, altCustomSegmentBytes.length);
                            String altCustomSegmentOutput = i.a(altCustomSegmentMd.digest());
                            com.facebook.ads.internal.h.e.a(
                                    new com.facebook.ads.internal.h.a(customSegment, altCustomSegmentOutput),
                                    this.a_3);
                        }
                        // A non-empty e() together with the request id starts an m.a run with the
                        // context.
                        if (!TextUtils.isEmpty(response.e()) && !TextUtils.isEmpty(lastRequestId)) {
                            new com.facebook.ads.internal.m.a(
                                    a_3,
                                    lastRequestId,
                                    response.e())
                                    .a();
                        }
                    }
                    // Delivered whether or not meta was present and whether or not the digest
                    // matched.
                    a(successResponse);
                    break;
                case b:
                    h errorResponse = (h) response;

                    // The error text prefers the response's own message and falls back to the raw
                    // body. The code maps through adErrorTypeFromCode, with ERROR_MESSAGE as the
                    // default.
                    String errorMessage = responseString;
                    String message = errorResponse.f();
                    if (message != null) {
                        errorMessage = message;
                    }
                    a(com.facebook.ads.internal.protocol.a.a(
                            AdErrorType.adErrorTypeFromCode(
                                    errorResponse.g(),
                                    AdErrorType.ERROR_MESSAGE),
                            errorMessage));
                    break;
                default:
                    // Any other response type goes out as UNKNOWN_RESPONSE, with the raw body as
                    // its message.
                    a(com.facebook.ads.internal.protocol.a.a(
                            AdErrorType.UNKNOWN_RESPONSE, responseString));
                    break;
            }
        } catch (Exception e) {
            a(com.facebook.ads.internal.protocol.a.a(
                    AdErrorType.PARSER_FAILURE, e.getMessage()));
        }
    }

    public void a(a listener) {
        this.e_3 = listener;
    }

    private ResponseListener b() {
        return new ResponseListener() {
            // The client of this request: once it is no longer g, the request was dropped and
            // its result is ignored.
            private final com.facebook.ads.internal.r.a.a client = c.this.g;

            @Override
            public void onResponse(final HttpResponse response) {
                // A null response, or one from a dropped client, is ignored without recording a
                // load time.
                if (response == null || c.this.g != client) {
                    return;
                }

                String responseString = response.getBodyAsString();

                // Record the load time so the next request for this placement can be throttled.
                com.facebook.ads.internal.q.a.b(c.this.f_3);

                // g is cleared before parsing, so the a() call after delivery has no client to
                // drop.
                c.this.g = null;
                c.this.a(responseString);
            }

            // Reached only from onError, which has already checked that the client is current.
            void a(HttpException httpException) {
                // Record the load time so the next request for this placement can be throttled.
                com.facebook.ads.internal.q.a.b(c.this.f_3);

                c.this.g = null;

                try {
                    HttpResponse httpResponse = httpException.getResponse();
                    // A body that parses as an error response is reported with its own message and
                    // mapped code. A missing body, another response type or a JSONException falls
                    // through to NETWORK_ERROR with the exception message.
                    if (httpResponse != null) {
                        String responseString = httpResponse.getBodyAsString();
                        f response = c.this.b_3.a(responseString);

                        if (response.b() == f.a.b) {
                            h errorResponse = (h) response;

                            String errorMessage = "";
                            String message = errorResponse.f();
                            if (message != null) {
                                errorMessage = message;
                            } else {
                                errorMessage = responseString;
                            }
                            AdErrorType errType = AdErrorType.adErrorTypeFromCode(
                                    errorResponse.g(),
                                    AdErrorType.ERROR_MESSAGE);
                            c.this.a(com.facebook.ads.internal.protocol.a.a(errType, errorMessage));
                            return;
                        }
                    }
                } catch (JSONException e) {
                }

                String errorMessage = httpException.getMessage();
                c.this.a(com.facebook.ads.internal.protocol.a.a(AdErrorType.NETWORK_ERROR, errorMessage));
            }

            @Override
            public void onError(Exception e) {
                if (c.this.g != client) {
                    return;
                }
                // The check is on the exact class, so subclasses of HttpException skip body
                // parsing and go straight to NETWORK_ERROR.
                if (HttpException.class.equals(e.getClass())) {
                    a((HttpException) e);
                } else {
                    c.this.a(
                            com.facebook.ads.internal.protocol.a.a(AdErrorType.NETWORK_ERROR, e.getMessage()));
                }
            }
        };
    }

    /**
     * Error and success delivery share one order: notify the listener if one is set, then call a()
     * to drop any remaining client.
     */
    private void a(com.facebook.ads.internal.protocol.a error) {
        if (e_3 != null) {
            e_3.a(error);
        }

        a();
    }

    private void a(g response) {
        if (e_3 != null) {
            e_3.a(response);
        }

        a();
    }

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/q/c;-><clinit>()V");
        // With the SDK disabled, i_3 and j stay null, and a(b) reports AD_REQUEST_FAILED for any
        // request that reaches the pool step.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/q/c;-><clinit>()V");
            i_3 = new n();
            j = (ThreadPoolExecutor) Executors.newCachedThreadPool(i_3);
            instance.stopMeasure("Lcom/facebook/ads/internal/q/c;-><clinit>()V");
        }
    }
}
