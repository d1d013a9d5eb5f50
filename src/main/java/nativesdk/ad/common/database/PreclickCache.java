package nativesdk.ad.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import nativesdk.ad.common.common.logging.AdLog;

/**
 * The store url that an ad's click url resolved to, kept with the time it was resolved in the
 * ad's {@code adinfos} row, so that a later click within the ad's cache time can skip the
 * redirects.
 */
public final class PreclickCache {

    private PreclickCache() {
    }

    /** The resolved url of {@code ad}'s campaign, or null. */
    public static String getPreclickUrl(Context context, AdInfo ad) {
        return query(context, ad, "loaded_click_url");
    }

    /** When the url was resolved (ms), or 0. */
    public static long getPreclickTime(Context context, AdInfo ad) {
        String time = query(context, ad, "preclick_time");
        return time == null ? 0 : Long.parseLong(time);
    }

    /** Keeps {@code ad.loadedClickUrl} and {@code ad.preclickTime} for its campaign. */
    public static void putPreclickUrl(Context context, AdInfo ad) {
        ContentValues values = new ContentValues();
        values.put("loaded_click_url", ad.loadedClickUrl);
        values.put("preclick_time", ad.preclickTime);
        try {
            AdDatabase.getInstance(context).getWritableDatabase().update(
                    AdDatabase.TABLE_ADINFOS, values, "campaign_id = ?", new String[]{ad.campaignId});
        } catch (Throwable e) {
            AdLog.logError(e);
        }
    }

    private static String query(Context context, AdInfo ad, String column) {
        Cursor cursor = null;
        try {
            cursor = AdDatabase.getInstance(context).getReadableDatabase().query(
                    AdDatabase.TABLE_ADINFOS, new String[]{column}, "campaign_id = ?",
                    new String[]{ad.campaignId}, null, null, null);
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Throwable e) {
            AdLog.logError(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
