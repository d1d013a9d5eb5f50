/*
 * Single sticker entry; its int identifier is what CameraStickerGroup compares when finding a
 * tab's maximum.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraStickerMember
{
    @Expose
    @SerializedName("identifier")
    public int identifier;
    
    public CameraStickerMember(){};
    
}
