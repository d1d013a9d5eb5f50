/*
 * Contract for turning a parameter set into an ordered GPUImage filter list.
 */
package com.gallevio.imagelib.filter.builder;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public interface FilterBuilder {
    List<GPUImageFilter> createFilters(FilterParams params);
}
