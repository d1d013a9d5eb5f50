package com.gallevio.photogrid.store.ui.holder;

import com.gallevio.baselib.resources.BaseResourcesInfo;

/**
 * What a row of "my items" asks for: removing a downloaded item, the detail of one still to
 * download, or opening a template (or an item's page) to get it.
 */
public interface ManagerActionListener {

    void onPrimaryAction(BaseResourcesInfo info);

    void onDetailAction(BaseResourcesInfo info);

    void onTemplateAction(BaseResourcesInfo info);
}
