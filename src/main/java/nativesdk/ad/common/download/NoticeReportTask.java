package nativesdk.ad.common.download;

import android.content.Context;

import nativesdk.ad.common.analytics.AnalyticsManager;
import nativesdk.ad.common.async.AsyncTask2;
import nativesdk.ad.common.common.network.AdNetworkClient;
import nativesdk.ad.common.gpurl.NoticeStore;

/**
 * Sends an ad's notice url and reports the answer ({@code app_wall_report_notice}). A notice that
 * doesn't get through is kept ({@link NoticeStore}) to be sent again in the background, counting
 * the tries; one that gets through drops its record. {@code typeId} and {@code pageId} are the
 * ad's campaign id and position, {@code id} the record's id (not positive on the first try).
 */
public final class NoticeReportTask extends AsyncTask2<Void, Void, Integer> {
    private final Context context;
    private final String url;
    private final int count;
    private final boolean first;
    private final String typeId;
    private final String pageId;
    private final long id;
    private final String sourceId;

    public NoticeReportTask(Context context, String url, int count, boolean first, String typeId,
                            String pageId, long id, String sourceId) {
        this.context = context.getApplicationContext();
        this.url = url;
        this.count = count;
        this.first = first;
        this.typeId = typeId;
        this.pageId = pageId;
        this.id = id;
        this.sourceId = sourceId;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        int code = AdNetworkClient.fetchResponseCode(context, url);
        AnalyticsManager.getInstance().reportWallNotice(url, code, count, typeId, pageId, sourceId);
        NoticeStore store = NoticeStore.getInstance(context);
        if (code == 200) {
            store.removeNotice(id);
        } else {
            store.addNotice(first ? -1 : id, url, typeId, pageId);
        }
        return code;
    }
}
