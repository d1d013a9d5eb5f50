package com.gallevio.cloudlib.template.ui;

import com.gallevio.baselib.resources.ResourceInfoHolder;
import com.gallevio.cloudlib.template.TemplateInfo;

import rx.Subscriber;

/**
 * Reloads and redraws the adapter when a template resource event arrives; other resource kinds are
 * skipped. Errors and completion do nothing, so a failed stream just stops updates.
 */
final class TemplateResourceSubscriber extends Subscriber {
    final TemplateFragment fragment;

    TemplateResourceSubscriber(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable t) {

    }

    @Override
    public final void onNext(Object o) {
        if (((ResourceInfoHolder) o).getResource() instanceof TemplateInfo) {
            if (fragment.adapter != null) {
                fragment.adapter.reload();
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onCompleted() {

    }
}
