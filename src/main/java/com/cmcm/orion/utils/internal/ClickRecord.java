/*
 * Serializable entry pairing an ad with its package name and a millisecond time; clicked marks it
 * resolved, so the cache's next save drops it.
 */
package com.cmcm.orion.utils.internal;

import com.cmcm.orion.picks.loader.model.AdData;

import java.io.Serializable;

final class ClickRecord implements Serializable {
    public AdData ad;
    public String packageName;
    public boolean clicked;
    public long time;

    public ClickRecord(AdData ad, String packageName, long time) {
        this.ad = ad;
        this.packageName = packageName;
        this.time = time;
        this.clicked = false;
    }
}
