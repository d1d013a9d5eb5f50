/*
 * Yields either one high-pass skin smoothing filter built with a fixed argument of 0.3 or an empty
 * list, chosen by the constructor flag; the FilterParams argument is ignored.
 */
package com.gallevio.imagelib.filter.builder.impl;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighPassSkinSmoothingFilter;

import com.gallevio.imagelib.filter.builder.FilterBuilder;
import com.gallevio.imagelib.filter.builder.FilterParams;

public final class SkinSmoothFilterBuilder implements FilterBuilder {
    /**
     * Package-private and non-final, so code in this package can change it between builds.
     */
    boolean enabled;

    public SkinSmoothFilterBuilder(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final List<GPUImageFilter> createFilters(FilterParams params) {
        List<GPUImageFilter> list = new ArrayList<GPUImageFilter>();

        if (enabled) {
            list.add(new GPUImageHighPassSkinSmoothingFilter(0.3f));
        }
        return list;
    }
}
