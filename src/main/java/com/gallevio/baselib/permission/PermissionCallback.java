/*
 * Callback through which a permission request reports denial, grant or rationale.
 */
package com.gallevio.baselib.permission;

public interface PermissionCallback {
    void onDenied();

    void onGranted();

    void onRationaleShown();
}
