/*
 * Requests Android runtime permissions through RxPermissions and reports one outcome per round to
 * a PermissionCallback. request first records which permissions were already granted. It then
 * either starts the system request or, when some previously asked permission can no longer show a
 * rationale, calls onRationaleShown directly. Each response from requestEach reaches
 * PermissionResultAction, which ANDs the grants and counts the responses in fields shared on the
 * requester, then decides once the whole round has arrived. When a rationale is still possible,
 * retryRequest shows a dialog whose grant button calls request again with the stored callback and
 * permissions.
 */
package com.gallevio.baselib.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;

import com.gallevio.baselib.R;
import com.gallevio.baselib.gridlite.PermissionEvent;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

public final class PermissionRequester {
    /**
     * Used for permission checks, for resolving the hint string and as the dialog's context.
     */
    Activity activity;
    private RxPermissions rxPermissions;
    /**
     * Set by each request call, together with callback, and reused by the retry dialog's grant
     * button to repeat the same request.
     */
    String[] permissions;
    PermissionCallback callback;
    /**
     * Number of responses received in the current round; set back to zero once a round is decided.
     */
    int attempts = 0;
    /**
     * AND of granted over the current round's responses; it starts true and is set back to true
     * after each decided round.
     */
    boolean autoRequest = true;
    /**
     * Maps each requested permission name to a Boolean telling whether it was granted when request
     * was called.
     */
    ArrayMap grantedBefore = new ArrayMap();
    String hintMessage = "";
    /**
     * Passed with the events sent by the retry dialog's buttons.
     */
    byte source;

    public PermissionRequester(Activity activity, int hintResId, byte source) {
        this.activity = activity;
        this.rxPermissions = new RxPermissions(this.activity);
        this.hintMessage = this.activity.getString(hintResId);
        this.source = source;
    }

    public final void request(PermissionCallback callback, String... permissions) {
        // When runtime permissions are not needed or the array is null or empty, nothing happens
        // and no callback is called.
        if (PermissionUtils.needsRuntimePermission() && permissions != null && permissions.length > 0) {
            boolean allFirstRequest;
            this.callback = callback;
            this.permissions = permissions;
            this.grantedBefore.clear();
            for (String permission : permissions) {
                // Zero is PackageManager.PERMISSION_GRANTED, so each entry records whether the
                // permission was held before this request.
                this.grantedBefore.put(permission, Boolean.valueOf(activity.checkSelfPermission(permission) == 0));
            }
            // allFirstRequest stays true only if PermissionUtils.isFirstRequest holds for every
            // permission; only then are all of them marked through markRequested before the
            // request starts.
            allFirstRequest = true;
            for (String permission : this.permissions) {
                allFirstRequest &= PermissionUtils.isFirstRequest(permission);
            }
            if (allFirstRequest) {
                for (String permission : this.permissions) {
                    PermissionUtils.markRequested(permission);
                }
            }
            if (allFirstRequest) {
                startRequest(this.callback, this.permissions);
            } else if (needsRationale(this.permissions)) {
                startRequest(this.callback, this.permissions);
            } else if (this.callback != null) {
                this.callback.onRationaleShown();
            }
        }
    }

    // True when every missing permission is either asked for the first time or may still show a rationale.
    boolean needsRationale(String[] permissions) {
        boolean result = true;
        // Returns false outright when runtime permissions are not needed; an empty array gives
        // true.
        if (PermissionUtils.needsRuntimePermission()) {
            int length = permissions.length;
            int i = 0;
            while (i < length) {
                String permission = permissions[i];
                boolean notGranted = activity.checkSelfPermission(permission) != 0;
                boolean firstRequest = PermissionUtils.isFirstRequest(permission);
                if (firstRequest) {
                    // Marks first-time permissions as requested as a side effect, so a later call
                    // treats them as already asked.
                    PermissionUtils.markRequested(permission);
                }
                // Granted permissions and first-time ones leave the result unchanged; any other
                // one whose rationale may not be shown turns it false.
                if (notGranted && !firstRequest) {
                    result &= activity.shouldShowRequestPermissionRationale(permission);
                }
                i++;
            }
        } else {
            result = false;
        }
        return result;
    }

    private void startRequest(PermissionCallback callback, String[] permissions) {
        // requestEach emits one Permission per name, and the action compares its count of them
        // with this same array's length to find the end of the round.
        this.rxPermissions.requestEach(permissions).subscribe(new PermissionResultAction(this, permissions, callback));
    }

    // Reports the result for a permission whose state was recorded before the request.
    void recordPermission(Permission permission) {
        // Names that request did not record are ignored. For a permission missing beforehand,
        // event 1 is sent, then event 3 if it is now granted; any denial sends event 2, plus event
        // 4 when no rationale may be shown anymore.
        if (grantedBefore.containsKey(permission.name)) {
            boolean wasGranted = (Boolean) grantedBefore.get(permission.name);
            if (!wasGranted) {
                PermissionEvent.send(permission.name, (byte) 1);
            }
            if (permission.granted) {
                if (!wasGranted) {
                    PermissionEvent.send(permission.name, (byte) 3);
                }
            } else {
                PermissionEvent.send(permission.name, (byte) 2);
                if (!permission.shouldShowRequestPermissionRationale) {
                    PermissionEvent.send(permission.name, (byte) 4);
                }
            }
        }
    }

    void retryRequest() {
        // The message is the hint string resolved in the constructor; the grant button repeats
        // request, while the later button only sends an event.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(hintMessage);
        builder.setPositiveButton(R.string.permission_hint_grant, new GrantClickListener(this));
        builder.setNegativeButton(R.string.permission_hint_later, new LaterClickListener(this));
        builder.show();
    }

    static boolean isNotEmpty(String[] permissions) {
        return permissions != null && permissions.length > 0;
    }

    void resetAttempts(int n) {
        attempts = n;
    }

    /**
     * Handles each Permission emitted by requestEach. It keeps the round's permissions and
     * callback, while the counters live on the requester, so every round on one requester shares
     * them.
     */
    static final class PermissionResultAction implements rx.functions.Action1<com.tbruyelle.rxpermissions.Permission> {
        final PermissionRequester requester;
        final String[] permissions;
        final PermissionCallback callback;

        PermissionResultAction(PermissionRequester requester, String[] permissions, PermissionCallback callback) {
            this.requester = requester;
            this.permissions = permissions;
            this.callback = callback;
        }

        @Override
        public final void call(com.tbruyelle.rxpermissions.Permission permission) {
            // autoRequest accumulates the AND of granted over the round's responses, and attempts
            // counts the responses.
            requester.autoRequest &= permission.granted;
            requester.attempts++;

            // One decision is made per round, on the last response, and the counters are reset
            // afterwards.
            if (requester.attempts == permissions.length) {
                if (callback == null) {
                    return;
                }

                // Example with two permissions, the first granted and the second denied:
                // autoRequest goes true, then false, and attempts reaches 2, so the rationale
                // check decides.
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

    /**
     * Grant button of the retry dialog; calling request again re-records grantedBefore and re-runs
     * the first-request and rationale checks.
     */
    static final class GrantClickListener implements DialogInterface.OnClickListener {
        final PermissionRequester requester;

        GrantClickListener(PermissionRequester requester) {
            this.requester = requester;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Repeats the request only when a callback and non-empty permissions are set. Event 11 is
            // sent either way.
            if (requester.callback != null && requester.isNotEmpty(requester.permissions)) {
                requester.request(requester.callback, requester.permissions);
            }
            PermissionEvent.send(requester.source, (byte) 11);
        }
    }

    /**
     * Later button of the retry dialog.
     */
    static final class LaterClickListener implements DialogInterface.OnClickListener {
        final PermissionRequester requester;

        LaterClickListener(PermissionRequester requester) {
            this.requester = requester;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Only sends event 12 with requester.source, and no request follows.
            PermissionEvent.send(requester.source, (byte) 12);
        }
    }
}
