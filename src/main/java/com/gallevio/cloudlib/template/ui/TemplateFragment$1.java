package com.gallevio.cloudlib.template.ui;

/**
 * Restores the saved scroll offset on the next animation frame.
 */
final class ScrollOnAnimationTask implements Runnable {
    final TemplateFragment fragment;

    ScrollOnAnimationTask(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.recyclerView.scrollBy(0, TemplateFragment.accessHelper.scrollOffset(fragment));
    }
}
