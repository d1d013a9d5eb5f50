/*
 * Two constants in order, so their ordinals are 0 and 1.
 */
package com.gallevio.imagelib.camera;

public enum ChameleonOffsetMode {
    CHAMELEON_FILTER_SET_OFFSET,
    CHAMELEON_FILTER_SET_OFFSET_DIFF,
}
