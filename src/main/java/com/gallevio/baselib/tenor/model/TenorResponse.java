package com.gallevio.baselib.tenor.model;

import com.google.gson.e;

import java.util.List;

/**
 * Top-level API reply. A non-empty error means failure, and results may then be null.
 */
public final class TenorResponse {
    @com.google.gson.a.a_2
    @com.google.gson.a.c_2(a = "error")
    private String error;
    @com.google.gson.a.a_2
    @com.google.gson.a.c_2(a = "results")
    private List<SearchResult> results = null;

    public final List<SearchResult> getResults() {
        return this.results;
    }

    public final String getError() {
        return this.error;
    }

    @Override
    public final String toString() {
        return new e().a(this);
    }
}
