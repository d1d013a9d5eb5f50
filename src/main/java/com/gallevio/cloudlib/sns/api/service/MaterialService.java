package com.gallevio.cloudlib.sns.api.service;

import com.gallevio.baselib.sns.data.response.CameraStickerResponse;

import d.c.f;
import d.c.j;
import d.c.u;

import java.util.Map;

import rx.Observable;

public interface MaterialService {

    /**
     * ml=8 is fixed in the path. CameraStickerApi passes its header map first and its query map
     * second.
     */
    @f(a = "v1/wow?ml=8")
    Observable<CameraStickerResponse> getCameraStickerResponse(@j Map<String, String> heads,
                                                               @u Map<String, String> sortMap);

}
