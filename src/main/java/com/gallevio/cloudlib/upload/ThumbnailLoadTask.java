package com.gallevio.cloudlib.upload;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.gallevio.baselib.bitmap.BitmapLoader;

/**
 * Decodes one row's thumbnail off the UI thread and shows it, unless the row has been reused for
 * another photo meanwhile (the view's tag is the photo it shows).
 */
final class ThumbnailLoadTask implements Runnable {

    private final UploadManagerActivity activity;
    private final String path;
    private final ImageView view;
    /** Takes the thumbnail from, and keeps it in, the manager's thumbnail cache. */
    private final boolean useCache;

    ThumbnailLoadTask(UploadManagerActivity activity, String path, ImageView view, boolean useCache) {
        this.activity = activity;
        this.path = path;
        this.view = view;
        this.useCache = useCache;
    }

    @Override
    public void run() {
        Bitmap cached = useCache ? activity.uploadManager.thumbnails.get(path) : null;
        final Bitmap bitmap;
        if (cached != null) {
            bitmap = cached;
        } else {
            int size = view.getLayoutParams().width;
            bitmap = BitmapLoader.getInstance().decode(path, size, size);
            if (useCache && bitmap != null) {
                activity.uploadManager.thumbnails.put(path, bitmap);
            }
        }
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                if (path.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }
}
