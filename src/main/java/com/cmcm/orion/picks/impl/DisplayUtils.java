package com.cmcm.orion.picks.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.cmcm.orion.adsdk.AdReporter;
import com.cmcm.orion.utils.CommonUtils;

import java.io.File;
import java.io.InputStream;

/** File, url, bitmap and view helpers of the brand cards' material. */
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

    /** The extension of url's path, without its dot; "" when it has none. */
    static String getFileExtension(String url) {
        String path = url == null ? null : Uri.parse(url.trim()).getPath();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1);
    }

    static String getExtension(String url) {
        return getFileExtension(url);
    }

    /** A view playing the GIF of in (closed here), or null when it can't be decoded. */
    static View createGifView(InputStream in, Context context) {
        try {
            GifMovieView view = new GifMovieView(context);
            return view.loadStream(in) ? view : null;
        } finally {
            AdEventReporter.closeQuietly(in);
        }
    }

    /** A view showing bitmap over its whole area, or null without a bitmap. */
    static View createBitmapView(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return null;
        }
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageBitmap(bitmap);
        return view;
    }

    static View createImageView(Bitmap bitmap, Context context) {
        return createBitmapView(bitmap, context);
    }

    static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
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

    static Bitmap decodeBitmapFile(String path) {
        return decodeBitmap(path);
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
