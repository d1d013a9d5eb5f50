package jp.co.cyberagent.android.gpuimage.face;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.gles.GlUtil;
import jp.co.cyberagent.android.gpuimage.gles.Sprite2d;

/**
 * A plain sticker: every item of its default layout on every face, a singleton item on the first
 * face only, animated from the first frame that has a face.
 */
class DefaultFaceStickerHandler extends FaceStickerBaseHandler {
    private FaceBean faceBean;
    private final ArrayList<Sprite2d> spriteList = new ArrayList<>();

    @Override
    public void selectFaceBean(int id) {
        super.selectFaceBean(id);
        clearFaceBean();
        try {
            faceBean = new Gson().fromJson(getFaceJsonFromSdcard(id, FaceStickerConfig.CLOUD_DEFAULT_FILE_NAME), FaceBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (validateFB()) {
            for (int i = 0; i < faceBean.itemList.size(); i++) {
                spriteList.add(new Sprite2d(rectangleDrawable));
            }
        }
        firstFrameTime = 0;
    }

    @Override
    boolean updateTexture(ArrayList<FaceLayer.DetectedFace> faces, boolean isSelfie) {
        if (faces == null || faces.isEmpty()) {
            firstFrameTime = 0;
            return true;
        }
        if (!validateFB()) {
            return false;
        }
        if (firstFrameTime <= 0) {
            firstFrameTime = SystemClock.uptimeMillis();
        }
        for (FaceBean.Item item : faceBean.itemList) {
            updateFrameIndex(item);
            Bitmap bitmap = getTextureBitmap(item);
            // An unreadable frame still gets an empty place, so entry i stays item i.
            int width = bitmap != null ? bitmap.getWidth() : 0;
            int height = bitmap != null ? bitmap.getHeight() : 0;
            for (FaceLayer.DetectedFace face : faces) {
                updateDrawerInfo(item, face, width, height, isSelfie);
            }
        }
        return true;
    }

    @Override
    void onDraw(int fbo, ArrayList<FaceLayer.DetectedFace> faces) {
        GlUtil.checkGlError("draw start");
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo);
        for (int i = 0; i < spriteList.size(); i++) {
            Sprite2d sprite = spriteList.get(i);
            FaceBean.Item item = faceBean.itemList.get(i);
            if (item.currentFrame != item.lastFrame) {
                Bitmap bitmap = getTextureBitmap(item);
                if (bitmap == null) {
                    continue;
                }
                sprite.setTexture(OpenGlUtils.loadTexture(bitmap, sprite.getTexture(), false));
                item.lastFrame = item.currentFrame;
            }
            int faceCount = item.singleton == 1 ? 1 : faces.size();
            for (int k = 0; k < faceCount; k++) {
                ArrayList<FaceLayer.DrawerInfo> drawers = faces.get(k).drawerArrayList;
                if (i < drawers.size()) {
                    drawSprite(sprite, drawers.get(i));
                }
            }
        }
        GlUtil.checkGlError("draw done");
    }

    @Override
    boolean validateFB() {
        return faceBean != null && faceBean.itemList != null && !faceBean.itemList.isEmpty();
    }

    @Override
    void clearFaceBean() {
        faceBean = null;
        deleteTextures(spriteList);
        spriteList.clear();
    }

    @Override
    public void reset() {
        firstFrameTime = 0;
    }
}
