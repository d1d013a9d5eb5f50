package com.tbruyelle.rxpermissions;

/**
 * Stand-in for RxPermissions' {@code com.tbruyelle.rxpermissions.Permission} (RxPermissions for
 * RxJava 1 is served by no registry this build reaches): the answer for one permission.
 */
public final class Permission {
    public final String name;
    public final boolean granted;
    /** Whether the app may still explain itself and ask again ("never ask again" not chosen). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return name + (granted ? " granted" : " denied")
                + (shouldShowRequestPermissionRationale ? ", rationale" : "");
    }
}
