/*
 * Holds one watermark choice: an id, two drawable resource ids and an opacity, all fixed at
 * construction, plus two int flags that can be set later.
 */
package com.gallevio.baselib.watermark;

public final class WatermarkItem {
    private int watermarkId;
    private int resourceId;
    private int previewResId;
    /**
     * The 1.0f default never survives, because the only constructor assigns opacity.
     */
    private float opacity = 1.0f;
    /**
     * Both flags read -1 until their setters are called.
     */
    private int stateFlag = -1;
    private int labelFlag = -1;

    public WatermarkItem(int watermarkId, int resId, int previewResId, float opacity) {
        this.watermarkId = watermarkId;
        this.resourceId = resId;
        this.previewResId = previewResId;
        this.opacity = opacity;
    }

    public final int getWatermarkId() {
        return watermarkId;
    }

    public final int getResourceId() {
        return resourceId;
    }

    public final int getPreviewResId() {
        return previewResId;
    }

    public final float getOpacity() {
        return opacity;
    }

    public final int getStateFlag() {
        return stateFlag;
    }

    public final void setStateFlag(int stateFlag) {
        this.stateFlag = stateFlag;
    }

    public final int getLabelFlag() {
        return labelFlag;
    }

    public final void setLabelFlag(int labelFlag) {
        this.labelFlag = labelFlag;
    }
}
