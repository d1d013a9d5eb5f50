package com.gallevio.baselib.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.gallevio.baselib.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import editor.collage.camera.photo.pic.loipo.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private final List<String> calls = new ArrayList<>();
    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onDenied() {
            calls.add("denied");
        }

        @Override
        public void onGranted() {
            calls.add("granted");
        }

        @Override
        public void onRationaleShown() {
            calls.add("rationale");
        }
    };

    private HomeActivity activity;
    private PermissionRequester requester;

    @Before
    public void openTheLauncher() throws Exception {
        PermissionTests.startConfigStore();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        requester = new PermissionRequester(activity, R.string.permission_store_dialog_hint, (byte) 1);
    }

    @Test
    public void aGrantedPermissionReachesOnGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);

        requester.request(callback, STORAGE);

        assertEquals(Arrays.asList("granted"), calls);
    }

    @Test
    public void aRefusalWithoutRationaleReachesOnDeniedAndIsReported() {
        int mark = PermissionTests.sentEvents();

        requester.request(callback, STORAGE);
        PermissionTests.answer(activity, PackageManager.PERMISSION_DENIED);

        assertEquals(Arrays.asList("denied"), calls);
        assertEquals(Arrays.asList("permissiontype=1&access=0&act=1",
                "permissiontype=1&access=0&act=2", "permissiontype=1&access=0&act=4"),
                PermissionTests.permissionEventsSince(mark));
    }

    @Test
    public void aRefusalWithRationaleShowsTheHintWhoseGrantButtonAsksAgain() {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        requester.request(callback, STORAGE);
        PermissionTests.answer(activity, PackageManager.PERMISSION_DENIED);

        assertEquals(Arrays.asList("rationale"), calls);
        AlertDialog hint = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = hint.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.permission_store_dialog_hint),
                message.getText().toString());

        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        PermissionTests.answer(activity, PackageManager.PERMISSION_GRANTED);

        assertEquals(Arrays.asList("rationale", "granted"), calls);
    }

    @Test
    public void theDeniedDialogsSettingsButtonOpensTheAppsSettingsForRequest1003() {
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();

        PermissionUtils.openAppSettings(fragment);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(1003, settings.requestCode & 0xffff);
    }
}
