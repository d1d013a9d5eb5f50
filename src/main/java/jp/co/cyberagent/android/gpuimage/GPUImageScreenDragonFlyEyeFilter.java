package jp.co.cyberagent.android.gpuimage;

/**
 * Dragonfly eye: the picture repeated in a 3 x 3 grid of small eyes, screen-blended with the
 * second texture (the lens overlay).
 */
public class GPUImageScreenDragonFlyEyeFilter extends GPUImageTwoInputFilter {
    public static final String DRAGON_FLY_EYE_FRAGMENT_SHADER = "" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    mediump vec4 eye = texture2D(inputImageTexture, fract(textureCoordinate * 3.0));\n" +
            "    mediump vec4 lens = texture2D(inputImageTexture2, textureCoordinate2);\n" +
            "    gl_FragColor = vec4(1.0 - (1.0 - eye.rgb) * (1.0 - lens.rgb), eye.a);\n" +
            "}";

    public GPUImageScreenDragonFlyEyeFilter() {
        super(DRAGON_FLY_EYE_FRAGMENT_SHADER);
    }
}
