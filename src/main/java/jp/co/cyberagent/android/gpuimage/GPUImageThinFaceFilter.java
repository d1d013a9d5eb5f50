package jp.co.cyberagent.android.gpuimage;

import android.graphics.RectF;
import android.opengl.GLES20;

/**
 * Face slimming for up to four faces: around each of the four contour points on either side of a
 * face, within the face's radius, the picture is pulled in towards the centre of the head, by the
 * scale. Points, radii and head rectangles are in texture coordinates (0..1).
 */
public class GPUImageThinFaceFilter extends GPUImageFilter {
    public static final String THIN_FACE_SHADER = "" +
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "\n" +
            "const int MAX_DETECTED_FACE = 4;\n" +
            "uniform int faceCount;\n" +
            "uniform float scaleRatio;\n" +
            "uniform float aspectRatio;\n" +
            "uniform float radius[MAX_DETECTED_FACE];\n" +
            "uniform float leftContourPoints[8 * MAX_DETECTED_FACE];\n" +
            "uniform float rightContourPoints[8 * MAX_DETECTED_FACE];\n" +
            "uniform float headPoints[4 * MAX_DETECTED_FACE];\n" +
            "\n" +
            "vec2 slim(vec2 position, vec2 point, vec2 centre, float r)\n" +
            "{\n" +
            "    float dist = length((position - point) * vec2(1.0, aspectRatio));\n" +
            "    if (dist < r) {\n" +
            "        float weight = 1.0 - dist / r;\n" +
            "        position += (point - centre) * weight * weight * scaleRatio * 0.25;\n" +
            "    }\n" +
            "    return position;\n" +
            "}\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    vec2 position = textureCoordinate;\n" +
            "    if (scaleRatio > 0.0) {\n" +
            "        for (int i = 0; i < MAX_DETECTED_FACE; i++) {\n" +
            "            if (i >= faceCount) {\n" +
            "                break;\n" +
            "            }\n" +
            "            vec2 centre = vec2(headPoints[i * 4] + headPoints[i * 4 + 2], headPoints[i * 4 + 1] + headPoints[i * 4 + 3]) * 0.5;\n" +
            "            for (int k = 0; k < 4; k++) {\n" +
            "                int p = (i * 4 + k) * 2;\n" +
            "                position = slim(position, vec2(leftContourPoints[p], leftContourPoints[p + 1]), centre, radius[i]);\n" +
            "                position = slim(position, vec2(rightContourPoints[p], rightContourPoints[p + 1]), centre, radius[i]);\n" +
            "            }\n" +
            "        }\n" +
            "    }\n" +
            "    gl_FragColor = texture2D(inputImageTexture, position);\n" +
            "}\n";

    private static final int MAX_DETECTED_FACE_COUNT = 4;

    private int faceCountLocation;
    private int scaleRatioLocation;
    private int aspectRatioLocation;
    private int radiusLocation;
    private int leftContourPointsLocation;
    private int rightContourPointsLocation;
    private int headPointsLocation;

    private int faceCount;
    private float scaleRatio;
    private final float[] radius = new float[MAX_DETECTED_FACE_COUNT];
    private final float[] leftContourPoints = new float[8 * MAX_DETECTED_FACE_COUNT];
    private final float[] rightContourPoints = new float[8 * MAX_DETECTED_FACE_COUNT];
    private final float[] headPoints = new float[4 * MAX_DETECTED_FACE_COUNT];
    private int angle;
    private boolean frontCamera = true;

    public GPUImageThinFaceFilter() {
        super(NO_FILTER_VERTEX_SHADER, THIN_FACE_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        faceCountLocation = GLES20.glGetUniformLocation(getProgram(), "faceCount");
        scaleRatioLocation = GLES20.glGetUniformLocation(getProgram(), "scaleRatio");
        aspectRatioLocation = GLES20.glGetUniformLocation(getProgram(), "aspectRatio");
        radiusLocation = GLES20.glGetUniformLocation(getProgram(), "radius");
        leftContourPointsLocation = GLES20.glGetUniformLocation(getProgram(), "leftContourPoints");
        rightContourPointsLocation = GLES20.glGetUniformLocation(getProgram(), "rightContourPoints");
        headPointsLocation = GLES20.glGetUniformLocation(getProgram(), "headPoints");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFaceCount(faceCount);
        setFloat(scaleRatioLocation, scaleRatio);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        setFloat(aspectRatioLocation, (float) height / width);
    }

    /**
     * As for the other face filters: the camera's angle (90 or 270) and whether it is the front
     * one decide how later contour points are mirrored.
     */
    public void setControlParameter(int angle, boolean frontCamera) {
        this.angle = angle;
        this.frontCamera = frontCamera;
    }

    public void setFaceCount(int faceCount) {
        this.faceCount = faceCount;
        setInteger(faceCountLocation, faceCount);
    }

    /**
     * enabled false turns slimming off whatever the scale.
     */
    public void setScale(boolean enabled, float scale) {
        scaleRatio = enabled ? scale : 0f;
        setFloat(scaleRatioLocation, scaleRatio);
    }

    public void setRadius(int face, float radius) {
        this.radius[face] = radius;
        setFloatArray(radiusLocation, this.radius);
    }

    /**
     * points: four (x, y) pairs; the caller's array is left as it is.
     */
    public void setLeftContourPoints(int face, float[] points) {
        mirror(points, leftContourPoints, face * 8);
        setFloatArray(leftContourPointsLocation, leftContourPoints);
    }

    public void setRightContourPoints(int face, float[] points) {
        mirror(points, rightContourPoints, face * 8);
        setFloatArray(rightContourPointsLocation, rightContourPoints);
    }

    public void setHeadPoints(int face, RectF head) {
        headPoints[face * 4] = head.left;
        headPoints[face * 4 + 1] = head.top;
        headPoints[face * 4 + 2] = head.right;
        headPoints[face * 4 + 3] = head.bottom;
        setFloatArray(headPointsLocation, headPoints);
    }

    /**
     * The front camera at 270 keeps the points and at 90 mirrors both coordinates; the back
     * camera mirrors y at 270 and x at 90.
     */
    private void mirror(float[] points, float[] target, int offset) {
        for (int i = 0; i < 8; i++) {
            boolean flip;
            if (frontCamera) {
                flip = angle == 90;
            } else {
                flip = angle == 270 ? i % 2 == 1 : angle == 90 && i % 2 == 0;
            }
            target[offset + i] = flip ? 1f - points[i] : points[i];
        }
    }
}
