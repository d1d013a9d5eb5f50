/*
 * Sticker payload parsed from a response body: the tab groups from "tab", the sticker packages
 * from "packages", and a modifyTime string kept as sent.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CameraStickerDataResponse extends SnsBaseResponse
{
    @SerializedName("tab")
    public List<CameraStickerGroup> cameraStickerGroupList;
    
    @SerializedName("packages")
    public List<CameraStickerModel> cameraStickerModelList;

    @SerializedName("modifyTime")
    public String modifyTime;
}
