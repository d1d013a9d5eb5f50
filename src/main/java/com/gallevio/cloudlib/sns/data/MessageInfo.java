/*
 * Holds one message as public fields, with a toString that lists them for logging.
 */
package com.gallevio.cloudlib.sns.data;

import com.gallevio.baselib.sns.data.UserInfo;

public final class MessageInfo
{
    public MessageType type;
    public int pid;
    public long time;
    public String content;
    public UserInfo userInfo;

    public final String toString()
    {
        String s = "MessageInfo:{";
        s = s + "type=" + type;
        s = s + ", pid=" + pid;
        s = s + ", time=" + time;
        s = s + ", content=" + content;
        // userInfo must be set before toString runs, because its nickname is read directly.
        s = s + ", userInfo.nickname=" + userInfo.nickname;
        s = s + "}";
        return s;
    }

    public MessageInfo()
    {
    }
}
