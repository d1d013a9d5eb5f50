package com.gallevio.imagelib.filter;

import com.gallevio.baselib.pref.AppConfig;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;

/**
 * Counts how often each filter is chosen, in the app's settings under filter_used_ plus its id.
 */
public final class FilterUsageTracker {

    private FilterUsageTracker() {
    }

    public static void onFilterUsed(IFilterInfo filter) {
        String key = "filter_used_" + filter.getFilterId();
        AppConfig.putInt(key, AppConfig.getInt(key, 0) + 1);
    }
}
