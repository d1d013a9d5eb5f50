package com.gallevio.baselib.sns.data.response.indexfeature;

/**
 * One entry of a material card's "data" list.
 */
public class MaterialFeatureDetailData {
}
