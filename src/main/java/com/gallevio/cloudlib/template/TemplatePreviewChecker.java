package com.gallevio.cloudlib.template;

import android.text.TextUtils;

/**
 * A template with preview images is a bundle ("post group"): its archive holds sub-templates.
 */
public final class TemplatePreviewChecker {

    private TemplatePreviewChecker() {
    }

    public static boolean isPreviewable(TemplateInfo info) {
        return info != null && !TextUtils.isEmpty(info.previewBaseUrl)
                && info.previewUrls != null && info.previewUrls.length > 0;
    }
}
