package jp.co.cyberagent.android.gpuimage.face;

import java.util.List;

/**
 * One layout of a face sticker, read with Gson from a layout file: the items drawn on each face.
 */
public class FaceBean {
    public List<Item> itemList;
    /**
     * Uptime of the first frame shown; 0 until the sticker starts.
     */
    public transient long firstFrameTime;

    /**
     * One animated image: frames 0.png .. (frameCount-1).png in folderName, placed at the mean of
     * the anchor key points, scaled to the face against baseFaceWidth.
     */
    public static class Item {
        public String folderName;
        public int frameCount;
        public int baseFaceWidth;
        public int offsetAnchorX;
        public int offsetAnchorY;
        public float scaleToFace;
        public float rotateAngle;
        public int[] anchorToKeyPoint;
        /**
         * 1: drawn once, not on every face.
         */
        public int singleton;
        public int animateLoop;
        /**
         * 1: shown only while the mouth is open.
         */
        public int motionType;
        /**
         * Frame to show and frame whose texture is loaded; they differ until the texture is loaded.
         */
        public transient int currentFrame;
        public transient int lastFrame = -1;
    }
}
