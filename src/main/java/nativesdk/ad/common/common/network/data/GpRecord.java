package nativesdk.ad.common.common.network.data;

/**
 * A resolved store url whose report is still pending, kept by {@code GpUrlPreferenceManager}.
 */
public final class GpRecord {
    public long id;
    public String url;
    public int retryCount;
    public long lastReportTime;

    public GpRecord(long id, String url, int retryCount, long lastReportTime) {
        this.id = id;
        this.url = url;
        this.retryCount = retryCount;
        this.lastReportTime = lastReportTime;
    }
}
