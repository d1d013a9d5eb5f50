package com.gallevio.baselib.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gallevio.baselib.R;
import com.gallevio.baselib.gridlite.PermissionEvent;

/**
 * Activity to request the CAMERA and STORAGE permissions.
 */
public class CameraAndStoragePermissionActivity extends BasePermissionActivity {

    /**
     * Launch for result with extras that are handed back when the permissions are granted.
     * @param target the calling activity; nothing happens when it is null.
     * @param requestCode not used, the request code is always 20497.
     * @param extras the extra data attached to the launch intent.
     */
    public static void launchWithExtras(Activity target, int requestCode, Bundle extras) {
        if (target != null) {
            Intent intent = new Intent();
            intent.putExtras(extras);
            intent.setClass(target, CameraAndStoragePermissionActivity.class);
            // Callers must match the result against 20497, not the code they passed.
            target.startActivityForResult(intent, 20497);
        }
    }

    /**
     * Launch for result without extras.
     * @param target the calling activity; nothing happens when it is null.
     * @param requestCode not used, the request code is always 20503.
     */
    public static void launch(Activity target, int requestCode) {
        if (target != null) {
            Intent intent = new Intent();
            intent.setClass(target, CameraAndStoragePermissionActivity.class);
            target.startActivityForResult(intent, 20503);
        }
    }

    @Override
    protected final String[] getRequiredPermissions() {
        // Both must be granted for result 10, and any refusal gives 11.
        return new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    protected final void showDeniedPage() {
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.img_permission_camera));
        detailView.setText(R.string.permission_camera_denied_page_detail);
        actionButton.setText(R.string.permission_detail_page_btn);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionEvent.send((byte) 2, (byte) 6);
                // Asks again from this page. The result stays 11 until a round ends with
                // everything granted.
                requestMissingPermissions();
            }
        });

        // Source 2 marks this activity, while StoragePermissionActivity sends 1. 5 is sent on
        // showing the page and 6 on tapping its button.
        PermissionEvent.send((byte) 2, (byte) 5);
    }

    @Override
    protected final void showNeverAskPage() {
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.img_permission_camera));
        detailView.setText(R.string.permission_camera_never_ask_page_detail);
        actionButton.setText(R.string.permission_detail_page_btn);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionEvent.send((byte) 2, (byte) 8);
                // 20480 makes the base onActivityResult recheck the permissions when settings
                // returns.
                PermissionUtils.openAppSettings(CameraAndStoragePermissionActivity.this, 20480);
            }
        });

        // 7 is sent on showing the never-ask page and 8 on tapping its button.
        PermissionEvent.send((byte) 2, (byte) 7);
    }
}
