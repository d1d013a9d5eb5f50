package com.gallevio.cloudlib.upload;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.gallevio.baselib.common.CommonExecutors;
import com.gallevio.baselib.common.ServerSetting;
import com.gallevio.baselib.io.FileUtils3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

/**
 * The photo upload queue, kept in the app's files ({@code upload_queue.json}: the photos' paths
 * and states, oldest first). Uploads run one at a time in the background; every change of state
 * is saved and announced by the broadcast {@link #ACTION_STATUS_CHANGED}. The queue is read and
 * changed on the main thread.
 */
public final class UploadManager {

    public static final String ACTION_STATUS_CHANGED = "com.gallevio.photogrid.UploadStatusChanged";
    /** The photo upload endpoint: POST the photo's bytes, its file name in {@code name}. */
    static final String UPLOAD_URL = "https://upload.app.example/v1/photos";
    static final String QUEUE_FILE = "upload_queue.json";

    private static UploadManager instance;

    private final Context context;
    private final File queueFile;
    private final List<UploadItem> uploads = new ArrayList<UploadItem>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    /** Items queued or uploading. */
    private int pending;
    /** Decoded list thumbnails by path (ThumbnailLoadTask). */
    final LruCache<String, Bitmap> thumbnails = new LruCache<String, Bitmap>(64);

    private UploadManager(Context context) {
        this.context = context;
        this.queueFile = new File(context.getFilesDir(), QUEUE_FILE);
        load();
    }

    public static synchronized UploadManager getInstance(Context context) {
        if (instance == null) {
            instance = new UploadManager(context.getApplicationContext());
        }
        return instance;
    }

    /** A copy of the queue, oldest first. */
    public List<UploadItem> getUploads() {
        return new ArrayList<UploadItem>(uploads);
    }

    public boolean isUploading() {
        return pending > 0;
    }

    public int getTotalCount() {
        return uploads.size();
    }

    public int getFinishedCount() {
        int finished = 0;
        for (UploadItem item : uploads) {
            if (item.getState() == UploadItem.STATE_DONE) {
                finished++;
            }
        }
        return finished;
    }

    /** Uploads every photo that is not uploaded yet. */
    public void uploadAll() {
        for (UploadItem item : uploads) {
            if (item.getState() != UploadItem.STATE_DONE) {
                enqueue(item);
            }
        }
        changed();
    }

    /** Uploads the failed photo at {@code index} of {@link #getUploads()} again. */
    public void retryItem(int index) {
        if (index >= 0 && index < uploads.size() && uploads.get(index).getState() == UploadItem.STATE_FAILED) {
            enqueue(uploads.get(index));
            changed();
        }
    }

    public void clearCache() {
        thumbnails.evictAll();
    }

    private void enqueue(final UploadItem item) {
        item.setState(UploadItem.STATE_WAITING);
        pending++;
        CommonExecutors.SINGLE_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        item.setState(UploadItem.STATE_UPLOADING);
                        changed();
                    }
                });
                final boolean uploaded = send(item.getPath());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        item.setState(uploaded ? UploadItem.STATE_DONE : UploadItem.STATE_FAILED);
                        pending--;
                        changed();
                    }
                });
            }
        });
    }

    private boolean send(String path) {
        File file = new File(path);
        try {
            byte[] photo;
            try (BufferedSource source = Okio.buffer(Okio.source(file))) {
                photo = source.readByteArray();
            }
            Request request = new Request.Builder()
                    .url(ServerSetting.resolve(UPLOAD_URL) + "?name=" + URLEncoder.encode(file.getName(), "UTF-8"))
                    .post(RequestBody.create(MediaType.parse("application/octet-stream"), photo))
                    .build();
            Response response = client.newCall(request).execute();
            response.close();
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }

    /** Saves the queue and announces the change. */
    private void changed() {
        JSONArray queue = new JSONArray();
        try {
            for (UploadItem item : uploads) {
                queue.put(new JSONObject().put("path", item.getPath()).put("state", item.getState()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        FileUtils3.writeString(queue.toString(), queueFile, "UTF-8");
        context.sendBroadcast(new Intent(ACTION_STATUS_CHANGED).setPackage(context.getPackageName()));
    }

    private void load() {
        String text = FileUtils3.readString(queueFile, "UTF-8");
        if (text == null) {
            return;
        }
        try {
            JSONArray queue = new JSONArray(text);
            for (int i = 0; i < queue.length(); i++) {
                JSONObject item = queue.getJSONObject(i);
                uploads.add(new UploadItem(item.getString("path"), item.optInt("state")));
            }
        } catch (JSONException e) {
            uploads.clear();
        }
    }
}
