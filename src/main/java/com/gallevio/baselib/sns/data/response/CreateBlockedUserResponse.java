/*
 * Response wrapper that parses the "data" key into a single BlockedUserData, null when absent.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateBlockedUserResponse extends SnsBaseResponse {
	@Expose
	@SerializedName("data")
	private BlockedUserData data;

	public BlockedUserData getData() {
		return data;
	}

	public void setData(BlockedUserData data) {
		this.data = data;
	}

}
