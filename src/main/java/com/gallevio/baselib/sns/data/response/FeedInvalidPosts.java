/*
 * Two lists of integers from the "follow" and "recommend" keys, listed under "invalid" in
 * FeedPostInfoData for each feed section.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedInvalidPosts {
    /**
     * Elements are boxed Integer, so a JSON null entry is kept as null and unboxing it throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("follow")
    private List<Integer> invalidInFollow;

    @Expose
    @SerializedName("recommend")
    private List<Integer> invalidInRecommend;

    public List<Integer> getInvalidInFollow() {
        return invalidInFollow;
    }

    public void setInvalidInFollow(List<Integer> invalidInFollow) {
        this.invalidInFollow = invalidInFollow;
    }

    public List<Integer> getInvalidInRecommend() {
        return invalidInRecommend;
    }

    public void setInvalidInRecommend(List<Integer> invalidInRecommend) {
        this.invalidInRecommend = invalidInRecommend;
    }
}
