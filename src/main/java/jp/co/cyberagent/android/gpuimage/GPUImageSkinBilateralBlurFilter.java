package jp.co.cyberagent.android.gpuimage;

/**
 * The bilateral blur that chained filter packs name as a skin smoothing step.
 */
public class GPUImageSkinBilateralBlurFilter extends GPUImageBilateralFilter {
}
