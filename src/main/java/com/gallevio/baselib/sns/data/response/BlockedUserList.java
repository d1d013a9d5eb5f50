package com.gallevio.baselib.sns.data.response;

/**
 * The "data" of the blocked-user list reply.
 */
public class BlockedUserList {
}
