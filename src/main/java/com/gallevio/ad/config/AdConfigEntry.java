/*
 * Holds one placement's name, limit and weighted bean list. The list starts empty, not null.
 */
package com.gallevio.ad.config;

import com.cmcm.adsdk.config.PosBean;

import java.util.ArrayList;
import java.util.List;

public final class AdConfigEntry {
    public String name;
    public int limit;
    public List<PosBean> posBeans;

    public AdConfigEntry() {
        this.posBeans = new ArrayList();
    }

}
