/*
 * Callback that reports whether an ad display succeeded or failed.
 */
package com.gallevio.ad.manager;

public interface AdDisplayCallback {
    void onSuccess();

    void onFail();
}
