package com.gallevio.baselib.network;

import com.gallevio.baselib.common.ServerSetting;
import com.gallevio.baselib.io.FileUtils3;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One GET of url, run on the thread that runs it. A 200 response's body is read by readResponse
 * and handed to the callback; any other status, or a failed read, reaches onFailure.
 */
public abstract class StreamHandler implements Runnable {

    private static final int TIMEOUT_MS = 20000;

    private final String url;
    @SuppressWarnings("rawtypes")
    private final Callback callback;

    @SuppressWarnings("rawtypes")
    protected StreamHandler(String url, Callback callback) {
        this.url = url;
        this.callback = callback;
    }

    protected abstract Object readResponse(InputStream is) throws Exception;

    @Override
    public void run() {
        HttpURLConnection connection = null;
        InputStream is = null;
        int code;
        try {
            connection = (HttpURLConnection) new URL(ServerSetting.resolve(url)).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                is = connection.getInputStream();
            }
        } catch (IOException e) {
            FileUtils3.closeQuietly(is);
            if (connection != null) {
                connection.disconnect();
            }
            callback.onFailure(-1, e);
            return;
        }
        try {
            onResponse(code, is);
        } finally {
            FileUtils3.closeQuietly(is);
            connection.disconnect();
        }
    }

    @SuppressWarnings("unchecked")
    protected void onResponse(int statusCode, InputStream is) {
        if (statusCode != HttpURLConnection.HTTP_OK) {
            callback.onFailure(statusCode, new IOException("HTTP " + statusCode + " for " + url));
            return;
        }
        Object result;
        try {
            result = readResponse(is);
        } catch (Exception e) {
            callback.onFailure(statusCode, e);
            return;
        }
        callback.onSuccess(result);
    }
}
