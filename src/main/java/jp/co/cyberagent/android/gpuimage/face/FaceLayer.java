package jp.co.cyberagent.android.gpuimage.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.text.TextUtils;
import android.util.Log;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.watermark.WatermarkItem;
import com.gallevio.imagelib.camera.CameraState;
import com.gallevio.imagelib.resources.facesticker.FaceStickerFiles;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.gles.Drawable2d;
import jp.co.cyberagent.android.gpuimage.gles.Sprite2d;
import jp.co.cyberagent.android.gpuimage.gles.Texture2dProgram;

/**
 * The camera's face layer: the 2D face sticker drawn on the detected faces, the face geometry the
 * face-shaping filters need, and the watermark of recorded videos. It follows the sticker selected
 * in CameraState.faceIndexOffset (0: none) and draws it with the handler for its type.
 *
 * The face detection thread hands it faces (updateTexture); the GL thread sizes it
 * (surfaceChanged), draws it (onDraw) and releases it (surfaceDestroyed). Key points and face
 * rectangles are in output pixels with y up, the space it draws in.
 */
public class FaceLayer {
    private static final String TAG = "FaceLayer";
    /**
     * Clip (free-crop) stickers have ids from here on.
     */
    private static final int FIRST_CLIP_STICKER_ID = 10000;
    private static final int MAX_FACES = 4;
    /**
     * Watermark width as a part of the output width, and its margin from the corner.
     */
    private static final float WATERMARK_WIDTH = 0.25f;
    private static final float WATERMARK_MARGIN = 0.025f;

    private int outputWidth;
    private int outputHeight;
    private int surfaceWidth;
    private int surfaceHeight;
    private final float[] projectionMatrix = new float[16];
    private Texture2dProgram textureProgram;
    private FaceStickerBaseHandler handler;
    /**
     * Handlers of the stickers switched from off the GL thread, cleared (their textures deleted)
     * on the GL thread.
     */
    private final ArrayList<FaceStickerBaseHandler> oldHandlers = new ArrayList<>();
    private int stickerId;
    private ArrayList<DetectedFace> faces;
    private Bitmap waterMarkBitmap;
    private Sprite2d waterMarkSprite;

    /**
     * A face the detector found: its rectangle and 75 key points (output pixels, y up), whether
     * its mouth is open, its turn, and the places the sticker handler gave its items.
     */
    public class DetectedFace {
        public RectF faceRect;
        public PointF[] keyPointArray;
        public boolean isMouthOpened;
        /**
         * The face's turn in space as a quaternion (x, y, z, w).
         */
        public float[] quaternion;
        public ArrayList<DrawerInfo> drawerArrayList = new ArrayList<>();
    }

    /**
     * Where a sticker item is drawn: centre and size in output pixels, angle in degrees
     * (counter-clockwise), and for a clip sticker its rectangle on the screen.
     */
    public static class DrawerInfo {
        public float scaleX;
        public float scaleY;
        public float centerX;
        public float centerY;
        public float angle;
        public RectF wowClipRect;
    }

    /**
     * What the face-shaping filters need of one face, in texture coordinates (0..1) unless said.
     * The contour arrays hold all faces, 8 floats (4 points) a face, the jaw array 4 floats a face
     * (the nose tip, then the chin), the horizontal radii 4 a face, the vertical radius 1 a face.
     */
    public static class FaceShapingControlPoints {
        /**
         * The face rectangle in surface pixels.
         */
        public RectF headRectF = new RectF();
        public PointF leftEyeCenter;
        public PointF rightEyeCenter;
        public float bigEyeEffectRadius;
        public float thinFaceEffectRadius;
        public float[] thinFaceContourPoints1 = new float[MAX_FACES * 8];
        public float[] thinFaceContourPoints2 = new float[MAX_FACES * 8];
        public float[] effectFaceContourPoints1 = new float[MAX_FACES * 8];
        public float[] effectFaceContourPoints2 = new float[MAX_FACES * 8];
        public float[] effectFaceJawPoints = new float[MAX_FACES * 4];
        public float[] effectFaceHorizontalBaseRadius = new float[MAX_FACES * 4];
        public float[] effectFaceVerticalBaseRadius = new float[MAX_FACES];
        public boolean hasFace;
        /**
         * The face's turn from upright, degrees.
         */
        public float degree;
    }

    /**
     * Sticker key points (106-point layout) that the face-shaping filters use: four contour points
     * on the face's right side and their mirrors on its left, the nose tip, the chin, the pupils.
     */
    private static final int[] RIGHT_CONTOUR = {20, 22, 24, 26};
    private static final int[] LEFT_CONTOUR = {12, 10, 8, 6};
    private static final int NOSE_TIP = 46;
    private static final int CHIN = 16;
    private static final int LEFT_PUPIL = 104;
    private static final int RIGHT_PUPIL = 105;

    /**
     * The config of sticker id: its config file, or for a sticker that has none, a plain one
     * (style "default"). Never null.
     */
    public static StickerConfig getStickerConfig(int id) {
        StickerConfig config = null;
        String json = FileUtils3.readString(new File(FaceStickerFiles.getStickerDir(String.valueOf(id))
                + FaceStickerConfig.CLOUD_CONFIG_FILE_NAME), "UTF-8");
        if (!TextUtils.isEmpty(json)) {
            try {
                config = new Gson().fromJson(json, StickerConfig.class);
            } catch (JsonSyntaxException e) {
                Log.w(TAG, "sticker " + id + " config", e);
            }
        }
        if (config == null) {
            config = new StickerConfig(null, "default");
        }
        config.setStickerId(id);
        return config;
    }

    /**
     * A clip sticker's config: the user's own picture on the face.
     */
    public static StickerConfig getFreeCropStickerConfig(int id) {
        StickerConfig config = new StickerConfig(FreeCropFaceStickerHandler.TYPE, null);
        config.setStickerId(id);
        return config;
    }

    /**
     * On the GL thread: output and surface sizes; makes the program the stickers draw with.
     */
    public synchronized void surfaceChanged(int outputWidth, int outputHeight, int surfaceWidth, int surfaceHeight) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        this.surfaceWidth = surfaceWidth;
        this.surfaceHeight = surfaceHeight;
        Matrix.orthoM(projectionMatrix, 0, 0, outputWidth, 0, outputHeight, -1, 1);
        if (textureProgram == null) {
            textureProgram = new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D);
        }
        if (handler != null) {
            attach(handler);
        }
    }

    /**
     * The faces of the latest frame (null or empty: none), mirrored for the front camera. Loads
     * the selected sticker when it changed, and has its handler lay it out on the faces.
     */
    public synchronized void updateTexture(ArrayList<DetectedFace> detectedFaces, boolean mirrored) {
        selectSticker(CameraState.faceIndexOffset);
        if (handler != null) {
            handler.updateTexture(detectedFaces, mirrored);
        }
        faces = detectedFaces;
    }

    private void selectSticker(int id) {
        if (id == stickerId) {
            return;
        }
        if (handler != null) {
            oldHandlers.add(handler);
            handler = null;
        }
        stickerId = id;
        if (id == 0) {
            return;
        }
        StickerConfig config = id >= FIRST_CLIP_STICKER_ID ? getFreeCropStickerConfig(id) : getStickerConfig(id);
        if (config.isNo2DSticker()) {
            return;
        }
        String style = TextUtils.isEmpty(config.getType()) ? config.getStyle() : config.getType();
        if (MouthOpenStickerHandler.TYPE.equals(style)) {
            handler = new MouthOpenStickerHandler();
        } else if (PieFaceStickerHandler.TYPE.equals(style)) {
            handler = new PieFaceStickerHandler();
        } else if (FoolsDayFaceStickerHandler.TYPE.equals(style)) {
            handler = new FoolsDayFaceStickerHandler();
        } else if (FreeCropFaceStickerHandler.TYPE.equals(style)) {
            handler = new FreeCropFaceStickerHandler();
        } else {
            handler = new DefaultFaceStickerHandler();
        }
        attach(handler);
        handler.selectFaceBean(id);
    }

    private void attach(FaceStickerBaseHandler stickerHandler) {
        stickerHandler.textureProgram = textureProgram;
        stickerHandler.projectionMatrix = projectionMatrix;
        stickerHandler.mGLSurfaceHeight = surfaceHeight;
    }

    /**
     * On the GL thread: draws the sticker on the faces into framebuffer fbo (0: the screen).
     * Nothing without a sticker or faces.
     */
    public synchronized void onDraw(int fbo) {
        clearOldHandlers();
        if (handler == null || textureProgram == null || faces == null || faces.isEmpty() || !handler.validateFB()) {
            return;
        }
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        handler.onDraw(fbo, faces);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /**
     * On the GL thread, as its surface goes: drops the sticker and the GL objects.
     */
    public synchronized void surfaceDestroyed() {
        clearOldHandlers();
        if (handler != null) {
            handler.clearFaceBean();
            handler = null;
        }
        stickerId = 0;
        faces = null;
        createFaceWaterMark(null);
        if (textureProgram != null) {
            textureProgram.release();
            textureProgram = null;
        }
    }

    private void clearOldHandlers() {
        for (FaceStickerBaseHandler old : oldHandlers) {
            old.clearFaceBean();
        }
        oldHandlers.clear();
    }

    /**
     * On the GL thread: the watermark that drawWaterMark puts in the bottom right corner, a
     * quarter of the output wide at the item's opacity; null removes it.
     */
    public synchronized void createFaceWaterMark(WatermarkItem item) {
        if (waterMarkSprite != null) {
            GLES20.glDeleteTextures(1, new int[]{waterMarkSprite.getTexture()}, 0);
            waterMarkSprite = null;
        }
        if (waterMarkBitmap != null) {
            waterMarkBitmap.recycle();
            waterMarkBitmap = null;
        }
        Bitmap source = item == null ? null
                : BitmapFactory.decodeResource(AppContext.getContext().getResources(), item.getResourceId());
        if (source == null) {
            return;
        }
        waterMarkBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAlpha(Math.round(item.getOpacity() * 255));
        new Canvas(waterMarkBitmap).drawBitmap(source, 0, 0, paint);
        source.recycle();
        waterMarkSprite = new Sprite2d(new Drawable2d(Drawable2d.Prefab.RECTANGLE));
        waterMarkSprite.setTexture(OpenGlUtils.loadTexture(waterMarkBitmap, OpenGlUtils.NO_TEXTURE, false));
    }

    /**
     * On the GL thread: draws the watermark into the bound framebuffer, if there is one.
     */
    public synchronized void drawWaterMark() {
        if (waterMarkSprite == null || textureProgram == null) {
            return;
        }
        float width = outputWidth * WATERMARK_WIDTH;
        float height = width * waterMarkBitmap.getHeight() / waterMarkBitmap.getWidth();
        float margin = outputWidth * WATERMARK_MARGIN;
        waterMarkSprite.setScale(width, height);
        waterMarkSprite.setPosition(outputWidth - margin - width / 2, margin + height / 2);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        waterMarkSprite.draw(textureProgram, projectionMatrix);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /**
     * The first face's 75 key points as x, y pairs in texture coordinates; zeros without a face.
     */
    public synchronized float[] getFacePoints() {
        float[] points = new float[150];
        if (faces != null && !faces.isEmpty() && outputWidth > 0) {
            PointF[] keys = faces.get(0).keyPointArray;
            for (int i = 0; i < keys.length && i < 75; i++) {
                points[i * 2] = keys[i].x / outputWidth;
                points[i * 2 + 1] = keys[i].y / outputHeight;
            }
        }
        return points;
    }

    /**
     * The first face's rectangle corners (left-top, right-top, left-bottom, right-bottom) as x, y
     * pairs in texture coordinates; zeros without a face.
     */
    public synchronized float[] getFaceRectPoints() {
        float[] points = new float[8];
        if (faces != null && !faces.isEmpty() && outputWidth > 0) {
            RectF rect = faces.get(0).faceRect;
            float left = rect.left / outputWidth;
            float right = rect.right / outputWidth;
            float top = rect.top / outputHeight;
            float bottom = rect.bottom / outputHeight;
            float[] corners = {left, top, right, top, left, bottom, right, bottom};
            System.arraycopy(corners, 0, points, 0, 8);
        }
        return points;
    }

    /**
     * One entry a face (at most four), or without a face one entry with hasFace false, no eye
     * centres and zeros, which turns the shaping off.
     */
    public synchronized FaceShapingControlPoints[] getMultipleFaceShapingControlPoints(int cameraId, boolean frontCamera) {
        int count = faces == null || outputWidth <= 0 ? 0 : Math.min(faces.size(), MAX_FACES);
        if (count == 0) {
            return new FaceShapingControlPoints[]{new FaceShapingControlPoints()};
        }
        FaceShapingControlPoints[] result = new FaceShapingControlPoints[count];
        FaceShapingControlPoints shared = new FaceShapingControlPoints();
        for (int i = 0; i < count; i++) {
            DetectedFace face = faces.get(i);
            PointF[] keys = face.keyPointArray;
            FaceShapingControlPoints p = new FaceShapingControlPoints();
            p.thinFaceContourPoints1 = shared.thinFaceContourPoints1;
            p.thinFaceContourPoints2 = shared.thinFaceContourPoints2;
            p.effectFaceContourPoints1 = shared.effectFaceContourPoints1;
            p.effectFaceContourPoints2 = shared.effectFaceContourPoints2;
            p.effectFaceJawPoints = shared.effectFaceJawPoints;
            p.effectFaceHorizontalBaseRadius = shared.effectFaceHorizontalBaseRadius;
            p.effectFaceVerticalBaseRadius = shared.effectFaceVerticalBaseRadius;
            p.hasFace = true;
            p.headRectF = new RectF(face.faceRect.left * surfaceWidth / outputWidth,
                    face.faceRect.top * surfaceHeight / outputHeight,
                    face.faceRect.right * surfaceWidth / outputWidth,
                    face.faceRect.bottom * surfaceHeight / outputHeight);
            p.leftEyeCenter = normalized(keys, LEFT_PUPIL);
            p.rightEyeCenter = normalized(keys, RIGHT_PUPIL);
            float eyeDistance = distance(p.leftEyeCenter, p.rightEyeCenter);
            p.bigEyeEffectRadius = eyeDistance * 0.25f;
            float faceWidth = face.faceRect.width() / outputWidth;
            p.thinFaceEffectRadius = faceWidth * 0.25f;
            for (int k = 0; k < 4; k++) {
                PointF right = normalized(keys, RIGHT_CONTOUR[k]);
                PointF left = normalized(keys, LEFT_CONTOUR[k]);
                int at = i * 8 + k * 2;
                p.thinFaceContourPoints1[at] = p.effectFaceContourPoints1[at] = right.x;
                p.thinFaceContourPoints1[at + 1] = p.effectFaceContourPoints1[at + 1] = right.y;
                p.thinFaceContourPoints2[at] = p.effectFaceContourPoints2[at] = left.x;
                p.thinFaceContourPoints2[at + 1] = p.effectFaceContourPoints2[at + 1] = left.y;
                p.effectFaceHorizontalBaseRadius[i * 4 + k] = distance(left, right) * 0.25f;
            }
            PointF nose = normalized(keys, NOSE_TIP);
            PointF chin = normalized(keys, CHIN);
            p.effectFaceJawPoints[i * 4] = nose.x;
            p.effectFaceJawPoints[i * 4 + 1] = nose.y;
            p.effectFaceJawPoints[i * 4 + 2] = chin.x;
            p.effectFaceJawPoints[i * 4 + 3] = chin.y;
            p.effectFaceVerticalBaseRadius[i] = distance(nose, chin) * 0.5f;
            p.degree = (float) FaceStickerBaseHandler.faceAngle(keys, frontCamera);
            result[i] = p;
        }
        return result;
    }

    private PointF normalized(PointF[] keys, int stickerKeyPoint) {
        PointF point = keys[FaceStickerBaseHandler.convertPoint[stickerKeyPoint]];
        return new PointF(point.x / outputWidth, point.y / outputHeight);
    }

    private static float distance(PointF a, PointF b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }
}
