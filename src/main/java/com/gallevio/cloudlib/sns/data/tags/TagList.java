/*
 * Fills a list of TagInfo from a JSON response whose "data" array holds one object per tag.
 * injectFromJson walks that array, turns each non-null object into a TagInfo through getTagInfo,
 * and adds it unless its redirect type is 4. getTagInfo copies the flat fields and, when present,
 * builds a FeedItem from the nested "redirectInfo" object. A missing, empty or non-array "data"
 * leaves the list unchanged. Entries are appended, so calling this twice on the same list keeps
 * the earlier tags.
 */
package com.gallevio.cloudlib.sns.data.tags;

import android.graphics.Color;

import com.gallevio.baselib.common.AppSession;
import com.gallevio.baselib.sns.data.JsonInjectable;
import com.gallevio.cloudlib.sns.activity.FeedItem;
import com.gallevio.cloudlib.sns.data.TagInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagList extends ArrayList<TagInfo> implements JsonInjectable
{

    public TagList()
    {
    }

    public void injectFromJson(JSONObject data, boolean fromCache)
        throws JSONException
    {
        JSONArray ary = data.optJSONArray("data");
        if (ary != null && ary.length() > 0)
        {
            for (int i = 0; i < ary.length(); i++)
            {
                JSONObject jo = ary.optJSONObject(i);
                if (jo != null)
                {
					// getTagInfo never returns null here, because jo was checked just above.
					TagInfo tagInfo = TagList.getTagInfo(jo);
					
					// tags with redirect type 4 are skipped
					if (tagInfo.redirect != 4)
						add(tagInfo);
                }
            }
        }
    }
    
    /**
     * Missing keys fall back to defaults: optInt gives 0, optString gives "" unless a fallback is
     * passed, and the AppSession helpers take an explicit fallback.
     */
    private static TagInfo getTagInfo(JSONObject jo)
    {
        if (jo == null)
            return null;
    	TagInfo tagInfo = new TagInfo();
        tagInfo.tagId = jo.optInt("tid");
        tagInfo.tagName = jo.optString("tagname");
        tagInfo.tagName2 = jo.optString("tagname2");
        tagInfo.picUrl = jo.optString("picUrl");
        tagInfo.picUrl2 = jo.optString("picUrl2");
        tagInfo.videoUrl = jo.optString("videoUrl");
        tagInfo.position = jo.optInt("position");
        tagInfo.templateId = AppSession.optLong(jo, "templateID", 0L);
        tagInfo.buttonTemplateType = AppSession.optInt(jo, "button_template_type", 0);
        tagInfo.createTime = AppSession.optLong(jo, "createTime", 0L);
        tagInfo.startTime = AppSession.optLong(jo, "startTime", 0L);
        tagInfo.endTime = AppSession.optLong(jo, "endTime", 0L);
        // Without a "tagColor" key the color is red. A present but unparsable string makes
        // Color.parseColor throw IllegalArgumentException, which stops the whole injection.
        tagInfo.tagColor = Color.parseColor(jo.optString("tagColor", "#ff0000"));
        tagInfo.redirect = jo.optInt("redirect", 0);
        FeedItem feedItem = null;
        JSONObject jsonRedirect = jo.optJSONObject("redirectInfo");
        if (jsonRedirect != null)
        {
            feedItem = new FeedItem();
            feedItem.position = jsonRedirect.optInt("position");
            // A missing type becomes -1, so only an explicit type 3 reads "template_id".
            feedItem.type = jsonRedirect.optInt("type", -1);
            if (feedItem.type == 3)
                feedItem.templateId = AppSession.optLong(jsonRedirect, "template_id", 0L);
            feedItem.buttonText = jsonRedirect.optString("btn_txt");
            feedItem.banner = jsonRedirect.optString("banner");
            feedItem.banner2 = jsonRedirect.optString("banner2");
            feedItem.content = jsonRedirect.optString("content");
            feedItem.name = jsonRedirect.optString("name");
            feedItem.id = AppSession.optLong(jsonRedirect, "id", 0L);
            feedItem.description = jsonRedirect.optString("description");
            feedItem.viewCount = jsonRedirect.optInt("view");
            feedItem.createAt = AppSession.optLong(jsonRedirect, "create_at", 0L);
            feedItem.expiration = AppSession.optLong(jsonRedirect, "expiration", 0L);
            feedItem.area = jsonRedirect.optString("area", "other");
            feedItem.buttonType = jsonRedirect.optString("button_type", null);
            if ("template".equals(feedItem.buttonType))
                feedItem.templateId = AppSession.optLong(jsonRedirect, "button_template_id", 0L);
            feedItem.tag = jsonRedirect.optString("tag", null);
        }
        // redirectInfo stays null when the tag has no "redirectInfo" object.
        tagInfo.redirectInfo = feedItem;
        tagInfo.buttonType = jo.optString("button_type", null);
        tagInfo.buttonName = jo.optString("button_name", "");
        return tagInfo;
    }
}
