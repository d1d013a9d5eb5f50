/*
 * Gives every callback an empty body so a listener overrides only what it needs; setRefreshing and
 * onTemplateSelected are final, so subclasses cannot react to them, including the handler's
 * template-selected message.
 */
package com.gallevio.cloudlib.template.download;

import android.view.View;

import com.gallevio.cloudlib.template.TemplateInfo;

public class TemplateCallbackAdapter implements TemplateCallback {

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void clickTemplateButton(View v) {

    }

    @Override
    public final void setRefreshing(boolean isRefreshing) {

    }

    @Override
    public void onTemplatesLoaded(TemplateResult result) {

    }

    @Override
    public void onActionResult(TemplateActionResult action) {

    }

    @Override
    public final void onTemplateSelected(TemplateInfo template) {

    }
}
