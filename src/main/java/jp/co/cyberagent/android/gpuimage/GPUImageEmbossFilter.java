/*
 * Emboss effect: a 3x3 convolution kernel whose off-diagonal weights scale with the intensity.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * 浮雕
 */
public class GPUImageEmbossFilter extends GPUImage3x3ConvolutionFilter {
    private float mIntensity;
    
    public GPUImageEmbossFilter() {
        this(1.0f);
    }
    
    public GPUImageEmbossFilter(float intensity) {
        mIntensity = intensity;
    }

    @Override
    public void onInit() {
        super.onInit();
        // The kernel is reapplied here because the constructor only stores the intensity.
        setIntensity(mIntensity);
    }
    
    // 強度值調整
    public void setIntensity(float intensity) {
        mIntensity = intensity;
        // The weights always sum to 1, so flat regions stay unchanged at any intensity.
        setConvolutionKernel(new float[] {
                -2 * intensity, -intensity, 0,
                -intensity, 1, intensity,
                0, intensity, 2 * intensity
        });
    }

    public float getIntensity() {
        return mIntensity;
    }
}
