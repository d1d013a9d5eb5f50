package com.gallevio.baselib.sns.data.response;

/**
 * The recommended posts in a feed collection.
 */
public class RecommendPost {
}
