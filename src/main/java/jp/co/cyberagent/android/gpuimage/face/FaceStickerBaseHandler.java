package jp.co.cyberagent.android.gpuimage.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.LruCache;

import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.imagelib.resources.facesticker.FaceStickerFiles;
import com.gallevio.imagelib.resources.facesticker.FaceStickerInfo;
import com.gallevio.imagelib.resources.facesticker.FreeCropStickerManager;

import java.io.File;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.gles.Drawable2d;
import jp.co.cyberagent.android.gpuimage.gles.Sprite2d;
import jp.co.cyberagent.android.gpuimage.gles.Texture2dProgram;

/**
 * Base of the face-sticker handlers: reads a sticker's layout files and frames, lays an item out
 * on a face and draws it. The FaceLayer picks one handler for the selected sticker, feeds it the
 * detected faces (updateTexture, off the GL thread) and has it draw (onDraw, on the GL thread).
 *
 * Key points: sticker layouts and handlers name the points of a face in the 106-point layout
 * (contour 0-32 with the chin at 16, eyebrows 33-42 and 64-71, nose 43-51 and 78-83, eyes 52-63
 * with lids 72-73 and 75-76 and pupils 74, 77, 104, 105, outer lips 84-95, inner lips 96-103).
 * The detector gives 75 points: contour 0-16 (every other point of the 106), eyebrows 17-26,
 * nose bridge 27-30, nose bottom 31-35, eyes 36-47, outer lips 48-59, inner lips 60-67, pupils
 * 68-69, lids 70-73, and the point between the eyebrows 74. A 106 point that the 75 lack is
 * taken at its nearest detected neighbour.
 */
public abstract class FaceStickerBaseHandler {
    /**
     * Sticker key point (106-point layout) to its index in the detector's 75 points.
     */
    public static final int[] convertPoint = {
            0, 1, 1, 2, 2, 3, 3, 4, 4, 5,  // 0-9
            5, 6, 6, 7, 7, 8, 8, 8, 9, 9,  // 10-19
            10, 10, 11, 11, 12, 12, 13, 13, 14, 14,  // 20-29
            15, 15, 16, 17, 18, 19, 20, 21, 22, 23,  // 30-39
            24, 25, 26, 27, 28, 29, 30, 31, 32, 33,  // 40-49
            34, 35, 36, 37, 38, 39, 40, 41, 42, 43,  // 50-59
            44, 45, 46, 47, 18, 19, 20, 21, 22, 23,  // 60-69
            24, 25, 70, 71, 68, 72, 73, 69, 31, 35,  // 70-79
            31, 35, 32, 34, 48, 49, 50, 51, 52, 53,  // 80-89
            54, 55, 56, 57, 58, 59, 60, 61, 62, 63,  // 90-99
            64, 65, 66, 67, 68, 69,  // 100-105
    };

    /**
     * Sticker key point to the point at the mirrored place of the face (left and right swapped).
     */
    static final int[] flippedKeyPoint = {
            32, 31, 30, 29, 28, 27, 26, 25, 24, 23,  // 0-9
            22, 21, 20, 19, 18, 17, 16, 15, 14, 13,  // 10-19
            12, 11, 10, 9, 8, 7, 6, 5, 4, 3,  // 20-29
            2, 1, 0, 42, 41, 40, 39, 38, 37, 36,  // 30-39
            35, 34, 33, 43, 44, 45, 46, 51, 50, 49,  // 40-49
            48, 47, 61, 60, 59, 58, 63, 62, 55, 54,  // 50-59
            53, 52, 57, 56, 71, 70, 69, 68, 67, 66,  // 60-69
            65, 64, 75, 76, 77, 72, 73, 74, 79, 78,  // 70-79
            81, 80, 83, 82, 90, 89, 88, 87, 86, 85,  // 80-89
            84, 95, 94, 93, 92, 91, 100, 99, 98, 97,  // 90-99
            96, 103, 102, 101, 105, 104,  // 100-105
    };

    /**
     * Time each frame of an item's animation is shown.
     */
    static final long FRAME_INTERVAL_MS = 66;
    /**
     * Decoded frames kept, in kilobytes.
     */
    private static final int FRAME_CACHE_KB = 16 * 1024;

    final Drawable2d rectangleDrawable = new Drawable2d(Drawable2d.Prefab.RECTANGLE);
    /**
     * The clip sticker's picture, for clip (free-crop) stickers.
     */
    String iconPath;
    /**
     * Uptime when the animation started; 0 until it starts.
     */
    long firstFrameTime;
    final Matrix faceMatrix = new Matrix();
    int mGLSurfaceHeight;
    /**
     * Set by the FaceLayer on the GL thread: the program and projection that sprites draw with.
     */
    Texture2dProgram textureProgram;
    float[] projectionMatrix;
    private int stickerId;
    private final LruCache<String, Bitmap> frames = new LruCache<String, Bitmap>(FRAME_CACHE_KB) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount() / 1024;
        }
    };

    /**
     * The layout file of sticker id as FaceBean JSON: the file holds the items' array, which
     * becomes {"itemList":[...]}. Null when the file can't be read.
     */
    public static String getFaceJsonFromSdcard(int id, String fileName) {
        return wrapItems(new File(FaceStickerFiles.getStickerDir(String.valueOf(id)) + fileName));
    }

    /**
     * As getFaceJsonFromSdcard, for a clip sticker's layout (in its free_crop_face_sticker folder).
     */
    String getFaceJsonFromSdcardByFreeCrop(int id, String fileName) {
        return wrapItems(new File(FileUtils3.getFolderPath("free_crop_face_sticker") + id + File.separator + fileName));
    }

    private static String wrapItems(File file) {
        String items = FileUtils3.readString(file, "UTF-8");
        return items == null || items.trim().isEmpty() ? null : "{\"itemList\":" + items + "}";
    }

    Bitmap loadFreeCropBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Sticker id becomes the one whose frames are read. Subclasses load its layouts after this.
     */
    public void selectFaceBean(int id) {
        stickerId = id;
        frames.evictAll();
        FaceStickerInfo clip = FreeCropStickerManager.getInstance().findById(id);
        iconPath = clip != null ? clip.logoUrl : null;
    }

    /**
     * Lays the items out on the faces (adds DrawerInfos to each face's drawerArrayList, one per
     * item in item order) and advances their frames. False when no layout is loaded.
     */
    abstract boolean updateTexture(ArrayList<FaceLayer.DetectedFace> faces, boolean isSelfie);

    /**
     * Draws the items into the framebuffer fbo at the places updateTexture worked out.
     */
    abstract void onDraw(int fbo, ArrayList<FaceLayer.DetectedFace> faces);

    abstract boolean validateFB();

    abstract void clearFaceBean();

    public abstract void reset();

    /**
     * The item's frame at the time since firstFrameTime.
     */
    int updateFrameIndex(FaceBean.Item item) {
        return updateFrameIndexByFrameTime(item, firstFrameTime);
    }

    /**
     * The item's frame at the time since firstBeginTime, FRAME_INTERVAL_MS a frame: an item with
     * animateLoop 1 plays once and stays on its last frame, any other loops. Frame 0 before the
     * start.
     */
    int updateFrameIndexByFrameTime(FaceBean.Item item, long firstBeginTime) {
        int frame = 0;
        if (item.frameCount > 1 && firstBeginTime > 0) {
            long shown = (SystemClock.uptimeMillis() - firstBeginTime) / FRAME_INTERVAL_MS;
            frame = item.animateLoop == 1 ? (int) Math.min(shown, item.frameCount - 1) : (int) (shown % item.frameCount);
        }
        item.currentFrame = frame;
        return frame;
    }

    /**
     * The item's current frame, &lt;sticker folder&gt;/&lt;folderName&gt;/&lt;frame&gt;.png; null when
     * it can't be read.
     */
    Bitmap getTextureBitmap(FaceBean.Item item) {
        String path = FaceStickerFiles.getStickerDir(String.valueOf(stickerId)) + item.folderName
                + File.separator + item.currentFrame + ".png";
        Bitmap bitmap = frames.get(path);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                frames.put(path, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * Adds the item's place on the face to its drawerArrayList: centred on the mean of its anchor
     * key points (mirrored for the front camera) moved by its offset scaled by (face width /
     * baseFaceWidth) and turned with the face, sized texture x scaleToFace x that scale, turned
     * with the face plus its own rotateAngle. An item with no anchor gets an empty entry, so entry
     * i stays item i.
     */
    void updateDrawerInfo(FaceBean.Item item, FaceLayer.DetectedFace face, int texWidth, int texHeight, boolean isSelfie) {
        FaceLayer.DrawerInfo drawerInfo = new FaceLayer.DrawerInfo();
        if (item.anchorToKeyPoint != null && item.anchorToKeyPoint.length > 0) {
            float sx = face.faceRect.width() / item.baseFaceWidth;
            drawerInfo.scaleX = texWidth * item.scaleToFace * sx;
            drawerInfo.scaleY = texHeight * item.scaleToFace * sx;

            PointF[] keys = face.keyPointArray;
            double angle = faceAngle(keys, isSelfie);
            float anchorX = 0, anchorY = 0;
            for (int keyPoint : item.anchorToKeyPoint) {
                if (isSelfie) {
                    keyPoint = flippedKeyPoint[keyPoint];
                }
                anchorX += keys[convertPoint[keyPoint]].x;
                anchorY += keys[convertPoint[keyPoint]].y;
            }
            anchorX /= item.anchorToKeyPoint.length;
            anchorY /= item.anchorToKeyPoint.length;

            faceMatrix.setRotate((float) -angle);
            float[] offsetPoint = new float[]{item.offsetAnchorX * sx, item.offsetAnchorY * sx};
            faceMatrix.mapPoints(offsetPoint);
            drawerInfo.centerX = anchorX + offsetPoint[0];
            drawerInfo.centerY = anchorY + offsetPoint[1];
            drawerInfo.angle = -((float) angle + item.rotateAngle);
        }
        face.drawerArrayList.add(drawerInfo);
    }

    /**
     * How far the face is turned from upright, in degrees, from the line between the eyebrows'
     * middles (40 to 35), which the front camera sees the other way round.
     */
    static double faceAngle(PointF[] keys, boolean isSelfie) {
        double angle = getAngle(keys[convertPoint[40]], keys[convertPoint[35]]);
        return isSelfie ? angle - 90 : (angle + 90) % 360;
    }

    /**
     * Direction from a to b in degrees, measured from the y axis towards the x axis: 90 along +x,
     * -90 along -x.
     */
    static double getAngle(PointF a, PointF b) {
        return Math.toDegrees(Math.atan2(b.x - a.x, b.y - a.y));
    }

    void drawSprite(Sprite2d sprite, FaceLayer.DrawerInfo drawerInfo) {
        if (textureProgram == null) {
            return;
        }
        sprite.setPosition(drawerInfo.centerX, drawerInfo.centerY);
        sprite.setScale(drawerInfo.scaleX, drawerInfo.scaleY);
        sprite.setRotation(drawerInfo.angle);
        sprite.draw(textureProgram, projectionMatrix);
    }

    /**
     * On the GL thread: deletes the textures loaded into the sprites (null: none).
     */
    static void deleteTextures(ArrayList<Sprite2d> sprites) {
        if (sprites != null) {
            for (Sprite2d sprite : sprites) {
                if (sprite.getTexture() > 0) {
                    GLES20.glDeleteTextures(1, new int[]{sprite.getTexture()}, 0);
                }
            }
        }
    }
}
