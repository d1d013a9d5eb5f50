package nativesdk.ad.common.common.network.data;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The ad server's answer to an ad list request, as Gson reads it: one page of ads.
 */
public final class FetchAdResult {
    public List<Ad> ads;

    /** One ad as the server sends it; {@code AdInfo} copies it field by field. */
    public static final class Ad {
        public String campaignID;
        public String payOut;
        public String packageName;
        public String title;
        public String description;
        public String clickURL;
        public String icon;
        public String appCategory;
        public String appRating;
        public String appReviewNum;
        public String appInstalls;
        public List<String> impurls;
        public String noticeUrl;
        public int clickMode;
        /** Seconds. */
        public long cacheTime;
        public String appSize;
        public String connectiontype;
        public String countries;
        public String devicetype;
        /** Further values of the ad (click id, share url). */
        public JsonObject extra;
        public String imageUrl;
        public String videoUrl;
        public String videoSize;
        public String videoLength;
        public String videoResolution;
        public long videoExpire;
        public int isDisplay;
    }
}
