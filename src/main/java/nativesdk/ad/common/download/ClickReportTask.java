package nativesdk.ad.common.download;

import android.content.Context;

import nativesdk.ad.common.async.AsyncTask2;
import nativesdk.ad.common.common.network.AdNetworkClient;

/**
 * Reports one ad click to the ad server: the ad, whether a cached click url served
 * ({@code preclick}), how the jump ended ({@code result}), the clicks it took ({@code method})
 * and how long it took.
 */
public final class ClickReportTask extends AsyncTask2<Void, Void, Boolean> {
    private final Context context;
    private final String sourceId;
    private final String campaignId;
    private final String countries;
    private final int preclick;
    private final int result;
    private final int method;
    private final long connectMs;

    public ClickReportTask(Context context, String sourceId, String campaignId, String countries,
                           int preclick, int result, int method, long connectMs) {
        this.context = context.getApplicationContext();
        this.sourceId = sourceId;
        this.campaignId = campaignId;
        this.countries = countries;
        this.preclick = preclick;
        this.result = result;
        this.method = method;
        this.connectMs = connectMs;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return AdNetworkClient.checkTrackingUrl(context, sourceId, campaignId, countries,
                preclick, result, method, connectMs);
    }
}
