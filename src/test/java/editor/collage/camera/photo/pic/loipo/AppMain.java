package editor.collage.camera.photo.pic.loipo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import com.unity3d.ads.UnityAds;

import standin.server.StandInServer;

import java.io.IOException;

/**
 * The app's start under Robolectric, its Android host (not a test of the suite):
 * {@code mvn -B -q test -Dtest=AppMain [-Dapp.click="Label,Label"]}. It starts the back-end
 * stand-in server on loopback, launches the launcher activity, prints what its screen shows, then
 * taps each given label in turn and prints the screen that the tap opens. A screen that finishes
 * at once (a permission screen with the permissions allowed) hands its result back to its opener.
 * A dialog shown over the screen takes the taps; a label that takes no tap (a list row's name)
 * stands for its row's button, and a list is scrolled to a label further down. A screen that a
 * tap ends hands its result back to its opener, which takes the next taps.
 * {@code -Dapp.videos=poster,sticker} serves a reward video of each scene named (the Unity Ads
 * stand-in's placements).
 */
@RunWith(RobolectricTestRunner.class)
public class AppMain {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(Integer.getInteger("app.port", 0));
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws IOException {
        // The device's pictures, which the Collage entry lays out (Robolectric's device has none).
        DevicePictures.put(Color.RED, Color.GREEN, Color.BLUE);
        device();
        for (String scene : System.getProperty("app.videos", "").split(",")) {
            if (!scene.trim().isEmpty()) {
                UnityAds.fillPlacement(scene.trim());
            }
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = launch(launch);
        Map<Activity, Activity> openers = new HashMap<>();
        String clicks = System.getProperty("app.click", "");
        for (String label : clicks.split(",")) {
            if (label.trim().isEmpty()) {
                continue;
            }
            View target = find(top(activity), label.trim());
            for (int i = 0; target == null && i < 20 && scroll(top(activity)); i++) {
                target = find(top(activity), label.trim());
            }
            if (target == null) {
                System.out.println("no view shows \"" + label.trim() + "\"");
                return;
            }
            System.out.println("> tap \"" + label.trim() + "\"");
            target.performClick();
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null && activity.isFinishing() && openers.containsKey(activity)) {
                Activity opener = openers.remove(activity);
                shadowOf(opener).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
                activity = opener;
                settle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null && top(activity) != activity.getWindow().getDecorView()) {
                System.out.println("== dialog");
                print(top(activity), "  ");
            } else if (next == null) {
                print(activity);
            }
            // A screen that finishes at once hands its result back to the one that opened it.
            while (next != null) {
                Activity opened = launch(next);
                if (!opened.isFinishing()) {
                    openers.put(opened, activity);
                    activity = opened;
                    break;
                }
                shadowOf(activity).receiveResult(next, shadowOf(opened).getResultCode(),
                        shadowOf(opened).getResultIntent());
                settle();
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    /**
     * The device the app runs on: a back and a front camera, OpenGL ES 2, an Android id (the
     * camera's face stickers are asked for under it), and the runtime permissions allowed, as a
     * person who has allowed them before would have them (-Dapp.grant=false leaves them to be
     * asked).
     */
    private static void device() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo camera = new Camera.CameraInfo();
            camera.facing = facing;
            camera.orientation = facing == Camera.CameraInfo.CAMERA_FACING_BACK ? 90 : 270;
            ShadowCamera.addCameraInfo(facing, camera);
        }
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        if (!"false".equals(System.getProperty("app.grant"))) {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * The window that takes the taps: the dialog shown over the screen, else the screen's (a
     * dialog of a screen that has ended went with it).
     */
    private static View top(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                && (dialog.getOwnerActivity() == null || !dialog.getOwnerActivity().isFinishing())
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** Scrolls the first list under view that can go further down by half its height. */
    private static boolean scroll(View view) {
        if (view instanceof RecyclerView && view.canScrollVertically(1)) {
            view.scrollBy(0, view.getHeight() / 2);
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (scroll(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            print(activity);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, frame by frame, for a moment (-Dapp.settle milliseconds, 1000 unless
     * set), so that what the screen loads in the background shows.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + Long.getLong("app.settle", 1000);
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0 && view.getResources() != null) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static View find(View view, String label) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && label.contentEquals(((TextView) view).getText())) {
            // A label that takes no tap stands for its row (or the row's first view) that does.
            ViewGroup row = view.isClickable() || !(view.getParent() instanceof ViewGroup) ? null
                    : (ViewGroup) view.getParent();
            for (int i = -1; row != null && i < row.getChildCount(); i++) {
                View button = i < 0 ? row : row.getChildAt(i);
                if (button.isClickable()) {
                    return button;
                }
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
