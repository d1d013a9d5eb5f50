/*
 * Event with no data beyond the creation timestamp it inherits from BaseEvent.
 */
package com.gallevio.baselib.bus.event;

import com.gallevio.baselib.bus.BaseEvent;

public class SimpleEvent extends BaseEvent {

    public SimpleEvent() {
    }
}
