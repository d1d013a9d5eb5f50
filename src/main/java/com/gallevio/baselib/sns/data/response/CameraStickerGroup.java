/*
 * Describes one sticker tab parsed from JSON and decides whether its red dot should show.
 * needShowRedDot compares the highest sticker identifier in the tab, found by getStickerMaxId,
 * with the highest identifier AppConfig has stored for this tab id. The dot shows when the server
 * flag is 1, the id is non-empty, and either nothing is stored (-1) or the tab holds a larger
 * identifier.
 */
package com.gallevio.baselib.sns.data.response;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallevio.baselib.pref.AppConfig;

import java.util.List;

public class CameraStickerGroup
{
	@Expose
	@SerializedName("id")
	public String id;

	@Expose
	@SerializedName("iconSelect")
	public String iconSelect;

	@Expose
	@SerializedName("iconDeselect")
	public String iconDeselect;
	
	@Expose
	@SerializedName("showRedDot")
	public Integer showRedDot;
    
    @Expose
    @SerializedName("packages")
    public List<CameraStickerMember> StickerList;
	
	
	public CameraStickerGroup(){}
	
	public boolean hasRedDot()
	{
	    // Boxed flag, so a missing "showRedDot" key stays null and counts as no dot.
	    return showRedDot != null && showRedDot == 1;
	}
    
    public List<CameraStickerMember> getStickerList()
    {
        return StickerList;
    }
    
    public int getStickerMaxId()
    {
        
        // Starting at -1 means a null list, an empty list or a list of only null members all
        // return -1.
        int sticker_id = -1;
        if(StickerList != null){
            int length = StickerList.size();
            int id = -1;
            CameraStickerMember d = null;
            for(int i = 0; i < length; i++){
                d = StickerList.get(i);
                if(d == null)
                    continue;
                id = d.identifier;
                sticker_id = id > sticker_id ? id : sticker_id;
            }
        }
        return sticker_id;
    }
    
    public boolean needShowRedDot()
    {
        boolean needshow_dot = false;
        if(showRedDot != null && showRedDot == 1 && !TextUtils.isEmpty(id)){
            // Integer.valueOf throws NumberFormatException when id is not a decimal integer.
            int sticker_id = AppConfig.getInstance().getWowTabClickMaxId(Integer.valueOf(id));
            // Example: stored 12 with a tab maximum of 15 gives true; a maximum of 12 gives false.
            if(sticker_id == -1 )
                needshow_dot = true;
            else
                needshow_dot = getStickerMaxId() > sticker_id ? true : false;
        }
        
        return needshow_dot;
    }
	
}
