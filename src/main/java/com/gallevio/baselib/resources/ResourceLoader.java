/*
 * Loads a resource list as JSON from the network, from a cache file, or from a bundled asset when
 * that file is empty. It then builds a fresh T through its no-argument constructor, lets it parse
 * the JSON and hands it to the callback. The setters are read during load and later callbacks, so
 * they need to be set first. Network JSON overwrites the cache file and stores the fetch time
 * under prefKey, and every successful delivery goes through deliverCached reading that file.
 */
package com.gallevio.baselib.resources;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.common.ThreadPools;
import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.network.StringCallback;
import com.gallevio.baselib.network.TextResponseHandler;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResourceLoader<T extends JsonParser> implements StringCallback {

    /**
     * Two hours (7,200,000 ms): in mode 3 a cache older than this triggers a background refetch.
     */
    public static final long EXPIRY_MS = 7200000L;

    private final Class<T> type;
    /**
     * When non-null, deliverCached passes the parsed object through it and delivers the converted
     * result instead.
     */
    private ResourceConverter<T> converter;

    private File file;
    private String url;
    private String prefKey;
    /**
     * Passed to parseJson as fromType; ResourceCache sets 2 for a forced fetch and 1 otherwise.
     */
    private int mode;
    private ResourceCallback<T> callback;
    private int loadMode;

    private TextResponseHandler task;

    public ResourceLoader(Class<T> type) {
        this.type = type;
    }

    public final ResourceLoader<T> setCallback(ResourceCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public final ResourceLoader<T> setFile(File file) {
        this.file = file;
        return this;
    }

    public final ResourceLoader<T> setUrl(String url) {
        this.url = url;
        return this;
    }

    public final ResourceLoader<T> setPrefKey(String prefKey) {
        this.prefKey = prefKey;
        return this;
    }

    public final ResourceLoader<T> setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public final void load(String url, final int loadMode) {
        this.loadMode = loadMode;

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
        // -1 when never fetched, so mode 3's age check holds on the first run and starts a fetch.
        final long lastUpdate = pref.getLong(prefKey, -1);

        switch (loadMode) {
            case 1: // online
                task = new TextResponseHandler(url, this);
                ThreadPools.getExecutor().execute(task);
                break;
            case 2: // cache
                ThreadPools.getExecutor().execute(new CacheLoadRunnable(this));
                break;
            case 3: // cache, refreshed online when expired
                if (System.currentTimeMillis() - lastUpdate > EXPIRY_MS) {
                    task = new TextResponseHandler(url, this);
                    ThreadPools.getExecutor().execute(task);
                }
                // Mode 3 delivers the cached copy right away. An online result only updates the
                // file and timestamp, because onSuccess delivers only in mode 1.
                ThreadPools.getExecutor().execute(new NetworkLoadRunnable(this));
                break;
            // Any other load mode queues nothing, so the callback is never called.
            default:
                break;
        }
    }

    @Override
    public final void onSuccess(String result) {

        // Only a non-empty body that parses as a JSONObject replaces the cache file and timestamp;
        // anything else keeps the old file.
        if (!TextUtils.isEmpty(result)) {
            JSONObject json = null;
            try {
                json = new JSONObject(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (json != null) {
                FileUtils3.writeToFile(result, file, "UTF-8");
                PreferenceManager.getDefaultSharedPreferences(AppContext.getContext())
                        .edit().putLong(prefKey
                        , System.currentTimeMillis()).apply();
            }
        }
        // Mode 1 then delivers from the file, so an unparseable response still yields the previous
        // cached copy if there is one.
        if (loadMode == 1) {
            deliverCached();
        }
    }

    @Override
    public final void onFailure(int error, Exception ex) {
        // Failures reach the caller only in mode 1; in mode 3 the cached copy has already been
        // queued.
        if (loadMode == 1) {
            callback.onError(error, ex);
        }
    }

    final void deliverCached(){
        // Without a callback nothing is read, parsed or written.
        if (callback != null) {
            String str = null;

            if (file.exists() && file.length() > 0) {
                str = FileUtils3.readFromFile(file, "UTF-8");
            }

            // An empty or missing cache file falls back to the asset named by url, which is also
            // copied into the file; with no url the method returns without calling the callback.
            if (TextUtils.isEmpty(str)) {
                if (!TextUtils.isEmpty(url)) {
                    str = ResourceFileUtils.readAssetText(url);
                    FileUtils3.writeToFile(str, file, "UTF-8");
                } else {
                    return;
                }
            }

            T t = null;
            try {
                // Class.newInstance needs an accessible no-argument constructor; if creation fails
                // the caller gets error 101.
                t = type.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            if (t == null) {
                callback.onError(101, new NullPointerException("constructor exception"));
            } else {
                try {
                    // The JSON is parsed as if from cache, with isFromCache true and isFirstTime
                    // false, wherever it came from; a JSONException is only printed and no
                    // callback fires.
                    t.parseJson(new JSONObject(str), true, false, mode);
                    if (converter != null) {
                        t = converter.convert(t);
                    }
                    callback.onSuccess(t);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
