/*
 * Base for the template background tasks, sharing one cache directory, a size check on that
 * directory and a way to post a code and an object to a Handler that does nothing when the handler
 * is null.
 */
package com.gallevio.cloudlib.template.download;

import android.os.Handler;
import android.os.Message;

import com.gallevio.baselib.common.BaseAsyncTask;
import com.gallevio.baselib.io.FileUtils3;

import java.io.File;

public abstract class TemplateAsyncTask<Params, Result> extends BaseAsyncTask<Params, Integer, Result> {
    public static final String cacheDir = FileUtils3.getCacheDir("template");

    public static boolean isCacheOversized() {
        // True only above 10 MB: 12 MB gives true, exactly 10 MB gives false.
        return FileUtils3.toMegaBytes(FileUtils3.sizeOf(new File(cacheDir))) > 10.0F;
    }

    public static void sendMessage(Handler handler, int code, Object obj) {
        if (null != handler) {
            Message msg = Message.obtain();
            msg.what = code;
            msg.obj = obj;
            handler.sendMessage(msg);
        }
    }
}
