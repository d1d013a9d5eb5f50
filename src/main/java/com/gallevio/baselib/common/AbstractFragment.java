package com.gallevio.baselib.common;

import android.support.v4.app.Fragment;

/**
 * A fragment that is told when it becomes visible to the user and when it stops being so: visible
 * means resumed while its user-visible hint is set (the current page of a pager).
 */
public abstract class AbstractFragment extends Fragment {

    private boolean visible;

    /**
     * Called each time the visibility changes, with the new value.
     */
    protected void onVisibilityChanged(boolean visible) {
    }

    /**
     * Whether this is the page the user is on: a pager sets the user-visible hint of its current
     * page only, and a fragment outside a pager keeps it set.
     */
    public boolean isCurrentPage() {
        return getUserVisibleHint();
    }

    /**
     * Shows or hides the page's loading state; the base shows none.
     */
    protected void setLoading(boolean loading) {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    private void updateVisibility() {
        boolean now = isResumed() && getUserVisibleHint();
        if (now != visible) {
            visible = now;
            onVisibilityChanged(now);
        }
    }
}
