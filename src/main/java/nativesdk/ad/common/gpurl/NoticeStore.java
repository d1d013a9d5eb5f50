package nativesdk.ad.common.gpurl;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nativesdk.ad.common.common.logging.AdLog;
import nativesdk.ad.common.common.network.data.NoticeRecord;

/**
 * Keeps the notice urls whose report failed, as one JSON list under "notice_infos" in a
 * preference file of its own ({@link PreferenceStore} holds one file for all its instances).
 */
public final class NoticeStore {
    private static NoticeStore instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public static synchronized NoticeStore getInstance(Context context) {
        if (instance == null) {
            instance = new NoticeStore(context.getApplicationContext());
        }
        return instance;
    }

    private NoticeStore(Context context) {
        preferences = context.getSharedPreferences("notice_preference", Context.MODE_PRIVATE);
    }

    /** The kept records; empty when there are none. */
    public synchronized List<NoticeRecord> getNotices() {
        List<NoticeRecord> records = null;
        try {
            records = gson.fromJson(preferences.getString("notice_infos", ""),
                    new TypeToken<List<NoticeRecord>>() { }.getType());
        } catch (Throwable e) {
            AdLog.logError(e);
        }
        return records == null ? new ArrayList<NoticeRecord>() : records;
    }

    /**
     * Counts one more failed try of the record {@code id}, or starts a record when there is none
     * of that id.
     */
    public synchronized void addNotice(long id, String url, String typeId, String pageId) {
        List<NoticeRecord> records = getNotices();
        NoticeRecord record = null;
        for (NoticeRecord each : records) {
            if (id > 0 && each.id == id) {
                record = each;
            }
        }
        if (record == null) {
            record = new NoticeRecord();
            record.id = Math.max(System.currentTimeMillis(), nextId(records));
            record.url = url;
            record.typeId = typeId;
            record.pageId = pageId;
            records.add(record);
        }
        record.count++;
        record.time = System.currentTimeMillis();
        save(records);
    }

    public synchronized void removeNotice(long id) {
        List<NoticeRecord> records = getNotices();
        for (Iterator<NoticeRecord> it = records.iterator(); it.hasNext(); ) {
            if (it.next().id == id) {
                it.remove();
            }
        }
        save(records);
    }

    private static long nextId(List<NoticeRecord> records) {
        long next = 1;
        for (NoticeRecord record : records) {
            next = Math.max(next, record.id + 1);
        }
        return next;
    }

    private void save(List<NoticeRecord> records) {
        preferences.edit().putString("notice_infos", gson.toJson(records)).apply();
    }
}
