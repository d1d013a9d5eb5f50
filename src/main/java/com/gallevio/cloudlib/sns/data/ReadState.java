/*
 * Defines the two read-state codes: 1 for read and 2 for unread, matching the values
 * PrivateMessageInfo restores.
 */
package com.gallevio.cloudlib.sns.data;

public final class ReadState
{

    public static final int STATE_READ = 1;
    public static final int STATE_UNREAD = 2;
    private static final int VALUES[] = {
        STATE_READ, STATE_UNREAD
    };

    protected ReadState()
    {
    }

}
