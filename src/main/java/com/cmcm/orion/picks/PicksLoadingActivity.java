package com.cmcm.orion.picks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.cmcm.orion.utils.internal.PicksTransparentActivity;

/** The spinner shown while a click url is being resolved; dismiss() closes it. */
public class PicksLoadingActivity extends PicksTransparentActivity {
    /** True once the screen was dismissed (or never shown). */
    public static boolean dismissed = true;

    private static PicksLoadingActivity current;

    public static void show(Context context) {
        dismissed = false;
        Intent intent = new Intent(context, PicksLoadingActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Closes the screen; one that has not opened yet closes as it opens. */
    public static void dismiss(Context context) {
        dismissed = true;
        if (current != null) {
            current.finish();
            current = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        if (dismissed) {
            finish();
        } else {
            current = this;
        }
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
