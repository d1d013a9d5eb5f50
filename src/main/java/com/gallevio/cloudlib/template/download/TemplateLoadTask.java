/*
 * Loads template lists on a background thread and posts each outcome to the load handler as code
 * 8961 with a TemplateResult. Type 163 requests build a paged URL, optionally post a cached list
 * first and then the network list; other types use one shared URL, reuse its cached response
 * within 15 seconds of the last fetch, and otherwise fetch and save the raw response. Before
 * loading, it posts 4354 and stops when no network is available, or posts 4352 when the cache
 * directory is within 10 MB. Context and handler are weak references, so the task quits early when
 * either is gone.
 */
package com.gallevio.cloudlib.template.download;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import okhttp3.Request;
import okhttp3.Response;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.common.AppSession;
import com.gallevio.baselib.common.ServerSetting;
import com.gallevio.baselib.httpcache.CachedHttpClient;
import com.gallevio.baselib.resources.ResourceUtils;
import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.network.NetworkUtils;
import com.gallevio.cloudlib.CloudManager;
import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.cloudlib.template.TemplateUtils;

import comroidapp.baselib.util.CrashlyticsUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public final class TemplateLoadTask extends TemplateAsyncTask<TemplateRequest, Void> {
    private WeakReference<Context> contextRef;
    private WeakReference<TemplateLoadHandler> handlerRef;
    /**
     * Shared by all instances; -1 makes the first request in the process fetch, since the elapsed
     * time is then far above 15 seconds.
     */
    private static long lastFetchTime = -1;

    public TemplateLoadTask(WeakReference<Context> contextRef, WeakReference<TemplateLoadHandler> handlerRef) {
        this.contextRef = contextRef;
        this.handlerRef = handlerRef;
    }

    /**
     * Returns the body with line breaks removed, since lines are appended without separators, or
     * null when the task is cancelled during the read; exceptions reach the caller after the
     * reader is closed.
     */
    private String fetchUrl(String strUrl) throws Exception {
        String data = null;
        BufferedReader bf = null;
        try {
            Request okReq = new Request.Builder().url(ServerSetting.resolve(strUrl)).build();
            Response response = FirebasePerfOkHttpClient.execute(
                    CachedHttpClient.getInstance().getClient().newCall(okReq));
            bf = new BufferedReader(new InputStreamReader(response.body().byteStream()));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = bf.readLine()) != null) {
                if (isCancelled()) {
                    break;
                }

                sb.append(line);
            }

            if (!isCancelled()) {
                data = sb.toString();
            }

        } finally {
            FileUtils3.closeQuietly(bf);
        }

        return data;
    }

    /**
     * When the cached file parses to null or an empty list and isLocal is true, falls back to the
     * list in the app's assets; only the shared-URL path passes true.
     */
    private static List<TemplateInfo> loadFromCache(Context context, String cacheFile, boolean isLocal,
                                                    int level) {
        String response = TemplateUtils.readFileText(cacheFile);
        List<TemplateInfo> result = TemplateUtils.parsePackageList(response, false, level);

        if ((null == result || result.isEmpty()) && isLocal) {
            response = TemplateUtils.readInfoFromAssets(context);
            result = TemplateUtils.parsePackageList(response, false, level);
        }
        return result;
    }

    private List<TemplateInfo> fetchTemplates(int level) {
        List<TemplateInfo> templates = null;
        String url = String.format(CloudManager.POSTER_URL,
                1, AppSession.getCountry(),
                AppSession.getLanguage(), AppSession.getVersionCode(AppContext.getAppContext()),
                android.os.Build.VERSION.RELEASE);
        String response = null;
        try {
            response = fetchUrl(url);
            // Set before parsing, so a response that fails to parse still counts as a fetch for
            // the 15-second window.
            lastFetchTime = System.currentTimeMillis();
            templates = TemplateUtils.parsePackageList(response, false, level);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Store the raw response as the cache file for this url
            if (!TextUtils.isEmpty(response)) {
                final String finalResponse = response;
                // The write runs on an io scheduler thread so this task does not wait for it; the
                // path comes from cachePath(url), the same file doInBackground reads for this URL,
                // and write errors are only logged.
                Observable.just(finalResponse).observeOn(Schedulers.io())
                        .subscribe(new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                CrashlyticsUtils.logException(e);
                            }

                            @Override
                            public void onNext(Object o) {
                                FileUtils3.writeToFile(finalResponse, new File(cachePath(url)), "UTF-8");
                            }
                        });
            }
        }
        return templates;
    }

    /**
     * Null or empty lists come back unchanged. Otherwise SKU details are queried through the
     * handler's activity; with no handler or no activity, applyLocalPrices receives null details.
     */
    private List<TemplateInfo> attachSkuDetails(List<TemplateInfo> templates) {
        if (null != templates && templates.size() != 0) {
            List productIds = ResourceUtils.collectProductIds(templates);
            TemplateLoadHandler loadHandler = handlerRef.get();
            templates = ResourceUtils.applyLocalPrices(loadHandler == null ? null
                    : loadHandler.getActivity() == null ? null
                    : CloudManager.getInstance().querySkuDetailSync(loadHandler.getActivity(), productIds, null),
                    templates);
        }
        return templates;
    }

    @Override
    protected Void doInBackground(TemplateRequest... params) {
        // Only the first parameter is used; null params, a collected context or handler, or a null
        // request end the task without posting anything.
        TemplateRequest request = null;

        if (null != params) {
            request = params[0];
        }

        Context context = contextRef.get();
        TemplateLoadHandler cacheHandler = handlerRef.get();

        if (null == context || null == cacheHandler || null == request) {
            return null;
        }

        // 4354 ends the task; 4352 is posted only when the cache is not oversized, and loading
        // continues either way.
        if (!NetworkUtils.isNetworkAvailable()) {
            sendMessage(cacheHandler, 4354, null);
            return null;
        } else if (!isCacheOversized()) {
            sendMessage(cacheHandler, 4352, null);
        }

        List<TemplateInfo> list = null;
        if (request.type == 163) {
            String url = String.format(CloudManager.TEMPLATE_PICNUM_URL,
                    request.page, request.sortOrder, request.limit);
            String cacheFile = cacheDir + File.separator + FileUtils3.toFileName(url);
            // Unless forced, a non-null cached list is posted first, so one request can post 8961
            // twice: cached, then network or error.
            if (!request.forceRefresh) {
                list = loadFromCache(context, cacheFile, false, -1);
                if (null != list) {
                    sendMessage(cacheHandler, 8961,
                            TemplateResult.create(list, request.type, false,
                                    true, true, request.isLoadMore));
                }
            }

            String response = null;
            try {
                response = fetchUrl(url);
                // The third create argument comes from the response's isend field, false when
                // absent.
                list = TemplateUtils.parseTemplateList(response, true, -1);
                JSONObject json = new JSONObject(response);
                sendMessage(cacheHandler, 8961, TemplateResult.create(list, request.type,
                        json.optBoolean("isend", false), true, false, request.isLoadMore));
            } catch (Exception e) {
                // Any exception from fetching or parsing is posted as the payload instead of a
                // list.
                sendMessage(cacheHandler, 8961, TemplateResult.create(e, request.type, false,
                        false, false, request.isLoadMore));
            }

        } else {
            String url = String.format(CloudManager.POSTER_URL,
                    1, AppSession.getCountry(),
                    AppSession.getLanguage(), AppSession.getVersionCode(AppContext.getAppContext()),
                    android.os.Build.VERSION.RELEASE);
            String cacheFile = cachePath(url);
            // Request types map to parse levels: 160 to 0, 161 to 1, 162 to 2, anything else to
            // -1.
            int level = -1;
            switch (request.type) {
                case 160:
                    level = 0;
                    break;
                case 161:
                    level = 1;
                    break;

                case 162:
                    level = 2;
                    break;

                default:
                    level = -1;
                    break;
            }


            // Within 15 seconds of the last fetch, prefer the cached response
            if ((System.currentTimeMillis() - lastFetchTime < TimeUnit.SECONDS.toMillis(15)) && !request.forceRefresh) {
                // Example: last fetch at 100000 ms and now 110000 ms gives 10000 < 15000, so an
                // existing cache file is read, with the assets fallback; a null list still falls
                // through to a network fetch.
                if (!TextUtils.isEmpty(cacheFile) && new File(cacheFile).exists()) {
                    list = loadFromCache(context, cacheFile, true, level);
                }
                if (list == null) {
                    list = fetchTemplates(level);
                }
            } else {
                list = fetchTemplates(level);
            }


            if (null != list) {
                // Level 0 lists skip the SKU lookup; levels -1, 1 and 2 get prices attached.
                if (level == -1 || level == 1 || level == 2) {
                    list = attachSkuDetails(list);
                }
                sendMessage(cacheHandler, 8961,
                        TemplateResult.create(list, request.type, true, true, false, request.isLoadMore));
            } else {
                // A null list, from a failed fetch or parse, is reported with a plain Exception
                // payload.
                sendMessage(cacheHandler, 8961,
                        TemplateResult.create(new Exception(), request.type, false, false, false, request.isLoadMore));
            }
        }

        return null;
    }

    /**
     * Calls cancel(true) only when not already cancelled; fetchUrl checks isCancelled between
     * lines and then returns null.
     */
    public void cancelTask() {
        if (!isCancelled()) {
            cancel(true);
        }
    }

    /**
     * The file name is derived from the full URL, so each distinct URL, with its country,
     * language, version and OS parts, gets its own file.
     */
    static String cachePath(String url) {
        return cacheDir + File.separator + FileUtils3.toFileName(url);
    }
}
