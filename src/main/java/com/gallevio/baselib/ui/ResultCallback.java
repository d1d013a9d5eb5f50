package com.gallevio.baselib.ui;

import com.gallevio.baselib.resources.BaseResourcesInfo;

/**
 * Reports a resource's result together with its path, or reports the failure for that resource.
 */
public interface ResultCallback<T extends BaseResourcesInfo> {
    public void onResult(T resourcesInfo, String path);
    public void onFailure(T resourcesInfo);
}
