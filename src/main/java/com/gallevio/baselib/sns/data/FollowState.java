package com.gallevio.baselib.sns.data;

/**
 * Whether the signed-in user follows another user; stored as a JSON boolean (FOLLOW_YES is true).
 */
public enum FollowState {
    FOLLOW_YES,
    FOLLOW_NO
}
