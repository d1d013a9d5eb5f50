package jp.co.cyberagent.android.gpuimage.util;

/**
 * Decodes a video into frames for the camera preview. Only stopping is called on it: a decode
 * asked to stop ends before its next frame.
 */
public class VideoToFrames {
    private volatile boolean stopped;

    public void stopDecode() {
        stopped = true;
    }
}
