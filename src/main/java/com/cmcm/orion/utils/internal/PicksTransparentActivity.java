/*
 * Activity that stays open until the device is unlocked: onCreate registers a UserPresentReceiver,
 * which unregisters itself and finishes this activity on ACTION_USER_PRESENT.
 */
package com.cmcm.orion.utils.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

/**
 * 透明activity
 */
public class PicksTransparentActivity extends Activity {
    /**
     * Set to null by the receiver once it has unregistered itself.
     */
    UserPresentReceiver receiver = null;

    public static void start(Context context) {
        Intent intent = new Intent(context, PicksTransparentActivity.class);
        // Starting an activity from a non-activity context requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (receiver == null) {
            receiver = new UserPresentReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_USER_PRESENT);
            registerReceiver(receiver, filter);
        }
    }
}
