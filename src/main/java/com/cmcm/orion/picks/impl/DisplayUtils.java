package com.cmcm.orion.picks.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.cmcm.orion.adsdk.AdReporter;
import com.cmcm.orion.utils.CommonUtils;

import java.io.File;
import java.io.InputStream;

/** File, url and bitmap helpers of the brand cards' material. */
final class DisplayUtils {
    /** When each cached material was stored, by the MD5 of its key. */
    private static final String TIMESTAMPS = "orion_material_time";

    private DisplayUtils() {
    }

    /** True for an http url whose path ends in an image file's extension. */
    static boolean isImageUrl(String url) {
        if (!CommonUtils.isValidUrl(url)) {
            return false;
        }
        String path = Uri.parse(url.trim()).getPath();
        path = path == null ? "" : path.toLowerCase();
        return path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")
                || path.endsWith(".gif") || path.endsWith(".webp") || path.endsWith(".bmp");
    }

    /** The VAST url a video ad's tag names, the key its material is parsed and cached by; "" for none. */
    static String toCacheKey(String vastTag) {
        return CommonUtils.isValidUrl(vastTag) ? vastTag.trim() : "";
    }

    static Object readObject(InputStream in) {
        return AdEventReporter.readObjectFromStream(in);
    }

    static long getFileSize(String path) {
        return path == null ? 0 : new File(path).length();
    }

    static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** A frame of the video file at path. */
    static Bitmap getVideoFrame(String path) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } finally {
            retriever.release();
        }
    }

    static void saveTimestamp(String key, long time) {
        Context context = AdReporter.getContext();
        if (context != null) {
            context.getSharedPreferences(TIMESTAMPS, Context.MODE_PRIVATE).edit().putLong(key, time).apply();
        }
    }

    static long getTimestamp(String key) {
        Context context = AdReporter.getContext();
        return context == null ? 0 : context.getSharedPreferences(TIMESTAMPS, Context.MODE_PRIVATE).getLong(key, 0);
    }
}
