/*
 * Receives one log event as a type string plus an integer id, as forwarded by LogDispatcher.
 */
package com.gallevio.cloudlib.sns.logging;

public interface LogListener
{
    public abstract void log(String type, int id);
}
