/*
 * Response wrapping IndexFeatureData under "data", whose toString serializes the whole object back
 * to JSON.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndexFeatureResponse extends SnsBaseResponse
{
	@Expose
	@SerializedName("data")
	private IndexFeatureData indexFeatureData;

	public IndexFeatureData getIndexFeatureData()
	{
		return indexFeatureData;
	}

	public void setIndexFeatureData(IndexFeatureData indexFeatureData)
	{
		this.indexFeatureData = indexFeatureData;
	}

	@Override
	public String toString()
	{
		// A default Gson, built anew on each call, ignores @Expose, includes fields inherited from
		// SnsBaseResponse, and omits null fields.
		return new Gson().toJson(this);
	}
}
