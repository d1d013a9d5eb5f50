/*
 * App-wide settings stored through GlobalPref. The static get and put methods pass keys and
 * defaults straight to GlobalPref. The instance methods, reached through getInstance and the
 * AppConfigHolder singleton, wrap fixed keys and their defaults. Two static helpers open links, or
 * this app's store page, with an ACTION_VIEW intent.
 */
package com.gallevio.baselib.pref;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.gallevio.baselib.common.AppContext;

public final class AppConfig {

	/**
	 * Returns the one instance held by AppConfigHolder; the package-private constructor stops
	 * other packages from creating more.
	 */
	public static AppConfig getInstance() {
		return AppConfigHolder.instance;
	}

	AppConfig() {
	}

	/**
	 * Each static getter returns def when the stored value is missing, empty or does not parse,
	 * following GlobalPref.
	 */
	public static long getLong(String key, long def){
		return GlobalPref.getInstance().getLong(key, def);
	}

	public static boolean getBoolean(String key, boolean def) {
		return GlobalPref.getInstance().getBoolean(key, def);
	}

	public static int getInt(String key, int def) {
		return GlobalPref.getInstance().getInt(key, def);
	}

	public static String getString(String key, String def) {
		return GlobalPref.getInstance().getString(key, def);
	}

	/**
	 * Values are stored as strings, so putInt(k, 5) followed by getString(k, null) gives "5".
	 */
	public static void putBoolean(String key, boolean value) {
		GlobalPref.getInstance().putBoolean(key, value);
	}

	public static void putLong(String key, long value) {
		GlobalPref.getInstance().putLong(key, value);
	}

    public static void putInt(String key, int value) {
        GlobalPref.getInstance().putInt(key, value);
	}

	public static void putString(String key, String value) {
		GlobalPref.getInstance().putString(key, value);
	}

	public final int getWatermarkId() {
		return getInt("watermark_id", 2000);
	}

	public final int getMemeWatermarkId() {
		return getInt("meme_watermark_id", 2001);
	}

    public final int getWowTabClickMaxId(int tabId) {
        // The key holds the tab id, so tab 3 reads "wow_tab_click_max_id_3"; -1 means nothing was
        // stored.
        return getInt("wow_tab_click_max_id_" + tabId, -1);
    }

    public final void setWowTabClickMaxId(int tabId, int maxId) {
        putInt("wow_tab_click_max_id_" + tabId, maxId);
    }

    public final String getCustomizeWatermark() {
        // Uses getStringOrNull, so a stored empty string comes back empty, and "No Edit" is
        // returned only when the lookup gives null.
        return GlobalPref.getInstance().getStringOrNull("customize_watermark", "No Edit");
    }


	public final int getShowNewLabel(String tag) {
		// The tag is appended with no separator, so tag "home" reads "show_new_labelhome"; the
		// result is 0 when unset.
		return getInt("show_new_label"+tag, 0);
	}

	public final void setShowNewLabel(String tag, int timeStamp) {
        putInt("show_new_label"+tag, timeStamp);
	}

    public final boolean isGoDevice() {
        return getBoolean("is_go_device", false);
    }

    /**
     * Opens {@code url} (such as a market:// link) in the app that views it, {@code packageName}
     * only when one is given, in a new task when {@code newTask}. False when the activity is gone
     * or no app takes the link.
     */
    public static boolean handleUrl(Activity activity, String url, String packageName, boolean newTask) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Opens this app's page in the app store, where its newer version is installed. */
    public static void installUpdate() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + AppContext.getContext().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppContext.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store on this device: nothing to open
        }
    }
}
