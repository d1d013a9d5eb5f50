/*
 * Fetches the camera sticker list from the material server and hands it to a callback. One
 * Retrofit service is built on first use through CameraStickerApiHolder. fetchCameraStickers fills
 * identity headers and fixed paging query values, then subscribes on an IO thread. On success it
 * drops some models on old Android versions, passes the response to CameraStickerRequest, preloads
 * group icons and calls back with the model list. Failures go only to logs and crash reports, and
 * the callback is not called for them.
 */
package com.gallevio.cloudlib.sns.api.request;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.common.AppSession;
import com.gallevio.baselib.common.ServerSetting;
import com.gallevio.baselib.httpcache.CachedHttpClient;
import com.gallevio.baselib.preload.ImagePreloader;
import com.gallevio.baselib.sns.CameraStickerCallback;
import com.gallevio.baselib.sns.data.ProfileInfo;
import com.gallevio.baselib.sns.data.response.CameraStickerGroup;
import com.gallevio.baselib.sns.data.response.CameraStickerModel;
import com.gallevio.baselib.sns.data.response.CameraStickerResponse;
import com.gallevio.baselib.sns.request.CameraStickerRequest;
import com.gallevio.cloudlib.sns.ApiErrorReporter;
import com.gallevio.cloudlib.sns.LoginState;
import com.gallevio.cloudlib.sns.api.service.MaterialService;
import com.gallevio.cloudlib.sns.data.ProfileManager;

import comroidapp.baselib.util.CrashlyticsUtils;
import comroidapp.baselib.util.DebugLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CameraStickerApi {
    // Default host; the constructor passes it through ServerSetting.resolve before use.
    public static final String CDN_URL;

    static {
        CDN_URL = "https://cdn.app.example";
    }

    // Built once, because fetchCameraStickers reaches it through CameraStickerApiHolder.INSTANCE,
    // which the JVM creates when that holder class is first initialized.
    private MaterialService materialService;

    // Uses the shared client from CachedHttpClient instead of building its own.
    CameraStickerApi() {
        final OkHttpClient client = CachedHttpClient.getInstance().getClient();

        // The host as the server setting points it, with the "/" that Retrofit wants after a path.
        materialService = new Retrofit.Builder()
                .baseUrl(ServerSetting.resolve(CDN_URL) + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(MaterialService.class);

    }


    // Asks for page 1 with a page size of 2000 and returns at once. The response is handled on an
    // IO thread, so the callback runs off the main thread.
    public static void fetchCameraStickers(final CameraStickerCallback callback) {

        Map<String, String> header = new HashMap<>();

        String userUniqueId;
        // Logged-in users are identified by profile uid, or by "0" when the profile is missing.
        // Other users are identified by the Android ID, which is empty if the lookup failed.
        if (LoginState.isLoggedIn(AppContext.getContext())) {
            ProfileInfo profile = ProfileManager.getInstance(AppContext.getContext()).getProfile();
            userUniqueId = profile != null ? profile.selfInfo.uid + "" : "0";
        } else {
            userUniqueId = getAndroidId();
        }

        final String token;
        // The token is read from the profile whether or not the user is logged in, and the session
        // header is added only when it is non-empty.
        if (ProfileManager.getInstance(AppContext.getContext()).getProfile() != null) {
            token = ProfileManager.getInstance(AppContext.getContext()).getProfile().token;
        } else {
            token = "";
        }

        header.put("X-UniqueID", userUniqueId);
        if (!TextUtils.isEmpty(token))
            header.put("X-SessionToken", token);

        Map<String, String> params = new HashMap<>();
        params.put("new", "0");
        params.put("page", "1");
        params.put("pagesize", "2000");
        params.put("local", "0");
        params.put("platform", "android");
        params.put("version", AppSession.getVersionName(AppContext.getApplication().getApplicationContext()));
        params.put("country", AppSession.getCountry());

        CameraStickerApiHolder.INSTANCE.materialService.getCameraStickerResponse(header, params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<CameraStickerResponse>() {

                    @Override
                    public void onCompleted() {
                        DebugLog.log("robin onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.log("robin e = " + e.getMessage());
                        // Errors are reported with the endpoint path and logged, and the callback
                        // is not called.
                        ApiErrorReporter.getInstance().reportError(e, "v1/wow?ml=8");
                        CrashlyticsUtils.logException(e);
                    }

                    @Override
                    public void onNext(CameraStickerResponse response) {
                        if (response != null && response.getCode() == 0) {

                            CameraStickerRequest task = new CameraStickerRequest<>(CameraStickerResponse.class);

                            // Below API level 21, models with isDigFace equal to 1 are removed in
                            // place before the response is handled and passed on; a null isDigFace
                            // keeps the model.
                            if (Build.VERSION.SDK_INT < 21 && response.dataResponse != null) {
                                Iterator<CameraStickerModel> iterator = response.dataResponse.cameraStickerModelList.iterator();
                                while (iterator.hasNext()) {
                                    CameraStickerModel model = iterator.next();
                                    if (model.isDigFace != null && model.isDigFace == 1) {
                                        iterator.remove();
                                    }
                                }
                            }

                            // Runs after the filter above, so it receives the reduced model list.
                            task.handleResponse(response);
                            List<CameraStickerGroup> list = null;
                            if (response != null && response.dataResponse != null)
                                list = response.dataResponse.cameraStickerGroupList;
                            // 对Group 的Icon 进行预下载
                            HashSet<String> urls = new HashSet<>();
                            // The set adds each group's select icon URL only once; with no groups,
                            // an empty set is still passed to the preloader.
                            if (list != null) {
                                for (CameraStickerGroup group : list) {
                                    urls.add(group.iconSelect);
                                }
                            }
                            ImagePreloader.getInstance().preload(urls);

                            if (callback != null) {
                                // The callback gets null when dataResponse is null.
                                List<CameraStickerModel> preloadStickerList = response.dataResponse != null ? response.dataResponse.cameraStickerModelList : null;
                                callback.onStickersLoaded(preloadStickerList);
                            }
                        } else {
                            // A non-zero code or a null response is only logged to Crashlytics.
                            if (response != null) {
                                Crashlytics.logException(new RuntimeException("API \"v1/wow?ml=8\" response error, code : " + response.getCode()));
                            } else {
                                Crashlytics.logException(new RuntimeException("API \"v1/wow?ml=8\" has something wrong!"));
                            }
                        }
                    }
                });

    }

    // Returns an empty string when the settings lookup throws.
    private static String getAndroidId() {
        String strAndroidID = "";
        try {
            strAndroidID = Settings.Secure.getString(AppContext.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            //ignore
        }
        return strAndroidID;
    }
}
