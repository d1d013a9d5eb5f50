/*
 * Response wrapper parsing the "data" key into FeatureData; getData returns null when it is
 * absent.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureResponse extends SnsBaseResponse {
    @Expose
    @SerializedName("data")
    private FeatureData data;

    public FeatureData getData() {
        return data;
    }

    public void setData(FeatureData data) {
        this.data = data;
    }
}
