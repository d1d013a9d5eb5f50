package com.gallevio.imagelib.filter;

import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;
import com.gallevio.imagelib.resources.filter.FilterGroupInfo;

/**
 * Hears the filter choice: the group, the filter and its position in the list.
 */
public interface FilterSelectListener {

    void onFilterChanged(int index, String filterName, FilterGroupInfo group);

    void onSeekBarHidden(boolean hidden);

    void onFilterSelected(FilterGroupInfo group, IFilterInfo filter, int position);
}
