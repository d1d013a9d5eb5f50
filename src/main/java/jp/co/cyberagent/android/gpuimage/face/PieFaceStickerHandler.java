/*
 * Runs a pie-throwing sticker sequence as a state machine over the detected faces. With one face,
 * a tips animation loops. Once two or more faces appear, face 0 or 1 is picked at random as the
 * loser, and the state moves TYPE_INIT → TYPE_READY → TYPE_PIE_LEFT (a left or right throw chosen
 * by the loser's side) → TYPE_PIE_LOSER → TYPE_PIE_LOSER_REPEAT. updateTexture advances frames and
 * sets a change flag when a state's animation reaches its last frame; onDraw draws the current
 * state and switches to the next state when that flag is set. FaceBeans and sprite lists sit in
 * maps keyed by the state constants, and firstFrameTime restarts on every state change.
 */
package jp.co.cyberagent.android.gpuimage.face;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.SystemClock;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.gles.GlUtil;
import jp.co.cyberagent.android.gpuimage.gles.Sprite2d;

public class PieFaceStickerHandler extends FaceStickerBaseHandler {
    /**
     * States that own a FaceBean and sprite list; initSpriteList walks only these, so TYPE_INIT
     * never gets sprites.
     */
    private int[] mTypeList = {TYPE_TIPS, TYPE_READY, TYPE_PIE_LEFT, TYPE_PIE_RIGHT, TYPE_PIE_LOSER, TYPE_PIE_WINNER, TYPE_PIE_LOSER_REPEAT, TYPE_PIE_LEFT_REPEAT, TYPE_PIE_RIGHT_REPEAT};
    /**
     * FaceBean per state key; the repeat throw states hold separate parses of the same layout
     * files, so freezing one on its last frame leaves the other's frame index alone.
     */
    private HashMap<Integer, FaceBean> mFaceBeanHashMap = new HashMap<>();
    private HashMap<Integer, ArrayList<Sprite2d>> mSpriteHashMap = new HashMap<>();
    /**
     * When this differs from mPreviousType, updateTexture restarts firstFrameTime; onDraw changes
     * it when a flag is set, and updateTexture changes it only for TYPE_INIT to TYPE_READY.
     */
    private int mCurrentType = TYPE_INIT;
    private int mPreviousType = TYPE_INIT;
    //记录上一次的人脸数
    private int mPreviousCount = 0;
    //记录当前的人脸数
    private int mCurrentFaceCount;
    //用来判断是否将就绪状态替换成开始扔派状态
    private boolean mChangeReadyTypeToPlayType = false;
    //用来判断是否将开始扔派状态替换成失败者动态图
    private boolean mChangePlayTypeToLoserType = false;
    //用来判断是否将失败者的动态图替换成扔派重复状态
    private boolean mChangeLoserTypeToFinalType = false;
    //失败者的索引
    private int mLoserFaceIndex;
    //胜利者的索引
    private int mWinnerFaceIndex;
    //用来记录失败者的脸是否在胜利者的脸的右侧
    private boolean mIsFirstFaceOnRightSide;
    //调试用
    private static boolean DEBUG = false;
    //展示Tips状态
    private static final int TYPE_TIPS = 1;

    //未检测到人脸状态
    private static final int TYPE_INIT = 0;
    //双人脸都检测到出现的状态
    private static final int TYPE_READY = 2;
    //左侧扔派状态
    private static final int TYPE_PIE_LEFT = 3;

    //右侧扔派状态
    private static final int TYPE_PIE_RIGHT = 4;

    //失败者状态
    private static final int TYPE_PIE_LOSER = 5;
    //胜利者状态
    private static final int TYPE_PIE_WINNER = 6;
    //双人脸扔派重复状态
    private static final int TYPE_PIE_LOSER_REPEAT = 9;

    //左侧扔派停留状态
    private static final int TYPE_PIE_LEFT_REPEAT = 7;
    //右侧扔派停留状态
    private static final int TYPE_PIE_RIGHT_REPEAT = 8;

    public static String TYPE = "pie_face";

    @Override
    public void selectFaceBean(int id) {
        super.selectFaceBean(id);
        // Resetting first means a newly selected id starts from TYPE_INIT with all change flags
        // cleared.
        reset();
        try {
            Gson gson = new Gson();
            if (id != 0) {
                FaceBean type_tips = gson.fromJson(getFaceJsonFromSdcard(id, FaceStickerConfig.CLOUD_LAYOUT_1_FILE_NAME), FaceBean.class);
                FaceBean type_ready = gson.fromJson(getFaceJsonFromSdcard(id, FaceStickerConfig.CLOUD_LAYOUT_2_FILE_NAME), FaceBean.class);
                FaceBean type_pie_left = gson.fromJson(getFaceJsonFromSdcard(id, FaceStickerConfig.CLOUD_LAYOUT_3_FILE_NAME), FaceBean.class);
                FaceBean type_pie_right = gson.fromJson(getFaceJsonFromSdcard(id, FaceStickerConfig.CLOUD_LAYOUT_4_FILE_NAME), FaceBean.class);
                // The default layout file supplies the loser animation, and layout 5 supplies the
                // winner animation.
                FaceBean type_pie_loser = gson.fromJson(getFaceJsonFromSdcard(id, FaceStickerConfig.CLOUD_DEFAULT_FILE_NAME), FaceBean.class);
                FaceBean type_pie_winner = gson.fromJson(getFaceJsonFromSdcard(id, FaceStickerConfig.CLOUD_LAYOUT_5_FILE_NAME), FaceBean.class);
                // Parsed again rather than reusing type_pie_left, so the repeat state gets its own
                // object.
                FaceBean type_pie_left_repeat = gson.fromJson(getFaceJsonFromSdcard(id, FaceStickerConfig.CLOUD_LAYOUT_3_FILE_NAME), FaceBean.class);
                FaceBean type_pie_right_repeat = gson.fromJson(getFaceJsonFromSdcard(id, FaceStickerConfig.CLOUD_LAYOUT_4_FILE_NAME), FaceBean.class);
                FaceBean type_pie_loser_repeat = gson.fromJson(getFaceJsonFromSdcard(id, FaceStickerConfig.CLOUD_LAYOUT_6_FILE_NAME), FaceBean.class);

                mFaceBeanHashMap.put(TYPE_TIPS, type_tips);
                mFaceBeanHashMap.put(TYPE_READY, type_ready);
                mFaceBeanHashMap.put(TYPE_PIE_LEFT, type_pie_left);
                mFaceBeanHashMap.put(TYPE_PIE_RIGHT, type_pie_right);
                mFaceBeanHashMap.put(TYPE_PIE_LOSER, type_pie_loser);
                mFaceBeanHashMap.put(TYPE_PIE_WINNER, type_pie_winner);
                mFaceBeanHashMap.put(TYPE_PIE_LEFT_REPEAT, type_pie_left_repeat);
                mFaceBeanHashMap.put(TYPE_PIE_RIGHT_REPEAT, type_pie_right_repeat);
                mFaceBeanHashMap.put(TYPE_PIE_LOSER_REPEAT, type_pie_loser_repeat);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        initSpriteList();
        firstFrameTime = 0;
    }

    @Override
    public void reset() {
        // reset leaves the loaded beans, sprites, mPreviousCount and the last loser choice in
        // place; clearing mCurrentFaceCount makes the next multi-face frame run the count-change
        // check again.
        mCurrentType = TYPE_INIT;
        mPreviousType = TYPE_INIT;
        firstFrameTime = 0;
        mCurrentFaceCount = 0;
        mChangePlayTypeToLoserType = false;
        mChangeReadyTypeToPlayType = false;
        mChangeLoserTypeToFinalType = false;

    }


    private void initSpriteList() {
        // 逐个初始化FaceBean中的Sprite
        for (int i : mTypeList) {
            FaceBean faceBean = mFaceBeanHashMap.get(i);
            if (faceBean != null && faceBean.itemList != null) {
                ArrayList<Sprite2d> spriteList = new ArrayList<>();
                for (int j = 0; j < faceBean.itemList.size(); j++) {
                    Sprite2d sprite2d = new Sprite2d(rectangleDrawable);
                    spriteList.add(sprite2d);
                }
                mSpriteHashMap.put(i, spriteList);

            }
        }
    }

    @Override
    boolean updateTexture(ArrayList<FaceLayer.DetectedFace> data, boolean isFullScreenFace) {
        if (data != null && data.size() > 0) {
            if (!validateFB()) {
                return false;
            }
            int currentCount = data.size();
            //人脸数从两个减少时，重置状态
            if (mPreviousCount == 2) {
                if (mPreviousCount > currentCount) {
                    reset();
                }
            }
            mPreviousCount = currentCount;
            if (currentCount > 0) {
                if (currentCount == 1) {
                    //展示提示动画,只用到第一组动图
                    if (firstFrameTime <= 0) {
                        firstFrameTime = SystemClock.uptimeMillis();
                    }
                    FaceBean faceBean = mFaceBeanHashMap.get(TYPE_TIPS);
                    processFaceDrawer(faceBean, data.get(0), isFullScreenFace, true);

                } else {
                    // Example: going from 1 to 2 faces in TYPE_INIT rolls a new loser; later
                    // changes in count are recorded but do not re-roll once the sequence has left
                    // TYPE_INIT.
                    if (currentCount != mCurrentFaceCount) {
                        //记录当前人脸数
                        mCurrentFaceCount = currentCount;
                        //当状态处于一开始的时候，设置最初的胜利人脸
                        if (mCurrentType == TYPE_INIT) {
                            //随机决定本次胜利者是脸1还是脸2
                            mLoserFaceIndex = (int) (Math.random() * 2);
                            mWinnerFaceIndex = (mLoserFaceIndex == 0) ? 1 : 0;
                            // isLoserOnRightSide returns true only for exactly two faces, so three
                            // or more faces always use the left-throw variants.
                            mIsFirstFaceOnRightSide = isLoserOnRightSide(data, mLoserFaceIndex);
                        }
                    }
                    if (currentCount >= 2) {
                        // Example: onDraw moves READY to PIE_LEFT; on the next call the types
                        // differ, so the clock restarts and the throw animation plays from its
                        // start.
                        if (mCurrentType != mPreviousType) {
                            //前后两个状态发生改变的时候，替换最新状态的起始时间
                            mPreviousType = mCurrentType;
                            firstFrameTime = SystemClock.uptimeMillis();
                        }
                        if (mCurrentType == TYPE_READY) {
                            //变更人脸位置/动图
                            FaceBean faceBean = mFaceBeanHashMap.get(TYPE_READY);
                            for (int j = 0; j < faceBean.itemList.size(); j++) {
                                FaceBean.Item item = faceBean.itemList.get(j);
                                // Reaching frameCount - 1 only raises the flag; onDraw makes the
                                // switch after drawing, so the last READY frame is still shown.
                                int adjustedCurrentFrame = updateFrameIndex(item);
                                if (adjustedCurrentFrame == item.frameCount - 1) {
                                    //在TYPE_READY状态下播放至最后一帧的时候，将TYPE_READY状态替换成TYPE_PIE_LEFT状态
                                    mChangeReadyTypeToPlayType = true;
                                }
                                Bitmap bitmap = getTextureBitmap(item);
                                if (bitmap != null) {
                                    int bitmapWidth = bitmap.getWidth();
                                    int bitmapHeight = bitmap.getHeight();
                                    // The READY animation is positioned on face 0, not on either
                                    // player.
                                    updateDrawerInfo(item, data.get(0), bitmapWidth, bitmapHeight, isFullScreenFace);
                                }
                            }
                        } else if (mCurrentType == TYPE_PIE_LEFT) {
                            //变更人脸位置/动图
                            int pieTouchingType = TYPE_PIE_LEFT;
                            // 左边是否是第一个被甩人脸
                            if (mIsFirstFaceOnRightSide) {
                                pieTouchingType = TYPE_PIE_RIGHT;
                            }
                            FaceBean faceBean = mFaceBeanHashMap.get(pieTouchingType);
                            for (int j = 0; j < faceBean.itemList.size(); j++) {
                                FaceBean.Item item = faceBean.itemList.get(j);
                                int adjustedCurrentFrame = updateFrameIndex(item);
                                if (adjustedCurrentFrame == item.frameCount - 1) {
                                    //在mCurrentType == TYPE_PIE_LEFT状态下播放至最后一帧的时候，将TYPE_PIE_LEFT状态替换成TYPE_PIE_LOSER状态
                                    mChangePlayTypeToLoserType = true;
                                }
                                Bitmap bitmap = getTextureBitmap(item);
                                if (bitmap != null) {
                                    int bitmapWidth = bitmap.getWidth();
                                    int bitmapHeight = bitmap.getHeight();
                                    // The throw is positioned on the loser's face.
                                    updateDrawerInfo(item, data.get(mLoserFaceIndex), bitmapWidth, bitmapHeight, isFullScreenFace);
                                }
                            }
                        } else if (mCurrentType == TYPE_PIE_LOSER) {
                            //变更人脸位置/动图
                            int pieTouchingType = TYPE_PIE_LEFT;
                            if (mIsFirstFaceOnRightSide) {
                                pieTouchingType = TYPE_PIE_RIGHT;
                            }
                            //使pieTouchingType的动图停留在最后一帧
                            FaceBean loserPieTouching = mFaceBeanHashMap.get(pieTouchingType);
                            FaceBean.Item pieTouchingItem = loserPieTouching.itemList.get(0);
                            // Item 0 of the throw is pinned to its last frame, and
                            // processFaceDrawer is called with canChangeFrameIndex false so the
                            // frame stays there.
                            pieTouchingItem.currentFrame = pieTouchingItem.frameCount - 1;
                            processFaceDrawer(loserPieTouching, data.get(mLoserFaceIndex), isFullScreenFace, false);

                            //播放失败者动画
                            FaceBean faceBean = mFaceBeanHashMap.get(TYPE_PIE_LOSER);
                            //动图必须是单次播放
                            FaceBean.Item pieFaceItem = faceBean.itemList.get(0);
                            // Set on every frame before updateFrameIndex, so any loop count from
                            // the JSON is overridden.
                            pieFaceItem.animateLoop = 1;

                            for (int j = 0; j < faceBean.itemList.size(); j++) {
                                FaceBean.Item item = faceBean.itemList.get(j);
                                int adjustedCurrentFrame = updateFrameIndex(item);
                                // This flag lets onDraw switch to TYPE_PIE_LOSER_REPEAT once the
                                // loser animation ends.
                                if (adjustedCurrentFrame == item.frameCount - 1) {
                                    //在mCurrentType == TYPE_PIE_LOSER状态下播放至最后一帧的时候，将TYPE_PIE_LOSER状态替换成TYPE_PIE_LOSER_REPEAT状态
                                    mChangeLoserTypeToFinalType = true;
                                }
                                Bitmap bitmap = getTextureBitmap(item);
                                if (bitmap != null) {
                                    int bitmapWidth = bitmap.getWidth();
                                    int bitmapHeight = bitmap.getHeight();
                                    updateDrawerInfo(item, data.get(mLoserFaceIndex), bitmapWidth, bitmapHeight, isFullScreenFace);
                                }
                            }

                            //循环播放胜利者动画
                            FaceBean winnerFaceBean = mFaceBeanHashMap.get(TYPE_PIE_WINNER);
                            // The winner animation advances and is placed on the other face while
                            // the loser animation plays.
                            processFaceDrawer(winnerFaceBean, data.get(mWinnerFaceIndex), isFullScreenFace, true);
                        } else if (mCurrentType == TYPE_PIE_LOSER_REPEAT) {
                            //最后的失败者动画
                            int pieTouchingType = TYPE_PIE_LEFT_REPEAT;
                            if (mIsFirstFaceOnRightSide) {
                                pieTouchingType = TYPE_PIE_RIGHT_REPEAT;
                            }
                            //使pieTouchingType的动图停留在最后一帧
                            FaceBean loserPieTouching = mFaceBeanHashMap.get(pieTouchingType);
                            FaceBean.Item loserPieTouchingItem = loserPieTouching.itemList.get(0);
                            // Same pinning as in TYPE_PIE_LOSER, but on the repeat copy of the
                            // throw layout.
                            loserPieTouchingItem.currentFrame = loserPieTouchingItem.frameCount - 1;
                            processFaceDrawer(loserPieTouching, data.get(mLoserFaceIndex), isFullScreenFace, false);

                            //循环播放失败者的自身动画
                            FaceBean faceBean = mFaceBeanHashMap.get(TYPE_PIE_LOSER_REPEAT);
                            // Loser and winner loops both advance from the same firstFrameTime,
                            // which was set when this state began.
                            processFaceDrawer(faceBean, data.get(mLoserFaceIndex), isFullScreenFace, true);

                            //循环播放赢家的胜利动画
                            FaceBean winnerFaceBean = mFaceBeanHashMap.get(TYPE_PIE_WINNER);
                            processFaceDrawer(winnerFaceBean, data.get(mWinnerFaceIndex), isFullScreenFace, true);
                        }
                        // Promotion happens at the end of the first two-face frame, so READY's
                        // clock starts on the following call through the state-change check.
                        if (mCurrentType == TYPE_INIT) {
                            //将初始状态强行替换成ready状态
                            mCurrentType = TYPE_READY;
                        }
                    }
                }
            }
        } else {
            // No faces resets the whole sequence, including the tips clock.
            reset();
            firstFrameTime = 0;
        }
        return true;
    }

    @Override
    void onDraw(int textureId, ArrayList<FaceLayer.DetectedFace> data) {
        // Unlike the mouth handler, the framebuffer is bound only when there are faces to draw.
        if (data != null && data.size() > 0) {
            GlUtil.checkGlError("draw start");
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, textureId);

            int faceCount = 0;
            if (data != null) {
                faceCount = data.size();
            }
            if (data != null && faceCount > 0) {
                if (faceCount == 1) {
                    //显示提示动图
                    FaceBean faceBean = mFaceBeanHashMap.get(TYPE_TIPS);
                    final ArrayList<Sprite2d> currentSpriteList = mSpriteHashMap.get(TYPE_TIPS);
                    drawStickerGraph(faceBean, currentSpriteList, data.get(0));
                } else if (faceCount >= 2) {
                    if (mCurrentType == TYPE_READY) {
                        //绘制人脸位置/动图
                        FaceBean faceBean = mFaceBeanHashMap.get(TYPE_READY);
                        final ArrayList<Sprite2d> currentSpriteList = mSpriteHashMap.get(TYPE_READY);
                        drawStickerGraph(faceBean, currentSpriteList, data.get(0));
                        // The state switches after drawing, so the frame that reached the end is
                        // drawn before the next state takes over.
                        if (mChangeReadyTypeToPlayType) {
                            mCurrentType = TYPE_PIE_LEFT;
                        }
                    } else if (mCurrentType == TYPE_PIE_LEFT) {
                        int pieTouchingType = TYPE_PIE_LEFT;
                        // 左边是否是第一个被甩人脸
                        if (mIsFirstFaceOnRightSide) {
                            pieTouchingType = TYPE_PIE_RIGHT;
                        }
                        //绘制人脸位置/动图
                        FaceBean faceBean = mFaceBeanHashMap.get(pieTouchingType);
                        final ArrayList<Sprite2d> currentSpriteList = mSpriteHashMap.get(pieTouchingType);
                        drawStickerGraph(faceBean, currentSpriteList, data.get(mLoserFaceIndex));
                        if (mChangePlayTypeToLoserType) {
                            mCurrentType = TYPE_PIE_LOSER;
                        }
                    } else if (mCurrentType == TYPE_PIE_LOSER) {
                        int pieTouchingType = TYPE_PIE_LEFT;
                        // 左边是否是第一个被甩人脸
                        if (mIsFirstFaceOnRightSide) {
                            pieTouchingType = TYPE_PIE_RIGHT;
                        }
                        //绘制停留在最后一帧的person
                        FaceBean faceBean = mFaceBeanHashMap.get(pieTouchingType);
                        FaceBean loserFaceBean = mFaceBeanHashMap.get(TYPE_PIE_LOSER);
                        //合并Bean
                        FaceBean combineBean = new FaceBean();
                        combineBean.itemList = new ArrayList<>();
                        combineBean.itemList.addAll(faceBean.itemList);
                        combineBean.itemList.addAll(loserFaceBean.itemList);

                        final ArrayList<Sprite2d> currentSpriteList = mSpriteHashMap.get(pieTouchingType);
                        final ArrayList<Sprite2d> loserSpriteList = mSpriteHashMap.get(TYPE_PIE_LOSER);
                        //合并sprite
                        ArrayList<Sprite2d> combineSpriteList = new ArrayList<>();
                        combineSpriteList.addAll(currentSpriteList);
                        combineSpriteList.addAll(loserSpriteList);
                        //绘制失败者图标
                        drawStickerGraph(combineBean, combineSpriteList, data.get(mLoserFaceIndex));
                        //绘制胜利者图标
                        drawStickerGraph(mFaceBeanHashMap.get(TYPE_PIE_WINNER), mSpriteHashMap.get(TYPE_PIE_WINNER), data.get(mWinnerFaceIndex));
                        if (mChangeLoserTypeToFinalType) {
                            mCurrentType = TYPE_PIE_LOSER_REPEAT;
                        }

                    } else if (mCurrentType == TYPE_PIE_LOSER_REPEAT) {
                        int pieTouchingType = TYPE_PIE_LEFT_REPEAT;
                        // 左边是否是第一个被甩人脸
                        if (mIsFirstFaceOnRightSide) {
                            pieTouchingType = TYPE_PIE_RIGHT_REPEAT;
                        }

                        //绘制停留在最后一帧的person
                        FaceBean faceBean = mFaceBeanHashMap.get(pieTouchingType);
                        FaceBean loserFaceBean = mFaceBeanHashMap.get(TYPE_PIE_LOSER_REPEAT);
                        // Same merge as in TYPE_PIE_LOSER, using the repeat throw layout and the
                        // looping loser animation; this state has no further transition.
                        FaceBean combineBean = new FaceBean();
                        combineBean.itemList = new ArrayList<>();
                        combineBean.itemList.addAll(faceBean.itemList);
                        combineBean.itemList.addAll(loserFaceBean.itemList);

                        final ArrayList<Sprite2d> currentSpriteList = mSpriteHashMap.get(pieTouchingType);
                        final ArrayList<Sprite2d> loserSpriteList = mSpriteHashMap.get(TYPE_PIE_LOSER_REPEAT);
                        ArrayList<Sprite2d> combineSpriteList = new ArrayList<>();
                        combineSpriteList.addAll(currentSpriteList);
                        combineSpriteList.addAll(loserSpriteList);
                        //绘制失败者图标
                        drawStickerGraph(combineBean, combineSpriteList, data.get(mLoserFaceIndex));
                        //绘制胜利者图标
                        drawStickerGraph(mFaceBeanHashMap.get(TYPE_PIE_WINNER), mSpriteHashMap.get(TYPE_PIE_WINNER), data.get(mWinnerFaceIndex));
                    }
                }
            }
            GlUtil.checkGlError("draw done");
        }
    }

    @Override
    boolean validateFB() {
        // Valid once both maps hold at least one entry.
        return mFaceBeanHashMap != null && mFaceBeanHashMap.size() > 0 && mSpriteHashMap != null && mSpriteHashMap.size() > 0;
    }

    @Override
    void clearFaceBean() {
        mFaceBeanHashMap.clear();
        for (ArrayList<Sprite2d> sprites : mSpriteHashMap.values()) {
            // GL textures of every state's sprites are released before the lists are dropped.
            deleteTextures(sprites);
        }
        mSpriteHashMap.clear();
        mCurrentType = TYPE_READY;
        mChangePlayTypeToLoserType = false;
        mChangeReadyTypeToPlayType = false;
        mChangeLoserTypeToFinalType = false;

    }

    /**
     * With canChangeFrameIndex false, a frame the caller has already set (such as a pinned last
     * frame) is kept, and only the drawer info is recomputed.
     */
    private void processFaceDrawer(FaceBean faceBean, final FaceLayer.DetectedFace face, final boolean isFullScreen, boolean canChangeFrameIndex) {
        for (int j = 0; j < faceBean.itemList.size(); j++) {
            FaceBean.Item item = faceBean.itemList.get(j);
            if (canChangeFrameIndex) {
                updateFrameIndex(item);
            }
            Bitmap bitmap = getTextureBitmap(item);
            if (bitmap != null) {
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                updateDrawerInfo(item, face, bitmapWidth, bitmapHeight, isFullScreen);
            }
        }
    }

    /**
     * 判断失败者的脸是否在另一张脸的右侧
     */
    private boolean isLoserOnRightSide(final ArrayList<FaceLayer.DetectedFace> dataList, int loserIndex) {
        // This local shadows the field of the same name and only computes the return value.
        boolean mIsFirstFaceOnRightSide = false;
        if (dataList != null && dataList.size() == 2) {
            int winnerIndex = (loserIndex == 0) ? 1 : 0;
            RectF rectF1 = dataList.get(loserIndex).faceRect;
            RectF rectF2 = dataList.get(winnerIndex).faceRect;
            if (rectF1 != null && rectF2 != null) {
                // Compares right edges: a loser with right=600 and a winner with right=300 gives
                // true, so the right-throw variants are used; equal edges give false.
                if (rectF1.right > rectF2.right) {
                    mIsFirstFaceOnRightSide = true;
                }
            }
        }
        return mIsFirstFaceOnRightSide;
    }

    private void drawStickerGraph(FaceBean faceBean, ArrayList<Sprite2d> spriteArrayList, final FaceLayer.DetectedFace face) {
        for (int i = 0; i < spriteArrayList.size(); i++) {
            Sprite2d sprite2d = spriteArrayList.get(i);
            FaceBean.Item item = faceBean.itemList.get(i);
            // lastFrame records the frame already uploaded, so a bitmap is uploaded only when the
            // item's frame changes; loadTexture is passed the sprite's current texture id.
            if (item.currentFrame != item.lastFrame) {
                Bitmap bitmap = getTextureBitmap(item);
                if (bitmap == null) {
                    continue;
                }
                sprite2d.setTexture(OpenGlUtils.loadTexture(bitmap, sprite2d.getTexture(), false));
                item.lastFrame = item.currentFrame;
            }
            // A sprite is drawn only if it has a texture and the face has a drawer entry at the
            // same index.
            if (sprite2d.getTexture() != OpenGlUtils.NO_TEXTURE && face.drawerArrayList != null && i < face.drawerArrayList.size()) {
                drawSprite(sprite2d, face.drawerArrayList.get(i));
            }
        }
    }
}
