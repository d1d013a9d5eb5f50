package com.cmcm.orion.utils.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.cmcm.orion.picks.impl.AdCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** J4: the "download?" prompt off Wi-Fi; J5: the wait-for-unlock screen. */
@RunWith(RobolectricTestRunner.class)
public class DownloadPromptTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private int received;
    private final AdCallback download = new AdCallback() {
        @Override
        public void onReceive() {
            received++;
        }
    };

    private void connect(int type) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private AlertDialog prompt() {
        ClickedPackageCallback.showPrompt(app, download);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void offWifiTheDownloadIsAskedForAndOnlyDownloadGoesOn() {
        connect(ConnectivityManager.TYPE_MOBILE);

        AlertDialog dialog = prompt();
        assertEquals(app.getString(com.cmcm.orion.adsdk.R.string.gps_prompt_title),
                shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, received);

        dialog = prompt();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, received);
    }

    @Test
    public void onWifiTheDownloadGoesOnWithoutAsking() {
        connect(ConnectivityManager.TYPE_WIFI);

        ClickedPackageCallback.showPrompt(app, download);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, received);
    }

    @Test
    public void theTransparentScreenClosesWhenTheUserUnlocks() {
        PicksTransparentActivity.start(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        PicksTransparentActivity screen = Robolectric.buildActivity(PicksTransparentActivity.class, started)
                .create().get();
        assertFalse(screen.isFinishing());

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
    }
}
