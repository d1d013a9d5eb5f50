package com.gallevio.baselib.sns.data.response.indexfeature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields shared by the entries of an index-page card, filled by Gson. type takes the
 * FeatureCardHelper codes and is null when absent.
 */
public class IndexFeatureDetailDataBase {
    @SerializedName("type")
    @Expose
    private Integer type;

    @SerializedName("images")
    @Expose
    private List<String> images;

    @SerializedName("description")
    @Expose
    private String description;

    public Integer getType() {
        return type;
    }

    public List<String> getImages() {
        return images;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
