/*
 * Holds the promoted features from the "promotedFeature" key; with only a getter, the list is set
 * by Gson and stays null when the key is missing.
 */
package com.gallevio.baselib.sns.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallevio.baselib.sns.data.response.indexfeature.PromoteFeature;

import java.util.List;

public class IndexFeatureData
{
	@Expose
	@SerializedName("promotedFeature")
	private List<PromoteFeature> promoteFeatureList = null;

	public List<PromoteFeature> getPromoteFeatureList()
	{
		return promoteFeatureList;
	}
}
