/*
 * Response wrapper whose "data" object becomes a DeepLinkPostInfoData holding the focused post and
 * its accompanying list.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeepLinkPostInfoResponse extends SnsBaseResponse{
	@Expose
	@SerializedName("data")
	private DeepLinkPostInfoData data;
	
	
	public DeepLinkPostInfoResponse() {
	}

	public DeepLinkPostInfoData getData() {
		return data;
	}

	public void setData(DeepLinkPostInfoData data) {
		this.data = data;
	}
}
