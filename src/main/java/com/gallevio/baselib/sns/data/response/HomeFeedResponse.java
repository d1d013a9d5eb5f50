/*
 * Response wrapper whose "data" key becomes a HomeFeedData; getData returns null when absent.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeFeedResponse extends SnsBaseResponse
{
	/**
	 * Protected, so subclasses can read it without the getter.
	 */
	@Expose
	@SerializedName("data")
	protected HomeFeedData data;


	public HomeFeedResponse()
	{

	}

	public HomeFeedData getData()
	{
		return data;
	}

	public void setData(HomeFeedData data)
	{
		this.data = data;
	}
}
