package com.gallevio.baselib.gridlite;

import static org.junit.Assert.assertEquals;

import com.stat.analytics.AnalyticsSdk;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionEventTest {

    @Test
    public void aPermissionEventReachesTheAnalyticsSdkThroughTheApplicationsDelegate() {
        PermissionEvent.send("android.permission.CAMERA", (byte) 3);

        List<List<String>> sent = AnalyticsSdk.getInstance(RuntimeEnvironment.getApplication())
                .getSentEvents();
        assertEquals(Arrays.asList("gridlite", "gridlite_permission_android", null, null,
                "permissiontype=2&access=0&act=3"), sent.get(sent.size() - 1));
    }
}
