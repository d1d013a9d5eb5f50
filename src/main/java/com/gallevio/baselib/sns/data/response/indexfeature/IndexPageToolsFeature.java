/*
 * Gson-mapped index feature for the tools section. Its JSON "data" array becomes a list of
 * IndexPageToolsFeatureDetailData entries, next to the position, type and filter fields inherited
 * from IndexFeatureBase.
 */
package com.gallevio.baselib.sns.data.response.indexfeature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndexPageToolsFeature extends IndexFeatureBase {

    @SerializedName("data")
    @Expose
    private List<IndexPageToolsFeatureDetailData> indexPageToolsFeatureDetailDataList = null;

    public List<IndexPageToolsFeatureDetailData> getIndexPageToolsFeatureDetailDataList() {
        return indexPageToolsFeatureDetailDataList;
    }

    public void setIndexPageToolsFeatureDetailDataList(List<IndexPageToolsFeatureDetailData> indexPageToolsFeatureDetailDataList) {
        this.indexPageToolsFeatureDetailDataList = indexPageToolsFeatureDetailDataList;
    }
}
