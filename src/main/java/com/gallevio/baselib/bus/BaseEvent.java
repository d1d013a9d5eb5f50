/*
 * Base class for bus events; each event records the time it was created, in milliseconds.
 */
package com.gallevio.baselib.bus;

public abstract class BaseEvent {
    public long timestamp = System.currentTimeMillis();
    public BaseEvent() {}
}
