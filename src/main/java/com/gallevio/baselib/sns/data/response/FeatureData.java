/*
 * Feature page payload with three lists, challenges, hashtag entries and features, plus an expiry
 * value and a cache key. The hashtag and feature lists share the FeatureInfo type, whose getType
 * reports TYPE_FEATURE, while challenges use ChallengeInfo.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeatureData extends SnsBaseData {
    @Expose
    @SerializedName("challenge")
    private List<ChallengeInfo> challengeInfo;

    /**
     * The JSON key is "hashtag" but elements are FeatureInfo, the same type as the feature list.
     */
    @Expose
    @SerializedName("hashtag")
    private List<FeatureInfo> hashTagInfo;

    @Expose
    @SerializedName("feature")
    private List<FeatureInfo> featureInfo;

    /**
     * Boxed, so a missing "expireTime" reads as null rather than 0; unboxing it into an int then
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("expireTime")
    private Integer expireTime;

    /**
     * Returned exactly as received; nothing here derives or validates it.
     */
    @Expose
    @SerializedName("cacheKey")
    private String cacheKey;
    public FeatureData() {

    }

    public List<ChallengeInfo> getChallengeInfo() {
        return challengeInfo;
    }

    public void setChallengeInfo(List<ChallengeInfo> list) {
        this.challengeInfo = list;
    }

    public List<FeatureInfo> getHashTagInfo() {
        return hashTagInfo;
    }

    public void setHashTagInfo(List<FeatureInfo> hashTagInfo) {
        this.hashTagInfo = hashTagInfo;
    }

    public List<FeatureInfo> getFeatureInfo() {
        return featureInfo;
    }

    public void setFeatureInfo(List<FeatureInfo> featureInfo) {
        this.featureInfo = featureInfo;
    }

    public Integer getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Integer expireTime) {
        this.expireTime = expireTime;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
