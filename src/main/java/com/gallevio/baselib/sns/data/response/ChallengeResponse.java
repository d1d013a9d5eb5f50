/*
 * Response whose "data" key is parsed into a ChallengeList; getData returns null when the server
 * omits it.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChallengeResponse extends SnsBaseResponse
{
	@Expose
	@SerializedName("data")
	private ChallengeList data;
	
	
	public ChallengeList getData()
	{
		return data;
	}
	
	public void setData(ChallengeList data)
	{
		this.data = data;
	}

}
