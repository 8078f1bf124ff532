/*
 * Wraps a failed request's exception together with the HttpResponse received, if any, and times
 * its own construction and response lookup through SafeDK. The public constructor chains through
 * two private ones. The first logs and takes the stats instance, and the second starts a
 * measurement if the SDK is enabled and builds the exception, after which the first stops the
 * measurement. When the SDK is disabled the exception holds only a fixed message, no cause and no
 * response, and getResponse returns null.
 */
package com.facebook.ads.internal.network;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class HttpException extends Exception {

    private static final long serialVersionUID = -2413629666163901633L;
    /**
     * Stays null when the SDK was disabled at construction.
     */
    private HttpResponse response;

    public HttpException(Exception exc, HttpResponse response) {
        // logConstruction is evaluated before the chained constructor runs, so the log line and
        // instance lookup happen first.
        this(exc, response, logConstruction());
    }

    private HttpException(Exception exc, HttpResponse response, StartTimeStats instance) {
        // startMeasureIfEnabled runs before the superclass constructor, so the measured span
        // covers building the exception, and stopMeasure runs after it finishes.
        this(exc, response, startMeasureIfEnabled());
        instance.stopMeasure("Lcom/facebook/ads/internal/r/a/m;-><init>(Ljava/lang/Exception;Lcom/facebook/ads/internal/r/a/n;)V");
    }

    // When the SDK is disabled only a fixed message is kept; otherwise the message and cause match Exception(Throwable).
    private HttpException(Exception exc, HttpResponse response, boolean enabled) {
        super(enabled ? (exc == null ? null : exc.toString()) : "SafeDK: SDK com.facebook.ads has been disabled",
                enabled ? exc : null);
        if (enabled) {
            this.response = response;
        }
    }

    private static StartTimeStats logConstruction() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/r/a/m;-><init>(Ljava/lang/Exception;Lcom/facebook/ads/internal/r/a/n;)V");
        return StartTimeStats.getInstance();
    }

    private static boolean startMeasureIfEnabled() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/r/a/m;-><init>(Ljava/lang/Exception;Lcom/facebook/ads/internal/r/a/n;)V");
        return DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/r/a/m;-><init>(Ljava/lang/Exception;Lcom/facebook/ads/internal/r/a/n;)V");
    }

    public HttpResponse getResponse() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/r/a/m;->a()Lcom/facebook/ads/internal/r/a/n;");
        // A disabled SDK gives null even when a response was stored, so callers must treat null as
        // no response.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/r/a/m;->a()Lcom/facebook/ads/internal/r/a/n;");
        HttpResponse httpResponse = getRawResponse();
        instance.stopMeasure("Lcom/facebook/ads/internal/r/a/m;->a()Lcom/facebook/ads/internal/r/a/n;");
        return httpResponse;
    }

    /**
     * Returns the field with no logging or timing; getResponse wraps this call in a measurement.
     */
    public HttpResponse getRawResponse() {
        return this.response;
    }

}
