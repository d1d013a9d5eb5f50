package com.gallevio.baselib.network;

import com.gallevio.baselib.common.ServerSetting;
import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.resources.ResourceFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into savePath on the thread that runs it, reporting progress. With a
 * decompressPath the file is a zip archive: it is extracted there (and deleted), and the listener
 * gets decompressPath, or null when extraction fails. A failed request reaches onError with the
 * HTTP status (-1 when none came). After cancel() the listener hears nothing more.
 */
public class FileDownloader implements Runnable {

    private final String url;
    private final String savePath;
    private final String decompressPath;
    private final DownloadListener listener;
    private int connectTimeout;
    private int readTimeout;
    private volatile boolean cancelled;

    public FileDownloader(String url, String savePath, String decompressPath,
            DownloadListener listener) {
        this.url = url;
        this.savePath = savePath;
        this.decompressPath = decompressPath;
        this.listener = listener;
    }

    /**
     * A fresh downloader for the same request, for a retry.
     */
    public FileDownloader(FileDownloader other) {
        this(other.url, other.savePath, other.decompressPath, other.listener);
        connectTimeout = other.connectTimeout;
        readTimeout = other.readTimeout;
    }

    public void setConnectTimeout(int millis) {
        connectTimeout = millis;
    }

    public void setReadTimeout(int millis) {
        readTimeout = millis;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        if (!download()) {
            return;
        }
        if (decompressPath == null) {
            listener.onFinished(savePath);
            return;
        }
        boolean extracted = ResourceFileUtils.unzipArchive(savePath, decompressPath);
        if (!cancelled) {
            listener.onFinished(extracted ? decompressPath : null);
        }
    }

    /**
     * True when the whole body is in savePath; a partial file is deleted.
     */
    private boolean download() {
        File file = new File(savePath);
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        boolean complete = false;
        try {
            connection = (HttpURLConnection) new URL(ServerSetting.resolve(url)).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                if (!cancelled) {
                    listener.onError(code, new IOException("HTTP " + code + " for " + url));
                }
                return false;
            }
            long length = connection.getContentLengthLong();
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long done = 0;
            int reported = -1;
            for (int n; (n = in.read(buffer)) != -1; ) {
                if (cancelled) {
                    return false;
                }
                out.write(buffer, 0, n);
                done += n;
                int progress = length > 0 ? (int) (done * 100 / length) : -1;
                if (progress > reported) {
                    reported = progress;
                    listener.onProgress(progress);
                }
            }
            out.close();
            out = null;
            complete = !cancelled;
            return complete;
        } catch (IOException e) {
            if (!cancelled) {
                listener.onError(-1, e);
            }
            return false;
        } finally {
            FileUtils3.closeQuietly(in);
            FileUtils3.closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
            if (!complete) {
                file.delete();
            }
        }
    }
}
