/*
 * Drives a runtime permission screen for the permissions a subclass names. It finishes with result
 * 10 when all of them are granted; otherwise it shows a denied page or a never-ask page and sets
 * result 11. onCreate records each permission's grant state, then either calls
 * requestMissingPermissions or shows the never-ask page. The RxPermissions callback counts the
 * responses and picks the outcome once every permission has answered. Subclasses fill the pages
 * through showDeniedPage and showNeverAskPage; their buttons either call requestMissingPermissions
 * again or come back through onActivityResult with request code 20480.
 */
package com.gallevio.baselib.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevio.baselib.R;
import com.gallevio.baselib.gridlite.PermissionEvent;

/**
 * Base class for activity permission request.
 *
 */
public abstract class BasePermissionActivity extends AppCompatActivity {

    private com.tbruyelle.rxpermissions.RxPermissions rxPermissions;
    /**
     * Filled from getRequiredPermissions in onCreate and read by the checks and the request below.
     */
    String[] permissions;
    private Bundle extras;
    /**
     * Maps each permission name to whether it was granted when onCreate ran. It stays empty where
     * runtime permissions are unsupported, and then no per-permission events are sent.
     */
    ArrayMap resultMap = new ArrayMap<>();
    /**
     * Reset to true before each request and then ANDed with every response.
     */
    boolean allGranted = true;
    /**
     * Counts responses, granted or not, and goes back to 0 once all permissions have answered, so
     * a repeated request starts from zero.
     */
    int grantedCount = 0;

    protected ImageView imageView;
    protected TextView detailView;
    protected TextView actionButton;
    protected View backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions);
        rxPermissions = new com.tbruyelle.rxpermissions.RxPermissions(this);

        permissions = getRequiredPermissions();
        for (String permission : permissions) {
            if (PermissionUtils.isRuntimePermissionSupported()) {
                resultMap.put(permission, checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
        }

        // Kept so that finishWithResult can hand the launch extras back to the caller.
        extras = getIntent().getExtras();

        // Initialize UIs.
        detailView = (TextView) findViewById(R.id.detail_permission);
        actionButton = (TextView) findViewById(R.id.btn_permission);
        imageView = (ImageView) findViewById(R.id.img_permission);
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Request the permissions, or show the never-ask page when no request is possible.
        boolean flaggedAttemptedMarshmallowOrAbove = false;
        // This stays true only when runtime permissions are supported, the list is not empty, and
        // every denied permission passes PermissionUtils.isRequestFlagged. If no permission is
        // denied, it stays true.
        if (PermissionUtils.isRuntimePermissionSupported() && !hasNoPermissions()) {
            flaggedAttemptedMarshmallowOrAbove = true;
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    flaggedAttemptedMarshmallowOrAbove = flaggedAttemptedMarshmallowOrAbove &
                            PermissionUtils.isRequestFlagged(permission);
                }
            }
        }
        // Example: CAMERA granted and storage denied, unflagged, with no rationale allowed. Both
        // checks are false, so the never-ask page is shown. When runtime permissions are
        // unsupported, both checks are also false.
        if (flaggedAttemptedMarshmallowOrAbove || shouldShowRationale()) {
            requestMissingPermissions();
        } else {
            showPermissionViews();
        }
    }

    /**
     * Fills the page through showNeverAskPage, then shows the four views; the denied branch shows
     * the same four views.
     */
    final void showPermissionViews() {
        showNeverAskPage();
        detailView.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true when every denied, unflagged permission may still show a rationale, and also
     * when no permission falls in that set. Returns false when runtime permissions are unsupported
     * or the list is empty.
     */
    final boolean shouldShowRationale() {
        boolean flaggedPermissionsNeverAskAgain = false;
        if (PermissionUtils.isRuntimePermissionSupported() && !hasNoPermissions()) {
            flaggedPermissionsNeverAskAgain = true;
            for (String permission : permissions) {
                boolean deniedPermission = checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
                boolean flagged = PermissionUtils.isRequestFlagged(permission);
                if (deniedPermission && !flagged) {
                    flaggedPermissionsNeverAskAgain = shouldShowRequestPermissionRationale(permission) &
                            flaggedPermissionsNeverAskAgain;
                }
            }
        }
        return flaggedPermissionsNeverAskAgain;
    }

    /**
     * Clears any request flags before asking, then requests the whole list, granted permissions
     * included; RxPermissions answers each name once.
     */
    protected final void requestMissingPermissions() {
        if (hasNoPermissions()) {
            finish();
            return;
        }
        for (String permission : permissions) {
            if (PermissionUtils.isRequestFlagged(permission)) {
                PermissionUtils.clearRequestFlag(permission);
            }
        }
        allGranted = true;
        rxPermissions.requestEach(permissions).subscribe(new rx.functions.Action1<com.tbruyelle.rxpermissions.Permission>() {
            @Override
            public void call(com.tbruyelle.rxpermissions.Permission permission) {
                if (permission == null) {
                    return;
                }
                // Stays true only while every response is granted.
                allGranted = allGranted & permission.granted;
                grantedCount++;
                // Only the response that brings the count up to the list length decides the
                // outcome; with 2 permissions, the second response either finishes or shows a
                // page.
                if (grantedCount == permissions.length) {
                    grantedCount = 0;
                    if (allGranted) {
                        finishWithResult();
                    } else {
                        // Both branches set result 11 but leave the activity open.
                        if (shouldShowRationale()) {
                            // deny permission
                            showDeniedPage();
                            detailView.setVisibility(View.VISIBLE);
                            actionButton.setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.VISIBLE);
                            backButton.setVisibility(View.VISIBLE);
                            setResult(11);
                        } else {
                            // never ask.
                            showPermissionViews();
                            setResult(11);
                        }
                    }
                }

                // Grant state recorded in onCreate; false when the name is absent from resultMap.
                boolean old = resultMap.containsKey(permission.name) && (boolean)resultMap.get(permission.name);

                // Runs for every response, after the outcome above. It sends 1 if not granted at
                // start, 3 if now granted and it was not granted at start, 2 when not granted,
                // and 4 when no rationale may be shown either.
                if (resultMap.containsKey(permission.name)) {
                    if (!old) {
                        PermissionEvent.send(permission.name, (byte) 1);
                    }
                    if (permission.granted) {
                        if (!old) {
                            PermissionEvent.send(permission.name, (byte) 3);
                        }
                    } else {
                        // not allowed
                        PermissionEvent.send(permission.name, (byte) 2);
                        if (!permission.shouldShowRequestPermissionRationale) {
                            PermissionEvent.send(permission.name, (byte) 4);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20480 is the request code the subclasses pass to PermissionUtils.openAppSettings. On
        // return every permission is checked again; where runtime permissions are unsupported, the
        // result counts as success.
        if (requestCode == 20480) {
            boolean hasPermissions = true;
            if (PermissionUtils.isRuntimePermissionSupported() && !hasNoPermissions()) {
                for (String permission : permissions) {
                    hasPermissions = hasPermissions & (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
                }
            }
            if (hasPermissions) {
                finishWithResult();
            } else {
                setResult(11);
            }
        }
    }

    /**
     * Sets result 10, copying the launch extras into the result intent when there were any, then
     * finishes.
     */
    final void finishWithResult() {
        if (extras != null) {
            Intent intent = new Intent();
            intent.putExtras(extras);
            setResult(10, intent);
        } else {
            setResult(10);
        }
        finish();
    }

    private boolean hasNoPermissions() {
        return permissions == null || permissions.length == 0;
    }

    protected abstract String[] getRequiredPermissions();

    protected abstract void showDeniedPage();

    protected abstract void showNeverAskPage();
}
