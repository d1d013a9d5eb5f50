package com.gallevio.cloudlib.sns.api.service;

import b.ak;
import b.as;

import com.gallevio.cloudlib.sns.api.response.RoyalCancelResponse;
import com.gallevio.cloudlib.sns.api.response.RoyalQueryResponse;
import com.gallevio.cloudlib.sns.api.response.RoyalUploadResponse;

import d.c.b_2;
import d.c.f;
import d.c.l;
import d.c.o;
import d.c.q;
import d.c.s;

import rx.Observable;

/**
 * Query and cancel address the same task path. Only the HTTP method differs.
 */
public interface RoyalFilterService {

    /**
     * The upload sends effect, watermark and the file as a multipart request to the v1 image path.
     */
    @l
    @o(a = "facemixer/v1/image")
    Observable<RoyalUploadResponse> uploadImage(@q(a = "effect") as effect,
                                                @q(a = "watermark") as watermark,
                                                @q ak file);

    @f(a = "facemixer/v1/task/{task_id}")
    Observable<RoyalQueryResponse> queryTaskResult(@s(a = "task_id") String taskId);

    @b_2(a = "facemixer/v1/task/{task_id}")
    Observable<RoyalCancelResponse> cancelTask(@s(a = "task_id") String taskId);

}
