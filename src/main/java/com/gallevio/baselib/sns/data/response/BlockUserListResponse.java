/*
 * Response wrapper whose data field is filled from the JSON "data" key; getData returns null when
 * that key is absent.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockUserListResponse extends SnsBaseResponse{
	@Expose
	@SerializedName("data")
	private BlockedUserList data;

	public BlockedUserList getData() {
		return data;
	}

	public void setData(BlockedUserList data) {
		this.data = data;
	}

}
