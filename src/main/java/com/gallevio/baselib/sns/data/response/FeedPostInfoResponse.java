/*
 * Response wrapper parsing the "data" key into FeedPostInfoData; getData returns null when absent.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedPostInfoResponse extends SnsBaseResponse {
	@Expose
	@SerializedName("data")
	private FeedPostInfoData data;

	public FeedPostInfoResponse() {
	}

	public FeedPostInfoData getData() {
		return data;
	}

	public void setData(FeedPostInfoData data) {
		this.data = data;
	}
}
