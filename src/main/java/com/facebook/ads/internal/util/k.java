/*
 * Builds a JSONObject from the map and returns its compact text, with strings escaped as JSON
 * requires.
 */
package com.facebook.ads.internal.util;

import org.json.JSONObject;

import java.util.Map;

/**
 * A map as a JSON object string.
 */
public class k {
    public static String a(Map<String, String> map) {
        return new JSONObject(map).toString();
    }
}
