/*
 * Callback that receives the template the user picked.
 */
package com.gallevio.cloudlib.template.ui;

import com.gallevio.cloudlib.template.TemplateInfo;

public interface TemplateSelectListener {
    void onTemplateSelected(TemplateInfo templateInfo);
}
