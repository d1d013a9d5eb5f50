/*
 * Routes a decoded search reply to the listener: empty or missing error text means success with
 * the results list, and non-empty error text means onFailure.
 */
package com.gallevio.baselib.tenor;

import android.text.TextUtils;

import com.gallevio.baselib.tenor.model.TenorResponse;

final class SearchResponseAction implements rx.functions.Action1 {
    final TenorClient client;
    final TenorResultListener listener;

    SearchResponseAction(TenorClient client, TenorResultListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void call(Object obj) {
        TenorResponse response = (TenorResponse) obj;
        // TextUtils.isEmpty treats null and "" alike. A null response reaches neither callback,
        // and results may be null when the reply had no results field.
        if (response != null && TextUtils.isEmpty(response.getError())) {
            if (this.listener != null) {
                this.listener.onSuccess(response.getResults());
            }
        } else if (response != null && !TextUtils.isEmpty(response.getError()) && this.listener != null) {
            this.listener.onFailure();
        }
    }
}
