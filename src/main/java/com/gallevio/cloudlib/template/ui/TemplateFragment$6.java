package com.gallevio.cloudlib.template.ui;

import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.cloudlib.template.download.TemplateSelectResult;

/**
 * Forwards a template chosen in the bundle dialog as a 177 selection. A null choice, or a null
 * handler, sends nothing.
 */
final class BundleSelectListener implements TemplateSelectListener {
    final TemplateFragment fragment;

    BundleSelectListener(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTemplateSelected(TemplateInfo info) {
        if (info != null) {
            TemplateFragment.postToHandler(fragment.handler, 8977,
                    TemplateSelectResult.create(177, info));
        }
    }
}
