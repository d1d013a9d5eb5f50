/*
 * Retrofit interface for facemixer image tasks: a multipart upload with effect and watermark parts
 * plus a file part, then a GET to query and a DELETE to cancel, both keyed by a task ID placed in
 * the path.
 */
package com.gallevio.cloudlib.sns.api.service;

import com.gallevio.cloudlib.sns.api.response.RoyalCancelResponse;
import com.gallevio.cloudlib.sns.api.response.RoyalQueryResponse;
import com.gallevio.cloudlib.sns.api.response.RoyalUploadResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

public interface RoyalFilterService {

    @Multipart
    @POST("facemixer/v1/image")
    Observable<RoyalUploadResponse> uploadImage(@Part("effect") RequestBody effect,
                                                @Part("watermark") RequestBody watermark,
                                                @Part MultipartBody.Part file);

    @GET("facemixer/v1/task/{task_id}")
    Observable<RoyalQueryResponse> queryTaskResult(@Path("task_id") String taskId);

    @DELETE("facemixer/v1/task/{task_id}")
    Observable<RoyalCancelResponse> cancelTask(@Path("task_id") String taskId);

}
