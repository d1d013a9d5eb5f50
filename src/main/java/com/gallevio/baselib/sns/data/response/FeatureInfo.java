/*
 * One topic section with a raw topic, a displayTopic string and its posts from the "data" key. As
 * a BaseInfo, its getType returns TYPE_FEATURE (2), letting code holding BaseInfo items tell it
 * apart from TYPE_CHALLENGE ones.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeatureInfo extends BaseInfo{
    @Expose
    @SerializedName("topic")
    private String topic;

    @Expose
    @SerializedName("displayTopic")
    private String displayTopic;

    @Expose
    @SerializedName("data")
    private List<NewPostInfo> postInfoList;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getDisplayTopic() {
        return displayTopic;
    }

    public void setDisplayTopic(String displayTopic) {
        this.displayTopic = displayTopic;
    }

    public List<NewPostInfo> getPostInfoList() {
        return postInfoList;
    }

    public void setPostInfoList(List<NewPostInfo> postInfoList) {
        this.postInfoList = postInfoList;
    }

    /**
     * Fixed by the class, not read from JSON.
     */
    @Override
    public byte getType() {
        return TYPE_FEATURE;
    }
}
