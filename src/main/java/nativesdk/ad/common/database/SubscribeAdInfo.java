/*
 * Mutable, serializable record for one subscription ad; its fields carry the same kinds of values
 * as the subscribe_adinfos columns in AdDatabase.
 */
package nativesdk.ad.common.database;

import java.io.Serializable;

public final class SubscribeAdInfo implements Serializable, Cloneable
{
    public String campaignId;
    public String title;
    public String description;
    public String clickUrl;
    public String impressionUrl;
    public String noticeUrl;
    public long cacheTime;
    public String carrier;
    public String kpi;
    public String incent;
    public String countries;
    public String imageUrl;

    /**
     * super.clone makes a shallow field copy, which is enough here because every field is a String
     * or a long. Any failure is printed and swallowed, so the caller gets null rather than an
     * exception, despite the throws clause.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        SubscribeAdInfo cloned = null;
        try
        {
            cloned = (SubscribeAdInfo) super.clone();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return cloned;
    }

    @Override
    public String toString() {
        return "SubscribeAdInfo{" +
                "campaignid='" + campaignId + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", clkurl='" + clickUrl + '\'' +
                ", noticeUrl='" + noticeUrl + '\'' +
                ", cacheTime='" + cacheTime + '\'' +
                ", carrier='" + carrier + '\'' +
                ", kpi='" + kpi + '\'' +
                ", incent='" + incent + '\'' +
                ", countries='" + countries + '\'' +
                ", imageurl='" + imageUrl + '\'' +
                ", type='" + 16843169 + '\'' +
                '}';
    }
}
