package com.gallevio.baselib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import editor.collage.camera.photo.pic.loipo.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    private Activity home;

    @Before
    public void openHomeWithoutNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, false,
                    NetworkInfo.State.DISCONNECTED));
        }
        shadowOf(cm).setActiveNetworkInfo(null);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void dismissDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void withNoNetworkOneDialogShowsAndItsSettingsButtonOpensWifiSettings() {
        assertFalse(NetworkUtils.hasConnectedNetwork(home));

        NetworkUtils.showNoNetworkDialog(home);
        NetworkUtils.showNoNetworkDialog(home);

        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("android.settings.WIFI_SETTINGS",
                shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void aNullContextDoesNotBlockTheNextDialog() {
        NetworkUtils.showNoNetworkDialog(null);
        NetworkUtils.showNoNetworkDialog(home);

        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aDismissedDialogLetsTheNextOneShow() {
        NetworkUtils.showNoNetworkDialog(home);
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        NetworkUtils.showNoNetworkDialog(home);

        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
