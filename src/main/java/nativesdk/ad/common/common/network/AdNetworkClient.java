/*
 * Issues HTTP GET requests for an ad SDK and turns the results into typed objects or success
 * flags. The fetch methods build a URL with AdUrlBuilder, read the body through doGet, decrypt it
 * in some cases, and parse the JSON with Gson. The check methods open their own connections with
 * 30-second timeouts and the stored user agent, and judge the result by status code alone. Each
 * call disconnects in a finally block. Every failure becomes null, false or a sentinel code rather
 * than an exception.
 */
package nativesdk.ad.common.common.network;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.gallevio.baselib.common.ServerSetting;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import nativesdk.ad.common.analytics.AnalyticsManager;
import nativesdk.ad.common.common.logging.AdLog;
import nativesdk.ad.common.common.logging.AdUtils;
import nativesdk.ad.common.common.network.data.FetchAdResult;
import nativesdk.ad.common.common.network.data.FetchAppConfigResult;
import nativesdk.ad.common.common.network.data.FetchAppId;
import nativesdk.ad.common.market.MarketConfig;
import nativesdk.ad.common.utils.AdCrypto;
import nativesdk.ad.common.utils.DeviceUtils;
import nativesdk.ad.common.utils.SdkPreferences;
import nativesdk.ad.common.utils.StringUtils;

/**
 * Has only static methods and no fields, so callers need no instance and calls share no state.
 */
public final class AdNetworkClient {

    /**
     * Builds the request URL for the given ad kind, fetches it and parses the JSON response.
     * Returns null when the network is unavailable, the kind is unknown or the response is empty.
     */
    public static FetchAdResult fetchAd(Context context, String fetchMode, String region, int
            resultType, int width, int height, String type, String sourceId, int page_token,
                                        boolean isCyclicLoop, String param, long templateId, int
                                                flags) {

        // This check runs before any URL is built, so an offline device gets null without a
        // request. The same null also means an unknown kind or an empty or unparsable body, so
        // callers can't tell these cases apart.
        if (!AdUtils.isNetworkAvailable(context)) {
            return null;
        }

        String url = "";
        // The source id picks the URL builder, and each builder takes a different subset of the
        // parameters. For example, width and height go only to the appwall URL, and page_token and
        // isCyclicLoop only to the native URL. A null sourceId makes the string switch throw
        // NullPointerException.
        switch (sourceId) {
            case "native":
                url = AdUrlBuilder.buildNativeUrl(context, fetchMode, region, resultType, type,
                        page_token, isCyclicLoop, param, templateId, flags);
                break;

            case "reward":
                url = AdUrlBuilder.buildRewardUrl(context, fetchMode, region, resultType, type,
                        param, templateId,
                        flags);
                break;
            // Appwall sends its own request and parses it inside this case, then returns from
            // here, so it never reaches the shared request below. It differs from the other kinds
            // only by timing the request for analytics.
            case "appwall":
                long sendTime = 0;
                url = AdUrlBuilder.buildAppwallUrl(context, fetchMode, region, resultType, width,
                        height, type,

                        param, templateId, flags);

                if (sourceId.equals("appwall")) {
                    // elapsedRealtime is monotonic, so recvTime minus sendTime measures the
                    // request duration even if the wall clock changes in between.
                    sendTime = SystemClock.elapsedRealtime();
                }
                String strRet1 = doGet(url, SdkPreferences.getUserAgent(context));

                if (sourceId.equals("appwall")) {
                    long recvTime = SystemClock.elapsedRealtime();
                    // The report is sent before the emptiness check, so a request that fails or
                    // returns nothing is still timed and reported.
                    AnalyticsManager
                            .getInstance().reportResponseTime(sendTime, recvTime, SdkPreferences
                            .getMarketSourceId(context));
                }

                if (TextUtils.isEmpty(strRet1)) {
                    return null;
                }

                try {
                    Gson gson = new Gson();
                    // Gson maps JSON fields onto FetchAdResult by name. Catching Throwable turns
                    // malformed JSON into a logged error and null instead of a crash.
                    FetchAdResult fetchAdResult = gson.fromJson(strRet1, FetchAdResult.class);
                    return fetchAdResult;
                } catch (Throwable throwable) {
                    AdLog.logError(throwable);
                    return null;
                }

            case "smart":
                url = AdUrlBuilder.buildSmartUrl(context, fetchMode, region, resultType, type,
                        param, templateId, flags);
                break;

            case "playable":
                url = AdUrlBuilder.buildPlayableUrl(context, fetchMode, region, resultType, type,
                        param, templateId, flags);
                break;

            // Any other source id gets null with no request, including one that differs only in
            // letter case, because string switches compare case-sensitively.
            default:
                return null;

        }

        // This is the shared request for the native, reward, smart and playable kinds, all of
        // which leave the switch with a built URL.
        String strRet = doGet(url, SdkPreferences.getUserAgent(context));

        if (TextUtils.isEmpty(strRet)) {
            return null;
        }

        try {
            Gson gson = new Gson();
            FetchAdResult fetchAdResult = gson.fromJson(strRet, FetchAdResult.class);
            return fetchAdResult;
        } catch (Throwable throwable) {
            AdLog.logError(throwable);
            return null;
        }
    }

    public static FetchAppConfigResult fetchAppConfig(Context context, String marketId) {
        if (!AdUtils.isNetworkAvailable(context)) {
            return null;
        }

        String url = AdUrlBuilder.buildAppConfigUrl(context, marketId);

        String strRet = doGet(url, SdkPreferences.getUserAgent(context));

        if (TextUtils.isEmpty(strRet)) {
            return null;
        }

        // The response is encrypted unless logging or debugging is enabled
        if (!MarketConfig.logEnabled && !MarketConfig.debugEnabled) {
            // An empty decrypt result ends the call with null, so a body that cannot be decrypted
            // never reaches Gson.
            String dec = AdCrypto.decrypt(strRet);

            if (TextUtils.isEmpty(dec)) {
                return null;
            }
            strRet = dec;
        }

        try {
            Gson gson = new Gson();
            return gson.fromJson(strRet, FetchAppConfigResult.class);
        } catch (Throwable throwable) {
            AdLog.logError(throwable);
            return null;
        }
    }

    /**
     * Only a null context is guarded here, and network availability is not checked first. An
     * offline device fails inside doGet instead, and gets null from the empty-response check.
     */
    public static FetchAppId fetchAppId(Context context) {
        if (context == null) {
            return null;
        }
        String url = AdUrlBuilder.buildAppIdUrl(context);
        String strRet = doGet(url, SdkPreferences.getUserAgent(context));
        if (TextUtils.isEmpty(strRet)) {
            return null;
        }
        // The body is decrypted only when both the logging and debugging flags are off, the same
        // rule fetchAppConfig uses.
        if (!MarketConfig.logEnabled && !MarketConfig.debugEnabled) {
            String dec = AdCrypto.decrypt(strRet);
            if (TextUtils.isEmpty(dec)) {
                return null;
            }
            strRet = dec;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(strRet, FetchAppId.class);
        } catch (Throwable throwable) {
            // Parse failures here go to standard error through printStackTrace, not to AdLog.
            throwable.printStackTrace();
            return null;
        }
    }

    public static boolean probeUrl(Context context, String url, long gaId) {
        // A non-positive gaId is rejected along with missing input, returning false without any
        // request.
        if (context == null || TextUtils.isEmpty(url) || gaId <= 0) {
            return false;
        }

        // buildProbeUrl rewrites the caller's URL with gaId, so the address probed is not the raw
        // argument.
        url = AdUrlBuilder.buildProbeUrl(url, gaId);

        HttpURLConnection conn = null;
        try {
            URL obj = new URL(url);
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(obj
                    .openConnection());
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setDoInput(true);
            conn.setRequestProperty("User-Agent", SdkPreferences.getUserAgent(context));
            // getResponseCode sends the request and reads only the status; the body is never read.
            // Only 200 counts as success.
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                return true;
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        } finally {
            // Disconnecting in finally releases the connection on every path, including the early
            // true return.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return false;
    }

    /**
     * Returns the HTTP status, or a code outside the normal status range when the request throws.
     * An Error maps to 602 and any Exception maps to 601.
     */
    public static int fetchResponseCode(Context context, String url) {

        // The parameters are joined with '&', so the URL is expected to carry a query already. For
        // example, "a?x=1" becomes "a?x=1&device_id=…&sdkverion=…".
        url = url + "&device_id=" + DeviceUtils.getDeviceId2(context) + "&sdkverion=2.2.8.010514";

        int response_code;

        HttpURLConnection conn = null;
        try {
            // ServerSetting.resolve is applied after the parameters are appended, so it receives
            // the full URL.
            URL obj = new URL(ServerSetting.resolve(url));
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(obj
                    .openConnection());
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(30000);
            conn.setDoInput(true);
            conn.setRequestProperty("User-Agent", SdkPreferences.getUserAgent(context));
            // Any status is returned as is, for example 404. Only thrown failures map to 601 or
            // 602.
            response_code = conn.getResponseCode();
        } catch (Error error) {
            response_code = 602;
        } catch (Exception error) {
            response_code = 601;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return response_code;
    }

    public static boolean checkUrl(Context context, String url) {

        // Returns true only for status 200. A null context or empty URL returns false without a
        // request, and any thrown failure is logged and gives false.
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }

        HttpURLConnection conn = null;
        try {
            URL obj = new URL(url);
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(obj
                    .openConnection());
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(30000);
            conn.setDoInput(true);
            conn.setRequestProperty("User-Agent", SdkPreferences.getUserAgent(context));
            return conn.getResponseCode() == 200;
        } catch (Throwable throwable) {
            AdLog.logError(throwable);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return false;
    }

    public static boolean checkPlayStoreUrl(Context context, String url) {

        if (context == null || !StringUtils.isNotEmpty(url)) {
            return false;
        }

        // The query part of the given URL is reused for the Play Store details page
        List<String> items = Arrays.asList(url.split("\\?"));
        // Exactly one '?' is required. "store?id=pkg.name" splits into two items and keeps
        // "id=pkg.name". A URL with no '?', a second '?', or a trailing "a?" (split drops the
        // empty tail) gives another count and false.
        if (items.size() != 2) {
            return false;
        }

        String param = items.get(1);

        HttpURLConnection conn = null;
        try {
            // Only the query survives; the scheme, host and path of the given URL are discarded.
            // The check therefore asks whether the store details page for that query answers 200.
            url = "https://play.google.com/store/apps/details?" + param;
            URL obj = new URL(url);
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(obj
                    .openConnection());
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(30000);
            conn.setDoInput(true);
            conn.setRequestProperty("User-Agent", SdkPreferences.getUserAgent(context));
            return conn.getResponseCode() == 200;
        } catch (Throwable throwable) {
            AdLog.logError(throwable);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return false;
    }

    public static boolean checkTrackingUrl(Context ctx, String type, String sourceId,
                                           String marketId, int fetchType, int
                                                   trackingType, int fetchType2, long extra) {
        String url = AdUrlBuilder.buildTrackingUrl(ctx, type, sourceId, marketId, fetchType,
                trackingType, fetchType2, extra);
        // If buildTrackingUrl returns an empty URL, the method returns false without opening a
        // connection.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // This holds the success flag, not a code. It stays false unless the server answers 200.
        boolean responseCode = false;
        HttpURLConnection conn = null;
        try {
            URL obj = new URL(url);
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(obj
                    .openConnection());
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(30000);
            conn.setDoInput(true);
            conn.setRequestProperty("User-Agent", SdkPreferences.getUserAgent(ctx));
            responseCode = conn.getResponseCode() == 200;
        } catch (Throwable e) {
            AdLog.logError("network", e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return responseCode;
    }

    public static boolean checkUrlReachable(Context context, String url) {

        boolean ret = false;
        HttpURLConnection conn = null;
        try {
            // Like fetchResponseCode, the URL first passes through ServerSetting.resolve. Unlike
            // it, only 200 counts, and any thrown failure is logged and gives false.
            URL urlConnection = new URL(ServerSetting.resolve(url));
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument
                    (urlConnection.openConnection());
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(30000);
            conn.setDoInput(true);
            conn.setRequestProperty("User-Agent", SdkPreferences.getUserAgent(context));
            ret = conn.getResponseCode() == 200;
        } catch (Throwable e) {
            AdLog.logError("network", e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return ret;
    }

    /**
     * Performs a GET request and returns the response body, or null on failure.
     */
    private static String doGet(String url, String ua) {
        // The full URL is logged at verbose level before connecting.
        AdLog.logVerbose("[doGET] " + url);

        String strRet = null;

        BufferedInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            URL getAppIdUrl = new URL(url);
            HttpURLConnection urlConn = (HttpURLConnection) FirebasePerfUrlConnection.instrument
                    (getAppIdUrl.openConnection());
            urlConn.setReadTimeout(30000);
            urlConn.setConnectTimeout(30000);
            urlConn.setDoInput(true);
            urlConn.setRequestProperty("User-Agent", ua);

            // The status is logged but not checked. For a status of 400 or above,
            // HttpURLConnection's getInputStream throws instead of returning the error body, so
            // the catch logs it and null is returned.
            int rspCode = urlConn.getResponseCode();
            AdLog.logVerbose("rspCode" + rspCode);

            inputStream = new BufferedInputStream(urlConn.getInputStream());
            outputStream = new ByteArrayOutputStream();
            // The body is copied in 8 KB chunks until read returns -1 at the end of the stream, so
            // the whole response is buffered in memory.
            byte[] data = new byte[8192];
            int len = 0;
            while ((len = inputStream.read(data)) > 0) {
                outputStream.write(data, 0, len);
            }
            outputStream.flush();
            // The bytes are decoded with the platform default charset.
            strRet = new String(outputStream.toByteArray());
            AdLog.logVerbose("[doGET] " + strRet);

        } catch (Throwable e) {
            AdLog.logError(e);
        } finally {
            // Each stream is closed in its own try, so an error closing one does not skip the
            // other. Close errors are ignored because the body has already been copied.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
        // Null means any failure, since strRet is assigned only after the full body has been read.
        return strRet;
    }
}
