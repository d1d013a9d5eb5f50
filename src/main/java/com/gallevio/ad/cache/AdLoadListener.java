/*
 * Receives an ad load result: success, or failure carrying an int value.
 */
package com.gallevio.ad.cache;

public interface AdLoadListener {
    public abstract void onLoadFailed(int i);

    public abstract void onLoaded();
}
