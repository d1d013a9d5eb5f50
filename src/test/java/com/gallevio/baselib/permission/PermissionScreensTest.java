package com.gallevio.baselib.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.gallevio.baselib.R;

import editor.collage.camera.photo.pic.loipo.CameraActivity;
import editor.collage.camera.photo.pic.loipo.HomeActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class PermissionScreensTest {

    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    private HomeActivity home;

    @Before
    public void openTheLauncher() throws Exception {
        PermissionTests.startConfigStore();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps the launcher's camera entry and opens the permission screen it asks for. */
    private ShadowActivity.IntentForResult tapCamera() {
        home.findViewById(editor.collage.camera.photo.pic.loipo.R.id.home_camera).performClick();
        return shadowOf(home).getNextStartedActivityForResult();
    }

    @Test
    public void withBothGrantedTheCameraEntrysScreenFinishesAtOnceAndHandsTheExtrasBack() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ShadowActivity.IntentForResult launch = tapCamera();
        assertEquals(20497, launch.requestCode);
        Activity screen = Robolectric.buildActivity(CameraAndStoragePermissionActivity.class,
                launch.intent).setup().get();

        assertTrue(screen.isFinishing());
        assertEquals(10, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("Camera", result.getStringExtra("home_entry"));
        shadowOf(home).receiveResult(launch.intent, 10, result);
        assertEquals(CameraActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedWithoutRationaleTheNeverAskPageOpensSettingsAndAGrantThereFinishes() {
        int mark = PermissionTests.sentEvents();
        ShadowActivity.IntentForResult launch = tapCamera();
        Activity screen = Robolectric.buildActivity(CameraAndStoragePermissionActivity.class,
                launch.intent).setup().get();

        PermissionTests.answer(screen, DENIED, DENIED);

        TextView detail = screen.findViewById(R.id.detail_permission);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals(screen.getString(R.string.permission_camera_never_ask_page_detail),
                detail.getText().toString());
        assertFalse(screen.isFinishing());
        assertEquals(11, shadowOf(screen).getResultCode());

        screen.findViewById(R.id.btn_permission).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + screen.getPackageName(), settings.intent.getDataString());
        assertEquals(20480, settings.requestCode);
        // camera (2) and storage (1): asked (1), refused (2), never again (4); the page shown (7)
        // and its button (8), source 2 for this screen.
        assertEquals(Arrays.asList(
                "permissiontype=2&access=0&act=1", "permissiontype=2&access=0&act=2",
                "permissiontype=2&access=0&act=4", "permissiontype=2&access=0&act=7",
                "permissiontype=1&access=0&act=1", "permissiontype=1&access=0&act=2",
                "permissiontype=1&access=0&act=4", "permissiontype=2&access=0&act=8"),
                PermissionTests.permissionEventsSince(mark));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());
        assertEquals(10, shadowOf(screen).getResultCode());
        assertEquals("Camera", shadowOf(screen).getResultIntent().getStringExtra("home_entry"));
    }

    @Test
    public void deniedWithRationaleTheDeniedPageAsksAgainAndAGrantFinishesWithTheExtras() {
        Bundle extras = new Bundle();
        extras.putString("path", "/photos/a.jpg");
        StoragePermissionActivity.launchWithExtras(home, 7, extras);
        ShadowActivity.IntentForResult launch = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(7, launch.requestCode);
        Activity screen = Robolectric.buildActivity(StoragePermissionActivity.class, launch.intent)
                .setup().get();
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, true);

        PermissionTests.answer(screen, DENIED);

        TextView detail = screen.findViewById(R.id.detail_permission);
        assertEquals(screen.getString(R.string.permission_stroage_denied_page_detail),
                detail.getText().toString());
        assertEquals(11, shadowOf(screen).getResultCode());
        screen.findViewById(R.id.btn_permission).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionTests.answer(screen, GRANTED);

        assertTrue(screen.isFinishing());
        assertEquals(10, shadowOf(screen).getResultCode());
        assertEquals("/photos/a.jpg", shadowOf(screen).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void askedBeforeWithoutRationaleTheNeverAskPageShowsWithoutAsking() {
        PermissionUtils.markRequested(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StoragePermissionActivity.launch(home, 7);
        Activity screen = Robolectric.buildActivity(StoragePermissionActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        TextView detail = screen.findViewById(R.id.detail_permission);
        assertEquals(screen.getString(R.string.permission_stroage_never_ask_page_detail),
                detail.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_back).getVisibility());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
