package nativesdk.ad.common.common.network;

import android.content.Context;
import android.text.TextUtils;

import com.gallevio.baselib.common.ServerSetting;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import nativesdk.ad.common.utils.DeviceUtils;
import nativesdk.ad.common.utils.SdkPreferences;

/**
 * Builds the ad server's request urls: a path on the server plus the query that names the app
 * (source id, app id, package, advertising id, SDK version) and what is asked for.
 */
public final class AdUrlBuilder {
    private static final String SERVER = "https://api.anative.example/v1/";

    private AdUrlBuilder() {
    }

    /** One page of app wall ads of {@code sourceId}, less the campaigns in {@code excludedIds}. */
    public static String buildAppwallUrl(Context context, String sourceId, String store, int limit,
                                         int page, int adType, String excludedIds, String reason,
                                         long templateId, int pf) {
        return adUrl(context, "appwall", sourceId, store, limit, "", pf)
                .append("&page=").append(page)
                .append("&exclude_cids=").append(encode(excludedIds)).toString();
    }

    public static String buildNativeUrl(Context context, String sourceId, String store, int limit,
                                        String category, int pageToken, boolean cyclic,
                                        String reason, long templateId, int pf) {
        return adUrl(context, "native", sourceId, store, limit, category, pf)
                .append("&page=").append(pageToken).append("&cyclic=").append(cyclic ? 1 : 0)
                .toString();
    }

    public static String buildRewardUrl(Context context, String sourceId, String store, int limit,
                                        String category, String reason, long templateId, int pf) {
        return adUrl(context, "reward", sourceId, store, limit, category, pf).toString();
    }

    public static String buildSmartUrl(Context context, String sourceId, String store, int limit,
                                       String category, String reason, long templateId, int pf) {
        return adUrl(context, "smart", sourceId, store, limit, category, pf).toString();
    }

    public static String buildPlayableUrl(Context context, String sourceId, String store,
                                          int limit, String category, String reason,
                                          long templateId, int pf) {
        return adUrl(context, "playable", sourceId, store, limit, category, pf).toString();
    }

    /** The app's config, found by its package; {@code marketId} is its app wall source id. */
    public static String buildAppConfigUrl(Context context, String marketId) {
        return appUrl(context, "config").append("&tsid=").append(encode(marketId)).toString();
    }

    /** The app id that the server gives the app's package. */
    public static String buildAppIdUrl(Context context) {
        return appUrl(context, "appid").toString();
    }

    /** Reports the store url that an ad's click ended at, under the pending record's id. */
    public static String buildProbeUrl(String url, long id) {
        return ServerSetting.resolve(SERVER + "gp") + "?gpid=" + id + "&gpurl=" + encode(url);
    }

    /** Reports one click on an ad; empty (nothing to report) without a campaign id. */
    public static String buildTrackingUrl(Context context, String sourceId, String campaignId,
                                          String countries, int preclick, int result, int method,
                                          long connectMs) {
        if (TextUtils.isEmpty(campaignId)) {
            return "";
        }
        return appUrl(context, "click").append("&tsid=").append(encode(sourceId))
                .append("&cid=").append(encode(campaignId))
                .append("&countries=").append(encode(countries))
                .append("&preclk=").append(preclick).append("&res=").append(result)
                .append("&jc=").append(method).append("&jt=").append(connectMs).toString();
    }

    private static StringBuilder adUrl(Context context, String kind, String sourceId,
                                       String store, int limit, String category, int pf) {
        return appUrl(context, kind).append("&tsid=").append(encode(sourceId))
                .append("&gaid=").append(encode(DeviceUtils.getGaid(context)))
                .append("&store=").append(encode(store)).append("&limit=").append(limit)
                .append("&category=").append(encode(category)).append("&pf=").append(pf);
    }

    private static StringBuilder appUrl(Context context, String path) {
        return new StringBuilder(ServerSetting.resolve(SERVER + path))
                .append("?pkg=").append(encode(context.getPackageName()))
                .append("&appid=").append(encode(SdkPreferences.getAppId(context)))
                .append("&sdkv=2.2.8.010514");
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
