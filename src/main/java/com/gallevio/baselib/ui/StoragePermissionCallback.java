/*
 * Links the storage permission request from checkStoragePermission back to the dialog. A grant
 * starts the download at once, a denial opens the app's settings through the dialog fragment, and
 * the rationale step does nothing. The dialog's button is already clickable again by then, so a
 * denied user can tap to retry.
 */
package com.gallevio.baselib.ui;

import com.gallevio.baselib.permission.PermissionCallback;
import com.gallevio.baselib.permission.PermissionUtils;

final class StoragePermissionCallback implements PermissionCallback {
    final BaseDetailDialog dialog;

    StoragePermissionCallback(BaseDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRationaleShown() {
    }

    @Override
    public final void onGranted() {
        this.dialog.startDownload();
    }

    @Override
    public final void onDenied() {
        PermissionUtils.openAppSettings(this.dialog);
    }
}
