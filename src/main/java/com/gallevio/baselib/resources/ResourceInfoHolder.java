/*
 * Bus event pairing a resource with a text string; the constructor stores both and the getters
 * return them unchanged.
 */
package com.gallevio.baselib.resources;

import com.gallevio.baselib.bus.BaseEvent;

public class ResourceInfoHolder extends BaseEvent {
    BaseResourcesInfo resource;
    String text;

    public ResourceInfoHolder(BaseResourcesInfo info, String text) {
        resource = info;
        this.text = text;
    }

    public final BaseResourcesInfo getResource() {
        return resource;
    }

    public final String getText() {
        return text;
    }
}
