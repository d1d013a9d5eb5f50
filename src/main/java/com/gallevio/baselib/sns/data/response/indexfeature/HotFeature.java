/*
 * Deprecated Gson-mapped index feature. Its JSON "data" array becomes a list of
 * HotFeatureDetailData cards, alongside the position, id, title, type and device-filter fields
 * inherited from IndexFeatureBase.
 */
package com.gallevio.baselib.sns.data.response.indexfeature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Deprecated
public class HotFeature extends IndexFeatureBase {
    /**
     * Stays null when the JSON has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<HotFeatureDetailData> hotFeatureDetailDataList = null;

    public List<HotFeatureDetailData> getHotFeatureDetailDataList() {
        return hotFeatureDetailDataList;
    }

    public void setHotFeatureDetailDataList(List<HotFeatureDetailData> hotFeatureDetailDataList) {
        this.hotFeatureDetailDataList = hotFeatureDetailDataList;
    }
}
