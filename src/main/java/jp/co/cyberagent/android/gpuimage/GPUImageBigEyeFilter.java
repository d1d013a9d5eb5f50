/*
 * Applies a fragment-shader warp that enlarges the eyes of up to four faces in a texture. The
 * caller fixes the camera orientation with setControlParameter, then feeds per-face eye centres,
 * radii, the face count and a magnification strength. Each setter keeps a Java-side copy and
 * uploads it to the matching uniform. onInit looks up the uniform locations, and onInitialized
 * pushes the constructor values. updateEyePoints derives a bounding box per face from the stored
 * centres and radii. In the shader, pixels inside a face's box sample from a point pulled toward
 * each eye centre, which magnifies the area around the eye.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;
import android.opengl.GLES20;

public class GPUImageBigEyeFilter extends GPUImageFilter {
    /**
     * For each face whose box strictly contains the pixel, the sample point is warped toward the
     * left eye, and then that already-warped point is warped toward the right eye. Inside radius,
     * alpha = 1 - scaleRatio*(r/radius-1)^2, which rises from 1-scaleRatio at the centre to 1 at
     * the edge. With scaleRatio 0.5 and r/radius 0.5, alpha is 0.875, so the pixel samples 12.5%
     * closer to the centre. The y coordinate is scaled around 0.5 by aspectRatio before distances
     * are measured. A scaleRatio of 0 or less skips all warping.
     */
    public static final String BIG_EYE_SHADER =
                                    "precision highp float;\n" +
                               "\n" +
                               "varying highp vec2 textureCoordinate;\n" +
                               "\n" +
                               "uniform sampler2D inputImageTexture;\n" +
                               "\n" +
                               "const int MAX_DETECTED_FACE = 4;\n" +
                               "\n" +
                               "uniform highp float scaleRatio;\n" +
                               "uniform highp float radius[MAX_DETECTED_FACE];\n" +
                               "uniform highp float radiusRight[MAX_DETECTED_FACE];\n" +
                               "uniform highp vec2 leftEyeCenterPosition[MAX_DETECTED_FACE];\n" +
                               "uniform highp vec2 rightEyeCenterPosition[MAX_DETECTED_FACE];\n" +
                               "uniform float aspectRatio;\n" +
                               "uniform int faceCount;\n" +
                               "uniform float eyePoints[4 * MAX_DETECTED_FACE];\n" +
                               "\n" +
                               "highp vec2 warpPositionToUse(vec2 centerPostion, vec2 currentPosition, float radius, float scaleRatio, float aspectRatio)\n" +
                               "{\n" +
                               "    vec2 positionToUse = currentPosition;\n" +
                               "\n" +
                               "    vec2 currentPositionToUse = vec2(currentPosition.x, currentPosition.y * aspectRatio + 0.5 - 0.5 * aspectRatio);\n" +
                               "    vec2 centerPostionToUse = vec2(centerPostion.x, centerPostion.y * aspectRatio + 0.5 - 0.5 * aspectRatio);\n" +
                               "\n" +
                               "    float r = distance(currentPositionToUse, centerPostionToUse);\n" +
                               "\n" +
                               "    if(r < radius)\n" +
                               "    {\n" +
                               "        float alpha = 1.0 - scaleRatio * pow(r / radius - 1.0, 2.0);\n" +
                               "        positionToUse = centerPostion + alpha * (currentPosition - centerPostion);\n" +
                               "        //positionToUse = vec2(0,0);\n" +
                               "    }\n" +
                               "\n" +
                               "    //if(r < radius && r > radius * 0.9)\n" +
                               "    //{\n" +
                               "    //    positionToUse = vec2(0,0);\n" +
                               "    //}\n" +
                               "\n" +
                               "    return positionToUse;\n" +
                               "\n" +
                               "}\n" +
                               "void main()\n" +
                               "{\n" +
                               "    vec2 positionToUse = textureCoordinate;\n" +
                               "\n" +
                               "    if (scaleRatio > 0.0)\n" +
                               "    {\n" +
                               "       for (int i = 0; i < faceCount; i++) {\n" +
                               "           if (positionToUse.x > eyePoints[i * 4 + 0] && positionToUse.x < eyePoints[i * 4 + 1]\n" +
                               "               && positionToUse.y > eyePoints[i * 4 + 2] && positionToUse.y < eyePoints[i * 4 + 3]) {\n" +
                               "              positionToUse = warpPositionToUse(leftEyeCenterPosition[i], positionToUse, radius[i], scaleRatio, aspectRatio);\n" +
                               "              positionToUse = warpPositionToUse(rightEyeCenterPosition[i], positionToUse, radiusRight[i], scaleRatio, aspectRatio);\n" +
                               "           }\n" +
                               "       }\n" +
                               "    }\n" +
                               "\n" +
                               "    gl_FragColor = texture2D(inputImageTexture, positionToUse);   \n" +
                               "}\n";

    private int mScaleRatioLocation;
    private float mScaleRatio;
    public int mOverrideWidth;
    public int mOverrideHeight;
    private int mAspectRatioLocation;

    /**
     * Matches MAX_DETECTED_FACE in the shader. The constructor arrays need at least this many
     * entries because onInitialized and updateEyePoints index all four slots.
     */
    private static final int MAX_DETECTED_FACE_COUNT = 4;
    private int mFaceCount;
    private int mFaceCountLocation;

    private float[] mRadius = new float[MAX_DETECTED_FACE_COUNT];
    private int[] mRadiusLocation = new int[MAX_DETECTED_FACE_COUNT];

    private float mAspectRatio;

    private float[] mRadiusRight = new float[MAX_DETECTED_FACE_COUNT];
    private int[] mRadiusLocationRight = new int[MAX_DETECTED_FACE_COUNT];

    private PointF[] mLeftEyeCenter = new PointF[MAX_DETECTED_FACE_COUNT];
    private int[] mLeftEyeCenterLocation = new int[MAX_DETECTED_FACE_COUNT];

    private PointF[] mRightEyeCenter= new PointF[MAX_DETECTED_FACE_COUNT];
    private int[] mRightEyeCenterLocation = new int[MAX_DETECTED_FACE_COUNT];

    /**
     * Holds four floats per face: minX, maxX, minY, maxY in texture coordinates. The initial 0,1
     * pairs give each face a box spanning the whole texture until updateEyePoints replaces them.
     */
    private float[] mEyePoints = new float[]{
            0.0f, 1.0f,
            0.0f, 1.0f,
            0.0f, 1.0f,
            0.0f, 1.0f,
            0.0f, 1.0f,
            0.0f, 1.0f,
            0.0f, 1.0f,
            0.0f, 1.0f,
    };
    private int mEyePointsLocation;

    /**
     * Padding added to each eye bounding box beyond the radius, wider horizontally than
     * vertically.
     */
    private static final float toleranceX = 0.1f;
    private static final float toleranceY = 0.02f;
    private int mAngle;
    private boolean mIsFrontCamera;
    
    public GPUImageBigEyeFilter() {
        // Zero radii and zero scale mean the shader leaves every pixel untouched until real values
        // are set.
        this(new float[]{0.0f, 0.0f, 0.0f, 0.0f}, 0.0f,
             new PointF[] {new PointF(0.0f, 0.0f), new PointF(0.0f, 0.0f), new PointF(0.0f, 0.0f), new PointF(0.0f, 0.0f)},
             new PointF[] {new PointF(0.0f, 0.0f), new PointF(0.0f, 0.0f), new PointF(0.0f, 0.0f), new PointF(0.0f, 0.0f)});
    }

    /**
     * Fixed dimensions make onOutputSizeChanged take the aspect ratio from them instead of from
     * the reported size.
     */
    public GPUImageBigEyeFilter(int outputWidth, int outputHeight,
                                float[] radius, float scaleRatio,
                                PointF[] leftCenter, PointF[] rightCenter) {
        this(radius, scaleRatio, leftCenter, rightCenter);
        mOverrideWidth = outputWidth;
        mOverrideHeight = outputHeight;
    }

    public GPUImageBigEyeFilter(float[]radius, float scaleRatio,
                                PointF[] leftCenter, PointF[] rightCenter) {
        super("attribute vec4 position;\n" +
              "attribute vec4 inputTextureCoordinate;\n" +
              " \n" +
              "varying vec2 textureCoordinate;\n" +
              " \n" +
              "void main()\n" +
              "{\n" +
              "    gl_Position = position;\n" +
              "    textureCoordinate = inputTextureCoordinate.xy;\n" +
              "}", BIG_EYE_SHADER);
        // A value of -1 in both fields selects the default branch in onOutputSizeChanged. The size
        // constructor overwrites these after this call returns.
        mOverrideWidth = -1;
        mOverrideHeight = -1;
        // The caller's array itself is stored, not a copy, so setRadius writes into it.
        mRadius = radius;
        // right radii start out as a copy of the left radii
        mRadiusRight = mRadius.clone();
        mScaleRatio = scaleRatio;
        mLeftEyeCenter = leftCenter;
        mRightEyeCenter = rightCenter;
        mAngle = 0;
        mIsFrontCamera = true;
    }

    @Override
    public void onInit() {
        super.onInit();

        mScaleRatioLocation = GLES20.glGetUniformLocation(getProgram(), "scaleRatio");
        mAspectRatioLocation = GLES20.glGetUniformLocation(getProgram(), "aspectRatio");

        mFaceCountLocation = GLES20.glGetUniformLocation(getProgram(), "faceCount");

        // Array uniforms are looked up element by element so each face's value can be set on its
        // own.
        for (int i=0; i<MAX_DETECTED_FACE_COUNT; ++i) {
            mRadiusLocation[i] = GLES20.glGetUniformLocation(getProgram(), "radius[" + i + "]");
            mRadiusLocationRight[i] = GLES20.glGetUniformLocation(getProgram(), "radiusRight[" + i + "]");
            mLeftEyeCenterLocation[i] = GLES20.glGetUniformLocation(getProgram(), "leftEyeCenterPosition[" + i + "]");
            mRightEyeCenterLocation[i] = GLES20.glGetUniformLocation(getProgram(), "rightEyeCenterPosition[" + i + "]");
        }

        // Only the base name is looked up, because setEyePoints uploads all sixteen floats at
        // once.
        mEyePointsLocation  = GLES20.glGetUniformLocation(getProgram(), "eyePoints");
    }

    /**
     * Pushes the values from construction into the uniforms once the program exists. The right
     * radii start as a copy, so both radius uniforms get the same values.
     */
    @Override
    public void onInitialized() {
        super.onInitialized();
        setScale(mScaleRatio);
        for (int i = 0; i< MAX_DETECTED_FACE_COUNT; ++i) {
            setRadius(i, mRadius[i]);
            setRadiusRight(i, mRadiusRight[i]);

            // These calls go through the orientation setters, so the centres are transformed with
            // the angle and camera in effect now. The defaults are angle 0 and front camera, which
            // store the points unchanged.
            setLeftCenter(i, mLeftEyeCenter[i]);
            setRightCenter(i, mRightEyeCenter[i]);
        }
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        // Both overrides must be -1 for this path; any other value of either one selects the
        // override branch. Example: a 720x1280 output gives an aspect of 0.5625.
        if (mOverrideWidth == -1 && mOverrideHeight == -1) {
            setAspectRatio(1.0f * width / height);
            // width and height are passed on swapped here
            super.onOutputSizeChanged(height, width);
        } else {
            // Here the ratio is height over width, the inverse of the default branch. Overrides of
            // 720x1280 give about 1.78.
            setAspectRatio(1.0f * mOverrideHeight / mOverrideWidth);
            super.onOutputSizeChanged(width, height);
        }


    }

    private void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
        setFloat(mAspectRatioLocation, mAspectRatio);
    }

    /**
     * Takes effect at the next onOutputSizeChanged call; the aspect ratio is not recomputed here.
     */
    public void setOverrideDimension(int width, int height) {
        mOverrideWidth = width;
        mOverrideHeight = height;
    }

    /**
     * The shader loops over this many faces. Values from 0 to 4 match the array sizes, and 0
     * disables warping.
     */
    public void setFaceCount(int faceCount) {
        mFaceCount = faceCount;
        setInteger(mFaceCountLocation, mFaceCount);
    }

    /**
     * Also overwrites the right radius of the same face. Calling setRadiusRight first and this
     * method afterwards loses the separate right value.
     */
    public void setRadius(final int face, final float radius) {
        mRadius[face] = radius;
        setFloat(mRadiusLocation[face], mRadius[face]);

        setRadiusRight(face, radius);
    }

    public void setRadiusRight(final int face, final float radius) {
        mRadiusRight[face] = radius;
        setFloat(mRadiusLocationRight[face], mRadiusRight[face]);
    }

    /**
     * Sets the left and right radii independently, unlike the two-argument setRadius.
     */
    public void setRadius(final int face, final float radius, final float radiusRight) {
        mRadius[face] = radius;
        setFloat(mRadiusLocation[face], mRadius[face]);

        // The right radius is kept in its own array, so mRadius[face] keeps the value set above.
        mRadiusRight[face] = radiusRight;
        setFloat(mRadiusLocationRight[face], mRadiusRight[face]);
    }

    /**
     * The shader warps only when this is above zero. Larger values pull samples closer to the eye
     * centre, which gives stronger enlargement.
     */
    public void setScale(float scale){
        mScaleRatio = scale;
        setFloat(mScaleRatioLocation, mScaleRatio);
    }

    public void setLeftCenter(final int face, final PointF point) {
        // Front camera: at 90 the point is mirrored on both axes, so (0.3, 0.4) becomes (0.7,
        // 0.6). At 270 or any other angle it is stored as given.
        if (mIsFrontCamera) {
            if (mAngle == 270) {
                mLeftEyeCenter[face] = point;
            } else if (mAngle ==90) {
                mLeftEyeCenter[face] = new PointF(1.0f - point.x, 1.0f - point.y);
            } else {
                mLeftEyeCenter[face] = point;
            }
        } else {
            // Back camera: 270 flips only y and 90 flips only x. For any other angle the stored
            // point stays as it was, and that earlier value is uploaded again.
            if (mAngle == 270) {
                mLeftEyeCenter[face] = new PointF(point.x, 1.0f - point.y);
            } else if (mAngle ==90) {
                mLeftEyeCenter[face] = new PointF(1.0f - point.x, point.y);
            }
        }

        // The transformed point is uploaded, so setControlParameter must run before the centres
        // are set for the orientation to apply.
        setPoint(mLeftEyeCenterLocation[face], mLeftEyeCenter[face]);
    }

    /**
     * Follows the same orientation rules as setLeftCenter, applied to the right eye.
     */
    public void setRightCenter(final int face, final PointF point) {
        if (mIsFrontCamera) {
            if (mAngle == 270) {
                mRightEyeCenter[face] = point;
            } else if (mAngle ==90) {
                mRightEyeCenter[face] = new PointF(1.0f - point.x, 1.0f - point.y);
            } else {
                mRightEyeCenter[face] = point;
            }
        } else {
            if (mAngle == 270) {
                mRightEyeCenter[face] = new PointF(point.x, 1.0f - point.y);
            } else if (mAngle ==90) {
                mRightEyeCenter[face] = new PointF(1.0f - point.x, point.y);
            }
        }
        setPoint(mRightEyeCenterLocation[face], mRightEyeCenter[face]);
    }

    /**
     * Affects only centres set afterwards; points already stored are not recomputed.
     */
    public void setControlParameter(final int angle, final boolean isFrontCamera) {
        mAngle = angle;
        mIsFrontCamera = isFrontCamera;
    }

    /**
     * Boxes are computed for all four slots regardless of faceCount, so every centre slot must
     * hold a point. Call this after the centres and radii are set, since it reads the stored
     * values. Only the left radius pads both axes. Example: centres (0.4, 0.5) and (0.6, 0.5) with
     * radius 0.05 give x from 0.25 to 0.75 and y from 0.43 to 0.57.
     */
    public void updateEyePoints() {
        for (int i=0; i<MAX_DETECTED_FACE_COUNT; ++i) {
            mEyePoints[i*4+0] = Math.min(mLeftEyeCenter[i].x, mRightEyeCenter[i].x) - toleranceX - mRadius[i];
            mEyePoints[i*4+1] = Math.max(mLeftEyeCenter[i].x, mRightEyeCenter[i].x) + toleranceX + mRadius[i];
            mEyePoints[i*4+2] = Math.min(mLeftEyeCenter[i].y, mRightEyeCenter[i].y) - toleranceY - mRadius[i];
            mEyePoints[i*4+3] = Math.max(mLeftEyeCenter[i].y, mRightEyeCenter[i].y) + toleranceY + mRadius[i];
        }

        setEyePoints();
    }

    /**
     * Sends the current box array as it stands, without recomputing it.
     */
    public void setEyePoints(){
        setFloatArray(mEyePointsLocation, mEyePoints);
    }
}
