package com.gallevio.imagelib.loader;

import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;

/**
 * What a bitmap loader asks its provider for: the picture of a filter.
 */
public class BitmapRequest {

    public IFilterInfo filterInfo;
}
