/*
 * Static helpers that read device identifiers and the active network type. getGaid tries four
 * sources in order: an advertising ID cached in "sdk_preference", the Google Play services
 * advertising ID (cached on success), a stored backup value, and finally getDeviceId2.
 * getDeviceId2 itself prefers the telephony device ID and falls back to the Android ID.
 * getNetworkType reduces connectivity to Wi-Fi, mobile or -1, which AdPreloadWrapper uses to
 * choose its preload interval.
 */
package nativesdk.ad.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class DeviceUtils {
    public static final String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static final String getDeviceId2(Context context) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // Without phone-state permission this throws a SecurityException; the catch prints it
            // and the Android ID is used instead.
            deviceId = telephonyManager.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        deviceId = getAndroidId(context);
        return deviceId;
    }

    public static final String getGaid(Context context) {
        String gaid = "";
        // A null context returns "" before any preference is read.
        if (context == null) return gaid;

        gaid = context.getSharedPreferences("sdk_preference", 0).getString("gaid", "");
        if (!TextUtils.isEmpty(gaid)) {
            return gaid;
        }

        try {
            // This call must not run on the main thread, where it throws; the catch then moves on
            // to the fallbacks.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            gaid = adInfo.getId();
            if (!TextUtils.isEmpty(gaid)) {
                // Only a non-empty ID is cached, so an empty result is looked up again on the next
                // call.
                context.getSharedPreferences("sdk_preference", 0).edit().putString("gaid", gaid).apply();
                return gaid;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        gaid = context.getSharedPreferences("sdk_preference", 0).getString("backup_gaid", "");
        if (!TextUtils.isEmpty(gaid)) return gaid;

        gaid = getDeviceId2(context);
        return gaid;
    }

    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ntwInfo = connectivityManager.getActiveNetworkInfo();
            // isConnectedOrConnecting also treats a connection still being set up as present.
            if (ntwInfo != null && ntwInfo.isConnectedOrConnecting()) {
                if (ntwInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return ConnectivityManager.TYPE_WIFI;
                }

                if (ntwInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return ConnectivityManager.TYPE_MOBILE;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // -1 covers no active network, other transports such as Ethernet, and any exception.
        return -1;
    }
}
