package nativesdk.ad.common.download;

import java.util.List;

/**
 * Told how a fetch of the server's ad list ended.
 */
public interface AdFetchListener<T> {
    void onAdsFetched(List<T> ads);

    void onError(Error error);
}
