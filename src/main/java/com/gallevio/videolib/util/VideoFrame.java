package com.gallevio.videolib.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * One frame of a video file: its path and index, and once read, the video's frame count and the
 * frame's bitmap (null past the last frame).
 */
public final class VideoFrame {

    public final String path;
    public final int index;
    public int frameCount;
    public Bitmap bitmap;

    public VideoFrame(String path, int index) {
        this.path = path;
        this.index = index;
    }

    /**
     * Reads the frame through the platform's media retriever: frame index of n frames is taken at
     * index/n of the video's duration.
     */
    public static VideoFrame read(String path, int index) throws IOException {
        VideoFrame frame = new VideoFrame(path, index);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String count = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
            frame.frameCount = count == null ? 0 : Integer.parseInt(count);
            if (index < frame.frameCount) {
                long durationMs = Long.parseLong(
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                frame.bitmap = retriever.getFrameAtTime(durationMs * 1000 * index / frame.frameCount,
                        MediaMetadataRetriever.OPTION_CLOSEST);
            }
        } finally {
            retriever.release();
        }
        return frame;
    }

    /** Frees the frame's bitmap, unless it has been recycled already. */
    public void release() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }
}
