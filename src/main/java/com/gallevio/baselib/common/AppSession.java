package com.gallevio.baselib.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Locale;

/**
 * What the app tells its servers about itself (version, channel, country, language) and small
 * checks of the running device.
 */
public final class AppSession {

    // The channel the app is published through, as its requests name it.
    private static final String CHANNEL = "Example_App_Android";

    private AppSession() {
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    public static String getVersion(Context context) {
        return getVersionName(context);
    }

    public static String getAppVersion() {
        return getVersionName(AppContext.getContext());
    }

    public static String getChannel() {
        return CHANNEL;
    }

    /**
     * The country of the context's locale, lower case, e.g. "us".
     */
    public static String getCountryCode(Context context) {
        return context.getResources().getConfiguration().locale.getCountry().toLowerCase(Locale.US);
    }

    public static String getCountry() {
        return getCountryCode(AppContext.getContext());
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The country as a url query value (the list urls end with "country=").
     */
    public static String getUrlParam() {
        try {
            return URLEncoder.encode(getCountry(), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * True when the device reports OpenGL ES 2.0 or later.
     */
    public static boolean isGlEnabled() {
        ActivityManager am = (ActivityManager) AppContext.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }

    /**
     * Headers slide with view translation, which needs API 11.
     */
    public static boolean isHeaderScrollEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * True when both times fall on the same calendar day in the device's time zone.
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(time1);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(time2);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    public static int optInt(JSONObject json, String key, int defaultValue) {
        return json == null ? defaultValue : json.optInt(key, defaultValue);
    }

    public static long optLong(JSONObject json, String key, long defaultValue) {
        return json == null ? defaultValue : json.optLong(key, defaultValue);
    }

    /**
     * Shows the dialog even after the host's state was saved; such a dialog is not restored.
     */
    public static void showDialog(FragmentManager manager, DialogFragment dialog, String tag) {
        manager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
