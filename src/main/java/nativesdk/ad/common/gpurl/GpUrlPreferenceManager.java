/*
 * Persists a list of pending gp url records (id, url, retry count and last report time) as one
 * JSON value under the key gpurl_infos, through PreferenceStore. Every read deserializes a fresh
 * list from storage, and every write replaces the whole list; no copy is kept in memory. addGpUrl
 * and removeGpUrl are synchronized on the singleton and follow a read, modify, write-back order.
 * getGpUrls and containsGpUrl only read. With MarketConfig.debugEnabled set, each change ends by
 * logging the full pending list.
 */
package nativesdk.ad.common.gpurl;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nativesdk.ad.common.common.logging.AdLog;
import nativesdk.ad.common.common.network.data.GpRecord;
import nativesdk.ad.common.common.network.data.GpUrlInfoList;
import nativesdk.ad.common.market.MarketConfig;

public final class GpUrlPreferenceManager
{
    private static GpUrlPreferenceManager instance;

    private PreferenceStore store;

    /**
     * Synchronized lazy singleton that keeps the application context.
     */
    public static synchronized GpUrlPreferenceManager getInstance(Context context)
    {
        if (instance == null){
            instance = new GpUrlPreferenceManager(context.getApplicationContext());
        }
        return instance;
    }

    private GpUrlPreferenceManager(Context context)
    {
        // Without a context no store is opened; reads then return null or false and writes are
        // skipped.
        if (context != null){
            store = new PreferenceStore(context).setName("gprul_preference").open();
        }
    }

    public synchronized void addGpUrl(long id, String url, long lastReportTime)
    {
        // Logged before validation, so rejected calls still appear in the log.
        AdLog.logError("GpUrlPreferenceManager: ", "add gp url: id: " + id + ", time: " + lastReportTime + ", url: " + url);

        // Non-positive ids or times and empty urls are dropped silently.
        if (id <= 0 || TextUtils.isEmpty(url)  || lastReportTime <= 0){
            return;
        }

        // Null when nothing has been saved yet, which is handled by the else branch below.
        List<GpRecord> records = getGpUrls();
        if (records != null){
            // update the record if it already exists
            GpRecord exist = findGpUrl(id);
            if (exist != null){
                AdLog.logError("GpUrlPreferenceManager: ", "already exist");
                int index = records.indexOf(exist);
                exist.retryCount += 1;
                exist.lastReportTime = lastReportTime;
                records.set(index, exist);
            } else {
                AdLog.logError("GpUrlPreferenceManager: ", "new one");
                // not exist before
                GpRecord record = new GpRecord(id, url, 1, lastReportTime);
                records.add(record);
            }
        } else {
            GpRecord record = new GpRecord(id, url, 1, lastReportTime);
            records = new ArrayList<>();
            records.add(record);
        }

        // The whole list is written back as one JSON value, replacing the previous one.
        if (store != null){
            GpUrlInfoList list = new GpUrlInfoList();
            list.records = records;
            store.put("gpurl_infos", list);
        }

        if (MarketConfig.debugEnabled)
        {
            logPendingGpUrls();
        }
    }

    public synchronized void removeGpUrl(long id)
    {
        AdLog.logError("GpUrlPreferenceManager: ", "remove : " + id);

        // Unknown or non-positive ids return before anything is read or written.
        if (id <= 0 || !containsGpUrl(id)){
            return;
        }

        List<GpRecord> records = getGpUrls();
        if (records != null){
            // Removing through the iterator avoids ConcurrentModificationException and drops every
            // entry with this id, including duplicates.
            Iterator<GpRecord> it = records.iterator();
            while (it.hasNext()){
                GpRecord info = it.next();
                if (info.id == id){
                    it.remove();
                }
            }


            if (store != null){
                GpUrlInfoList list = new GpUrlInfoList();
                list.records = records;
                store.put("gpurl_infos", list);
            }
        }

        if (MarketConfig.debugEnabled)
        {
            logPendingGpUrls();
        }
    }

    /**
     * Returns null when there is no store or the key has never been written; otherwise returns a
     * newly deserialized list that callers may change freely.
     */
    public List<GpRecord> getGpUrls()
    {
        if (store != null){
            GpUrlInfoList list = store.get("gpurl_infos", GpUrlInfoList.class);
            if (list != null){
                return list.records;
            }
        }
        return null;
    }

    /**
     * Returns the first record with a matching id from a fresh read, or null.
     */
    private GpRecord findGpUrl(long id)
    {
        if (id <= 0){
            return null;
        }

        List<GpRecord> records = getGpUrls();
        if (records != null){
            for (GpRecord info : records)
            {
                if (info.id == id){
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Linear scan of a fresh read; ids of zero or less are never found.
     */
    public boolean containsGpUrl(long id)
    {
        if (id <= 0){
            return false;
        }

        List<GpRecord> records = getGpUrls();
        if (records != null){
            for (GpRecord info : records)
            {
                if (info.id == id ){
                    return true;
                }
            }
        }

        return false;
    }

    private void logPendingGpUrls()
    {
        List<GpRecord> gpUrls = getGpUrls();
        if (gpUrls != null)
        {
            AdLog.logError("GpUrlPreferenceManager: ", "===================[Pending gp urls]===================");
            for (GpRecord gp : gpUrls)
            {
                AdLog.logError("GpUrlPreferenceManager: ", " info url: " + gp.url + ",\n lastReportTime: " + gp.lastReportTime + ",\n retryCount: " + gp.retryCount  + ",\n id: " + gp.id);
            }
            AdLog.logError("GpUrlPreferenceManager: ", "==========================[End]===========================");
        }

    }


}
