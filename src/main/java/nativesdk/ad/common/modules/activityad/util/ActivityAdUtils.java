package nativesdk.ad.common.modules.activityad.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Reads the values that an ad carries in its {@code extra} object.
 */
public final class ActivityAdUtils {

    private ActivityAdUtils() {
    }

    /** The click id, or null. */
    public static String getClickId(JsonObject extra) {
        return getString(extra, "clkid");
    }

    /** The store url to open when the click url can't be followed, or null. */
    public static String getShareGp(JsonObject extra) {
        return getString(extra, "sharegp");
    }

    private static String getString(JsonObject extra, String key) {
        JsonElement value = extra == null ? null : extra.get(key);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }
}
