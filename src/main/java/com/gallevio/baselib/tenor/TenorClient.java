/*
 * Talks to the Tenor GIF API through one Retrofit service, built in the constructor on an OkHttp
 * client from CachedHttpBase.createClient and a base url passed through ServerSetting.resolve.
 * Each public call builds a fresh query map that always carries the key, runs the request on the
 * io scheduler and hands the outcome to small action objects. Trending and search outcomes reach a
 * TenorResultListener on the main thread. registerShare stays on io threads, and its actions
 * ignore the outcome.
 */
package com.gallevio.baselib.tenor;

import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.gallevio.baselib.common.ServerSetting;
import com.gallevio.baselib.httpcache.CachedHttpBase;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class TenorClient extends CachedHttpBase {
    private TenorApiService apiService;

    /**
     * The constructor stays public, so clients built directly do not share this instance.
     */
    public static TenorClient getInstance() {
        return InstanceHolder.instance;
    }

    public TenorClient() {
        OkHttpClient client = createClient().build();
        this.apiService = new Retrofit.Builder().baseUrl(ServerSetting.resolve("https://api.tenor.com/")).client(client).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(TenorApiService.class);
    }

    public final void loadTrending(TenorResultListener listener) {
        Map<String, String> params = new HashMap();
        params.put("key", "YOUR_TENOR_API_KEY");
        // Asks for at most 40 items per trending call.
        params.put("limit", "40");
        this.apiService.getTrendingData(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TrendingResponseAction(this, listener), new TrendingErrorAction(this, listener));
    }

    public final void search(String keyword, TenorResultListener listener) {
        Map<String, String> params = new HashMap();
        params.put("key", "YOUR_TENOR_API_KEY");
        params.put("limit", "40");
        // Country and language come from the default locale. For example, language "en" and
        // country "US" give country "us" and locale "en_US", and an empty country gives locale
        // "en_".
        String country = Locale.getDefault().getCountry();
        params.put("country", country.toLowerCase());
        params.put("locale", Locale.getDefault().getLanguage() + "_" + country.toUpperCase());
        params.put("safesearch", "strict");
        params.put("q", keyword);
        // subscribeOn keeps the network work off the main thread, and observeOn moves the
        // callbacks onto it so listeners may touch views. The returned subscription is not kept,
        // so a call cannot be cancelled, and the listener stays referenced until the call ends.
        this.apiService.search(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchResponseAction(this, listener), new SearchErrorAction(this, listener));
    }

    public final void registerShare(String id) {
        Map<String, String> params = new HashMap();
        params.put("key", "YOUR_TENOR_API_KEY");
        params.put("id", id);
        // The result is never shown, so both subscribing and observing stay on io threads.
        this.apiService.registerShare(params).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new RegisterShareResponseAction(this), new RegisterShareErrorAction(this));
    }
}
