package com.gallevio.cloudlib.sns.api.service;

import b.ak;
import b.as;

import com.gallevio.cloudlib.sns.api.response.TwinkleCancelResponse;
import com.gallevio.cloudlib.sns.api.response.TwinkleQueryResponse;
import com.gallevio.cloudlib.sns.api.response.TwinkleUploadResponse;

import d.c.b_2;
import d.c.f;
import d.c.l;
import d.c.o;
import d.c.q;
import d.c.s;

import rx.Observable;

/**
 * Query and cancel share one task path. Only the HTTP method differs.
 */
public interface TwinkleService {

    /**
     * The upload uses v2 while query and cancel stay on v1. Changing one path does not move the
     * others.
     */
    @l
    @o(a = "twinkle/v2/image")
    Observable<TwinkleUploadResponse> uploadImage(@q(a = "effect") as effect,
                                                  @q(a = "watermark") as watermark,
                                                  @q ak file);

    @f(a = "twinkle/v1/task/{task_id}")
    Observable<TwinkleQueryResponse> queryTaskResult(@s(a = "task_id") String taskId);

    @b_2(a = "twinkle/v1/task/{task_id}")
    Observable<TwinkleCancelResponse> cancelTask(@s(a = "task_id") String taskId);

}
