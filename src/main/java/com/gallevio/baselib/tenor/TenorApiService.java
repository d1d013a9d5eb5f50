package com.gallevio.baselib.tenor;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

import com.gallevio.baselib.tenor.model.TenorResponse;

/**
 * Each endpoint takes all of its query parameters as one map, which TenorClient builds per call.
 * Observable results are handled by the action classes in this package. The paths are relative
 * to the base url, so a base url with a path (the server setting's) keeps it.
 */
public interface TenorApiService {
    @GET("v1/search")
    Observable<TenorResponse> search(@QueryMap Map<String, String> parameters);

    @GET("v1/trending")
    Observable<TenorResponse> getTrendingData(@QueryMap Map<String, String> parameters);

    @GET("v1/registershare")
    Observable<Object> registerShare(@QueryMap Map<String, String> parameters);
}
