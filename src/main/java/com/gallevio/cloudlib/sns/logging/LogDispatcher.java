/*
 * Forwards log events to one replaceable LogListener, so callers can log without checking whether
 * a listener is set. Until setDelegate is called with a non-null listener, every call is silently
 * dropped.
 */
package com.gallevio.cloudlib.sns.logging;

public class LogDispatcher
    implements LogListener
{
    private static LogDispatcher instance;
    private LogListener delegate;

    public static LogDispatcher getInstance()
    {
        if (instance == null)
        {
            synchronized (LogDispatcher.class)
            {
                if (instance == null)
                    instance = new LogDispatcher();
            }
        }
        return instance;
    }

    /**
     * Passing null turns forwarding off again, and a new delegate replaces the old one.
     */
    public final void setDelegate(LogListener delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final void log(String type, int id)
    {
        if (hasDelegate())
            delegate.log(type, id);
    }

    /**
     * Sends a fixed event: type "SocialUser" with id 1.
     */
    public final void logSocialUser()
    {
        if (hasDelegate())
            delegate.log("SocialUser", 1);
    }

    private boolean hasDelegate()
    {
        return delegate != null;
    }
}
