/*
 * Retrofit interface for the camera sticker list. Each call sends the given header map and appends
 * the query map after the fixed ml=8 query.
 */
package com.gallevio.cloudlib.sns.api.service;

import com.gallevio.baselib.sns.data.response.CameraStickerResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MaterialService {

    @GET("v1/wow?ml=8")
    Observable<CameraStickerResponse> getCameraStickerResponse(@HeaderMap Map<String, String> heads,
                                                               @QueryMap Map<String, String> sortMap);

}
