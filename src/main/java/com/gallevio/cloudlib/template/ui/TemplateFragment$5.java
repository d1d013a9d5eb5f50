package com.gallevio.cloudlib.template.ui;

import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.cloudlib.template.download.TemplateSelectResult;

/**
 * Forwards a template chosen in the post-group dialog as a 177 selection. A null choice, or a null
 * handler, sends nothing.
 */
final class PostGroupSelectListener implements TemplateSelectListener {
    final TemplateFragment fragment;

    PostGroupSelectListener(TemplateFragment fragment) {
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
