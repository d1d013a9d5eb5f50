/*
 * Callbacks for a template fragment's cancel, dismiss and item selection.
 */
package com.gallevio.cloudlib.template.ui;

import com.gallevio.cloudlib.sns.SnsItem;

public interface TemplateFragmentListener
{
    void onCancel();
    void onDismiss();
    void onItemSelected(SnsItem item);
}
