package com.cmcm.orion.utils.internal.gaid;

/**
 * The advertising id that requests and reports carry. Google Play services' identifier service
 * is not part of this app's build, so no id can be read and the id is empty, as the ad servers
 * take it from a device without Play services.
 */
public final class GaidProvider {
    private static final GaidProvider INSTANCE = new GaidProvider();

    private GaidProvider() {
    }

    public static GaidProvider getInstance() {
        return INSTANCE;
    }

    public String getGaid() {
        return "";
    }
}
