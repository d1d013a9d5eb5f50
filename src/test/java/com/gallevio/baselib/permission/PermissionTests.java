package com.gallevio.baselib.permission;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gallevio.baselib.pref.AppConfigTest;
import com.stat.analytics.AnalyticsSdk;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Helpers of the permission tests: the config store, the system's answer, the events sent. */
final class PermissionTests {

    private PermissionTests() {
    }

    /** The permission flags live in the config store, which an earlier test may hold. */
    static void startConfigStore() throws Exception {
        new AppConfigTest().startTheStoreOfThisProcess();
    }

    /**
     * Answers the system permission request that {@code activity} made last, in the order it
     * named the permissions, and returns that request.
     */
    static Intent answer(Activity activity, int... results) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(
                "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        return request.intent;
    }

    static int sentEvents() {
        return AnalyticsSdk.getInstance(RuntimeEnvironment.getApplication()).getSentEvents().size();
    }

    /** The data of the permission events that reached the analytics SDK after {@code mark}. */
    static List<String> permissionEventsSince(int mark) {
        List<List<String>> sent = AnalyticsSdk.getInstance(RuntimeEnvironment.getApplication())
                .getSentEvents();
        List<String> events = new ArrayList<>();
        for (List<String> event : sent.subList(mark, sent.size())) {
            if ("gridlite_permission_android".equals(event.get(1))) {
                events.add(event.get(4));
            }
        }
        return events;
    }
}
