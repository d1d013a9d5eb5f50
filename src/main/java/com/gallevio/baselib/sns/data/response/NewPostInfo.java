package com.gallevio.baselib.sns.data.response;

/**
 * One post of a feed, a challenge or a feature list.
 */
public class NewPostInfo {
}
