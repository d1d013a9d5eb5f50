/*
 * Gson model of a whole Tenor reply: an error string and the list of results. The response actions
 * test getError first, and only when it is empty do they read getResults. toString writes the
 * object back to JSON with a new Gson each call.
 */
package com.gallevio.baselib.tenor.model;

import com.google.gson.Gson;

import java.util.List;

public final class TenorResponse {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("error")
    private String error;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("results")
    private List<SearchResult> results = null;

    public final List<SearchResult> getResults() {
        return this.results;
    }

    public final String getError() {
        return this.error;
    }

    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }
}
