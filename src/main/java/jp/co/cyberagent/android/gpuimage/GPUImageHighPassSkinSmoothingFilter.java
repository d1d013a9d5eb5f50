package jp.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;

/**
 * Skin smoothing in one pass: a blur of the neighbourhood that skips detail (neighbours whose
 * colour differs much from the pixel), mixed in by strength (0..1) on skin-coloured pixels only,
 * so edges, eyes and hair stay sharp.
 */
public class GPUImageHighPassSkinSmoothingFilter extends GPUImageFilter {
    public static final String SKIN_SMOOTHING_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform vec2 texelStep;\n" +
            "uniform float strength;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 centre = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 sum = centre.rgb;\n" +
            "    float weights = 1.0;\n" +
            "    for (int x = -2; x <= 2; x++) {\n" +
            "        for (int y = -2; y <= 2; y++) {\n" +
            "            vec3 c = texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * texelStep).rgb;\n" +
            "            float w = 1.0 - clamp(distance(c, centre.rgb) * 4.0, 0.0, 1.0);\n" +
            "            sum += c * w;\n" +
            "            weights += w;\n" +
            "        }\n" +
            "    }\n" +
            "    vec3 smoothed = sum / weights;\n" +
            "    float skin = step(centre.b, centre.r) * step(centre.g, centre.r) * step(0.2, centre.r);\n" +
            "    gl_FragColor = vec4(mix(centre.rgb, smoothed, strength * skin), centre.a);\n" +
            "}";

    private int texelStepLocation;
    private int strengthLocation;
    private float strength;

    public GPUImageHighPassSkinSmoothingFilter() {
        this(0.5f);
    }

    public GPUImageHighPassSkinSmoothingFilter(float strength) {
        super(NO_FILTER_VERTEX_SHADER, SKIN_SMOOTHING_FRAGMENT_SHADER);
        this.strength = strength;
    }

    @Override
    public void onInit() {
        super.onInit();
        texelStepLocation = GLES20.glGetUniformLocation(getProgram(), "texelStep");
        strengthLocation = GLES20.glGetUniformLocation(getProgram(), "strength");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(strengthLocation, strength);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Neighbours two pixels apart: the blur reaches four pixels out.
        setFloatVec2(texelStepLocation, new float[]{2f / width, 2f / height});
    }
}
