/*
 * Gson-mapped promotion feature. Its JSON "data" array becomes a list of PromoteFeatureDetailData
 * items, and only a getter is provided for it.
 */
package com.gallevio.baselib.sns.data.response.indexfeature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoteFeature extends IndexFeatureBase {
    @SerializedName("data")
    @Expose
    private List<PromoteFeatureDetailData> promoteDetailDataList = null;

    public List<PromoteFeatureDetailData> getPromoteDetailDataList() {
        return promoteDetailDataList;
    }
}
