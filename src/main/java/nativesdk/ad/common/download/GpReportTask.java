package nativesdk.ad.common.download;

import android.content.Context;

import java.util.List;

import nativesdk.ad.common.async.AsyncTask2;
import nativesdk.ad.common.common.network.AdNetworkClient;
import nativesdk.ad.common.common.network.data.GpRecord;
import nativesdk.ad.common.database.AdInfo;
import nativesdk.ad.common.gpurl.GpUrlPreferenceManager;

/**
 * Reports the store url that an ad's click resolved to. A failed report is kept
 * ({@link GpUrlPreferenceManager}) to be sent again in the background; a report that gets
 * through drops its record. {@code id} is the record's id, or not positive for a new report.
 */
public final class GpReportTask extends AsyncTask2<Void, Void, Boolean> {
    private final Context context;
    private final String url;
    private final long id;

    public GpReportTask(Context context, AdInfo ad, String sourceId, long id) {
        this(context, ad.loadedClickUrl, id);
    }

    public GpReportTask(Context context, String url, long id) {
        this.context = context.getApplicationContext();
        this.url = url;
        this.id = id;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        GpUrlPreferenceManager records = GpUrlPreferenceManager.getInstance(context);
        long recordId = id > 0 ? id : newId(records.getGpUrls());
        boolean reported = AdNetworkClient.probeUrl(context, url, recordId);
        if (reported) {
            records.removeGpUrl(recordId);
        } else {
            records.addGpUrl(recordId, url, System.currentTimeMillis());
        }
        return reported;
    }

    /** The time now, or past the last kept record's id when that is later. */
    private static long newId(List<GpRecord> kept) {
        long next = System.currentTimeMillis();
        if (kept != null) {
            for (GpRecord record : kept) {
                next = Math.max(next, record.id + 1);
            }
        }
        return next;
    }
}
