/*
 * Builds a whole option tree recursively in the constructor. Each node reads its own fields, then
 * builds one child per entry of its "options" array, passing itself as the parent so e() can walk
 * back up. Nodes don't change after construction, and d() hands out a read-only view of the
 * children.
 */
package com.facebook.ads.internal.c;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node of an option tree of the report flow: its key, label, description and sub-options.
 */
public class c {
    private final String a;
    private final String b;
    private final String c;
    private final List<c> d = new ArrayList<>();
    private final c e;

    /** Reads {"key", "label", "description", "options": [...]}; null gives a node with no options. */
    c(JSONObject node, c parent) {
        // optString without a fallback gives "" for a missing key, so none of the three texts
        // comes from a missing key as null.
        this.a = node == null ? "" : node.optString("key");
        this.b = node == null ? "" : node.optString("label");
        this.c = node == null ? "" : node.optString("description");
        this.e = parent;
        JSONArray options = node == null ? null : node.optJSONArray("options");
        // A missing or non-array "options" leaves the list empty. An entry that isn't an object
        // becomes a child built from null, with empty texts and no children.
        for (int i = 0; options != null && i < options.length(); i++) {
            // The recursion goes exactly as deep as the JSON nests.
            d.add(new c(options.optJSONObject(i), this));
        }
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public String c() {
        return c;
    }

    public List<c> d() {
        return Collections.unmodifiableList(d);
    }

    /** The node above, or null at the root. */
    public c e() {
        return e;
    }
}
