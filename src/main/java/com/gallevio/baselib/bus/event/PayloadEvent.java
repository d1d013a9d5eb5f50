/*
 * Empty event type; unlike SimpleEvent it does not extend BaseEvent, so it carries no timestamp.
 */
package com.gallevio.baselib.bus.event;

public class PayloadEvent {

    public PayloadEvent() {
    }

}
