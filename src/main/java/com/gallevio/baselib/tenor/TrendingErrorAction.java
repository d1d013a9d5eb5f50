/*
 * Error handler for trending calls: any error, network or decoding, becomes the listener's
 * onFailure on the main thread.
 */
package com.gallevio.baselib.tenor;

final class TrendingErrorAction implements rx.functions.Action1 {
    final TenorClient client;
    final TenorResultListener listener;

    TrendingErrorAction(TenorClient client, TenorResultListener listener) {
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
