/*
 * Reacts to the profile-sync broadcast by making ProfileManager re-read its stored profile in this
 * process.
 */
package com.gallevio.cloudlib.sns.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SyncReceiver extends BroadcastReceiver
{

    SyncReceiver()
    {
    }

    public final void onReceive(Context context, Intent intent)
    {
        // getInstance creates the manager if none exists yet, and then loads the file in its
        // constructor as well.
        ProfileManager manager = ProfileManager.getInstance(context);
        manager.reloadProfile();
    }
}
