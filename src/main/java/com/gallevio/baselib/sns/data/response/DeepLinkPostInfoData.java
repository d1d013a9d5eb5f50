/*
 * Post data for a deep link: one focused post from "focusPost" and a list of posts from "list".
 * Accessors store and return the same objects, and either may be null when its key is missing.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeepLinkPostInfoData extends SnsBaseData {
    @Expose
    @SerializedName("focusPost")
    private NewPostInfo deepLinkFocusInfo;
    
    @Expose
    @SerializedName("list")
    private List<NewPostInfo> deepLinkpostInfos;

    /**
     * Leaves both fields null until Gson or the setters fill them.
     */
    public DeepLinkPostInfoData() {
    }

	public NewPostInfo getDeepLinkFocusInfo() {
		return deepLinkFocusInfo;
	}

	public void setDeepLinkFocusInfo(NewPostInfo deepLinkFocusInfo) {
		this.deepLinkFocusInfo = deepLinkFocusInfo;
	}

	public List<NewPostInfo> getDeepLinkpostInfos() {
		return deepLinkpostInfos;
	}

	public void setDeepLinkpostInfos(List<NewPostInfo> deepLinkpostInfos) {
		this.deepLinkpostInfos = deepLinkpostInfos;
	}
}
