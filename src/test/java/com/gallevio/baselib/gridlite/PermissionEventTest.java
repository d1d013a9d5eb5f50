package com.gallevio.baselib.gridlite;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PermissionEventTest {

    @Test
    public void aPermissionEventReachesTheDelegateThatTheApplicationRegistered() {
        PermissionEvent.send("android.permission.CAMERA", (byte) 3);

        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CommonLibrary")) {
            reported |= item.msg.equals(
                    "report gridlite_permission_android permissiontype=2&access=0&act=3");
        }
        assertTrue(reported);
    }
}
