/*
 * Reshapes faces in a camera or image frame on the GPU by bending texture lookups in a fragment
 * shader. It handles up to four faces, each with four paired contour points and one jaw pair.
 * Callers supply detected point coordinates (setLeftContourPoints, setRightContourPoints,
 * setJawPoints), base radii, a face count and per-point adjustment entries (setFaceLiquifyList).
 * The class turns these into radius, strength, direction and offset arrays and queues uniform
 * uploads that run at the next draw. setControlParameter must come before the point setters,
 * because camera facing and angle decide how coordinates are mirrored, and setFaceCount must come
 * before setFaceLiquifyList.
 */
package jp.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.face.FaceLiquify;

/**
 * Per-face arrays are flat. Radius, strength, direction and offsets are indexed face *
 * MAX_CONTOUR_POINT_COUNT + point, contour coordinates face * 8 + point * 2, and jaw coordinates
 * face * 2. The shader hard-codes this layout in four unrolled face blocks of four points each, so
 * the Java constants and the GLSL constants must change together.
 */
public class GPUImageEffectFaceFilter extends GPUImageFilter {

    private final static String TAG = GPUImageEffectFaceFilter.class.getSimpleName();

    /**
     * Upper bound on faces: the shader has one unrolled block per face slot, and face ids passed
     * to the setters index arrays sized by this value.
     */
    public final static int MAX_DETECTED_FACE_COUNT = 4;
    /**
     * Contour points per face. Every per-point array holds 4 × 4 = 16 values, and each contour
     * coordinate array holds 16 x,y pairs = 32 floats.
     */
    public final static int MAX_CONTOUR_POINT_COUNT = 4;
    /**
     * Multiplied by MAX_CONTOUR_POINT_COUNT this gives 8, the number of floats the contour setters
     * copy per face: four x,y pairs.
     */
    public final static int MAX_JAW_POINTS_COUNT = 2;

    /**
     * Zero default strengths, one per face and contour point (16 values); the no-arg constructor
     * passes a fresh copy.
     */
    static final float[] defaultDeltaArrayForFaceHorizontal = {
            0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f
    };

    /**
     * Zero default jaw strengths, one per face.
     */
    static final float[] defaultDeltaForFaceVertical = {
            0.0f, 0.0f, 0.0f, 0.0f
    };

    /**
     * Zero default horizontal radii (16 values). A zero radius disables the warp for that point,
     * since the shader only moves pixels whose distance is below the radius.
     */
    public final static float[] defaultRadiusForHorizontal = {
            0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f
    };
    /**
     * Zero default jaw radii, one per face; zero means no jaw warp, as with the contour radii.
     */
    public final static float[] defaultRadiusForFaceVertical = {
            0.0f, 0.0f, 0.0f, 0.0f
    };
    private static float FACESIZE_FACTOR_RADIUS_FOR_HORIZONTAL_MIN = 0.03f;
    private static float FACESIZE_FACTOR_RADIUS_FOR_HORIZONTAL_MAX = 0.15f;

    private static float FACESIZE_FACTOR_RADIUS_FOR_VERTICAL_MIN = 0.1f;
    private static float FACESIZE_FACTOR_RADIUS_FOR_VERTICAL_MAX = .3f;

    /**
     * Default jaw direction flags. With 0 the shader uses the direction from the lower jaw point
     * toward the upper one; any other value reverses it.
     */
    public final static int[] defaultEffectFaceVerticalInPositiveWay = {
            0, 0, 0, 0
    };

    /**
     * Default contour direction flags, one per face and point, with the same 0 / non-zero meaning.
     * Here A is the point the warp is centred on and B is the opposite contour point.
     */
    public final static int[] defaultEffectFaceHorizontalInPositiveWayArray = {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    /**
     * Zero contour coordinates for four faces, as x,y pairs at face * 8 + point * 2; copied to
     * start both the left and the right contour arrays.
     */
    public final static float[] defaultControlPoints = {
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f
    };

    /**
     * Zero jaw lower-point coordinates, x,y at face * 2. They are copied into
     * mEffectFaceVerticalLowerPoint, whose uniform is the centre of the jaw warp.
     */
    public final static float[] defaultEffectFacePoint52 = {
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f
    };

    /**
     * Zero jaw upper-point coordinates, x,y at face * 2. The upper point is the direction target
     * of the jaw warp.
     */
    public final static float[] defaultEffectFacePoint36 = {
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f
    };

    // horizontal offsets per contour point
    private static float[] defaultHorizontalLeftOffset = {
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,

    };
    private static float[] defaultHorizontalRightOffset = {
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
    };

    // vertical offsets per contour point
    private static float[] defaultVerticalLeftOffset = {
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,

    };
    private static float[] defaultVerticalRightOffset = {
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
    };

    // jaw horizontal offset per face
    private static float[] defaultHorizontalJawOffset = {
            0.0f, 0.0f, 0.0f, 0.0f
    };

    // jaw vertical offset per face
    private static float[] defaultVerticalJawOffset = {
            0.0f, 0.0f, 0.0f, 0.0f
    };

    // rotation degree per face
    private static float[] defaultRotationDegree = {
            0.0f, 0.0f, 0.0f, 0.0f
    };

    public static float[] mlcr = {
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f
    };
    public static float[] mrcr = {
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f
    };

    /**
     * Each output pixel starts from its own texture coordinate and, for each face slot enabled by
     * faceCount, runs through nine warps in a fixed order. For each of the four contour points
     * there is one warp centred on the left point and aimed relative to the right point, then one
     * centred on the right point and aimed relative to the left; both use that point's radius,
     * strength and direction flag. A jaw warp centred on the lower point and aimed at the upper
     * follows. Every warp takes the previous result as input, so earlier warps shift where later
     * ones measure distance.
     */
    public static final String EFFECT_FACE_SHADER = "precision highp float;\n" +
            "\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "\n" +
            "uniform highp float aspectRatio;\n" +
            "const int MAX_CONTOUR_POINT_COUNT = 4;\n" +
            "const int MAX_DETECTED_FACE_COUNT = 4;\n" +
            "uniform int faceCount;\n" +
            "uniform int arraySize;\n" +
            "uniform highp float radius[MAX_DETECTED_FACE_COUNT * MAX_CONTOUR_POINT_COUNT];\n" +
            "uniform float leftContourPoints[MAX_CONTOUR_POINT_COUNT * 2 * MAX_DETECTED_FACE_COUNT];\n" +
            "uniform float rightContourPoints[MAX_CONTOUR_POINT_COUNT * 2 * MAX_DETECTED_FACE_COUNT];\n" +
            "uniform float deltaArray[MAX_CONTOUR_POINT_COUNT * MAX_DETECTED_FACE_COUNT];\n" +
            "uniform int effectFaceHorizontalInPositiveWay[MAX_DETECTED_FACE_COUNT * MAX_CONTOUR_POINT_COUNT];\n" +
            "\n" +
            "const int BASE_CONTOUR_VERTICAL_FACE_POINT_COUNT = 2;\n" +
            "const int MAX_CONTOUR_VERTICAL_FACE_POINT_COUNT = 3;\n" +
            "uniform highp float radiusForEffectFaceVertical[MAX_DETECTED_FACE_COUNT];\n" +
            "uniform float EffectFaceVerticalLowerPoint[MAX_DETECTED_FACE_COUNT * 2];\n" +
            "uniform float EffectFaceVerticalUpperPoint[MAX_DETECTED_FACE_COUNT * 2];\n" +
            "uniform float deltaForEffectFaceVertical[MAX_DETECTED_FACE_COUNT];\n" +
            "uniform int effectFaceVerticalInPositiveWay[MAX_DETECTED_FACE_COUNT];\n" +
            "uniform float horizontalLeftOffset[MAX_CONTOUR_POINT_COUNT * MAX_DETECTED_FACE_COUNT];\n" +
            "uniform float horizontalRightOffset[MAX_CONTOUR_POINT_COUNT * MAX_DETECTED_FACE_COUNT];\n" +
            "uniform float verticalLeftOffset[MAX_CONTOUR_POINT_COUNT * MAX_DETECTED_FACE_COUNT];\n" +
            "uniform float verticalRightOffset[MAX_CONTOUR_POINT_COUNT * MAX_DETECTED_FACE_COUNT];\n" +
            "uniform float horizontalJawOffset[MAX_DETECTED_FACE_COUNT];\n" +
            "uniform float verticalJawOffset[MAX_DETECTED_FACE_COUNT];\n" +
            "uniform float rotationDegree[MAX_DETECTED_FACE_COUNT];\n" +
            "vec2 rotate(int index, vec2 v) {\n" +
            "    float r = radians(-rotationDegree[index]);\n" +
            "    float s = sin(r);\n" +
            "    float c = cos(r);\n" +
            "    mat2 m = mat2(c, -s, s, c);\n" +
            "    return m * v;\n" +
            "}\n" +
            "\n" +
            "highp vec2 warpPositionToUse(vec2 currentPoint, " +
            "                            vec2 contourPointA, " +
            "                            vec2 contourPointB, " +
            "                            float radius, " +
            "                            float delta, " +
            "                            float aspectRatio, " +
            "                            int way, " +
            "                            vec2 offset)\n" +
            "{\n" +
            "    vec2 positionToUse = currentPoint;\n" +
            "\n" +
            "    float xPos, yPos;\n" +
            "    xPos = currentPoint.x;\n" +
            "    yPos = currentPoint.y * aspectRatio;\n" +
            "    yPos = yPos + 0.5;\n" +
            "    yPos = yPos - 0.5 * aspectRatio;\n" +
            "    vec2 currentPointToUse = vec2(xPos, yPos); //利用aspectRatio, 取得y\n" +
            "    xPos = contourPointA.x + offset.y;\n" +
            "    yPos = contourPointA.y * aspectRatio;\n" +
            "    yPos = yPos + 0.5;\n" +
            "    yPos = yPos - 0.5 * aspectRatio;\n" +
            "    yPos = yPos + offset.x;\n" +
            "    vec2 contourPointAToUse = vec2(xPos, yPos); //利用aspectRatio, 取得y\n" +
            "\n" +
            "    float r = distance(currentPointToUse, contourPointAToUse); //目前pixel點 與 臉部作用特徵點 的距離\n" +
            "\n" +
            "    if(r < radius) //如果距離的範圍在作用圓半徑內\n" +
            "    {\n" +
            "        vec2 dir; //作用的方向 ex : 瘦臉 or 寬臉\n" +
            "        if (way == 0) {\n" +
            "           dir = normalize(contourPointB - contourPointA); //作用的方向 ex : 瘦臉 or 寬臉\n" +
            "        } else {\n" +
            "           dir = normalize(contourPointA - contourPointB); //作用的方向 ex : 瘦臉 or 寬臉\n" +
            "        }\n" +
            "           float dist = radius * radius - r * r; //\n" +
            "           float alpha = dist / (dist + (r-delta) * (r-delta));\n" +
            "           alpha =  alpha * alpha;\n" +
            "           positionToUse = positionToUse - alpha * delta * dir;\n" +
            "           //positionToUse = vec2(0,0);\n" +
            "\n" +
            "    }\n" +
            "\n" +
            "    //if(r < radius && r > radius * 0.9)\n" +
            "    //{\n" +
            "    //    positionToUse = vec2(0,0);\n" +
            "    //}\n" +
            "    //if(r < radius * 0.15 && r > radius * 0.1)\n" +
            "    //{\n" +
            "    //   positionToUse = vec2(0,0);\n" +
            "    //}\n" +
            "    return positionToUse;\n" +
            "\n" +
            "}\n" +
            "void main()\n" +
            "{\n" +
            "    vec2 positionToUse = textureCoordinate;\n" +
            "    vec2 p, pa, pb, offset;\n" +
            "    float r, d;\n" +
            "    int w, index;\n" +
            "\n" +
            "      if (faceCount >= 1) {\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(leftContourPoints[0], leftContourPoints[1]);\n" +
            "            pb = vec2(rightContourPoints[0], rightContourPoints[1]);\n" +
            "            r = radius[0];\n" +
            "            d =  deltaArray[0];\n" +
            "            w = effectFaceHorizontalInPositiveWay[0];\n" +
            "            offset = vec2(horizontalLeftOffset[0], verticalLeftOffset[0]);\n" +
            "            offset = rotate(0, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(rightContourPoints[0], rightContourPoints[1]);\n" +
            "            pb = vec2(leftContourPoints[0], leftContourPoints[1]);\n" +
            "            offset = vec2(horizontalRightOffset[0], verticalRightOffset[0]);\n" +
            "            offset = rotate(0, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(leftContourPoints[2], leftContourPoints[3]);\n" +
            "            pb = vec2(rightContourPoints[2], rightContourPoints[3]);\n" +
            "            r = radius[1];\n" +
            "            d =  deltaArray[1];\n" +
            "            w = effectFaceHorizontalInPositiveWay[1];\n" +
            "            offset = vec2(horizontalLeftOffset[1], verticalLeftOffset[1]);\n" +
            "            offset = rotate(0, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(rightContourPoints[2], rightContourPoints[3]);\n" +
            "            pb = vec2(leftContourPoints[2], leftContourPoints[3]);\n" +
            "            offset = vec2(horizontalRightOffset[1], verticalRightOffset[1]);\n" +
            "            offset = rotate(0, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(leftContourPoints[4], leftContourPoints[5]);\n" +
            "            pb = vec2(rightContourPoints[4], rightContourPoints[5]);\n" +
            "            r = radius[2];\n" +
            "            d =  deltaArray[2];\n" +
            "            w = effectFaceHorizontalInPositiveWay[2];\n" +
            "            offset = vec2(horizontalLeftOffset[2], verticalLeftOffset[2]);\n" +
            "            offset = rotate(0, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(rightContourPoints[4], rightContourPoints[5]);\n" +
            "            pb = vec2(leftContourPoints[4], leftContourPoints[5]);\n" +
            "            offset = vec2(horizontalRightOffset[2], verticalRightOffset[2]);\n" +
            "            offset = rotate(0, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(leftContourPoints[6], leftContourPoints[7]);\n" +
            "            pb = vec2(rightContourPoints[6], rightContourPoints[7]);\n" +
            "            r = radius[3];\n" +
            "            d =  deltaArray[3];\n" +
            "            w = effectFaceHorizontalInPositiveWay[3];\n" +
            "            offset = vec2(horizontalLeftOffset[3], verticalLeftOffset[3]);\n" +
            "            offset = rotate(0, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(rightContourPoints[6], rightContourPoints[7]);\n" +
            "            pb = vec2(leftContourPoints[6], leftContourPoints[7]);\n" +
            "            offset = vec2(horizontalRightOffset[3], verticalRightOffset[3]);\n" +
            "            offset = rotate(0, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "        p = positionToUse;\n" +
            "        pa = vec2(EffectFaceVerticalLowerPoint[0], EffectFaceVerticalLowerPoint[1]);\n" +
            "        pb = vec2(EffectFaceVerticalUpperPoint[0], EffectFaceVerticalUpperPoint[1]);\n" +
            "        r = radiusForEffectFaceVertical[0];\n" +
            "        d = deltaForEffectFaceVertical[0];\n" +
            "        w = effectFaceVerticalInPositiveWay[0];\n" +
            "        offset = vec2(horizontalJawOffset[0], verticalJawOffset[0]);\n" +
            "        offset = rotate(0, offset);\n" +
            "        positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "    }\n" +
            "    if (faceCount >= 2) {\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(leftContourPoints[8], leftContourPoints[9]);\n" +
            "            pb = vec2(rightContourPoints[8], rightContourPoints[9]);\n" +
            "            r = radius[4];\n" +
            "            d =  deltaArray[4];\n" +
            "            w = effectFaceHorizontalInPositiveWay[4];\n" +
            "            offset = vec2(horizontalLeftOffset[4], verticalLeftOffset[4]);\n" +
            "            offset = rotate(1, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(rightContourPoints[8], rightContourPoints[9]);\n" +
            "            pb = vec2(leftContourPoints[8], leftContourPoints[9]);\n" +
            "            offset = vec2(horizontalRightOffset[4], verticalRightOffset[4]);\n" +
            "            offset = rotate(1, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(leftContourPoints[10], leftContourPoints[11]);\n" +
            "            pb = vec2(rightContourPoints[10], rightContourPoints[11]);\n" +
            "            r = radius[5];\n" +
            "            d =  deltaArray[5];\n" +
            "            w = effectFaceHorizontalInPositiveWay[5];\n" +
            "            offset = vec2(horizontalLeftOffset[5], verticalLeftOffset[5]);\n" +
            "            offset = rotate(1, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(rightContourPoints[10], rightContourPoints[11]);\n" +
            "            pb = vec2(leftContourPoints[10], leftContourPoints[11]);\n" +
            "            offset = vec2(horizontalRightOffset[5], verticalRightOffset[5]);\n" +
            "            offset = rotate(1, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(leftContourPoints[12], leftContourPoints[13]);\n" +
            "            pb = vec2(rightContourPoints[12], rightContourPoints[13]);\n" +
            "            r = radius[6];\n" +
            "            d =  deltaArray[6];\n" +
            "            w = effectFaceHorizontalInPositiveWay[6];\n" +
            "            offset = vec2(horizontalLeftOffset[6], verticalLeftOffset[6]);\n" +
            "            offset = rotate(1, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(rightContourPoints[12], rightContourPoints[13]);\n" +
            "            pb = vec2(leftContourPoints[12], leftContourPoints[13]);\n" +
            "            offset = vec2(horizontalRightOffset[6], verticalRightOffset[6]);\n" +
            "            offset = rotate(1, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(leftContourPoints[14], leftContourPoints[15]);\n" +
            "            pb = vec2(rightContourPoints[14], rightContourPoints[15]);\n" +
            "            r = radius[7];\n" +
            "            d =  deltaArray[7];\n" +
            "            w = effectFaceHorizontalInPositiveWay[7];\n" +
            "            offset = vec2(horizontalLeftOffset[7], verticalLeftOffset[7]);\n" +
            "            offset = rotate(1, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(rightContourPoints[14], rightContourPoints[15]);\n" +
            "            pb = vec2(leftContourPoints[14], leftContourPoints[15]);\n" +
            "            offset = vec2(horizontalRightOffset[7], verticalRightOffset[7]);\n" +
            "            offset = rotate(1, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "        p = positionToUse;\n" +
            "        pa = vec2(EffectFaceVerticalLowerPoint[2], EffectFaceVerticalLowerPoint[3]);\n" +
            "        pb = vec2(EffectFaceVerticalUpperPoint[2], EffectFaceVerticalUpperPoint[3]);\n" +
            "        r = radiusForEffectFaceVertical[1];\n" +
            "        d = deltaForEffectFaceVertical[1];\n" +
            "        w = effectFaceVerticalInPositiveWay[1];\n" +
            "        offset = vec2(horizontalJawOffset[1], verticalJawOffset[1]);\n" +
            "        offset = rotate(1, offset);\n" +
            "        positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "    }\n" +
            "    if (faceCount >= 3) {\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(leftContourPoints[16], leftContourPoints[17]);\n" +
            "            pb = vec2(rightContourPoints[16], rightContourPoints[17]);\n" +
            "            r = radius[8];\n" +
            "            d =  deltaArray[8];\n" +
            "            w = effectFaceHorizontalInPositiveWay[8];\n" +
            "            offset = vec2(horizontalLeftOffset[8], verticalLeftOffset[8]);\n" +
            "            offset = rotate(2, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(rightContourPoints[16], rightContourPoints[17]);\n" +
            "            pb = vec2(leftContourPoints[16], leftContourPoints[17]);\n" +
            "            offset = vec2(horizontalRightOffset[8], verticalRightOffset[8]);\n" +
            "            offset = rotate(2, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(leftContourPoints[18], leftContourPoints[19]);\n" +
            "            pb = vec2(rightContourPoints[18], rightContourPoints[19]);\n" +
            "            r = radius[9];\n" +
            "            d =  deltaArray[9];\n" +
            "            w = effectFaceHorizontalInPositiveWay[9];\n" +
            "            offset = vec2(horizontalLeftOffset[9], verticalLeftOffset[9]);\n" +
            "            offset = rotate(2, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(rightContourPoints[18], rightContourPoints[19]);\n" +
            "            pb = vec2(leftContourPoints[18], leftContourPoints[19]);\n" +
            "            offset = vec2(horizontalRightOffset[9], verticalRightOffset[9]);\n" +
            "            offset = rotate(2, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(leftContourPoints[20], leftContourPoints[21]);\n" +
            "            pb = vec2(rightContourPoints[20], rightContourPoints[21]);\n" +
            "            r = radius[10];\n" +
            "            d =  deltaArray[10];\n" +
            "            w = effectFaceHorizontalInPositiveWay[10];\n" +
            "            offset = vec2(horizontalLeftOffset[10], verticalLeftOffset[10]);\n" +
            "            offset = rotate(2, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(rightContourPoints[20], rightContourPoints[21]);\n" +
            "            pb = vec2(leftContourPoints[20], leftContourPoints[21]);\n" +
            "            offset = vec2(horizontalRightOffset[10], verticalRightOffset[10]);\n" +
            "            offset = rotate(2, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(leftContourPoints[22], leftContourPoints[23]);\n" +
            "            pb = vec2(rightContourPoints[22], rightContourPoints[23]);\n" +
            "            r = radius[11];\n" +
            "            d =  deltaArray[11];\n" +
            "            w = effectFaceHorizontalInPositiveWay[11];\n" +
            "            offset = vec2(horizontalLeftOffset[11], verticalLeftOffset[11]);\n" +
            "            offset = rotate(2, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(rightContourPoints[22], rightContourPoints[23]);\n" +
            "            pb = vec2(leftContourPoints[22], leftContourPoints[23]);\n" +
            "            offset = vec2(horizontalRightOffset[11], verticalRightOffset[11]);\n" +
            "            offset = rotate(2, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "        p = positionToUse;\n" +
            "        pa = vec2(EffectFaceVerticalLowerPoint[4], EffectFaceVerticalLowerPoint[5]);\n" +
            "        pb = vec2(EffectFaceVerticalUpperPoint[4], EffectFaceVerticalUpperPoint[5]);\n" +
            "        r = radiusForEffectFaceVertical[2];\n" +
            "        d = deltaForEffectFaceVertical[2];\n" +
            "        w = effectFaceVerticalInPositiveWay[2];\n" +
            "        offset = vec2(horizontalJawOffset[2], verticalJawOffset[2]);\n" +
            "        offset = rotate(2, offset);\n" +
            "        positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "    }\n" +
            "    if (faceCount == 4) {\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(leftContourPoints[24], leftContourPoints[25]);\n" +
            "            pb = vec2(rightContourPoints[24], rightContourPoints[25]);\n" +
            "            r = radius[12];\n" +
            "            d =  deltaArray[12];\n" +
            "            w = effectFaceHorizontalInPositiveWay[12];\n" +
            "            offset = vec2(horizontalLeftOffset[12], verticalLeftOffset[12]);\n" +
            "            offset = rotate(3, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(rightContourPoints[24], rightContourPoints[25]);\n" +
            "            pb = vec2(leftContourPoints[24], leftContourPoints[25]);\n" +
            "            offset = vec2(horizontalRightOffset[12], verticalRightOffset[12]);\n" +
            "            offset = rotate(3, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(leftContourPoints[26], leftContourPoints[27]);\n" +
            "            pb = vec2(rightContourPoints[26], rightContourPoints[27]);\n" +
            "            r = radius[13];\n" +
            "            d =  deltaArray[13];\n" +
            "            w = effectFaceHorizontalInPositiveWay[13];\n" +
            "            offset = vec2(horizontalLeftOffset[13], verticalLeftOffset[13]);\n" +
            "            offset = rotate(3, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(rightContourPoints[26], rightContourPoints[27]);\n" +
            "            pb = vec2(leftContourPoints[26], leftContourPoints[27]);\n" +
            "            offset = vec2(horizontalRightOffset[13], verticalRightOffset[13]);\n" +
            "            offset = rotate(3, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(leftContourPoints[28], leftContourPoints[29]);\n" +
            "            pb = vec2(rightContourPoints[28], rightContourPoints[29]);\n" +
            "            r = radius[14];\n" +
            "            d =  deltaArray[14];\n" +
            "            w = effectFaceHorizontalInPositiveWay[14];\n" +
            "            offset = vec2(horizontalLeftOffset[14], verticalLeftOffset[14]);\n" +
            "            offset = rotate(3, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(rightContourPoints[28], rightContourPoints[29]);\n" +
            "            pb = vec2(leftContourPoints[28], leftContourPoints[29]);\n" +
            "            offset = vec2(horizontalRightOffset[14], verticalRightOffset[14]);\n" +
            "            offset = rotate(3, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(leftContourPoints[30], leftContourPoints[31]);\n" +
            "            pb = vec2(rightContourPoints[30], rightContourPoints[31]);\n" +
            "            r = radius[15];\n" +
            "            d =  deltaArray[15];\n" +
            "            w = effectFaceHorizontalInPositiveWay[15];\n" +
            "            offset = vec2(horizontalLeftOffset[15], verticalLeftOffset[15]);\n" +
            "            offset = rotate(3, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "\n" +
            "            p = positionToUse;\n" +
            "            pa = vec2(rightContourPoints[30], rightContourPoints[31]);\n" +
            "            pb = vec2(leftContourPoints[30], leftContourPoints[31]);\n" +
            "            offset = vec2(horizontalRightOffset[15], verticalRightOffset[15]);\n" +
            "            offset = rotate(3, offset);\n" +
            "            positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "        p = positionToUse;\n" +
            "        pa = vec2(EffectFaceVerticalLowerPoint[6], EffectFaceVerticalLowerPoint[7]);\n" +
            "        pb = vec2(EffectFaceVerticalUpperPoint[6], EffectFaceVerticalUpperPoint[7]);\n" +
            "        r = radiusForEffectFaceVertical[3];\n" +
            "        d = deltaForEffectFaceVertical[3];\n" +
            "        w = effectFaceVerticalInPositiveWay[3];\n" +
            "        offset = vec2(horizontalJawOffset[3], verticalJawOffset[3]);\n" +
            "        offset = rotate(3, offset);\n" +
            "        positionToUse = warpPositionToUse(p, pa, pb, r, d, aspectRatio, w, offset);\n" +
            "    }\n" +
            "\n" +
            "\n" +
            "    gl_FragColor = texture2D(inputImageTexture, positionToUse);\n" +
            "}\n";

    /**
     * Set by onOutputSizeChanged; the shader uses it to rescale y when measuring warp distances.
     * setFaceDegree also scales strengths by it, so the output size must be known before that
     * call.
     */
    private float mAspectRatio;
    /**
     * -1 means no override; see setOverrideDimension.
     */
    private int mOverrideWidth = -1;
    private int mOverrideHeight = -1;

    /**
     * Uniform locations looked up in onInit, one per shader uniform of the matching name.
     */
    private int mRadiusLocation;
    private int mAspectRatioLocation;
    private int mLeftContourPointsLocation;
    private int mRightContourPointsLocation;
    private int mDeltaArrayLocation;
    private int mFaceCountLocation;
    private int mArraySizeLocation;
    private int mEffectFaceHorizontalInPositiveWayLocation;

    private int mEffectFaceVerticalLowerPointLocation;
    private int mEffectFaceVerticalUpperPointLocation;
    private int mDeltaForEffectFaceVerticalLocation;
    private int mRadiusForEffectFaceVerticalLocation;
    private int mEffectFaceVerticalInPositiveWayLocation;

    private int mHorizontalLeftOffsetLocation;
    private int mHorizontalRightOffsetLocation;
    private int mVerticalLeftOffsetLocation;
    private int mVerticalRightOffsetLocation;
    private int mHorizontalJawOffsetLocation;
    private int mVerticalJawOffsetLocation;

    private int mRotationDegreeLocation;

    /**
     * Number of faces the shader processes and setFaceLiquifyList updates.
     */
    private int mFaceCount;

    private int mArraySize;

    /**
     * Full-size radii per face and point. Effective radii are these times a ratio, and
     * setFaceLiquifyList also derives strengths and offsets from them.
     */
    private float[] mBaseRadiusForEffectFaceHorizontal = new float[MAX_CONTOUR_POINT_COUNT * MAX_DETECTED_FACE_COUNT];
    private float[] mRadiusForEffectFaceHorizontal;

    /**
     * Jaw full-size radii, one per face, used the same way for the jaw warp.
     */
    private float[] mBaseRadiusForEffectFaceVertical = {
            0.0f, 0.0f, 0.0f, 0.0f
    };
    private float[] mRadiusForEffectFaceVertical;

    /**
     * 32 floats each: four x,y pairs per face starting at face * 8.
     */
    private float[] mLeftContourPoints;
    private float[] mRightContourPoints;

    /**
     * Per face and point. After rotation, the shader adds these to the centres of the left and
     * right warps.
     */
    private float[] mHorizontalLeftOffset;
    private float[] mHorizontalRightOffset;

    private float[] mVerticalLeftOffset;
    private float[] mVerticalRightOffset;

    /**
     * Per-face jaw offsets and per-face rotation angles in degrees.
     */
    private float[] mHorizontalJawOffset;
    private float[] mVerticalJawOffset;
    private float[] mRotationDegree;
    /**
     * Jaw points, x,y at face * 2; the lower point is the warp centre and the upper point the
     * direction target.
     */
    private float[] mEffectFaceVerticalLowerPoint;
    private float[] mEffectFaceVerticalUpperPoint;
    /**
     * Warp strengths (the shader's delta): 16 contour values and 4 jaw values.
     */
    private float[] mDeltaArrayForEffectFaceHorizontal;
    private float[] mDeltaForEffectFaceVertical;
    /**
     * Direction flags: 0 uses the direction from the warp centre toward the opposite point, and
     * any other value the reverse.
     */
    private int[] mEffectFaceVerticalInPositiveWay;
    private int[] mEffectFaceHorizontalInPositiveWay;

    /**
     * Camera rotation in degrees and camera facing from setControlParameter; only 90 and 270
     * change what the point setters do.
     */
    private int mAngle;
    private boolean mIsFrontCamera;

    public GPUImageEffectFaceFilter(float[] radiusForEffectFaceHorizontal,
                                    float[] radiusForEffectFaceVertical,
                                    float[] leftContourPoints,
                                    float[] rightContourPoints,
                                    float[] deltaArrayForEffectFaceHorizontal,
                                    float[] deltaForEffectFaceVertical) {
        // Pass-through vertex shader: positions go straight to clip space and the texture
        // coordinate reaches the fragment shader unchanged, so all reshaping happens per fragment.
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", EFFECT_FACE_SHADER);
        // The radius, contour and strength arrays are kept as given, not copied, and later setters
        // write into them. A caller sharing one array between filters therefore shares their
        // state. The arrays must have the flat sizes 16, 4, 32, 32, 16 and 4.
        mRadiusForEffectFaceHorizontal = radiusForEffectFaceHorizontal;
        mRadiusForEffectFaceVertical = radiusForEffectFaceVertical;
        // The number of contour points per face that savefaceResult reports and that is sent to
        // the arraySize uniform.
        mArraySize = MAX_CONTOUR_POINT_COUNT;
        mLeftContourPoints = leftContourPoints;
        mRightContourPoints = rightContourPoints;
        // Offsets, rotation angles, jaw points and direction flags start as private copies of the
        // zero defaults, so no instance writes into the static arrays.
        mHorizontalLeftOffset = Arrays.copyOf(defaultHorizontalLeftOffset, defaultHorizontalLeftOffset.length);
        mHorizontalRightOffset = Arrays.copyOf(defaultHorizontalRightOffset, defaultHorizontalRightOffset.length);
        mVerticalLeftOffset = Arrays.copyOf(defaultVerticalLeftOffset, defaultVerticalLeftOffset.length);
        mVerticalRightOffset = Arrays.copyOf(defaultVerticalRightOffset, defaultVerticalRightOffset.length);
        mHorizontalJawOffset = Arrays.copyOf(defaultHorizontalJawOffset, defaultHorizontalJawOffset.length);
        mVerticalJawOffset = Arrays.copyOf(defaultVerticalJawOffset, defaultVerticalJawOffset.length);
        mRotationDegree = Arrays.copyOf(defaultRotationDegree, defaultRotationDegree.length);
        // These two are copies of the static defaults, so setJawPoints only changes this
        // instance.
        mEffectFaceVerticalLowerPoint = Arrays.copyOf(defaultEffectFacePoint52, defaultEffectFacePoint52.length);
        mEffectFaceVerticalUpperPoint = Arrays.copyOf(defaultEffectFacePoint36, defaultEffectFacePoint36.length);
        mDeltaArrayForEffectFaceHorizontal = deltaArrayForEffectFaceHorizontal;
        mDeltaForEffectFaceVertical = deltaForEffectFaceVertical;
        mEffectFaceVerticalInPositiveWay = Arrays.copyOf(defaultEffectFaceVerticalInPositiveWay,
                defaultEffectFaceVerticalInPositiveWay.length);
        mEffectFaceHorizontalInPositiveWay = Arrays.copyOf(defaultEffectFaceHorizontalInPositiveWayArray,
                defaultEffectFaceHorizontalInPositiveWayArray.length);

    }

    /**
     * Builds a filter whose radii, points and strengths are each a fresh all-zero copy. With zero
     * radii nothing warps until base radii and ratios are set.
     */
    public GPUImageEffectFaceFilter() {
        this(Arrays.copyOf(defaultRadiusForHorizontal, defaultRadiusForHorizontal.length),
                Arrays.copyOf(defaultRadiusForFaceVertical, defaultRadiusForFaceVertical.length),
                Arrays.copyOf(defaultControlPoints, defaultControlPoints.length),
                Arrays.copyOf(defaultControlPoints, defaultControlPoints.length),
                Arrays.copyOf(defaultDeltaArrayForFaceHorizontal, defaultDeltaArrayForFaceHorizontal.length),
                Arrays.copyOf(defaultDeltaForFaceVertical, defaultDeltaForFaceVertical.length));
    }

    @Override
    public void onInit() {
        // The base class links the program first, and getProgram() is only meaningful after that.
        super.onInit();

        // Each lookup string must match a uniform name in EFFECT_FACE_SHADER exactly. An unknown
        // or optimized-out name returns -1, and OpenGL ES silently ignores uploads to location -1.
        mRadiusLocation = GLES20.glGetUniformLocation(getProgram(), "radius");
        mAspectRatioLocation = GLES20.glGetUniformLocation(getProgram(), "aspectRatio");
        mLeftContourPointsLocation = GLES20.glGetUniformLocation(getProgram(), "leftContourPoints");
        mRightContourPointsLocation = GLES20.glGetUniformLocation(getProgram(), "rightContourPoints");
        mDeltaArrayLocation = GLES20.glGetUniformLocation(getProgram(), "deltaArray");
        mFaceCountLocation = GLES20.glGetUniformLocation(getProgram(), "faceCount");
        mArraySizeLocation = GLES20.glGetUniformLocation(getProgram(), "arraySize");
        mEffectFaceHorizontalInPositiveWayLocation = GLES20.glGetUniformLocation(getProgram(), "effectFaceHorizontalInPositiveWay");
        mEffectFaceVerticalLowerPointLocation = GLES20.glGetUniformLocation(getProgram(), "EffectFaceVerticalLowerPoint");
        mEffectFaceVerticalUpperPointLocation = GLES20.glGetUniformLocation(getProgram(), "EffectFaceVerticalUpperPoint");
        mDeltaForEffectFaceVerticalLocation = GLES20.glGetUniformLocation(getProgram(), "deltaForEffectFaceVertical");
        mRadiusForEffectFaceVerticalLocation = GLES20.glGetUniformLocation(getProgram(), "radiusForEffectFaceVertical");
        mDeltaForEffectFaceVerticalLocation = GLES20.glGetUniformLocation(getProgram(), "deltaForEffectFaceVertical");
        mEffectFaceVerticalInPositiveWayLocation = GLES20.glGetUniformLocation(getProgram(), "effectFaceVerticalInPositiveWay");
        mHorizontalLeftOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "horizontalLeftOffset");
        mHorizontalRightOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "horizontalRightOffset");
        mVerticalLeftOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "verticalLeftOffset");
        mVerticalRightOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "verticalRightOffset");
        mHorizontalJawOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "horizontalJawOffset");
        mVerticalJawOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "verticalJawOffset");
        mRotationDegreeLocation = GLES20.glGetUniformLocation(getProgram(), "rotationDegree");
    }

    @Override
    public void onInitialized() {
        // Runs once the program is ready. Everything below only queues uploads for the next draw,
        // so the shader receives the current Java-side state before a frame uses it.
        super.onInitialized();

        setArraySize(mArraySize);
        // For each face slot, the contour setters copy the first eight floats of the stored arrays
        // into that face's slot only if setControlParameter already set angle 90 or 270, possibly
        // mirroring them in place first. With the default angle 0 the arrays are uploaded
        // unchanged. The offset uploads send whole arrays, so they do not depend on i.
        for (int i = 0; i < MAX_DETECTED_FACE_COUNT; i++) {
            setLeftContourPoints(i, mLeftContourPoints);
            setRightContourPoints(i, mRightContourPoints);
            setFloatArray(mHorizontalLeftOffsetLocation, mHorizontalLeftOffset);
            setFloatArray(mVerticalLeftOffsetLocation, mVerticalLeftOffset);
            setFloatArray(mHorizontalRightOffsetLocation, mHorizontalRightOffset);
            setFloatArray(mVerticalRightOffsetLocation, mVerticalRightOffset);
            setFloatArray(mHorizontalJawOffsetLocation, mHorizontalJawOffset);
            setFloatArray(mVerticalJawOffsetLocation, mVerticalJawOffset);
            setDeltaForFaceHorizontal(i, mDeltaArrayForEffectFaceHorizontal);
            // Re-stores each face's own jaw strength, which queues its upload.
            setDeltaForFaceVertical(i, mDeltaForEffectFaceVertical[i]);
            for (int j = 0; j < MAX_CONTOUR_POINT_COUNT; j++) {
                // The stored radius is passed as the ratio, so it is written back as base radius ×
                // stored value and uploaded. While the bases are still at their zero default, this
                // makes every radius 0.
                setRadiusForFaceHorizontal(i, j, mRadiusForEffectFaceHorizontal[i * MAX_CONTOUR_POINT_COUNT + j]);
                setEffectFaceHorizontalInPositiveWay(i, j, mEffectFaceHorizontalInPositiveWay[i * MAX_CONTOUR_POINT_COUNT + j]);
            }
            setRadiusForFaceVertical(i, mRadiusForEffectFaceVertical[i]);
            setEffectFaceVerticalInPositiveWay(i, mEffectFaceVerticalInPositiveWay[i]);
        }

    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {

        // An override differing from -1 selects this branch. The ratio is then override height
        // over override width, so 720 × 1280 gives 1.778, and the base filter receives the real
        // width and height.
        if (mOverrideWidth != -1 || mOverrideHeight != -1) {
            mAspectRatio = (float) mOverrideHeight / mOverrideWidth;
            setAspectRatio(mAspectRatio);
            super.onOutputSizeChanged(width, height);
        } else {
            // Without an override the ratio is width over height, so 1080 × 1920 gives 0.5625, and
            // the base filter receives the two sizes swapped.
            mAspectRatio = (float) width / height;
            setAspectRatio(mAspectRatio);
            super.onOutputSizeChanged(height, width);
        }
    }

    /**
     * Stores the ratio, which setFaceDegree also reads, and queues its upload to the aspectRatio
     * uniform.
     */
    private void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
        setFloat(mAspectRatioLocation, mAspectRatio);
    }

    /**
     * Only stored here; the values take effect at the next onOutputSizeChanged, which derives the
     * aspect ratio from them.
     */
    public void setOverrideDimension(int width, int height) {
        mOverrideWidth = width;
        mOverrideHeight = height;
    }

    /**
     * Sets how many face blocks the shader runs (0 leaves every pixel unwarped) and how many face
     * slots setFaceLiquifyList updates.
     */
    public void setFaceCount(int count) {
        mFaceCount = count;
        setInteger(mFaceCountLocation, mFaceCount);
    }

    /**
     * Stored for savefaceResult's per-face loop and also uploaded to the shader.
     */
    public void setArraySize(int size) {
        mArraySize = size;
        setInteger(mArraySizeLocation, mArraySize);
    }

    /**
     * Stores the full-size radius of one contour point without uploading it. Only
     * setRadiusForFaceHorizontal turns it into an effective radius, so set bases before ratios.
     * setFaceLiquifyList also scales strengths and offsets from it.
     */
    public void setBaseRadiusForFaceHorizontal(int face_id, int p, float radius) {
        mBaseRadiusForEffectFaceHorizontal[face_id * MAX_CONTOUR_POINT_COUNT + p] = radius;
    }

    /**
     * Stores the jaw's full-size radius for one face. As with contour points, nothing is uploaded
     * until setRadiusForFaceVertical applies a ratio.
     */
    public void setBaseRadiusForFaceVertical(int face_id, float radius) {
        mBaseRadiusForEffectFaceVertical[face_id] = radius;
    }

    // the effective radius is the base radius scaled by the given ratio
    public void setRadiusForFaceHorizontal(int face_id, int p, float ratio) {
        // For example, base 0.1 and ratio 1.5 give 0.15. The whole 16-value array is uploaded, so
        // the other points keep their last values.
        mRadiusForEffectFaceHorizontal[face_id * MAX_CONTOUR_POINT_COUNT + p] = mBaseRadiusForEffectFaceHorizontal[face_id * MAX_CONTOUR_POINT_COUNT + p] * ratio;
        setFloatArray(mRadiusLocation, mRadiusForEffectFaceHorizontal);
    }

    public void setRadiusForFaceVertical(int face_id, float ratio) {

        // The jaw follows the same rule: effective radius = base × ratio, so 0.2 × 0.5 = 0.1.
        mRadiusForEffectFaceVertical[face_id] = mBaseRadiusForEffectFaceVertical[face_id] * ratio;
        setFloatArray(mRadiusForEffectFaceVerticalLocation, mRadiusForEffectFaceVertical);
    }

    /**
     * Copies one face's four left contour points (eight floats, x,y pairs) into slot face * 8,
     * mirrored to match the camera. Front at 270 keeps them unchanged; front at 90 maps both
     * coordinates to 1 − v. Back at 270 mirrors only y, and back at 90 only x. For any other angle
     * nothing is copied, though the array is still uploaded. Mirroring writes into points itself,
     * so the caller's array changes. A null points skips mirroring, but System.arraycopy then
     * throws NullPointerException.
     */
    public void setLeftContourPoints(int mFaceID, float[] points) {
        if (mIsFrontCamera) {
            if (mAngle == 270) {
                System.arraycopy(points, 0, mLeftContourPoints, mFaceID * MAX_CONTOUR_POINT_COUNT * 2, MAX_JAW_POINTS_COUNT * MAX_CONTOUR_POINT_COUNT);
            } else if (mAngle == 90) {
                // mirror both coordinates
                if (points != null && points.length > 0) {
                    // Every entry of points is changed, not only the first eight. For example, x
                    // 0.3 becomes 0.7 and y 0.4 becomes 0.6.
                    for (int i = 0; i < points.length; i++) {
                        points[i] = 1.0f - points[i];
                    }
                }
                System.arraycopy(points, 0, mLeftContourPoints, mFaceID * MAX_CONTOUR_POINT_COUNT * 2, MAX_JAW_POINTS_COUNT * MAX_CONTOUR_POINT_COUNT);
            }
        } else {
            if (mAngle == 270) {
                // mirror the y coordinates
                if (points != null && points.length > 0) {
                    // Odd indices hold y values, so (0.3, 0.4) becomes (0.3, 0.6).
                    for (int i = 0; i < points.length; i++) {
                        if ((i % 2) == 1) {
                            points[i] = 1 - points[i];
                        }
                    }
                }
                System.arraycopy(points, 0, mLeftContourPoints, mFaceID * MAX_CONTOUR_POINT_COUNT * 2, MAX_JAW_POINTS_COUNT * MAX_CONTOUR_POINT_COUNT);
            } else if (mAngle == 90) {
                // mirror the x coordinates
                if (points != null && points.length > 0) {
                    // Even indices hold x values, so (0.3, 0.4) becomes (0.7, 0.4).
                    for (int i = 0; i < points.length; i++) {
                        if ((i % 2) == 0) {
                            points[i] = 1 - points[i];
                        }
                    }
                }
                System.arraycopy(points, 0, mLeftContourPoints, mFaceID * MAX_CONTOUR_POINT_COUNT * 2, MAX_JAW_POINTS_COUNT * MAX_CONTOUR_POINT_COUNT);
            }
        }

        // Uploads all 32 floats, so the other faces' points are sent again with their current
        // values.
        setFloatArray(mLeftContourPointsLocation, mLeftContourPoints);

    }

    /**
     * Same as setLeftContourPoints but for the right contour array: the same angle and camera
     * cases, the same in-place change to points and the same eight-float copy into slot face * 8.
     * In the shader each right point is both the centre of its own warp and the direction
     * reference for the matching left point's warp.
     */
    public void setRightContourPoints(int mFaceID, float[] points) {
        if (mIsFrontCamera) {
            if (mAngle == 270) {
                System.arraycopy(points, 0, mRightContourPoints, mFaceID * MAX_CONTOUR_POINT_COUNT * 2, MAX_JAW_POINTS_COUNT * MAX_CONTOUR_POINT_COUNT);
            } else if (mAngle == 90) {
                // mirror both coordinates
                if (points != null && points.length > 0) {
                    for (int i = 0; i < points.length; i++) {
                        points[i] = 1.0f - points[i];
                    }
                }
                System.arraycopy(points, 0, mRightContourPoints, mFaceID * MAX_CONTOUR_POINT_COUNT * 2, MAX_JAW_POINTS_COUNT * MAX_CONTOUR_POINT_COUNT);
            }
        } else {
            if (mAngle == 270) {
                // mirror the y coordinates
                if (points != null && points.length > 0) {
                    for (int i = 0; i < points.length; i++) {
                        if ((i % 2) == 1) {
                            points[i] = 1 - points[i];
                        }
                    }
                }
                System.arraycopy(points, 0, mRightContourPoints, mFaceID * MAX_CONTOUR_POINT_COUNT * 2, MAX_JAW_POINTS_COUNT * MAX_CONTOUR_POINT_COUNT);
            } else if (mAngle == 90) {
                // mirror the x coordinates
                if (points != null && points.length > 0) {
                    for (int i = 0; i < points.length; i++) {
                        if ((i % 2) == 0) {
                            points[i] = 1 - points[i];
                        }
                    }
                }
                System.arraycopy(points, 0, mRightContourPoints, mFaceID * MAX_CONTOUR_POINT_COUNT * 2, MAX_JAW_POINTS_COUNT * MAX_CONTOUR_POINT_COUNT);
            }
        }

        setFloatArray(mRightContourPointsLocation, mRightContourPoints);
    }


    /**
     * 0. upper point x axis
     * 1. upper point y axis
     * 2. lower point x axis
     * 3. lower point y axis
     */
    public void setJawPoints(int faceId, float[] points) {
        // Anything other than exactly four values is ignored and leaves the stored jaw points as
        // they were.
        if (points == null || points.length != 4)
            return;
        int jawPointsSize = points.length;
        // Results go into a new array, so unlike the contour setters the caller's points are not
        // changed. For an angle other than 90 or 270 the new array stays all zero, which puts both
        // jaw points at (0, 0).
        float[] tPoints = new float[jawPointsSize];
        if (mIsFrontCamera) {
            if (mAngle == 270) {
                for (int i = 0; i < jawPointsSize; i++) {
                    tPoints[i] = points[i];
                }
            } else if (mAngle == 90) {
                // Front camera at 90 mirrors both coordinates, so (0.2, 0.7) becomes (0.8, 0.3).
                for (int i = 0; i < points.length; i++) {
                    tPoints[i] = 1.0f - points[i];
                }
            }
        } else {
            if (mAngle == 270) {
                // Back camera at 270 mirrors only the y values at odd indices.
                for (int i = 0; i < jawPointsSize; i++) {
                    if ((i % 2) == 1) {
                        tPoints[i] = 1 - points[i];
                    } else {
                        tPoints[i] = points[i];
                    }
                }
            } else if (mAngle == 90) {
                // Back camera at 90 mirrors only the x values at even indices.
                for (int i = 0; i < points.length; i++) {
                    if ((i % 2) == 0) {
                        tPoints[i] = 1 - points[i];
                    } else {
                        tPoints[i] = points[i];
                    }
                }
            }
        }
        // The upper point becomes the shader's direction target and the lower point the warp
        // centre, both in the x,y slot at face * 2, so faceId must be below 4.
        mEffectFaceVerticalUpperPoint[faceId * 2] = tPoints[0];
        mEffectFaceVerticalUpperPoint[faceId * 2 + 1] = tPoints[1];
        mEffectFaceVerticalLowerPoint[faceId * 2] = tPoints[2];
        mEffectFaceVerticalLowerPoint[faceId * 2 + 1] = tPoints[3];
        setFloatArray(mEffectFaceVerticalUpperPointLocation, mEffectFaceVerticalUpperPoint);
        setFloatArray(mEffectFaceVerticalLowerPointLocation, mEffectFaceVerticalLowerPoint);
    }


    /**
     * Stores the jaw strength (the jaw warp's delta) and uploads all four faces' values.
     */
    public void setDeltaForFaceVertical(int face_id, float delta) {
        mDeltaForEffectFaceVertical[face_id] = delta;
        setFloatArray(mDeltaForEffectFaceVerticalLocation, mDeltaForEffectFaceVertical);
    }


    /**
     * Copies face face_id's four strengths from deltaArray into the stored array at the same
     * position. When deltaArray is the stored array itself, as from onInitialized and
     * setScaleForFaceHorizontal, the copy changes nothing and only the upload matters.
     */
    private void setDeltaForFaceHorizontal(int face_id, float[] deltaArray) {
        System.arraycopy(deltaArray, face_id * MAX_CONTOUR_POINT_COUNT,
                mDeltaArrayForEffectFaceHorizontal, face_id * MAX_CONTOUR_POINT_COUNT, MAX_CONTOUR_POINT_COUNT);
        setFloatArray(mDeltaArrayLocation, mDeltaArrayForEffectFaceHorizontal);
    }

    /**
     * Sets the strength of one contour point; scale is the delta value itself. All strengths are
     * then re-uploaded.
     */
    private void setScaleForFaceHorizontal(int face_id, int p, float scale) {

        mDeltaArrayForEffectFaceHorizontal[face_id * MAX_CONTOUR_POINT_COUNT + p] = scale;
        setDeltaForFaceHorizontal(face_id, mDeltaArrayForEffectFaceHorizontal);
    }


    /**
     * Sets one face's jaw direction flag and queues the full four-value upload.
     */
    private void setEffectFaceVerticalInPositiveWay(int i, int direction) {
        mEffectFaceVerticalInPositiveWay[i] = direction;
        setIntegerArray(mEffectFaceVerticalInPositiveWayLocation, mEffectFaceVerticalInPositiveWay);
    }

    /**
     * Sets one contour point's direction flag at face * 4 + point and queues the full 16-value
     * upload.
     */
    private void setEffectFaceHorizontalInPositiveWay(int faceId, int point, int direction) {
        mEffectFaceHorizontalInPositiveWay[faceId * MAX_CONTOUR_POINT_COUNT + point] = direction;
        setIntegerArray(mEffectFaceHorizontalInPositiveWayLocation, mEffectFaceHorizontalInPositiveWay);
    }

    /**
     * Uploads an int array uniform on the next draw, with the values the array holds then.
     */
    private void setIntegerArray(final int location, final int[] values) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                // With count values.length, glUniform1iv fills the uniform array starting at its
                // first element.
                GLES20.glUniform1iv(location, values.length, IntBuffer.wrap(values));
            }
        });
    }

    /**
     * Only stored here. It controls mirroring in the next point setters and the sign in
     * setFaceDegree, so call it before them. The point setters handle only angles 90 and 270, and
     * facing true selects the front-camera cases.
     */
    public void setControlParameter(int angle, boolean facing) {
        mAngle = angle;
        mIsFrontCamera = facing;
    }

    /**
     * The vertical offset is the same for the left and right warp of a point, so both centres
     * shift the same way.
     */
    private void setOffsetVertical(int faceId, int point, float offset) {
        mVerticalLeftOffset[faceId * MAX_CONTOUR_POINT_COUNT + point] = offset;
        mVerticalRightOffset[faceId * MAX_CONTOUR_POINT_COUNT + point] = offset;
        setFloatArray(mVerticalLeftOffsetLocation, mVerticalLeftOffset);
        setFloatArray(mVerticalRightOffsetLocation, mVerticalRightOffset);
    }

    /**
     * The left offset is negated and the right one kept, so 0.02 gives −0.02 and +0.02 and the two
     * centres move in opposite directions. Before rotation, the shader adds this component to the
     * centre's y coordinate.
     */
    private void setOffsetHorizontal(int faceId, int point, float offset) {
        mHorizontalLeftOffset[faceId * MAX_CONTOUR_POINT_COUNT + point] = -1.f * offset;
        mHorizontalRightOffset[faceId * MAX_CONTOUR_POINT_COUNT + point] = offset;
        setFloatArray(mHorizontalLeftOffsetLocation, mHorizontalLeftOffset);
        setFloatArray(mHorizontalRightOffsetLocation, mHorizontalRightOffset);
    }

    /**
     * Stores one face's horizontal jaw offset. Before rotation, the shader adds it to the lower
     * jaw point's y coordinate.
     */
    private void setJawOffsetHorizontal(int faceId, float offset) {
        mHorizontalJawOffset[faceId] = offset;
        setFloatArray(mHorizontalJawOffsetLocation, mHorizontalJawOffset);
    }

    /**
     * Stores one face's vertical jaw offset. Before rotation, the shader adds it to the lower jaw
     * point's x coordinate.
     */
    private void setJawOffsetVertical(int faceId, float offset) {
        mVerticalJawOffset[faceId] = offset;
        setFloatArray(mVerticalJawOffsetLocation, mVerticalJawOffset);
    }

    /**
     * Builds a text dump of every face slot. For each contour point below mArraySize it lists the
     * radius, strength and direction flag, then the jaw arrays. The jaw arrays are printed whole
     * once per face, so the same values appear four times.
     */
    public String savefaceResult() {
        StringBuilder sb = new StringBuilder("Face params : ");
        sb.append(" ");

        sb.append("width : ");
        for (int i = 0; i < MAX_DETECTED_FACE_COUNT; i++) {
            sb.append(" ");
            sb.append("width : ");

            StringBuilder tmp = new StringBuilder("face: " + i + ", ");
            for (int j = 0; j < mArraySize; j++) {
                // k is the flat per-point index, so face 2, point 1 gives 9.
                int k = i * MAX_CONTOUR_POINT_COUNT + j;
                tmp.append("p : " + j + " ; r = " + mRadiusForEffectFaceHorizontal[k] + "; strenth = " + mDeltaArrayForEffectFaceHorizontal[k] + "; dir = " +
                        mEffectFaceHorizontalInPositiveWay[k]);
                tmp.append(" ");
            }
            sb.append(tmp);
            sb.append("height : ");
            sb.append("r = " + Arrays.toString(mRadiusForEffectFaceVertical) + "; strenth = " + Arrays.toString(mDeltaForEffectFaceVertical)
                    + "; dir = " + Arrays.toString(mEffectFaceVerticalInPositiveWay));
        }
        return sb.toString();
    }

    public void setFaceDegree(int face_id, double tDegree) {
        // The back camera negates the incoming angle before conversion, so the same head tilt
        // gives opposite-signed rotations for the two cameras.
        if (!mIsFrontCamera) {
            tDegree = -tDegree;
        }
        // The converted angle is stored for the shader's rotate(), which turns this face's offsets
        // by it.
        float degree = (float) ((convertDegree(tDegree)));
        mRotationDegree[face_id] = degree;
        // In landscape, the face's four contour strengths are multiplied by the aspect ratio in
        // place, so 0.02 × 0.5625 = 0.01125. Since stored values are scaled, another landscape
        // call scales them again. setFaceLiquifyList with a level writes fresh strengths, so call
        // order matters.
        for (int i = (face_id * MAX_CONTOUR_POINT_COUNT); i < ((face_id +1)* MAX_CONTOUR_POINT_COUNT) ; i++) {
            if (isLandscapeMode(degree)) {
                mDeltaArrayForEffectFaceHorizontal[i] *= mAspectRatio;
            }
        }
        if (isLandscapeMode(degree)) {
            // The jaw strength is instead divided by the ratio and multiplied by 0.8, so 0.02 /
            // 0.5625 × 0.8 ≈ 0.0284.
            mDeltaForEffectFaceVertical[face_id] = mDeltaForEffectFaceVertical[face_id] / mAspectRatio * 0.8f;
        }
        setFloatArray(mRotationDegreeLocation, mRotationDegree);
        setFloatArray(mDeltaArrayLocation, mDeltaArrayForEffectFaceHorizontal);
        setFloatArray(mDeltaForEffectFaceVerticalLocation, mDeltaForEffectFaceVertical);
    }

    /**
     * An angle counts as landscape within 70..90, −110..−70 or −270..−250, inclusive.
     */
    private boolean isLandscapeMode(double degree) {
        return (degree >= 70 && degree <= 90) || (degree >= -270 && degree <= -250) || (degree >= -110 && degree <= -70);
    }

    /**
     * Maps an angle t to −((180 + t) mod 360) using Java's sign-keeping remainder, then adds 360
     * below −270, giving results from −270 up to just under 360. For example, 0 gives −180 and 90
     * gives −270. −90 gives −90, 100 gives −280 and then 80, and −200 gives 20.
     */
    private double convertDegree(double tDegree) {
        double degree = -((180 + tDegree) % 360);
        if (degree < -270) {
            degree = degree + 360;
        }
        return degree;
    }

    // adds a default entry for every point id missing from the list
    private List<FaceLiquify> fillEmptyPoint(List<FaceLiquify> faceLiquifies) {
        // Starts from the five ids this class handles and removes each one the caller already
        // supplied. Removal is by value, since the id is a boxed object, and a repeated id simply
        // fails to remove a second time.
        ArrayList<Integer> points = new ArrayList<Integer>();
        points.add(44);
        points.add(46);
        points.add(48);
        points.add(50);
        points.add(52);
        if (faceLiquifies != null) {
            for (FaceLiquify faceLiquify : faceLiquifies) {
                if (faceLiquify != null && faceLiquify.getPoint() != null) {
                    points.remove(faceLiquify.getPoint());
                }
            }
        } else {
            // A null list is replaced by a new one, so the result always contains every one of the
            // five ids.
            faceLiquifies = new ArrayList<FaceLiquify>();
        }
        // The missing ids are appended to the given list, so the caller's list grows. Appended
        // entries go through setFaceLiquifyList like the others, and any of their fields left null
        // take the skip or reset-to-zero branches there.
        for (Integer p : points) {
            faceLiquifies.add(new FaceLiquify(p));
        }
        return faceLiquifies;
    }

    /**
     * Applies each entry to every face slot below mFaceCount, so setFaceCount must come first;
     * with a count of 0 nothing changes. Because fillEmptyPoint adds every missing id, each call
     * covers all five ids, and absent offsets are reset to zero for all of them. Entries run in
     * list order, so a later entry for the same id overwrites the fields it sets.
     */
    public void setFaceLiquifyList(List<FaceLiquify> data) {
        data = fillEmptyPoint(data);
        for (FaceLiquify faceLiquify : data) {
            if (faceLiquify.getPoint() != null) {
                // apply the adjustment to every detected face
                for (int faceID = 0; faceID < mFaceCount; faceID++) {
                    int position = faceLiquify.getPoint();
                    switch (position) {
                        case 44:
                        case 46:
                        case 48:
                        case 50: {
                            // Ids 44, 46, 48 and 50 become contour slots 0..3 through (id − 44) /
                            // 2, so 48 maps to 2.
                            int index = position - 44;
                            index = index / 2;
                            if (faceLiquify.getShaping() != null) {
                                setEffectFaceHorizontalInPositiveWay(faceID, index, faceLiquify.getShaping());
                            }
                            if (faceLiquify.getRadiusRatio() != null) {
                                // The ratio scales this point's own base radius.
                                setRadiusForFaceHorizontal(faceID, index, faceLiquify.getRadiusRatio());
                            }
                            if (faceLiquify.getLevel() != null) {
                                // For every slot, strength comes from the base radius of the
                                // face's first contour point: base 0.1 and level 5 give 0.1 / 25 ×
                                // 5 = 0.02.
                                float temp = mBaseRadiusForEffectFaceHorizontal[faceID * MAX_CONTOUR_POINT_COUNT];
                                setScaleForFaceHorizontal(faceID, index, temp / 25.0f * faceLiquify.getLevel());
                            }
                            if (faceLiquify.getOffsetVertical() != null) {
                                float temp = mBaseRadiusForEffectFaceHorizontal[faceID * MAX_CONTOUR_POINT_COUNT];
                                // Vertical offset = base / 26 × value, so 0.1 / 26 × 2 ≈ 0.0077;
                                // without a value the offset is reset to 0.
                                setOffsetVertical(faceID, index, temp / 26.0f * faceLiquify.getOffsetVertical());
                            } else {
                                setOffsetVertical(faceID, index, 0.0f);
                            }
                            if (faceLiquify.getOffsetHorizontal() != null) {
                                float temp = mBaseRadiusForEffectFaceHorizontal[faceID * MAX_CONTOUR_POINT_COUNT];
                                // Horizontal offset = base / 15 × value, so 0.1 / 15 × 3 = 0.02,
                                // stored as −0.02 for the left warp and +0.02 for the right.
                                setOffsetHorizontal(faceID, index, temp / 15.0f * faceLiquify.getOffsetHorizontal());
                            } else {
                                setOffsetHorizontal(faceID, index, 0.0f);
                            }
                            break;
                        }
                        // Id 52 drives the jaw warp with the same divisors, but scaled from the
                        // face's jaw base radius.
                        case 52:
                            if (faceLiquify.getShaping() != null) {
                                setEffectFaceVerticalInPositiveWay(faceID, faceLiquify.getShaping());
                            }
                            if (faceLiquify.getLevel() != null) {
                                // For example, base 0.2 and level 5 give a jaw strength of 0.2 /
                                // 25 × 5 = 0.04.
                                setDeltaForFaceVertical(faceID, mBaseRadiusForEffectFaceVertical[faceID] / 25.0f *
                                        faceLiquify.getLevel());
                            }
                            if (faceLiquify.getOffsetVertical() != null) {
                                setJawOffsetVertical(faceID, mBaseRadiusForEffectFaceVertical[faceID] / 26.0f * faceLiquify.getOffsetVertical());
                            } else {
                                setJawOffsetVertical(faceID, 0.0f);
                            }
                            if (faceLiquify.getOffsetHorizontal() != null) {
                                setJawOffsetHorizontal(faceID, mBaseRadiusForEffectFaceVertical[faceID] / 15.0f * faceLiquify.getOffsetHorizontal());
                            } else {
                                setJawOffsetHorizontal(faceID, 0.0f);
                            }
                            if (faceLiquify.getRadiusRatio() != null) {
                                // The ratio scales the face's jaw base radius.
                                setRadiusForFaceVertical(faceID, faceLiquify.getRadiusRatio());
                            }
                            break;
                        // Any other id is ignored.
                        default:
                            break;
                    }
                }
            }
        }
    }
}
