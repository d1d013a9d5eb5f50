package jp.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;

/**
 * Chameleon eye: the left and the right half of the frame each look at the picture on their own.
 * The right half is centred on (offsetB, offsetA) and the left half on (offsetD, offsetC), in
 * texture coordinates; the defaults (0.75, 0.5) and (0.25, 0.5) show the picture unchanged.
 */
public class GPUImageChameleonEyeFilter extends GPUImageFilter {
    public static final String CHAMELEON_EYE_FRAGMENT_SHADER = "" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp vec4 offsets;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    highp vec2 position = textureCoordinate;\n" +
            "    if (position.x >= 0.5) {\n" +
            "        position += vec2(offsets.y - 0.75, offsets.x - 0.5);\n" +
            "    } else {\n" +
            "        position += vec2(offsets.w - 0.25, offsets.z - 0.5);\n" +
            "    }\n" +
            "    gl_FragColor = texture2D(inputImageTexture, clamp(position, 0.0, 1.0));\n" +
            "}";

    private int offsetsLocation;
    private float[] offsets = new float[]{0.5f, 0.75f, 0.5f, 0.25f};

    public GPUImageChameleonEyeFilter() {
        super(NO_FILTER_VERTEX_SHADER, CHAMELEON_EYE_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        offsetsLocation = GLES20.glGetUniformLocation(getProgram(), "offsets");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloatVec4(offsetsLocation, offsets);
    }

    public void setOffset(float offsetA, float offsetB, float offsetC, float offsetD) {
        offsets = new float[]{offsetA, offsetB, offsetC, offsetD};
        setFloatVec4(offsetsLocation, offsets);
    }
}
