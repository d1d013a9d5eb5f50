package com.gallevio.cloudlib.template.ui;

import android.support.v7.widget.RecyclerView;

/**
 * Adds every vertical scroll delta to the shared counter, which saveState persists and the restore
 * tasks replay.
 */
final class TemplateScrollListener extends RecyclerView.OnScrollListener {
    final TemplateFragment fragment;

    TemplateScrollListener(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        TemplateFragment.accessHelper.applyScroll(fragment, dy);
    }
}
