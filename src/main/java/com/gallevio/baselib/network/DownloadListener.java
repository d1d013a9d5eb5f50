package com.gallevio.baselib.network;

/**
 * Hears a FileDownloader on its own thread: progress from 0 to 100, then either the result
 * (the extracted folder, or null when the archive would not extract) or an error.
 */
public interface DownloadListener {

    void onFinished(Object result);

    void onError(int code, Exception e);

    void onProgress(int progress);
}
