package nativesdk.ad.common.download;

import android.content.Context;

import java.util.List;

import nativesdk.ad.common.async.AsyncTask2;
import nativesdk.ad.common.database.AdInfo;

/**
 * Reads up to {@code count} cached ads of {@code kind} ({@link AdInfoCache}) and hands them to
 * the listener on the main thread.
 */
public final class AdFetchTask extends AsyncTask2<Void, Void, List<AdInfo>> {
    private final Context context;
    private final String kind;
    private final int count;
    private final AdLoadListener<AdInfo> listener;

    public AdFetchTask(Context context, int id, String kind, int count,
                       AdLoadListener<AdInfo> listener) {
        this.context = context.getApplicationContext();
        this.kind = kind;
        this.count = count;
        this.listener = listener;
    }

    @Override
    protected List<AdInfo> doInBackground(Void... params) {
        return AdInfoCache.getInstance(context).getAds(kind, count);
    }

    @Override
    protected void onPostExecute(List<AdInfo> ads) {
        if (listener != null) {
            listener.onAdsLoaded(ads);
        }
    }
}
