/*
 * Renders the input texture with a dot at each of four points. The caller supplies eight
 * normalized floats as x,y pairs. setFacePoints remaps them for the camera facing and angle from
 * setControlParameter, then uploads them. onOutputSizeChanged feeds the width/height ratio the
 * fragment shader uses to correct distances. Fragments within 0.01 of a point sample texel (0,0)
 * instead of their own coordinate.
 */
package jp.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;

public class GPUImageFaceRectFilter extends GPUImageFilter {
    /**
     * Distance uses y remapped as 0.5 + (y - 0.5) * aspectRatio. With 1280x720 output the ratio is
     * about 1.78, so y = 0.6 maps to about 0.678. The radius is twice the 75-point variant's,
     * making the four dots larger.
     */
    public static final String BIG_EYE_SHADER = "precision highp float;\n\n"
            + "varying highp vec2 textureCoordinate;\n\n"
            + "uniform sampler2D inputImageTexture;\n\n"
            + "const int MAX_CONTOUR_POINT_COUNT = 4;\n"
            + "uniform float face_points[MAX_CONTOUR_POINT_COUNT*2];\n"
            + "uniform float aspectRatio;\n\n"
            + "highp vec2 warpPositionToUse(vec2 centerPostion, vec2 currentPosition, float aspectRatio)\n"
            + "{\n"
            + "    vec2 positionToUse = currentPosition;\n"
            + "    vec2 currentPositionToUse = vec2(currentPosition.x, currentPosition.y * aspectRatio + 0.5 - 0.5 * aspectRatio);\n"
            + "    vec2 centerPostionToUse = vec2(centerPostion.x, centerPostion.y * aspectRatio + 0.5 - 0.5 * aspectRatio);\n\n"
            + "    float r = distance(currentPositionToUse, centerPostionToUse);\n\n"
            + "    if ( (r >= 0.0) && (r <= 0.01) ) \n"
            + "    {\n"
            + "        positionToUse = vec2(0,0);\n"
            + "    }\n\n"
            + "    return positionToUse;\n\n"
            + "}\n"
            + "void main()\n"
            + "{\n"
            + "    vec2 positionToUse = textureCoordinate;\n\n"
            + "    for(int i = 0; i < MAX_CONTOUR_POINT_COUNT; i++)\n"
            + "    {\n"
            + "       positionToUse = warpPositionToUse(vec2(face_points[i*2], face_points[(i*2) + 1]), positionToUse, aspectRatio);\n"
            + "    }\n\n"
            + "    gl_FragColor = texture2D(inputImageTexture, positionToUse);   \n"
            + "}\n";

    private int mFacePointsLocation;
    public static float[] default_points = new float[8];
    /**
     * Stores the caller's array reference itself, interleaved x0,y0 through x3,y3 to match
     * face_points in the shader.
     */
    private float[] mFacePoints;
    private int mAngle;
    private boolean mIsFrontCamera;

    private int mAspectRatioLocation;
    private float mAspectRatio;

    public GPUImageFaceRectFilter() {
        // Eight zeros place all four points at (0,0).
        this(new float[8]);
    }

    public GPUImageFaceRectFilter(float[] facePoints) {
        super("attribute vec4 position;\n"
                + "attribute vec4 inputTextureCoordinate;\n \n"
                + "varying vec2 textureCoordinate;\n \n"
                + "void main()\n"
                + "{\n"
                + "    gl_Position = position;\n"
                + "    textureCoordinate = inputTextureCoordinate.xy;\n"
                + "}", BIG_EYE_SHADER);
        mFacePoints = facePoints;
        mAngle = 0;
        mIsFrontCamera = true;
    }

    @Override
    public void onInit() {
        super.onInit();
        // Valid only after super.onInit has created the program; an inactive uniform yields
        // location -1.
        mFacePointsLocation = GLES20.glGetUniformLocation(getProgram(), "face_points");
        mAspectRatioLocation = GLES20.glGetUniformLocation(getProgram(), "aspectRatio");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Reapplies the orientation mapping to the stored points; at the default angle 0 they
        // upload as is.
        setFacePoints(mFacePoints);
    }


    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        // With zero height the float division yields Infinity or NaN, not an exception.
        mAspectRatio = (float)width / (float)height;
        setAspectRatio(mAspectRatio);

        super.onOutputSizeChanged(width, height);
    }

    private void setAspectRatio(float ratio) {
        mAspectRatio = ratio;
        setFloat(mAspectRatioLocation, ratio);
    }

    /**
     * Remaps in place on the caller's array. Front camera at 90 mirrors every value, and at 270
     * leaves them alone. Back camera at 270 mirrors only odd (y) entries, and at 90 only even (x)
     * entries. For instance, back camera at 270 turns (0.3, 0.1) into (0.3, 0.9). Other angles
     * discard the argument and resend the old points.
     */
    public void setFacePoints(float[] points){
        if (mIsFrontCamera) {
            if (mAngle == 270) {
                mFacePoints = points;
            } else if (mAngle == 90) {
                if (null != points && points.length > 0) {
                    for (int i = 0; i < points.length; ++i) {
                        points[i] = 1-points[i];
                    }
                }
                mFacePoints = points;
            }
        } else {
            if (mAngle == 270) {
                if (null != points && points.length > 0) {
                    for (int i = 0; i < points.length; ++i) {
                        if (i % 2 == 1) {
                            points[i] = 1-points[i];
                        }
                    }
                }
                mFacePoints = points;
            } else if (mAngle == 90) {
                if (null != points && points.length > 0) {
                    for (int i = 0; i < points.length; ++i) {
                        if (i % 2 == 0) {
                            points[i] = 1-points[i];
                        }
                    }
                }
                mFacePoints = points;
            }
        }

        // Sends the stored array, which is null if null was passed under angle 90 or 270.
        setFloatArray(mFacePointsLocation, mFacePoints);
    }

    public void setControlParameter(int angle, boolean isFrontCamera){
        // No points are reprocessed here; the new angle and facing apply from the next
        // setFacePoints call.
        this.mAngle = angle;
        this.mIsFrontCamera = isFrontCamera;
    }
}
