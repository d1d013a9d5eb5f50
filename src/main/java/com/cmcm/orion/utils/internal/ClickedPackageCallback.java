/*
 * Callback passed to the install-report request: when the report's stream arrives, it marks the
 * click record resolved and saves the shared list, so the record is pruned. showPrompt separately
 * puts a download action behind a confirmation dialog when the network check asks for one.
 */
package com.cmcm.orion.utils.internal;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.adsdk.R;
import com.cmcm.orion.picks.impl.AdCallback;
import com.cmcm.orion.utils.AsyncUtils;
import com.cmcm.orion.utils.CommonUtils;
import com.cmcm.orion.utils.NetworkUtils;

import java.io.InputStream;
import java.util.ArrayList;

public final class ClickedPackageCallback implements AdCallback {
    final ClickRecord record;
    /**
     * The same list the record came from; saving it rewrites the whole file.
     */
    final ArrayList list;
    final ClickedPackageCache cache;

    ClickedPackageCallback(ClickedPackageCache cache, ClickRecord record, ArrayList list) {
        this.cache = cache;
        this.record = record;
        this.list = list;
    }

    /**
     * Nothing changes here, so the record stays unresolved and remains in the file.
     */
    @Override
    public final void onAdClick(AdError error) {
    }

    @Override
    public final void onStreamReady(int i, InputStream bitmap, String url, int type) {
        // Set before the background save, which prunes clicked records from list.
        this.record.clicked = true;
        AsyncUtils.execute(new Runnable() {
            @Override
            public final void run() {
                cache.saveRecords(list);
            }
        });
    }

    public static void showPrompt(Context context, final AdCallback callback) {
        if (NetworkUtils.needsDownloadPrompt(context)) {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.gps_prompt_title)
                    .setMessage(R.string.gps_prompt_context)
                    .setNegativeButton(R.string.cancel, new NegativeClickListener(callback))
                    .setPositiveButton(R.string.download, new PositiveClickListener(callback))
                    .create();

            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // A toast or system-alert window type lets the dialog appear without an activity
            // context.
            if (CommonUtils.useToastWindow()) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
            } else {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            dialog.show();
        } else {
            // No prompt needed, so this proceeds exactly as if the user chose download.
            callback.onReceive();
        }
    }
}
