/*
 * Produces a bitmap of a fixed width and height from one frame of a video source, as a Glide
 * DataFetcher. The constructor captures the source's path and index. Glide calls getId for the
 * cache key and loadData to build the bitmap. loadData reads the frame, scales it to the requested
 * size and releases the frame, or returns a blank bitmap of that size when the index is past the
 * frame count.
 */
package com.gallevio.photogrid.release;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.gallevio.videolib.util.VideoFrame;

public final class BitmapLoader implements DataFetcher<Bitmap>
{
    private String cacheKey;
    private int cacheVersion;
    private final int width;
    private final int height;

    public BitmapLoader(final VideoFrame source, final int width, final int height) {
        // The path must be non-null, because getId() calls hashCode on it.
        this.cacheKey = source.path;
        this.cacheVersion = source.index;
        this.width = width;
        this.height = height;
    }

    /**
     * Returns null when the frame's bitmap is null or already recycled, or when allocation throws
     * OutOfMemoryError; that error is printed, not rethrown.
     */
    private Bitmap createBitmap() throws Exception {
        Bitmap bitmap = null;
        final VideoFrame frame = VideoFrame.read(this.cacheKey, this.cacheVersion);
        try {
            if (this.cacheVersion > frame.frameCount) {
                bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
                // Clears the new bitmap to color 0, so frames past the end come back as an empty
                // image of the requested size.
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
            outOfMemoryError.printStackTrace();
        }
        frame.release();
        return bitmap;
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final String getId() {
        // The id joins the path's hash, the path, the target size and the index, so loaders
        // differing in any of these get distinct cache entries.
        return "[" + this.cacheKey.hashCode() + "-" + this.cacheKey + "-" + this.width + "-" + this.height + "-" + this.cacheVersion + "]";
    }

    @Override
    public final Bitmap loadData(final Priority priority) throws Exception {
        return this.createBitmap();
    }
}
