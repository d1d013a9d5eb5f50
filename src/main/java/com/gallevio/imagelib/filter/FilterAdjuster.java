/*
 * Base for adjusters that hold one GPUImage filter and its manager; subclasses turn an action code
 * and value array into filter settings.
 */
package com.gallevio.imagelib.filter;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public abstract class FilterAdjuster<T extends GPUImageFilter> {
    final FilterManager filterManager;
    private T filter;
    public FilterAdjuster(FilterManager filterManager, T filter) {
        this.filterManager = filterManager;
        this.filter = filter;
    }
    public final T getFilter() {
        return this.filter;
    }

    public abstract void adjust(int action, Float[] values);
}
