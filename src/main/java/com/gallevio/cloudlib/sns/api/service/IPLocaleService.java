/*
 * Retrofit interface for an IP-based country lookup, a GET with no parameters.
 */
package com.gallevio.cloudlib.sns.api.service;

import com.gallevio.cloudlib.sns.api.response.IPCountryLookupResponse;

import retrofit2.http.GET;

import rx.Observable;

public interface IPLocaleService {
    @GET("api/ip_lookup")
    Observable<IPCountryLookupResponse> lookup();

}
