/*
 * Gson-bound data for a challenge page: banner URL, hashtag, rule text, two post lists from the
 * "top" and "recent" keys, and a link name and URL. Getters and setters read and write the fields
 * with no copying or checks, so callers receive and hand over the very same list objects.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChallengeList extends SnsBaseData
{
	@Expose
	@SerializedName("banner")
	private String bannerUrl;

	@Expose
	@SerializedName("hashtag")
	private String hashTag;

	@Expose
	@SerializedName("rule")
	private String rule;

	/**
	 * Null when the key is absent, which differs from an empty list; callers that iterate need a
	 * null check. The same holds for recentPostInfo.
	 */
	@Expose
	@SerializedName("top")
	private List<NewPostInfo> topPostInfo;

	@Expose
	@SerializedName("recent")
	private List<NewPostInfo> recentPostInfo;

    /**
     * Either link field may be null independently of the other.
     */
    @Expose
    @SerializedName("link_name")
    private String linkName;

    @Expose 
    @SerializedName("link_url")
    private String linkUrl;
	public String getBannerUrl()
	{
		return bannerUrl;
	}

	public void setBannerUrl(String bannerUrl)
	{
		this.bannerUrl = bannerUrl;
	}

	public String getHashTag()
	{
		return hashTag;
	}

	public void setHashTag(String hashTag)
	{
		this.hashTag = hashTag;
	}

	public String getRule()
	{
		return rule;
	}

	public void setRule(String rule)
	{
		this.rule = rule;
	}

	public List<NewPostInfo> getTopPostInfo()
	{
		return topPostInfo;
	}

	/**
	 * Stores the passed list itself, so later changes made by the caller show through
	 * getTopPostInfo.
	 */
	public void setTopPostInfo(List<NewPostInfo> topPostInfo)
	{
		this.topPostInfo = topPostInfo;
	}

	public List<NewPostInfo> getRecentPostInfo()
	{
		return recentPostInfo;
	}

	public void setRecentPostInfo(List<NewPostInfo> recentPostInfo)
	{
		this.recentPostInfo = recentPostInfo;
	}

    public String getLinkName()
    {
        return linkName;
    }

    public void setLinkName(String linkName)
    {
        this.linkName = linkName;
    }

    public String getLinkUrl()
    {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl)
    {
        this.linkUrl = linkUrl;
    }
}
