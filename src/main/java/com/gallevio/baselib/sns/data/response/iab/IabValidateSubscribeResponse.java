/*
 * Gson-mapped reply to a subscription validation request; the JSON "data" value is kept as an
 * untyped Object, so any JSON shape binds to it.
 */
package com.gallevio.baselib.sns.data.response.iab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallevio.baselib.sns.data.response.SnsBaseResponse;

public class IabValidateSubscribeResponse extends SnsBaseResponse{
    @SerializedName("data")
    @Expose
    private Object data;
}
