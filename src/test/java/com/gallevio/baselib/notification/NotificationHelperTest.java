package com.gallevio.baselib.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void aNotificationIsPostedOnTheDefaultChannel() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager =
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationHelper.getInstance().createDefaultChannel();
        NotificationHelper.notifyWithChannel(manager, new NotificationCompat.Builder(app, "")
                .setSmallIcon(android.R.drawable.stat_notify_sync).setContentTitle("Saved"),
                3366, "Default");

        assertEquals("Default", manager.getNotificationChannel("Default").getName().toString());
        assertEquals("Default", shadowOf(manager).getNotification(3366).getChannelId());
        assertEquals("Saved", shadowOf(shadowOf(manager).getNotification(3366)).getContentTitle());
    }
}
