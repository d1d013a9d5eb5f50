/*
 * A process-wide singleton that copies its preload and reporting settings from AppConfig once, at
 * construction, and then runs background jobs. setupAlarm schedules AdPreloadService with the
 * refresh action. handlePreloadBackground picks one ad loader from the SDK's source type and asks
 * it to preload, but only when enough time has passed since that type's last successful fetch on
 * the current network. handleReportNotice and handleReportGp walk the stored records, delete those
 * that are too old or counted too often, and start a report task for each of the rest. Because the
 * settings are copied once, later AppConfig reloads do not reach an existing instance.
 */
package nativesdk.ad.common.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.List;

import nativesdk.ad.common.common.logging.AdLog;
import nativesdk.ad.common.common.logging.AdUtils;
import nativesdk.ad.common.common.network.data.GpRecord;
import nativesdk.ad.common.common.network.data.NoticeRecord;
import nativesdk.ad.common.download.GpReportTask;
import nativesdk.ad.common.download.NoticeReportTask;
import nativesdk.ad.common.gpurl.GpUrlPreferenceManager;
import nativesdk.ad.common.gpurl.NoticeStore;
import nativesdk.ad.common.modules.activityad.preload.MarketPreloader;
import nativesdk.ad.common.modules.activityad.preload.NativePreloadManager;
import nativesdk.ad.common.modules.activityad.preload.Preloader;
import nativesdk.ad.common.modules.activityad.preload.RewardPreloadManager;
import nativesdk.ad.common.modules.activityad.preload.SmartLoader;
import nativesdk.ad.common.utils.AppConfig;
import nativesdk.ad.common.utils.DeviceUtils;
import nativesdk.ad.common.utils.SdkPreferences;

public final class AdPreloadWrapper {
    private Context context;
    private boolean alarmEnabled;
    private boolean wifiPreload;
    private boolean mobilePreload;
    /**
     * The minimum number of milliseconds since the last successful fetch before a preload is
     * allowed, on Wi-Fi and on mobile respectively.
     */
    private long wifiIntervalMs;
    private long mobileIntervalMs;
    private long alarmRepeatMs;
    private boolean noticeEnabled;
    private boolean gpEnabled;
    /**
     * A record whose age reaches these limits, or whose count exceeds the matching max count, is
     * deleted instead of reported.
     */
    private long noticeMaxAgeMs;
    private long gpMaxAgeMs;
    private int noticeMaxCount;
    private int gpMaxCount;

    private static AdPreloadWrapper instance = null;

    /**
     * Synchronized so that concurrent first calls build only one instance; it keeps the
     * application context, so the singleton never holds an Activity.
     */
    public static synchronized AdPreloadWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new AdPreloadWrapper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * AppConfig.getInstance may hand back a fresh config on later calls, but this instance keeps
     * the values it read here.
     */
    private AdPreloadWrapper(Context context) {
        this.context = context;
        AppConfig appConfig = AppConfig.getInstance(this.context);
        alarmEnabled = appConfig.isAlarmEnabled();
        wifiPreload = appConfig.isWifiPreloadEnabled();
        mobilePreload = appConfig.isMobilePreloadEnabled();
        wifiIntervalMs = appConfig.getWifiPreloadIntervalMs();
        mobileIntervalMs = appConfig.getMobilePreloadIntervalMs();
        alarmRepeatMs = appConfig.getAlarmRepeatMs();
        noticeEnabled = appConfig.isNoticeReportEnabled();
        gpEnabled = appConfig.isGpReportEnabled();
        noticeMaxAgeMs = appConfig.getNoticeMaxAgeMs();
        gpMaxAgeMs = appConfig.getGpMaxAgeMs();
        noticeMaxCount = appConfig.getNoticeMaxCount();
        gpMaxCount = appConfig.getGpMaxCount();
    }

    public final void setupAlarm() {
        if (!alarmEnabled) {
            return;
        }

        AdLog.logError("AdPreloadWrapper: ", "setupAlarm");
        try {
            Intent intent = new Intent(this.context, AdPreloadService.class);
            intent.setAction("anative.action.refresh.cache");
            // Request code 1 together with FLAG_UPDATE_CURRENT reuses the same PendingIntent on
            // every call, so setRepeating replaces the earlier alarm instead of adding another
            // one.
            PendingIntent pendingIntent = PendingIntent.getService(this.context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            // The first trigger is now, then one every alarmRepeatMs of elapsed time (the default
            // 10800000 is three hours), waking the device; each trigger starts the service with
            // the refresh action.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), this.alarmRepeatMs, pendingIntent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public final void handlePreloadBackground() {
        AdLog.logError("AdPreloadWrapper: ", "handlePreloadBackground");

        // Stays 0 when the source type matches none of the four names. It then fails both interval
        // checks, because validated and default configs both require positive intervals.
        long interval = 0;
        // Returns -1 when offline or on any other transport, which matches neither branch of the
        // check below.
        int currentNtwType = DeviceUtils.getNetworkType(context);
        String sourceType = AdUtils.getSourceType(context);

        if (sourceType.equals("appwall")) {
            // With no stored success time, the default -1 makes the interval now + 1 ms, so a type
            // that has never been fetched is always due. For example, with a Wi-Fi interval of
            // 10800000 and a success 7200000 ms ago the check fails; at 10800000 ms it passes.
            interval = System.currentTimeMillis() - context.getSharedPreferences("sdk_preference", 0).getLong("last_get_appwall_task_success_time", -1);
        } else if (sourceType.equals("native")) {
            interval = System.currentTimeMillis() - context.getSharedPreferences("sdk_preference", 0).getLong("last_get_native_task_success_time", -1);
        } else if (sourceType.equals("reward")) {
            interval = System.currentTimeMillis() - context.getSharedPreferences("sdk_preference", 0).getLong("last_get_reward_task_success_time", -1);
        } else if (sourceType.equals("smart")) {
            interval = System.currentTimeMillis() - context.getSharedPreferences("sdk_preference", 0).getLong("last_get_smart_task_success_time", -1);
        }

        AdLog.logError("AdPreloadWrapper: ", "networktype: " + currentNtwType + ", interval: " + interval);
        // A preload runs only when the current network's preload flag is on and that network's
        // minimum gap has elapsed.
        if ((currentNtwType == ConnectivityManager.TYPE_WIFI && this.wifiPreload && interval >= this.wifiIntervalMs)
                || (currentNtwType == ConnectivityManager.TYPE_MOBILE && this.mobilePreload && interval >= this.mobileIntervalMs)) {
            AdLog.logError("AdPreloadWrapper: ", "handlePreloadBackgroundInternal");

            // Each source type has its own loader. The native one is fetched with arguments 1 and
            // false, and the reward one with the reward source id from SdkPreferences; all four
            // then get the same preloadAd arguments.
            if (sourceType.equals("appwall")) {
                Preloader appwallPreloader = MarketPreloader.getInstance(context);
                if (appwallPreloader != null) {
                    appwallPreloader.preloadAd(null, false, true, null, 2);
                }
            } else if (sourceType.equals("native")) {
                Preloader nativePreloader = NativePreloadManager.getInstance(context, 1, false);
                if (nativePreloader != null) {
                    nativePreloader.preloadAd(null, false, true, null, 2);
                }
            } else if (sourceType.equals("reward")) {
                Preloader rewardPreloader = RewardPreloadManager.getInstance(context, SdkPreferences.getRewardSourceId(context));
                if (rewardPreloader != null) {
                    rewardPreloader.preloadAd(null, false, true, null, 2);
                }
            } else if (sourceType.equals("smart")) {
                Preloader smartLoader = SmartLoader.getInstance(context);
                if (smartLoader != null) {
                    smartLoader.preloadAd(null, false, true, null, 2);
                }
            }
        }
    }


    public final void handleReportNotice() {
        AdLog.logError("AdPreloadWrapper: ", "handleReportNoticeBackground");

        if (noticeEnabled) {
            List<NoticeRecord> records = NoticeStore.getInstance(context).getNotices();
            // A null or empty store ends the pass without touching anything.
            if (records == null || records.size() == 0) {
                return;
            }

            for (NoticeRecord record : records) {
                // Example with the defaults of 3 and 86400000: a record with count 4 is removed; a
                // record with count 3 stored 23 hours ago is reported; any record 24 hours old is
                // removed.
                if (record.count > noticeMaxCount || System.currentTimeMillis() - record.time >= noticeMaxAgeMs) {
                    NoticeStore store = NoticeStore.getInstance(context);
                    if (record != null) {
                        store.removeNotice(record.id);
                    }
                    continue;
                }

                AdLog.logError("AdPreloadWrapper: ", "handleReportNoticeBackgroundInternal: id:" + record.id);
                // A record with an empty URL is neither reported nor removed now; it stays until
                // its count or age limit is reached.
                if (!TextUtils.isEmpty(record.url)) {
                    // One task is started per surviving record, so a store with n valid records
                    // starts n tasks in a single pass.
                    NoticeReportTask task = new NoticeReportTask(context, record.url, record.count, false, record.typeId, record.pageId, record.id, SdkPreferences.getCoreSourceId(context));
                    task.execute();
                }
            }
        }
    }

    /**
     * The same prune-then-report pass as handleReportNotice, but over the GP records from
     * GpUrlPreferenceManager. It tests retryCount against gpMaxCount and lastReportTime against
     * gpMaxAgeMs.
     */
    public final void handleReportGp() {
        AdLog.logError("AdPreloadWrapper: ", "handleReportGpBackground");

        if (gpEnabled) {
            List<GpRecord> records = GpUrlPreferenceManager.getInstance(context).getGpUrls();
            if (records == null || records.size() == 0) {
                return;
            }

            for (GpRecord record : records) {
                // Example with the defaults: a retryCount of 4 exceeds 3 and is removed, while a
                // retryCount of 3 whose last report was an hour ago is reported again.
                if (record.retryCount > gpMaxCount || System.currentTimeMillis() - record.lastReportTime >= gpMaxAgeMs) {
                    GpUrlPreferenceManager manager = GpUrlPreferenceManager.getInstance(context);
                    if (record != null) {
                        manager.removeGpUrl(record.id);
                    }
                    continue;
                }

                AdLog.logError("AdPreloadWrapper: ", "handleReportGpBackgroundInternal: id:" + record.id + ", url: " + record.url);
                if (!TextUtils.isEmpty(record.url)) {
                    // Only the URL and id go to this task, whereas the notice task also receives
                    // the count and the type and page ids.
                    GpReportTask task = new GpReportTask(context, record.url, record.id);
                    task.execute();
                }
            }
        }
    }
}
