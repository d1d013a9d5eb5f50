/*
 * Holds four offsets for a GPUImage chameleon-eye filter and sends them to the filter whenever
 * adjust handles an action. Action 1 replaces offsets outright and skips any value equal to -1.
 * Action 2 adds each value as a delta through clampOffset, which applies one bound picked by the
 * delta's sign and the offset's position. Other actions do nothing. The constructors never call
 * setOffset, so the filter first gets these offsets on a handled adjust call.
 */
package com.gallevio.imagelib.filter;

import jp.co.cyberagent.android.gpuimage.GPUImageChameleonEyeFilter;

public final class ChameleonEyeAdjuster extends FilterAdjuster<GPUImageChameleonEyeFilter>  {

    /**
     * Defaults for the short constructor, in the order A to D, which clampOffset's ids 1 to 4
     * follow.
     */
    private float offsetA = 0.5f;
    private float offsetB = 0.75f;
    private float offsetC = 0.5f;
    private float offsetD = 0.25f;

    public ChameleonEyeAdjuster(FilterManager filterManager, GPUImageChameleonEyeFilter filter) {
        super(filterManager, filter);
    }

    public ChameleonEyeAdjuster(FilterManager filterManager, GPUImageChameleonEyeFilter filter,
                                float offsetA, float offsetB, float offsetC, float offsetD)
    {
        super(filterManager, filter);

        this.offsetA = offsetA;
        this.offsetB = offsetB;
        this.offsetC = offsetC;
        this.offsetD = offsetD;
    }

    /**
     *
     * @return offsets of the chameleon eye filter.
     */
    public final float[] getOffsets() {
        // A fresh array on each call, so changing it does not touch the fields.
        return new float[]{offsetA, offsetB, offsetC, offsetD};
    }

    @Override
    public final void adjust(int adjustAction, Float[] values) {
        // values needs at least four non-null entries, since every handled action unboxes indices
        // 0 to 3.
        switch (adjustAction) {
            case 1:
                // -1 leaves the offset unchanged
                if(values[0].floatValue() != -1.0f) {
                    offsetA = values[0];
                }
                if(values[1].floatValue() != -1.0f) {
                    offsetB = values[1];
                }
                if(values[2].floatValue() != -1.0f) {
                    offsetC = values[2];
                }
                if(values[3].floatValue() != -1.0f) {
                    offsetD = values[3];
                }

                getFilter().setOffset(offsetA, offsetB, offsetC, offsetD);
                break;

            case 2:

                offsetA = clampOffset(1, offsetA, values[0].floatValue());
                offsetB = clampOffset(2, offsetB, values[1].floatValue());
                offsetC = clampOffset(3, offsetC, values[2].floatValue());
                offsetD = clampOffset(4, offsetD, values[3].floatValue());

                getFilter().setOffset(offsetA, offsetB, offsetC, offsetD);
                break;

            default:
                break;
        }
    }

    /**
     * Only the bound on the side the delta moves toward is applied. A delta of 0 or more caps at
     * 1, or at 0.5 for id 4. A negative delta floors at 0, or at 0.5 for id 2. Example: offsetD
     * 0.25 + 0.4 = 0.65 becomes 0.5; offsetB 0.75 - 0.4 = 0.35 becomes 0.5.
     */
    private static float clampOffset(int id, float value, float delta){
        float result = 0f;
        result = value + delta;

        // 0 ~ 1
        if(delta >= 0f) {
            if(id == 4) {
                result = (result > 0.5f ? 0.5f : result);
            } else {
                result = (result > 1f ? 1f : result);
            }
        } else {
            if(id == 2) {
                result = (result < 0.5f ? 0.5f : result);
            } else {
                result = (result < 0f ? 0f : result);
            }
        }

        return result;
    }
}
