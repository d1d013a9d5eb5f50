/*
 * A StreamHandler whose readResponse decodes the whole response body as a UTF-8 String, matching
 * the StringCallback it takes; a null stream gives null.
 */
package com.gallevio.baselib.network;

import com.gallevio.baselib.io.FileUtils3;

import java.io.InputStream;

public final class TextResponseHandler extends StreamHandler {

    @Override
    protected Object readResponse(InputStream is) throws Exception {

        if (is == null) {
            return null;
        }
        return FileUtils3.readString(is, "UTF-8");

    }

    public TextResponseHandler(String url, StringCallback callback) {
        super(url, callback);
    }

    @Override
    protected void onResponse(int statusCode, InputStream is) {
        super.onResponse(statusCode, is);
    }
}
