package com.cmcm.orion.utils.internal.gaid;

/**
 * The advertising id that requests and reports carry. It is read from Google Play services'
 * identifier service (as com.cmcm.utils.advertising.AdvertisingIdHelper does), which this build
 * does not have: the id is empty, as on a device without Play services.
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
