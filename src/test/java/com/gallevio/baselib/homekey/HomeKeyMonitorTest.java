package com.gallevio.baselib.homekey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeKeyMonitorTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** The monitor of an earlier test would still listen in that test's application. */
    @Before
    public void forgetTheMonitorOfAnEarlierTest() throws Exception {
        Field instance = HomeKeyMonitor.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void homeAndRecentsPressesReachTheListenerUntilItIsRemoved() {
        List<String> presses = new ArrayList<>();
        HomeKeyListener listener = presses::add;
        HomeKeyMonitor monitor = HomeKeyMonitor.getInstance(app);
        monitor.addListener(listener);

        press("homekey");
        press("assist");
        press("recentapps");
        monitor.removeListener(listener);
        press("homekey");

        assertEquals(List.of("homekey", "recentapps"), presses);
    }

    private void press(String reason) {
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
