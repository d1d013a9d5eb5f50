/*
 * Top-level sticker response nesting the tabs and packages under the JSON "data" key.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraStickerResponse extends SnsBaseResponse
{
	@Expose
	@SerializedName("data")
	public CameraStickerDataResponse dataResponse;
}
