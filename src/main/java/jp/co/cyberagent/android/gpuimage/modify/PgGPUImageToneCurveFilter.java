package jp.co.cyberagent.android.gpuimage.modify;

import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

/**
 * The tone curve that skin-lookup filter packs name; it reads the same .acv curve file.
 */
public class PgGPUImageToneCurveFilter extends GPUImageToneCurveFilter {
}
