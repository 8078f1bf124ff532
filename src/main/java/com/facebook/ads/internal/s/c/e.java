/*
 * Opens one URL on a background thread. It rejects empty or placeholder URLs, appends an "analog"
 * parameter and any URL parameters, and then sends the request through the client from
 * d.a(context), trying up to twice. A 200 response is wrapped in f and passed to the listener on
 * the UI thread, and a failure passes null; cancellation calls the listener's a(). The placeholder
 * set is filled only when the SDK was enabled at class load.
 */
package com.facebook.ads.internal.s.c;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.internal.network.HttpParams;
import com.facebook.ads.internal.network.HttpResponse;
import com.facebook.ads.internal.util.k;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class e extends AsyncTask<String, Void, f> {

    private static String a_3;
    /**
     * Holds the placeholder URLs "#" and "null", which are rejected without a request.
     */
    private static Set<String> b;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/s/c/e;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/s/c/e;-><clinit>()V");
            safedk_e_clinit_8fb121d58a00a63a377ba99077136432();
            instance.stopMeasure("Lcom/facebook/ads/internal/s/c/e;-><clinit>()V");
        }
    }

    /**
     * Holds the latest response; a(String) overwrites it on each attempt and a(String...) wraps it
     * after a success.
     */
    private HttpResponse f;
    private Context c;
    private Map<String, String> d_3;
    private Map<String, String> e;
    private a g;

    public e(Context context) {
        this(context, null, null);
    }

    public e(Context context, Map<String, String> urlParams) {
        this(context, urlParams, null);
    }

    public e(Context context, Map<String, String> urlParams, Map<String, String> postParams) {
        this.c = context;
        // The maps are copied, so later changes by the caller do not affect the task.
        this.d_3 = urlParams != null ? new HashMap<String, String>(urlParams) : null;
        this.e = postParams != null ? new HashMap<String, String>(postParams) : null;
    }

    private String a(String query, String key, String value) {
        if (TextUtils.isEmpty(query) || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return query;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(query);
        sb.append(query.contains("?") ? "&" : "?");
        sb.append(key);
        sb.append("=");
        sb.append(URLEncoder.encode(value));
        return sb.toString();
    }

    private boolean a(String url) {
        boolean isSuccess = false;
        com.facebook.ads.internal.r.a.a client = d.a(this.c);
        try {
            // With no post parameters the client's a(url, null) is used; otherwise the parameters
            // go through HttpParams to client.b.
            if (this.e == null || this.e.size() == 0) {
                this.f = client.a(url, (HttpParams) null);
            } else {
                HttpParams params = new HttpParams();
                params.a(this.e);
                this.f = client.b(url, params);
            }
            // Only status 200 counts as success; other statuses, a null response or an exception
            // all return false.
            if (this.f != null && this.f.getStatusCode() == 200) {
                isSuccess = true;
            }
        } catch (Exception e) {
            Log.e(a_3, "Error opening url: " + url, e);
        }
        return isSuccess;
    }

    /**
     * If building the analog value throws, the URL is used without it.
     */
    private String b(String url) {
        try {
            return a(url, "analog", k.a(com.facebook.ads.internal.i.a.a()));
        } catch (Exception e) {
            return url;
        }
    }

    static void safedk_e_clinit_8fb121d58a00a63a377ba99077136432() {
        a_3 = e.class.getSimpleName();
        b = new HashSet<>();
        b.add("#");
        b.add("null");
    }

    /**
     * Only params[0] is read.
     */
    protected f a(String... params) {
        String url = params[0];
        if (TextUtils.isEmpty(url) || b.contains(url)) {
            return null;
        }
        String urlWithAnalog = b(url);
        // Parameters are appended in HashMap iteration order, so their order in the URL is not
        // defined.
        if (this.d_3 != null && !this.d_3.isEmpty()) {
            for (Map.Entry<String, String> urlParamsEntry : this.d_3.entrySet()) {
                urlWithAnalog = a(urlWithAnalog, urlParamsEntry.getKey(), urlParamsEntry.getValue());
            }
        }
        // Up to two attempts; the first successful response is returned.
        int i = 1;
        while (i <= 2) {
            if (a(urlWithAnalog)) {
                return new f(this.f);
            }
            i++;
        }
        return null;
    }

    public void a(a listener) {
        this.g = listener;
    }

    /**
     * Also delivers null when the URL was rejected or both attempts failed.
     */
    protected void a(f data) {
        if (this.g != null) {
            this.g.a(data);
        }
    }

    @Override
    protected f doInBackground(String... params) {
        return a(params);
    }

    @Override
    protected void onCancelled() {
        if (this.g != null) {
            this.g.a();
        }
    }

    @Override
    protected void onPostExecute(f data) {
        a(data);
    }

    public interface a {
        void a();

        void a(f result);
    }
}
