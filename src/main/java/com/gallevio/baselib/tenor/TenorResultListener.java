/*
 * Callback for trending and search calls: the result list on success, and a bare signal on
 * failure.
 */
package com.gallevio.baselib.tenor;

import java.util.List;

import com.gallevio.baselib.tenor.model.SearchResult;

public interface TenorResultListener {
    void onSuccess(List<SearchResult> list);

    void onFailure();
}
