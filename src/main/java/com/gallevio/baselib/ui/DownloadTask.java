/*
 * Starts a file download as soon as it is constructed. It wires a DownloadTaskHandler and a
 * DownloadTaskListener to a FileDownloader and runs the downloader on a new thread. Events come
 * back to the callback through the handler.
 */
package com.gallevio.baselib.ui;

import com.gallevio.baselib.network.FileDownloader;

public final class DownloadTask {
    private final String url;
    private final String savePath;
    private final String decompressPath;
    /**
     * Package-visible so that DownloadTaskHandler can cancel it and set it to null when the
     * download ends.
     */
    FileDownloader downloader;
    private DownloadTaskHandler handler = null;

    public DownloadTask(String url, String savePath, String decompressPath, DownloadCallback callback) {
        this.url = url;
        this.savePath = savePath;
        this.decompressPath = decompressPath;
        // The handler binds to the constructing thread's Looper, so construction must happen on a
        // thread that has one.
        this.handler = new DownloadTaskHandler(this, callback);
        downloader = new FileDownloader(this.url, this.savePath, this.decompressPath, new DownloadTaskListener(handler));
        downloader.setConnectTimeout(20000);
        downloader.setReadTimeout(20000);
        Thread t = new Thread(downloader, "DownLoader");
        t.start();
    }
}
