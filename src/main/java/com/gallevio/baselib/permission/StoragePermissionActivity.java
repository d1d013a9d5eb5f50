package com.gallevio.baselib.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gallevio.baselib.R;
import com.gallevio.baselib.gridlite.PermissionEvent;

/**
 * Activity to request the storage permission.
 */
public class StoragePermissionActivity extends BasePermissionActivity {
    /**
     * Launch for result with extras that are handed back when the permission is granted.
     * @param target the calling activity; nothing happens when it is null.
     * @param requestCode identifier for this request.
     * @param extras the extra data attached to the launch intent.
     */
    public static void launchWithExtras(Activity target, int requestCode, Bundle extras) {
        if (target != null) {
            Intent intent = new Intent();
            intent.putExtras(extras);
            intent.setClass(target, StoragePermissionActivity.class);
            // The caller's requestCode is passed through, unlike in
            // CameraAndStoragePermissionActivity.
            target.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Launch for result without extras.
     * @param target the calling activity; nothing happens when it is null.
     * @param requestCode identifier for this request.
     */
    public static void launch(Activity target, int requestCode) {
        if (target != null) {
            Intent intent = new Intent();
            intent.setClass(target, StoragePermissionActivity.class);
            target.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected final String[] getRequiredPermissions() {
        // Only storage is required, so granting it alone gives result 10.
        return new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    protected final void showDeniedPage() {
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.img_permission_photo));
        detailView.setText(R.string.permission_stroage_denied_page_detail);
        actionButton.setText(R.string.permission_detail_page_btn);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionEvent.send((byte) 1, (byte) 6);
                // Requests again from this page, and requestMissingPermissions clears the flags
                // first.
                requestMissingPermissions();
            }
        });

        // Source 1 marks this activity. 5 is sent on showing the denied page and 6 on tapping its
        // button.
        PermissionEvent.send((byte) 1, (byte) 5);
    }

    @Override
    protected final void showNeverAskPage() {
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.img_permission_photo));
        detailView.setText(R.string.permission_stroage_never_ask_page_detail);
        actionButton.setText(R.string.permission_detail_page_btn);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionEvent.send((byte) 1, (byte) 8);
                // 20480 makes the base onActivityResult recheck the permission on return from
                // settings.
                PermissionUtils.openAppSettings(StoragePermissionActivity.this, 20480);
            }
        });

        // 7 is sent on showing the never-ask page and 8 on tapping its button.
        PermissionEvent.send((byte) 1, (byte) 7);
    }
}
