package nativesdk.ad.common.common.network.data;

/**
 * A resolved store url whose report is still pending, kept by {@code GpUrlPreferenceManager}.
 * Records are the same record when their ids are: the manager finds a stored record in a list
 * that it read again, and updates it after its count and time changed.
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

    @Override
    public boolean equals(Object other) {
        return other instanceof GpRecord && ((GpRecord) other).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
