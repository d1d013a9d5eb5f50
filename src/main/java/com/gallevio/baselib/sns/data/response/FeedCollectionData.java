/*
 * Feed payload combining two sections, followed posts under "followPost" and recommended posts
 * under "recommendPost". Either may be null when the server omits it, since the constructor sets
 * nothing.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedCollectionData extends SnsBaseData
{
	@Expose
	@SerializedName("followPost")
	private FollowingPosts followPost;

	@Expose
	@SerializedName("recommendPost")
	private RecommendPost  recommendPost;

	public FeedCollectionData()
	{
		
	}

	public FollowingPosts getFollowPost()
	{
		return followPost;
	}

	public void setFollowPost(FollowingPosts followPost)
	{
		this.followPost = followPost;
	}

	public RecommendPost getRecommendPost()
	{
		return recommendPost;
	}

	public void setRecommendPost(RecommendPost recommendPost)
	{
		this.recommendPost = recommendPost;
	}
	
	

}
