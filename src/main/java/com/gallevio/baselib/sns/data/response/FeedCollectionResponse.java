/*
 * Response wrapper whose "data" key becomes a FeedCollectionData with the followed and recommended
 * sections.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedCollectionResponse extends SnsBaseResponse
{
	@Expose
	@SerializedName("data")
	private FeedCollectionData data;

	public FeedCollectionResponse()
	{
		
	}

	public FeedCollectionData getData()
	{
		return data;
	}

	public void setData(FeedCollectionData data)
	{
		this.data = data;
	}
	
	
}
