package com.gallevio.cloudlib.template.ui;

/**
 * Same restore through post, used before Jelly Bean.
 */
final class ScrollPostTask implements Runnable {
    final TemplateFragment fragment;

    ScrollPostTask(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.recyclerView.scrollBy(0, TemplateFragment.accessHelper.scrollOffset(fragment));
    }
}
