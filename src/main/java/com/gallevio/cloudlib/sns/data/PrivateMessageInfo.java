/*
 * Carries a private message as public fields and makes it Parcelable. writeToParcel and the Parcel
 * constructor must read and write fields in the same order. The read state shrinks to a single
 * flag on the way out and comes back as 1 or 2.
 */
package com.gallevio.cloudlib.sns.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivateMessageInfo
    implements Parcelable
{

    public PrivateMessageInfo()
    {
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The write order here (msgId, fromUid, toUid, msgType, content, read flag, sendTime,
     * expireTime) must match the reads in the Parcel constructor exactly. Any reordering shifts
     * every later field.
     */
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeLong(msgId);
        out.writeLong(fromUid);
        out.writeLong(toUid);
        out.writeInt(msgType);
        out.writeString(content);
        // Only readState 1 is written as 1, and every other value is written as 0.
        out.writeInt(readState != 1 ? 0 : 1);
        out.writeLong(sendTime);
        out.writeLong(expireTime);
    }

    protected PrivateMessageInfo(Parcel in)
    {
        msgId = in.readLong();
        fromUid = in.readLong();
        toUid = in.readLong();
        msgType = in.readInt();
        content = in.readString();
        // Only a 1 reads back as 1, and anything else becomes 2. For example, readState 0 is
        // written as 0 and restored as 2.
        readState = in.readInt() != 1 ? 2 : 1;
        sendTime = in.readLong();
        expireTime = in.readLong();
    }

    public static final android.os.Parcelable.Creator<com.gallevio.cloudlib.sns.data.PrivateMessageInfo> CREATOR = new android.os.Parcelable.Creator<PrivateMessageInfo>() {

        public PrivateMessageInfo createFromParcel(Parcel in)
        {
            return new PrivateMessageInfo(in);
        }

        public PrivateMessageInfo[] newArray(int size)
        {
            return new PrivateMessageInfo[size];
        }

    };
    public long msgId;
    public long fromUid;
    public long toUid;
    public int msgType;
    public String content;
    public int readState;
    public long sendTime;
    public long expireTime;

}
