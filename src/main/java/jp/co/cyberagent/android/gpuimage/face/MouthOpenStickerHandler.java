/*
 * Plays per-face sticker animations whose timing restarts each time a detected face opens or
 * closes its mouth. selectFaceBean parses one FaceBean per face slot (indices 0 to 3) and
 * initSpriteList builds one Sprite2d per item. Each frame, updateTexture tracks every face's
 * open/closed state, moves firstFrameTime on each transition and computes drawer positions. onDraw
 * then uploads changed frames as textures and draws them, so it must follow updateTexture for the
 * same face list. The bean, sprite and closed-state maps are keyed by face index and shared across
 * these calls.
 */
package jp.co.cyberagent.android.gpuimage.face;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.gson.Gson;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.gles.GlUtil;
import jp.co.cyberagent.android.gpuimage.gles.Sprite2d;

/**
 * 张嘴触发动画的类
 */

public class MouthOpenStickerHandler extends FaceStickerBaseHandler {

    public static final String TYPE = "mouth_open";

    /**
     * Per-face FaceBean keyed by face index, so each face advances its own firstFrameTime and
     * frame indices.
     */
    private final SparseArray<FaceBean> mMouthOpenBeanHashMap = new SparseArray<>();
    private final SparseArray<ArrayList<Sprite2d>> mMouthOpenSpriteHashMap = new SparseArray<>();
    /**
     * Whether each face slot's mouth was closed in the previous frame; initSpriteList seeds false,
     * so the first closed frame also restarts that face's timer.
     */
    private final SparseBooleanArray mMouthPreviousCloseStateMap = new SparseBooleanArray(FACE_COUNT);
    /**
     * Face count from the previous updateTexture call; 0 means there was no prior frame, which
     * suppresses resetFaceState.
     */
    private int mPreviousFaceCount = 0;
    private static final int FACE_COUNT = 4;
    private static final boolean ENABLE_LOG = false;

    @Override
    public void selectFaceBean(int id) {
        super.selectFaceBean(id);
        try {
            Gson gson = new Gson();
            if (id != 0) {
                // 每张人脸使用独立的FaceBean
                for (int i = 0; i < FACE_COUNT; i++) {
                    // The JSON is parsed again on every iteration, so each slot holds its own
                    // object rather than a shared reference.
                    FaceBean bean = gson.fromJson(getFaceJsonFromSdcard(id, FaceStickerConfig.CLOUD_DEFAULT_FILE_NAME), FaceBean.class);
                    if (bean != null) {
                        mMouthOpenBeanHashMap.put(i, bean);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure returns before initSpriteList, so no sprites are built for this id.
            return;
        }
        initSpriteList();

    }

    /**
     * 逐个初始化FaceBean中的Sprite
     */
    private void initSpriteList() {
        if (mMouthOpenBeanHashMap.size() > 0) {
            for (int i = 0; i < FACE_COUNT; i++) {
                ArrayList<Sprite2d> list = new ArrayList<>();
                FaceBean bean = mMouthOpenBeanHashMap.get(i);
                if (bean != null && bean.itemList != null) {
                    for (int j = 0; j < bean.itemList.size(); j++) {
                        // One sprite per item, so index j pairs itemList entry j with sprite j and
                        // with face.drawerArrayList entry j when drawing.
                        Sprite2d sprite2d = new Sprite2d(rectangleDrawable);
                        list.add(sprite2d);
                    }
                    mMouthOpenSpriteHashMap.put(i, list);
                    mMouthPreviousCloseStateMap.put(i, false);
                }
            }
        }
    }

    @Override
    boolean updateTexture(ArrayList<FaceLayer.DetectedFace> data, boolean isFullScreenFace) {
        // A null or empty face list falls through to reset(), so the next face to appear starts
        // its timing from scratch.
        if (data != null && data.size() > 0) {
            if (!validateFB()) {
                return false;
            }
            final int currentFaceCount = data.size();
            //确定前一帧是否需要重置
            if (mPreviousFaceCount > 0) {
                // Only a change in count after a previous frame triggers resetFaceState; the first
                // frame after a reset skips it.
                if (mPreviousFaceCount != currentFaceCount) {
                    resetFaceState(currentFaceCount);
                }
            }
            mPreviousFaceCount = currentFaceCount;

            for (int k = 0; k < currentFaceCount; k++) {
                FaceLayer.DetectedFace faceData = data.get(k);
                FaceBean mouthOpenBean = mMouthOpenBeanHashMap.get(k);
                // Example: closed at t=1000 flips the state to closed and sets
                // firstFrameTime=1000; opening at t=1500 flips it back and sets
                // firstFrameTime=1500, so open-mouth items start from their first frame.
                if (faceData.isMouthOpened) {
                    // 如果之前是闭嘴状态，说明嘴巴动作刚从闭合到张开，
                    // 此时firstFrameTime值是嘴巴闭合时间，重新设置firstFrameTime值，
                    // 使得后面吐泡泡等动作能够正常进行
                    if (mMouthPreviousCloseStateMap.get(k)) {
                        //前一帧是闭嘴状态
                        mMouthPreviousCloseStateMap.put(k, false);
                        mouthOpenBean.firstFrameTime = SystemClock.uptimeMillis();
                    }
                    //firstFrameTime初始值为0时，也需要设置起始时间
                    if (mouthOpenBean.firstFrameTime == 0) {
                        mouthOpenBean.firstFrameTime = SystemClock.uptimeMillis();
                    }

                } else {
                    //如果之前是张嘴状态或者未知状态，更新firstFrameTime值，使得泡泡等动作能够正常播放
                    if (!mMouthPreviousCloseStateMap.get(k)) {
                        mMouthPreviousCloseStateMap.put(k, true);
                        mouthOpenBean.firstFrameTime = SystemClock.uptimeMillis();
                    }
                }
                // Frame indices are chosen from the time elapsed since this face's firstFrameTime.
                processFaceDrawerByFrameTime(mouthOpenBean, faceData, isFullScreenFace, mouthOpenBean.firstFrameTime);
            }
        } else {
            reset();
        }
        return true;
    }

    @Override
    void onDraw(int textureId, ArrayList<FaceLayer.DetectedFace> data) {
        GlUtil.checkGlError("draw start");
        // textureId is bound as the framebuffer so every sprite below is drawn into it.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, textureId);
        if (data != null && data.size() > 0) {

            int faceCount = data.size();
            if (faceCount > 0) {
                for (int k = 0; k < faceCount; k++) {
                    FaceLayer.DetectedFace faceDetectFace = data.get(k);
                    FaceBean mouthOpenBean = mMouthOpenBeanHashMap.get(k);
                    ArrayList<Sprite2d> mouthOpenSpriteList = mMouthOpenSpriteHashMap.get(k);
                    drawStickerGraphByFrameTime(mouthOpenBean, mouthOpenSpriteList, faceDetectFace);
                }
            }
        }

        GlUtil.checkGlError("draw done");
    }

    @Override
    boolean validateFB() {
        // Valid as soon as both maps hold at least one entry.
        return mMouthOpenBeanHashMap.size() > 0 && mMouthOpenSpriteHashMap.size() > 0;
    }

    @Override
    void clearFaceBean() {
        mMouthOpenBeanHashMap.clear();
        for (int i = 0; i < mMouthOpenSpriteHashMap.size(); i++) {
            // Each list's GL textures are deleted before the lists are dropped.
            deleteTextures(mMouthOpenSpriteHashMap.valueAt(i));
        }
        mMouthOpenSpriteHashMap.clear();
        mPreviousFaceCount = 0;
    }

    /**
     * 重置已播放状态。
     */
    @Override
    public void reset() {
        for (int i = 0; i < mMouthOpenBeanHashMap.size(); i++) {
            // Zeroing firstFrameTime makes updateTexture start each face's timing again on the
            // next frame it sees.
            mMouthOpenBeanHashMap.get(i).firstFrameTime = 0;
        }
        for (int i = 0; i < mMouthPreviousCloseStateMap.size(); i++) {
            mMouthPreviousCloseStateMap.put(i, false);
        }
        mPreviousFaceCount = 0;
    }

    private void processFaceDrawerByFrameTime(FaceBean faceBean, final FaceLayer.DetectedFace face, final boolean isFullScreen, long firstBeginTime) {
        for (int j = 0; j < faceBean.itemList.size(); j++) {
            FaceBean.Item item = faceBean.itemList.get(j);
            // Items with motionType 1 are neither advanced nor positioned while the mouth is
            // closed; drawStickerGraphByFrameTime skips them the same way.
            if (item.motionType == 1 && !face.isMouthOpened) {
                //泡泡动画
                continue;
            }
            updateFrameIndexByFrameTime(item, firstBeginTime);
            Bitmap bitmap = getTextureBitmap(item);
            if (bitmap != null) {
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                updateDrawerInfo(item, face, bitmapWidth, bitmapHeight, isFullScreen);
            }
        }
    }

    private void drawStickerGraphByFrameTime(FaceBean faceBean, ArrayList<Sprite2d> spriteArrayList, final FaceLayer.DetectedFace face) {
        for (int i = 0; i < spriteArrayList.size(); i++) {
            Sprite2d sprite2d = spriteArrayList.get(i);
            FaceBean.Item item = faceBean.itemList.get(i);
            if (item.motionType == 1 && !face.isMouthOpened) {
                //泡泡动画
                continue;
            }
            // lastFrame records which frame is already in the sprite's texture, so a bitmap is
            // uploaded only when the frame changes; loadTexture is passed the sprite's current
            // texture id.
            if (item.currentFrame != item.lastFrame) {
                Bitmap bitmap = getTextureBitmap(item);
                if (bitmap == null) {
                    continue;
                }
                sprite2d.setTexture(OpenGlUtils.loadTexture(bitmap, sprite2d.getTexture(), false));
                item.lastFrame = item.currentFrame;
            }
            // Drawing needs a loaded texture and a drawer entry at the same index as the item.
            if (sprite2d.getTexture() != OpenGlUtils.NO_TEXTURE && face.drawerArrayList != null && i < face.drawerArrayList.size()) {
                drawSprite(sprite2d, face.drawerArrayList.get(i));
            }
        }
    }

    private void resetFaceState(int currentFaceCount) {
        if (currentFaceCount < mPreviousFaceCount) {
            //人脸数减少，移除相应数值
            for (int i = FACE_COUNT - 1; i >= currentFaceCount; i--) {
                mMouthPreviousCloseStateMap.put(i, false);
                FaceBean mouthOpenBean = mMouthOpenBeanHashMap.get(i);
                if (mouthOpenBean != null) {
                    mouthOpenBean.firstFrameTime = 0;
                }
            }
        }
    }

}
