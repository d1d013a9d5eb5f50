/*
 * Filled from a JSON root by ResourceLoader, which creates each instance through its no-argument
 * constructor.
 */
package com.gallevio.baselib.resources;

import org.json.JSONObject;

public interface JsonParser {
    void parseJson(JSONObject root, boolean isFromCache, boolean isFirstTime, int fromType);
}
