package com.gallevio.cloudlib.sns.data;

import com.gallevio.cloudlib.sns.activity.FeedItem;

/**
 * One tag of a TagList: its names, pictures and colour, the template it leads to, when it shows,
 * its button, and the feed entry it redirects to.
 */
public class TagInfo {
    public int tagId, position, buttonTemplateType, tagColor, redirect;
    public long templateId, createTime, startTime, endTime;
    public String tagName, tagName2, picUrl, picUrl2, videoUrl, buttonType, buttonName;
    public FeedItem redirectInfo;
}
