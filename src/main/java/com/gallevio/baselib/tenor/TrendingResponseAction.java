/*
 * Routes a decoded trending reply to the listener. Empty or missing error text counts as success
 * and passes on the results list, and non-empty error text calls onFailure.
 */
package com.gallevio.baselib.tenor;

import android.text.TextUtils;

import com.gallevio.baselib.tenor.model.TenorResponse;

final class TrendingResponseAction implements rx.functions.Action1 {
    final TenorClient client;
    final TenorResultListener listener;

    TrendingResponseAction(TenorClient client, TenorResultListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void call(Object obj) {
        TenorResponse response = (TenorResponse) obj;
        // A null response triggers neither callback. The list passed to onSuccess can itself be
        // null when the reply had no results field.
        if (response != null && TextUtils.isEmpty(response.getError())) {
            if (this.listener != null) {
                this.listener.onSuccess(response.getResults());
            }
        } else if (response != null && !TextUtils.isEmpty(response.getError()) && this.listener != null) {
            this.listener.onFailure();
        }
    }
}
