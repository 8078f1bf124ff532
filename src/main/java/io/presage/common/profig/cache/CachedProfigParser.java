/*
 * Turns stored profig text into a CachedProfig. Null, invalid JSON and JSON without an enabled key
 * all yield enabled true, so a parse never fails.
 */
package io.presage.common.profig.cache;

import org.json.JSONException;
import org.json.JSONObject;

public final class CachedProfigParser {
    /** A missing or unreadable profig gives the defaults: enabled. */
    public static CachedProfig parse(String profig) {
        if (profig == null) {
            return new CachedProfig(true);
        }
        try {
            return new CachedProfig(new JSONObject(profig).optBoolean("enabled", true));
        } catch (JSONException e) {
            return new CachedProfig(true);
        }
    }
}
