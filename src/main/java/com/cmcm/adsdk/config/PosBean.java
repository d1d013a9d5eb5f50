package com.cmcm.adsdk.config;

/**
 * One ad network of a placement: the network's key (e.g. "mp"), the placement it serves, its
 * weight among the placement's networks, the ad type and the network's own unit id. Beans sort
 * heaviest first.
 */
public class PosBean implements Comparable<PosBean> {
    public int weight;
    private final String name;
    private final String placeid;
    private final int adtype;
    private final String parameter;

    public PosBean(String name, String placeid, int weight, int adtype, String parameter) {
        this.name = name;
        this.placeid = placeid;
        this.weight = weight;
        this.adtype = adtype;
        this.parameter = parameter;
    }

    public String getAdName() {
        return name;
    }

    /** The network's unit id for this placement. */
    public String getParameter() {
        return parameter;
    }

    @Override
    public int compareTo(PosBean other) {
        return Integer.compare(other.weight, weight);
    }
}
