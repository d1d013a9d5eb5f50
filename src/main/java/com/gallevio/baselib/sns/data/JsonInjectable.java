package com.gallevio.baselib.sns.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model that fills itself from a server reply's JSON; fromCache tells a cached reply from a
 * fresh one.
 */
public interface JsonInjectable {

    void injectFromJson(JSONObject data, boolean fromCache) throws JSONException;
}
