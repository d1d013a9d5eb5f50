package comroidapp.baselib.util;

import android.content.Context;
import android.provider.Settings;

import com.gallevio.baselib.common.AppContext;

/**
 * The device's identity as the app reports it: the ANDROID_ID of the device.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getDeviceId() {
        return getDeviceId(AppContext.getContext());
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
