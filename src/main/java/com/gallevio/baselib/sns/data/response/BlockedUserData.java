package com.gallevio.baselib.sns.data.response;

/**
 * The "data" of the reply to blocking a user.
 */
public class BlockedUserData {
}
