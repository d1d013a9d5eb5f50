package com.gallevio.baselib.sns.data;

/**
 * The signed-in user's profile as stored in the file "sns_profile": the user, the session token
 * and how many seconds after the user's activeTime the profile is to be fetched again.
 */
public class ProfileInfo {
    public UserInfo selfInfo;
    public String token;
    public long ttl;
}
