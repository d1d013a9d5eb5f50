/*
 * Gathers app wall analytics in one process-wide instance and turns it into events passed to an
 * EventTracker listener. Callers record ad ids, source rates and positions through addAdInfo,
 * which merges entries by id, plus a total ad count, timing marks and a status. reportImpressions
 * then serialises the collected entries, with the load time endTime - startTime, into one JSON
 * event and empties the list. reportResponseTime and reportWallNotice send single events straight
 * away. Events sent before setListener is called, or after it is given null, are dropped silently.
 */
package nativesdk.ad.common.analytics;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import nativesdk.ad.common.common.logging.AdLog;
import nativesdk.ad.common.utils.SdkPreferences;

public final class AnalyticsManager {
    private static AnalyticsManager instance;

    private int totalAdCount = 0;
    /**
     * Start of the load timer, set at construction and again by reset.
     */
    private long startTime = System.currentTimeMillis();

    private boolean sessionActive = false;
    /**
     * Lets only the first markEndTime after construction or reset take effect.
     */
    private boolean endTimeSet = false;
    private long endTime = 0;
    private int status = -1;

    /**
     * Entries are unique by adId; mergeAdInfo and reportImpressions touch the list under this
     * instance's lock.
     */
    private List<ExAdInfo> adInfos = new ArrayList<ExAdInfo>();

    private long requestTime = 0;
    private long responseTime = 0;

    private EventTracker listener;

    private AnalyticsManager() {
    }

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls share one object.
     */
    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public final void setListener(EventTracker listener) {
        this.listener = listener;
    }

    public final void trackEvent(String category, String action) {
        if (this.listener != null) {
            this.listener.trackEvent(category, action);
        }
    }

    public final void setTotalAdCount(int totalAdCount) {
        this.totalAdCount = totalAdCount;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void markEndTime(long endTime) {
        if (!endTimeSet) {
            this.endTime = endTime;
            endTimeSet = true;
        }
    }

    public final void setRequestTime(long requestTime){
        this.requestTime = requestTime;
    }

    public final void setResponseTime(long responseTime){
        this.responseTime = responseTime;
    }

    /**
     * Gives response minus request time only when both are set and the difference is positive:
     * 1000 and 1250 give 250, while a zero stamp or a response at or before the request gives 0.
     */
    public final long getDuration() {
        if(responseTime != 0 && requestTime != 0){
            long duration = responseTime - requestTime;
            if (duration > 0) {
                return duration;
            }
        }
        return 0;
    }

    /**
     * Rejects any null argument with a log line; otherwise wraps the values in an ExAdInfo and
     * merges it.
     */
    public final void addAdInfo(String adId, String sourceRate, String position) {
        if (adId == null
                || sourceRate == null
                || position == null) {
            AdLog.logError("AnalyticsMgr: ", "Wrong ExAdInfo");
            return;
        }
        ExAdInfo info = new ExAdInfo(adId, sourceRate, position);
        mergeAdInfo(info);
    }

    /**
     * Repeats the null checks because the merge reads the new entry's fields. If an entry with the
     * same adId exists, the new positions are added to it and its sourceRate is kept; otherwise
     * the new entry is appended. Adding A at position 1, then A at 2, then A at 1 again leaves one
     * entry with positions 1 and 2.
     */
    private synchronized void mergeAdInfo(ExAdInfo newInfo) {
        if (newInfo.adId == null
                || newInfo.sourceRate == null
                || newInfo.getPositions() == null) {
            AdLog.logError("AnalyticsMgr: ", "Wrong ExAdInfo");
            return;
        }

        if (adInfos.size() > 0) {
            for (ExAdInfo info : adInfos) {
                if (info.adId.equals(newInfo.adId)) {
                    for (String position : newInfo.getPositions()) {
                        info.addPosition(position);
                    }
                    return;
                }
            }
        }

        this.adInfos.add(newInfo);
    }

    /**
     * Skips the event when start is 0 or end is not after start; start 500 and end 800 send rt
     * 300.
     */
    public final void reportResponseTime(long start, long end, String tsid) {
        if (end <= start || start == 0) {
            return;
        }

        long duration = end - start;
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("rt", duration);
        jsonObject.addProperty("tsid", tsid);
        jsonObject.addProperty("sdkv", "2.2.8.010514");

        trackEvent("c2s_api_response_time", jsonObject.toString());
    }

    public final void reportWallNotice(String url,
                                       int code,
                                       int rc,
                                       String campaignId,
                                       String position,
                                       String tsid){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("url", url);
        jsonObject.addProperty("res", code);
        jsonObject.addProperty("sdkv", "2.2.8.010514");
        jsonObject.addProperty("rc", rc);
        jsonObject.addProperty("tsid", tsid);

        jsonObject.addProperty("cid", campaignId);
        jsonObject.addProperty("pos", position);
        trackEvent("app_wall_report_notice", jsonObject.toString());
    }

    /**
     * Each entry's positions become an array of single-key objects keyed by their index, so
     * positions 1 and 2 give [{"0":"1"},{"1":"2"}]. eac counts distinct ads, while tac is whatever
     * setTotalAdCount last stored.
     */
    public final synchronized void reportImpressions(Context context) {
        JsonArray ads = new JsonArray();
        for (ExAdInfo info : adInfos) {
            JsonArray positions = new JsonArray();
            int index = 0;
            for (String pos : info.getPositions()) {
                JsonObject posJson = new JsonObject();
                posJson.addProperty(String.valueOf(index), pos);
                positions.add(posJson);
                index += 1;
            }

            JsonObject impJson = new JsonObject();
            impJson.addProperty("cid", info.adId);
            impJson.addProperty("sr", info.sourceRate);
            impJson.add("pos", positions);

            ads.add(impJson);
        }

        /** impression */
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sdkv", "2.2.8.010514");
        jsonObject.addProperty("tsid", SdkPreferences.getMarketSourceId(context));
        jsonObject.addProperty("tac", totalAdCount);
        jsonObject.addProperty("eac", adInfos.size());
        jsonObject.addProperty("awlt", endTime - startTime);
        jsonObject.add("eas", ads);
        trackEvent("app_wall_impression", jsonObject.toString());

        // Clearing after sending means each collected entry is reported once; totalAdCount and the
        // timers keep their values.
        adInfos.clear();
    }

    /**
     * Clears the flags and restarts the load timer. endTime keeps its value until the next
     * accepted markEndTime.
     */
    public final void reset() {
        sessionActive = false;
        endTimeSet = false;
        startTime = System.currentTimeMillis();
    }
}
