/*
 * Error handler for search calls, which TenorClient runs on the main thread: any error becomes the
 * listener's onFailure, with no error details passed on.
 */
package com.gallevio.baselib.tenor;

final class SearchErrorAction implements rx.functions.Action1 {
    final TenorClient client;
    final TenorResultListener listener;

    SearchErrorAction(TenorClient client, TenorResultListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void call(Object obj) {
        // With a null listener the error is dropped.
        if (this.listener != null) {
            this.listener.onFailure();
        }
    }
}
