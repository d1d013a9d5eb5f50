package com.gallevio.baselib.sns.data;

/**
 * An SNS user as the profile and messages carry it. activeTime is in seconds.
 */
public class UserInfo {
    public long uid;
    public long activeTime;
    public String nickname;
    public FollowState followState;
}
