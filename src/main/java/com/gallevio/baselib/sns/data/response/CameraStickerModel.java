/*
 * Sticker package record filled by Gson from a response, with helpers that read its small and
 * large icon URLs from the nested Icons object. Its Parcelable side is paired with
 * CameraStickerModelCreator.
 */
package com.gallevio.baselib.sns.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class CameraStickerModel implements Parcelable
{
	@Expose
	@SerializedName("identifier")
	public String identifier;
	
	/**
	 * Plain int, so a missing "timeLimit" reads as 0.
	 */
	@Expose
	@SerializedName("timeLimit")
	public int timeLimit;
	
	@Expose
    @SerializedName("time_limit_background_color")
    public String time_limit_background_color;
	
	@Expose
	@SerializedName("path")
	public String path;
	
	@Expose
	@SerializedName("icons")
	public Icons icons;
	
	@Expose
	@SerializedName("pinned")
	public String pinned;
	
	@Expose
	@SerializedName("name")
	public HashMap<String, String> name;
	
	@Expose
	@SerializedName("author")
	public String author;
	
	@Expose
	@SerializedName("unlockType")
	public String unlockType;
	
	@Expose
	@SerializedName("endTime")
	public String endTime;
	
	/**
	 * Boxed, unlike hasVoice, so an absent key leaves null rather than 0.
	 */
	@Expose
	@SerializedName("is3D")
	public Integer is3D;
	
	@Expose
	@SerializedName("zip_size")
	public String zip_size;
	
	/**
	 * Filled from the JSON key "isVoice"; the field name differs from the key.
	 */
	@Expose
	@SerializedName("isVoice")
	public int hasVoice;
	
	@Expose
    @SerializedName("isDigFace")
    public Integer isDigFace;
	
	public String getLogoUrl(){
		// Throws NullPointerException when the response had no "icons" object; getBigLogoUrl does
		// the same.
		return icons.url_165;
	}
	
	public String getBigLogoUrl() {
		return icons.url_225;
	}


	// No fields are written; CREATOR returns an empty instance.
	@Override
	public void writeToParcel(Parcel out, int flags){}
	
	public CameraStickerModel(){}
	
	@Override
	public int describeContents()
	{
		// 0 reports that the contents hold no file descriptors.
		return 0;
	}
	
    public static final Parcelable.Creator<CameraStickerModel> CREATOR = new CameraStickerModelCreator();

	/**
	 * Holds the two icon URLs; getLogoUrl and getBigLogoUrl read its fields directly.
	 */
	class Icons
	{
		@Expose
		@SerializedName("url_165")
		String url_165;

		@Expose
		@SerializedName("url_225")
		String url_225;
	}
}
