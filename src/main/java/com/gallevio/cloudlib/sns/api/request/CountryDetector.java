package com.gallevio.cloudlib.sns.api.request;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.common.ServerSetting;
import com.gallevio.baselib.httpcache.CachedHttpBase;
import com.gallevio.baselib.pref.AppConfig;
import com.gallevio.cloudlib.sns.api.interceptor.AuthInterceptor;
import com.gallevio.cloudlib.sns.api.response.IPCountryLookupResponse;
import com.gallevio.cloudlib.sns.api.service.IPLocaleService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Works out a lowercase country code for API calls from the SIM, an IP lookup cached in AppConfig,
 * or a caller default.
 */
public final class CountryDetector extends CachedHttpBase {

    private static final String API_HOST;

    static {
        API_HOST = "https://api.app.example";
    }

    /**
     * Gets the country code in this order:
     * 1. the SIM card's country code;
     * 2. the country code last looked up by IP and cached; when isUseLocalCache is set and that cache
     *    is missing or older than a day, a lookup is started in the background to refresh it;
     * 3. the given default.
     *
     * @param isUseLocalCache whether to refresh the cached country code when it is missing or expired
     * @param countryCode     value returned when no country code is found
     * @return Country Code
     */
    public static String getCountryCode(final boolean isUseLocalCache, String countryCode) {
        // 1 sim card
        String simCountryIso;
        // Any failure reading the SIM country counts as no SIM country, so the code falls through
        // to the cached value.
        try {
            TelephonyManager manager = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            simCountryIso = manager.getSimCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
            simCountryIso = "";
        }
        if (!TextUtils.isEmpty(simCountryIso)) {
            // The SIM country always wins over the cached IP lookup, even when that cache is
            // fresh.
            return simCountryIso.toLowerCase();
        } else {
            //2 get cache from sp
            String result = AppConfig.getInstance().getString("request_country", "");
            // The refresh runs in the background, so this call still returns the old cached value
            // or the default. Only later calls see the new one. Math.abs also treats a stored time
            // more than a day in the future as expired.
            if (isUseLocalCache) {
                //check time difference
                if (TextUtils.isEmpty(result)
                        || Math.abs(System.currentTimeMillis() - AppConfig.getInstance().getLong("requeset_country_millis", 0)) > 24 * 60 * 60 * 1000) {

                    //cache missing or expired: look the country up in the background and cache it
                    String host = ServerSetting.resolve(API_HOST);
                    OkHttpClient http = createClient().addInterceptor(new AuthInterceptor(host)).build();

                    // A new client and service are built for every refresh, with AuthInterceptor
                    // signing against API_HOST as the server setting points it.
                    IPLocaleService ipLocaleService = new Retrofit.Builder()
                            .baseUrl(host + "/")
                            .client(http)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .build()
                            .create(IPLocaleService.class);

                    ipLocaleService.lookup()
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new Subscriber<IPCountryLookupResponse>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(IPCountryLookupResponse response) {
                                    // Only a non-empty country overwrites the cache and its
                                    // timestamp. Errors are ignored, so the next call with an
                                    // expired cache tries again.
                                    if (response != null && response.getData() != null) {
                                        String countryCode = response.getData().getCountryCode();
                                        if (!TextUtils.isEmpty(countryCode)) {
                                            //reset cache
                                            AppConfig.getInstance().putString("request_country", countryCode);
                                            AppConfig.getInstance().putLong("requeset_country_millis", System.currentTimeMillis());
                                        }
                                    }
                                }
                            });
                }
            }
            if (!TextUtils.isEmpty(result))
                return result.toLowerCase();
        }
        // Reached only when there is no SIM country and no cached value. The default is returned
        // as given, without lowercasing.
        return countryCode;
    }


}
