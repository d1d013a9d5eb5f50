package jp.co.cyberagent.android.gpuimage;

/**
 * Mosaic: the picture in square blocks of one colour each.
 */
public class GPUImageMosaicFilter extends GPUImagePixelationFilter {
}
