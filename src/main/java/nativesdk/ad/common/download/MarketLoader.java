package nativesdk.ad.common.download;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import nativesdk.ad.common.async.AsyncTask2;
import nativesdk.ad.common.common.network.AdNetworkClient;
import nativesdk.ad.common.common.network.data.FetchAdResult;
import nativesdk.ad.common.database.AdInfo;

/**
 * Loads one page of ads of {@code kind} from the ad server after {@code delay} ms, records the
 * time of the success ({@code last_get_<kind>_task_success_time}), and hands the ads, or the
 * failure, to the listener on the main thread.
 */
public final class MarketLoader extends AsyncTask2<Void, Void, List<AdInfo>> {
    private final Context context;
    private final String sourceId;
    private final String category;
    private final int limit;
    private final int page;
    private final int adType;
    private final String store;
    private final String reason;
    private final long delay;
    private final AdLoadListener<AdInfo> listener;
    private final String kind;
    private final int pageToken;
    private final boolean cyclic;
    private final int pf;

    public MarketLoader(Context context, String sourceId, String category, int limit, int page,
                        int adType, String store, String reason, long delay,
                        AdLoadListener<AdInfo> listener, boolean lockStatus, String kind,
                        int pageToken, boolean cyclic, int pf) {
        this.context = context.getApplicationContext();
        this.sourceId = sourceId;
        this.category = category;
        this.limit = limit;
        this.page = page;
        this.adType = adType;
        this.store = store;
        this.reason = reason;
        this.delay = delay;
        this.listener = listener;
        this.kind = kind;
        this.pageToken = pageToken;
        this.cyclic = cyclic;
        this.pf = pf;
    }

    @Override
    protected List<AdInfo> doInBackground(Void... params) {
        if (delay > 0) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                return null;
            }
        }
        FetchAdResult result = AdNetworkClient.fetchAd(context, sourceId, store, limit, page,
                adType, category, kind, pageToken, cyclic, reason, 0, pf);
        if (result == null) {
            return null;
        }
        List<AdInfo> ads = new ArrayList<>();
        if (result.ads != null) {
            for (FetchAdResult.Ad ad : result.ads) {
                ads.add(new AdInfo(ad, kind));
            }
        }
        context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE).edit()
                .putLong("last_get_" + kind + "_task_success_time", System.currentTimeMillis())
                .apply();
        return ads;
    }

    @Override
    protected void onPostExecute(List<AdInfo> ads) {
        if (listener == null) {
            return;
        }
        if (ads == null) {
            listener.onLoadFailed();
        } else {
            listener.onAdsLoaded(ads);
        }
    }
}
