/*
 * Retrofit interface for twinkle image tasks. A multipart upload sends effect, watermark and file
 * parts, and the task it creates is queried with GET and cancelled with DELETE by its ID.
 */
package com.gallevio.cloudlib.sns.api.service;

import com.gallevio.cloudlib.sns.api.response.TwinkleCancelResponse;
import com.gallevio.cloudlib.sns.api.response.TwinkleQueryResponse;
import com.gallevio.cloudlib.sns.api.response.TwinkleUploadResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

public interface TwinkleService {

    /**
     * The upload uses the v2 path, while query and cancel use v1.
     */
    @Multipart
    @POST("twinkle/v2/image")
    Observable<TwinkleUploadResponse> uploadImage(@Part("effect") RequestBody effect,
                                                  @Part("watermark") RequestBody watermark,
                                                  @Part MultipartBody.Part file);

    /**
     * Retrofit URL-encodes taskId by default before inserting it into the path.
     */
    @GET("twinkle/v1/task/{task_id}")
    Observable<TwinkleQueryResponse> queryTaskResult(@Path("task_id") String taskId);

    @DELETE("twinkle/v1/task/{task_id}")
    Observable<TwinkleCancelResponse> cancelTask(@Path("task_id") String taskId);

}
