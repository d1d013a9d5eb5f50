package nativesdk.ad.common.common.network.data;

/**
 * A notice url whose report failed and waits to be sent again, kept by {@code NoticeStore}.
 * {@code typeId} and {@code pageId} are the ad's campaign id and position.
 */
public final class NoticeRecord {
    public long id;
    public String url;
    public int count;
    public long time;
    public String typeId;
    public String pageId;
}
