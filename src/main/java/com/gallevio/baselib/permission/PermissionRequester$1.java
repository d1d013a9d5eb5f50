package com.gallevio.baselib.permission;

final class PermissionRequester$1 implements rx.functions.Action1<com.tbruyelle.rxpermissions.Permission> {
    final PermissionRequester requester;
    final String[] permissions;
    final PermissionCallback callback;

    PermissionRequester$1(PermissionRequester requester, String[] permissions, PermissionCallback callback) {
        this.requester = requester;
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    public final void call(com.tbruyelle.rxpermissions.Permission permission) {
        // autoRequest accumulates the AND of granted over the round's responses, and attempts
        // counts the responses.
        boolean b = requester.autoRequest;
        requester.autoRequest = b & permission.granted;
        requester.attempts++;

        // One decision is made per round, on the last response, and the counters are reset
        // afterwards.
        if (requester.attempts == permissions.length) {
            if (callback == null) {
                return;
            }

            if (requester.autoRequest) {
                callback.onGranted();
            } else if (requester.needsRationale(permissions)) {
                // deny permission
                callback.onRationaleShown();
                // After a rationale the request is retried.
                requester.retryRequest();
            } else {
                // never ask.
                callback.onDenied();
            }

            requester.resetAttempts(0);
            requester.autoRequest = true;
        }
        // Recorded for every response, after any round decision.
        requester.recordPermission(permission);
    }
}
