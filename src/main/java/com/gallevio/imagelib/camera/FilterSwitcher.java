package com.gallevio.imagelib.camera;

import android.content.Context;

import com.gallevio.imagelib.filter.FilterSelectListener;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;
import com.gallevio.imagelib.resources.filter.FilterGroupInfo;

/**
 * A swipe over the camera preview moves to the neighbouring filter of the group (right: the next
 * one, left: the one before, wrapping round) and hands it to the filter listener.
 */
final class FilterSwitcher {

    private final Context context;
    private final FilterSelectListener listener;

    FilterSwitcher(Context context, FilterSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    void switchFilter(FilterGroupInfo group, IFilterInfo current, boolean toRight) {
        int count = group != null ? group.getFilterInfoCount() : 0;
        if (count <= 0) {
            return;
        }
        // getSelFilterNum finds the current filter in the group by its code (0 if absent).
        group.setSelFilterInfo(current);
        int position = (group.getSelFilterNum() + (toRight ? 1 : count - 1)) % count;
        IFilterInfo filter = group.getSelFilterByIndex(position);
        group.setSelFilterInfo(filter);
        listener.onFilterSelected(group, filter, position);
        listener.onFilterChanged(position, filter.getName(context), group);
    }
}
