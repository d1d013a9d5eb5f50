/*
 * Feed page payload: the posts, integers listed under "unfollowed", and a FeedInvalidPosts object
 * holding the invalid integers per section.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedPostInfoData extends SnsBaseData {

	@Expose
	@SerializedName("posts")
	private List<NewPostInfo> postInfos;

	/**
	 * Holds integers, not post objects, and is null when the key is absent.
	 */
	@Expose
	@SerializedName("unfollowed")
	private List<Integer> unfollowed;

	/**
	 * Null when the response has no "invalid" object; check before reading its lists.
	 */
	@Expose
	@SerializedName("invalid")
	private FeedInvalidPosts invalidPosts;

	public List<NewPostInfo> getPostInfos() {
		return postInfos;
	}

	public void setPostInfos(List<NewPostInfo> postInfos) {
		this.postInfos = postInfos;
	}

	public List<Integer> getUnfollowed() {
		return unfollowed;
	}

	public void setUnfollowed(List<Integer> unfollowed) {
		this.unfollowed = unfollowed;
	}

	public FeedInvalidPosts getInvalidPosts() {
		return invalidPosts;
	}

	public void setInvalidPosts(FeedInvalidPosts invalidPosts) {
		this.invalidPosts = invalidPosts;
	}
}
