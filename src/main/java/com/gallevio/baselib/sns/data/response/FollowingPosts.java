package com.gallevio.baselib.sns.data.response;

/**
 * The posts of followed users in a feed collection.
 */
public class FollowingPosts {
}
