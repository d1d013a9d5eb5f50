/*
 * Sets up a notification channel and posts notifications across API levels. On Android O (API 26)
 * and later, createDefaultChannel registers a channel whose id and name are both "Default", and
 * notifyWithChannel stamps the given channel id onto the builder before posting. On older versions
 * the channel step is skipped. The helper is reached through getInstance, backed by a Singleton
 * wrapper whose create() builds it.
 */
package com.gallevio.baselib.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.gallevio.baselib.common.AppContext;

import comroidapp.baselib.util.Singleton;

public final class NotificationHelper {

    private static Singleton<NotificationHelper> instance =
            new Singleton<NotificationHelper>() {
                @Override
                protected NotificationHelper create() {
                    return new NotificationHelper();
                }
            };

    private NotificationChannel channel;

    public static NotificationHelper getInstance() {
        return instance.get();
    }

    public static boolean supportsChannels() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Throws on versions without channels. Call it before posting with channel id "Default",
     * because on API 26+ a notification whose channel does not exist is not shown.
     */
    public void createDefaultChannel() throws Exception {
        if(!supportsChannels())
            throw new Exception("API LEVEL MUST BE BIGGER THAN 26");
        channel = new NotificationChannel("Default", "Default", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager notificationManager =
                (NotificationManager) AppContext.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * channelName is used as the channel id, so "Default" matches the channel from
     * createDefaultChannel; a null manager or builder posts nothing.
     */
    public static void notifyWithChannel(NotificationManager notificationManager,
            NotificationCompat.Builder notification, int notifyId, String channelName) {
        if (notificationManager != null && notification != null) {
            if(NotificationHelper.supportsChannels())
                notification.setChannelId(channelName);
            // build() exists from API 16; older versions use the deprecated getNotification().
            if (Build.VERSION.SDK_INT >= 16) {
                notificationManager.notify(notifyId, notification.build());
            } else {
                notificationManager.notify(notifyId, notification.getNotification());
            }
        }
    }
}
