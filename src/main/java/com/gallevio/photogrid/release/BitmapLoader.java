package com.gallevio.photogrid.release;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.gallevio.videolib.util.VideoFrame;

/**
 * Produces a bitmap of a fixed width and height for one video frame, identified by its path and
 * index.
 */
public final class BitmapLoader implements com.bumptech.glide.load.a.c_2
{
    private String cacheKey;
    private int cacheVersion;
    private final int width;
    private final int height;

    public BitmapLoader(final VideoFrame source, final int width, final int height) {
        // The path must be non-null, because b() calls hashCode on it.
        this.cacheKey = source.path;
        this.cacheVersion = source.index;
        this.width = width;
        this.height = height;
    }

    private Bitmap createBitmap() throws Exception {
        Bitmap bitmap = null;
        final VideoFrame frame = new VideoFrame();
        try {
            // When the index is past the frame count, a blank ARGB_8888 bitmap of the requested
            // size is returned instead of a frame.
            if (this.cacheVersion > frame.frameCount) {
                bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
                new Canvas(bitmap).drawColor(0);
            }
            else {
                final Bitmap frameBitmap = frame.bitmap;
                if (frameBitmap != null && !frameBitmap.isRecycled()) {
                    final Bitmap scaledBitmap = Bitmap.createScaledBitmap(frameBitmap, this.width, this.height, false);
                    frameBitmap.recycle();
                    bitmap = scaledBitmap;
                }
            }
        }
        catch (OutOfMemoryError outOfMemoryError) {
            // After an OutOfMemoryError, null is returned and release still runs.
            outOfMemoryError.printStackTrace();
        }
        frame.release();
        return bitmap;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final String b() {
        // Example: path "a.mp4" at 320x240, index 3 gives "[<hash>-a.mp4-320-240-3]". Any change
        // to path, size or index changes the string.
        return "[" + this.cacheKey.hashCode() + "-" + this.cacheKey + "-" + this.width + "-" + this.height + "-" + this.cacheVersion + "]";
    }

    @Override
    public final Object a(final int priority) throws Exception {
        return this.createBitmap();
    }
}
