package com.gallevio.baselib.sns.data.response;

/**
 * A challenge entry of the feature list.
 */
public class ChallengeInfo extends BaseInfo {
    @Override
    public byte getType() {
        return TYPE_CHALLENGE;
    }
}
