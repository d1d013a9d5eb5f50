/*
 * Response carrying a list of Commentlist entries under "data"; the list is null when the key is
 * absent, so check before iterating.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentListResponse extends SnsBaseResponse
{
	@Expose
	@SerializedName("data")
	private List<Commentlist> data;
	
	public List<Commentlist> getData()
	{
		return data;
	}
	public void setData(List<Commentlist> data)
	{
		this.data = data;
	}

}
