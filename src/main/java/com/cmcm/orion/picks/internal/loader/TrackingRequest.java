package com.cmcm.orion.picks.internal.loader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of a report's attach list: the ad it is about, as a JSON object.
 */
public final class TrackingRequest {
    private final JSONObject json = new JSONObject();

    /**
     * rank is the ad's place in the list it was shown in and count that list's size; -1 when not
     * known.
     */
    public TrackingRequest(String pkg, int src, String extra, int rank, int count) {
        put("pkg", pkg == null ? "" : pkg);
        put("src", src);
        put("extra", extra == null ? "" : extra);
        put("rank", rank);
        put("count", count);
    }

    /** Adds one more field; a null name adds nothing. */
    public void setParams(String name, String value) {
        if (name != null) {
            put(name, value == null ? "" : value);
        }
    }

    private void put(String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String encode() {
        return json.toString();
    }
}
