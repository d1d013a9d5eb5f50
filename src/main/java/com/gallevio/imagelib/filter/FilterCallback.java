package com.gallevio.imagelib.filter;

import android.content.Context;

import com.gallevio.imagelib.resources.filter.FilterGroupInfo;

/**
 * The host of a FilterPanelView: it makes the list's adapter for a group and hears the panel's
 * close button, slider and filter changes.
 */
public interface FilterCallback {

    void onPanelClose();

    void onAlphaChanged();

    void onFilterChanged();

    FilterAdapter createAdapter(FilterGroupInfo group, Context context);
}
