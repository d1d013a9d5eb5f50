package nativesdk.ad.common.common.network.data;

import java.util.List;

/**
 * The stored list of pending store url reports.
 */
public final class GpUrlInfoList {
    public List<GpRecord> records;
}
