/*
 * Collects parameters in a LinkedHashMap and encodes them on demand, as a form query or as its
 * UTF-8 bytes. Adding a key twice keeps its first position but takes the later value.
 */
package com.facebook.ads.internal.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters in the order they were added, form-encoded as UTF-8.
 */
public class HttpParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    /**
     * Returns this, so calls can be chained.
     */
    public HttpParams a(Map<String, String> map) {
        params.putAll(map);
        return this;
    }

    /**
     * "k1=v1&k2=v2", each key and value URL-encoded.
     */
    public String getQuery() {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                // URLEncoder turns a space into '+', so key "a b" with value "c&d" gives
                // "a+b=c%26d". A null value is encoded as empty.
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this branch should not run.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    public byte[] getBody() {
        return getQuery().getBytes(StandardCharsets.UTF_8);
    }
}
