/*
 * Finishes its PicksTransparentActivity once the user unlocks the device. It first unregisters
 * itself and clears the activity's receiver field, and any exception during these steps is
 * ignored.
 */
package com.cmcm.orion.utils.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class UserPresentReceiver extends BroadcastReceiver {

    final PicksTransparentActivity activity;

    UserPresentReceiver(PicksTransparentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            try {
                if (activity.receiver != null) {
                    context.unregisterReceiver(activity.receiver);
                    activity.receiver = null;
                }
                activity.finish();
            } catch (Exception ignored) {
            }
        }
    }
}
