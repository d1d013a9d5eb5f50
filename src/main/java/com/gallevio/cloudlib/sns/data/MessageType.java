/*
 * Lists the message kinds, and each constant carries its own string value.
 */
package com.gallevio.cloudlib.sns.data;

public enum MessageType
{
    LIKE("like"),
    FOLLOW("attion"),
    COMMENT("comment"),
    MENTION("mention"),
    CMENTION("cmention"),
    ADMINPUSH("adminPush"),
    ALSOCOMMENT("alsocomment");
    
    private String value;
    
    private MessageType(String value)
    {
    	this.value = value;
    }
    
    /**
     * getValue returns that stored string, not name(); for FOLLOW the two differ ("attion" versus
     * "FOLLOW").
     */
    public String getValue()
    {
    	return value;
    }
}
