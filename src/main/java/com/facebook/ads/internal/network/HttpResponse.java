/*
 * Captures a finished HTTP exchange: the status code, final URL and header fields read from the
 * connection, plus body bytes read elsewhere. The getters return the stored references directly.
 */
package com.facebook.ads.internal.network;

import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class HttpResponse {

    private int statusCode;
    private String url;
    private Map<String, List<String>> headers;
    private byte[] body;

    public HttpResponse(HttpURLConnection urlConnection, byte[] bytes) {
        // If reading the code throws, statusCode stays 0 and url stays null, but headers and body
        // are still set; hasStatusCode treats 0 as no status code.
        try {
            statusCode = FacebookAudienceNetworkNetworkBridge.httpUrlConnectionGetResponseCode(urlConnection);
            url = urlConnection.getURL().toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        headers = urlConnection.getHeaderFields();
        body = bytes;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public String getBodyAsString() {
        if (body != null) {
            // Decodes with the platform default charset; a null body gives null, not an empty
            // string.
            return new String(body);
        }
        return null;
    }
}
