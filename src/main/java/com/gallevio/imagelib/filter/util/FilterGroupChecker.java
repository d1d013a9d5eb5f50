package com.gallevio.imagelib.filter.util;

import com.gallevio.imagelib.resources.filter.FilterGroupInfo;

public final class FilterGroupChecker {
    /**
     * Checks if there is selected filter in the filter group
     * @param groupInfo the filter group, may be null
     * @return true if the group has a selected filter
     */
    public static boolean hasSelectedFilter(FilterGroupInfo groupInfo) {
        // A null group counts as having no selected filter, so callers need no separate null
        // check.
        return groupInfo != null && groupInfo.getSelFilterInfo() != null;
    }
}
