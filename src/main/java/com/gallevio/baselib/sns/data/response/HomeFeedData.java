/*
 * Home feed page holding its posts and a count sent by the server.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeFeedData extends SnsBaseData
{
	@Expose
	@SerializedName("posts")
	private List<NewPostInfo> postInfoList;

	/**
	 * Taken as sent rather than derived from postInfoList's size, so the two can differ; boxed, so
	 * an absent key leaves null.
	 */
	@Expose
	@SerializedName("count")
	private Integer count;

	public List<NewPostInfo> getPostInfoList()
	{
		return postInfoList;
	}

	public void setPostInfoList(List<NewPostInfo> postInfoList)
	{
		this.postInfoList = postInfoList;
	}

	public Integer getCount()
	{
		return count;
	}

	public void setCount(Integer count)
	{
		this.count = count;
	}

	public HomeFeedData()
	{

	}

}
