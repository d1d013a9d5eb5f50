package com.gallevio.baselib.tenor;

import d.c.f;
import d.c.u;

import java.util.Map;

import rx.Observable;

import com.gallevio.baselib.tenor.model.TenorResponse;

/**
 * Each endpoint takes all of its query parameters as one map, which TenorClient builds per call.
 * Observable results are handled by the action classes in this package.
 */
public interface TenorApiService {
    @f(a = "/v1/search")
    Observable<TenorResponse> search(@u Map<String, String> parameters);

    @f(a = "/v1/trending")
    Observable<TenorResponse> getTrendingData(@u Map<String, String> parameters);

    @f(a = "/v1/registershare")
    Observable<Object> registerShare(@u Map<String, String> parameters);
}
