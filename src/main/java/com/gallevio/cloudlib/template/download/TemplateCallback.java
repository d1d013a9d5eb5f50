/*
 * Callback contract for the template screen; the load handler calls setLoading, onTemplatesLoaded,
 * onActionResult and onTemplateSelected as its messages arrive.
 */
package com.gallevio.cloudlib.template.download;

import android.view.View;

import com.gallevio.cloudlib.template.TemplateInfo;

public interface TemplateCallback {

    void setLoading(boolean isLoading);

    void setRefreshing(boolean isRefreshing);

    void onTemplatesLoaded(TemplateResult result);

    void onActionResult(TemplateActionResult action);

    void onTemplateSelected(TemplateInfo template);

    void clickTemplateButton(View v);

}
