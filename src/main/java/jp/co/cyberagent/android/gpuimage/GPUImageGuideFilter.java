package jp.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;

/**
 * Skin smoothing by a guided filter that takes the picture as its own guide: over a 5 x 5
 * neighbourhood, a = variance / (variance + eps) keeps edges and smooths flat skin, and the
 * result is blended over the picture by alpha. eps 0 leaves the picture as it is; the retouch
 * sliders go up to 0.004. The slim-face scale (0..1) narrows the middle of the picture.
 */
public class GPUImageGuideFilter extends GPUImageFilter {

    public static final String GUIDE_FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform vec2 texelStep;\n" +
            "uniform float eps;\n" +
            "uniform float alpha;\n" +
            "uniform float slimFaceScale;\n" +
            "void main()\n" +
            "{\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    float dx = uv.x - 0.5;\n" +
            "    uv.x = 0.5 + dx * (1.0 + 0.1 * slimFaceScale * (1.0 - 2.0 * abs(dx)));\n" +
            "    vec3 centre = texture2D(inputImageTexture, uv).rgb;\n" +
            "    vec3 sum = vec3(0.0);\n" +
            "    vec3 sumSquares = vec3(0.0);\n" +
            "    for (int i = -2; i <= 2; i++) {\n" +
            "        for (int j = -2; j <= 2; j++) {\n" +
            "            vec3 c = texture2D(inputImageTexture, uv + vec2(float(i), float(j)) * texelStep).rgb;\n" +
            "            sum += c;\n" +
            "            sumSquares += c * c;\n" +
            "        }\n" +
            "    }\n" +
            "    vec3 mean = sum / 25.0;\n" +
            "    vec3 variance = max(sumSquares / 25.0 - mean * mean, 0.0);\n" +
            "    vec3 a = variance / (variance + eps + 0.000001);\n" +
            "    vec3 smoothed = a * centre + (1.0 - a) * mean;\n" +
            "    gl_FragColor = vec4(mix(centre, smoothed, alpha), 1.0);\n" +
            "}\n";

    private float eps;
    private float alpha = 1f;
    private float slimFaceScale;
    private int epsLocation;
    private int alphaLocation;
    private int slimFaceScaleLocation;
    private int texelStepLocation;

    public GPUImageGuideFilter() {
        super(NO_FILTER_VERTEX_SHADER, GUIDE_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        epsLocation = GLES20.glGetUniformLocation(getProgram(), "eps");
        alphaLocation = GLES20.glGetUniformLocation(getProgram(), "alpha");
        slimFaceScaleLocation = GLES20.glGetUniformLocation(getProgram(), "slimFaceScale");
        texelStepLocation = GLES20.glGetUniformLocation(getProgram(), "texelStep");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setEps(eps);
        setAlpha(alpha);
        setSlimFaceScale(slimFaceScale);
    }

    /**
     * The neighbourhood's samples lie two pixels apart.
     */
    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        setFloatVec2(texelStepLocation, new float[] {2f / width, 2f / height});
    }

    public void setEps(float eps) {
        this.eps = eps;
        setFloat(epsLocation, eps);
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        setFloat(alphaLocation, alpha);
    }

    public void setSlimFaceScale(float slimFaceScale) {
        this.slimFaceScale = slimFaceScale;
        setFloat(slimFaceScaleLocation, slimFaceScale);
    }
}
