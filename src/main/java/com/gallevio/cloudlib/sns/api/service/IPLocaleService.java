package com.gallevio.cloudlib.sns.api.service;

import com.gallevio.cloudlib.sns.api.response.IPCountryLookupResponse;

import d.c.f;

import rx.Observable;

public interface IPLocaleService {
    /**
     * The relative path is resolved against the caller's base URL. CountryDetector uses API_HOST.
     */
    @f(a = "api/ip_lookup")
    Observable<IPCountryLookupResponse> lookup();

}
