package com.gallevio.baselib.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.gallevio.baselib.R;
import com.gallevio.baselib.gridlite.PermissionEvent;
import com.gallevio.baselib.pref.AppConfig;

/**
 * Runtime-permission helpers: the SDK check, a flag per permission in the app's config store that
 * stays set until the permission has been asked for once, and the app's page in the system
 * settings.
 */
public final class PermissionUtils {

    private static final String FIRST_REQUEST_KEY = "permission_first_request_";

    private PermissionUtils() {
    }

    public static boolean isRuntimePermissionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean needsRuntimePermission() {
        return isRuntimePermissionSupported();
    }

    public static boolean hasStoragePermission(Context context) {
        return !isRuntimePermissionSupported() || context.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** True until {@code permission} has been asked for once. */
    public static boolean isRequestFlagged(String permission) {
        return AppConfig.getBoolean(FIRST_REQUEST_KEY + permission, true);
    }

    public static boolean isFirstRequest(String permission) {
        return isRequestFlagged(permission);
    }

    public static void clearRequestFlag(String permission) {
        AppConfig.putBoolean(FIRST_REQUEST_KEY + permission, false);
    }

    public static void markRequested(String permission) {
        clearRequestFlag(permission);
    }

    public static void openAppSettings(Activity activity, int requestCode) {
        activity.startActivityForResult(settingsIntent(activity), requestCode);
    }

    public static void openAppSettings(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(settingsIntent(fragment.getContext()), requestCode);
    }

    /**
     * Asks first: the dialog's settings button opens the settings page for request 1003 (the one
     * BaseDetailDialog waits for), its cancel button closes it.
     */
    public static void openAppSettings(Fragment fragment) {
        if (fragment.getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(fragment.getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setMessage(R.string.permission_store_dialog_detail)
                .setPositiveButton(R.string.base_setting, new SettingsClickListener(fragment))
                .setNegativeButton(R.string.base_cancel, new CancelClickListener())
                .show();
    }

    public static void openSettings(Activity activity) {
        if (activity != null) {
            activity.startActivity(settingsIntent(activity));
        }
    }

    private static Intent settingsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    static final class SettingsClickListener implements DialogInterface.OnClickListener {
        final Fragment fragment;

        SettingsClickListener(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            PermissionEvent.send((byte) 1, (byte) 9);
            PermissionUtils.openAppSettings(this.fragment, 1003);
        }
    }

    static final class CancelClickListener implements DialogInterface.OnClickListener {
        CancelClickListener() {
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            PermissionEvent.send((byte) 1, (byte) 10);
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
        }
    }
}
