package nativesdk.ad.common.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import nativesdk.ad.common.common.logging.AdLog;
import nativesdk.ad.common.database.AdDatabase;
import nativesdk.ad.common.database.AdInfo;

/**
 * Keeps loaded ads in the {@code adinfos} table of {@link AdDatabase}, one row a campaign.
 */
public final class AdInfoCache {
    private static AdInfoCache instance;

    private final AdDatabase database;

    public static synchronized AdInfoCache getInstance(Context context) {
        if (instance == null) {
            instance = new AdInfoCache(context.getApplicationContext());
        }
        return instance;
    }

    private AdInfoCache(Context context) {
        database = AdDatabase.getInstance(context);
    }

    /**
     * Stores {@code adInfo}. With {@code replace} a stored row of the same campaign takes the new
     * values, keeping its resolved click url unless the ad brings one; without it a stored row
     * stays as it is.
     */
    public synchronized void saveAd(String sourceId, AdInfo adInfo, Object extra, int position,
                                    boolean replace) {
        if (adInfo == null || TextUtils.isEmpty(adInfo.campaignId)) {
            return;
        }
        try {
            SQLiteDatabase db = database.getWritableDatabase();
            ContentValues values = toValues(adInfo);
            String[] args = {adInfo.campaignId};
            if (DatabaseUtils.queryNumEntries(db, "adinfos", "campaign_id = ?", args) > 0) {
                if (replace) {
                    db.update("adinfos", values, "campaign_id = ?", args);
                }
            } else {
                db.insert("adinfos", null, values);
            }
        } catch (Throwable e) {
            AdLog.logError(e);
        }
    }

    /** Up to {@code count} stored ads of {@code type}, oldest first. */
    public synchronized List<AdInfo> getAds(String type, int count) {
        List<AdInfo> ads = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.getReadableDatabase().query("adinfos", null, "ad_type = ?",
                    new String[]{type}, null, null, "_id", String.valueOf(count));
            while (cursor.moveToNext()) {
                ads.add(fromCursor(cursor));
            }
        } catch (Throwable e) {
            AdLog.logError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ads;
    }

    private static ContentValues toValues(AdInfo ad) {
        ContentValues values = new ContentValues();
        values.put("campaign_id", ad.campaignId);
        values.put("pay_out", ad.payOut);
        values.put("pkg_name", ad.packageName);
        values.put("title", ad.title);
        values.put("description", ad.description);
        values.put("clk_url", ad.clickUrl);
        values.put("icon", ad.icon);
        values.put("category", ad.appCategory);
        values.put("rating", ad.appRating);
        values.put("reviewnums", ad.appReviewNum);
        values.put("installs", ad.appInstalls);
        if (!TextUtils.isEmpty(ad.loadedClickUrl)) {
            values.put("loaded_click_url", ad.loadedClickUrl);
            values.put("preclick_time", ad.preclickTime);
        }
        values.put("impression_url", ad.impressionUrl);
        values.put("notice_url", ad.noticeUrl);
        values.put("click_mode", ad.clickMode);
        values.put("cache_time", ad.cacheTime);
        values.put("app_size", ad.appSize);
        values.put("connection_type", ad.connectionType);
        values.put("countries", ad.countries);
        values.put("device_type", ad.deviceType);
        values.put("clkid", ad.clkId);
        values.put("gpurl", ad.shareGp);
        values.put("image_url", ad.imageUrl);
        values.put("video_url", ad.videoUrl);
        values.put("video_size", ad.videoSize);
        values.put("video_length", ad.videoLength);
        values.put("video_resolution", ad.videoResolution);
        values.put("video_expire", ad.videoExpire);
        values.put("ad_type", ad.type);
        values.put("is_display", ad.isDisplay);
        return values;
    }

    private static AdInfo fromCursor(Cursor c) {
        AdInfo ad = new AdInfo();
        ad.campaignId = c.getString(c.getColumnIndexOrThrow("campaign_id"));
        ad.payOut = c.getString(c.getColumnIndexOrThrow("pay_out"));
        ad.packageName = c.getString(c.getColumnIndexOrThrow("pkg_name"));
        ad.title = c.getString(c.getColumnIndexOrThrow("title"));
        ad.description = c.getString(c.getColumnIndexOrThrow("description"));
        ad.clickUrl = c.getString(c.getColumnIndexOrThrow("clk_url"));
        ad.icon = c.getString(c.getColumnIndexOrThrow("icon"));
        ad.appCategory = c.getString(c.getColumnIndexOrThrow("category"));
        ad.appRating = c.getString(c.getColumnIndexOrThrow("rating"));
        ad.appReviewNum = c.getString(c.getColumnIndexOrThrow("reviewnums"));
        ad.appInstalls = c.getString(c.getColumnIndexOrThrow("installs"));
        ad.loadedClickUrl = c.getString(c.getColumnIndexOrThrow("loaded_click_url"));
        ad.impressionUrl = c.getString(c.getColumnIndexOrThrow("impression_url"));
        ad.preclickTime = c.getLong(c.getColumnIndexOrThrow("preclick_time"));
        ad.noticeUrl = c.getString(c.getColumnIndexOrThrow("notice_url"));
        ad.clickMode = c.getInt(c.getColumnIndexOrThrow("click_mode"));
        ad.cacheTime = c.getLong(c.getColumnIndexOrThrow("cache_time"));
        ad.appSize = c.getString(c.getColumnIndexOrThrow("app_size"));
        ad.connectionType = c.getString(c.getColumnIndexOrThrow("connection_type"));
        ad.countries = c.getString(c.getColumnIndexOrThrow("countries"));
        ad.deviceType = c.getString(c.getColumnIndexOrThrow("device_type"));
        ad.clkId = c.getString(c.getColumnIndexOrThrow("clkid"));
        ad.shareGp = c.getString(c.getColumnIndexOrThrow("gpurl"));
        ad.imageUrl = c.getString(c.getColumnIndexOrThrow("image_url"));
        ad.videoUrl = c.getString(c.getColumnIndexOrThrow("video_url"));
        ad.videoSize = c.getString(c.getColumnIndexOrThrow("video_size"));
        ad.videoLength = c.getString(c.getColumnIndexOrThrow("video_length"));
        ad.videoResolution = c.getString(c.getColumnIndexOrThrow("video_resolution"));
        ad.videoExpire = c.getLong(c.getColumnIndexOrThrow("video_expire"));
        ad.type = c.getString(c.getColumnIndexOrThrow("ad_type"));
        ad.isDisplay = c.getInt(c.getColumnIndexOrThrow("is_display"));
        return ad;
    }
}
