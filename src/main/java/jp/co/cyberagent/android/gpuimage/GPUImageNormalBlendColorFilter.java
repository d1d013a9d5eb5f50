package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;
import android.opengl.GLES20;

/**
 * Normal blend of one solid colour over the picture: the colour covers it by its opacity (0..1).
 */
public class GPUImageNormalBlendColorFilter extends GPUImageFilter {
    public static final String NORMAL_BLEND_COLOR_FRAGMENT_SHADER = "" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform lowp vec3 blendColor;\n" +
            "uniform lowp float opacity;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(mix(base.rgb, blendColor, opacity), base.a);\n" +
            "}";

    private int colorLocation;
    private int opacityLocation;
    private float[] color = new float[]{0f, 0f, 0f};
    private float opacity;

    public GPUImageNormalBlendColorFilter() {
        super(NO_FILTER_VERTEX_SHADER, NORMAL_BLEND_COLOR_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        colorLocation = GLES20.glGetUniformLocation(getProgram(), "blendColor");
        opacityLocation = GLES20.glGetUniformLocation(getProgram(), "opacity");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloatVec3(colorLocation, color);
        setFloat(opacityLocation, opacity);
    }

    /**
     * hexColor is "#RRGGBB" (the "#" may be left out), as filter packs write it.
     */
    public void setColor(String hexColor, float opacity) {
        int rgb = Color.parseColor(hexColor.startsWith("#") ? hexColor : "#" + hexColor);
        color = new float[]{Color.red(rgb) / 255f, Color.green(rgb) / 255f, Color.blue(rgb) / 255f};
        this.opacity = opacity;
        setFloatVec3(colorLocation, color);
        setFloat(opacityLocation, opacity);
    }
}
