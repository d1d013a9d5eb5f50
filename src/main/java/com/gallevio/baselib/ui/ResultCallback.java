package com.gallevio.baselib.ui;

import com.gallevio.baselib.resources.BaseResourcesInfo;

/**
 * Reports a resource's result together with its path, or that the user chose to use that resource.
 */
public interface ResultCallback<T extends BaseResourcesInfo> {
    public void onResult(T resourcesInfo, String path);
    public void onUse(T resourcesInfo);
}
