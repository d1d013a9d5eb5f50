package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base of the SNS server's replies: every reply carries a result code, 0 for success.
 */
public class SnsBaseResponse {
    @Expose
    @SerializedName("code")
    private int code;

    public int getCode() {
        return code;
    }
}
