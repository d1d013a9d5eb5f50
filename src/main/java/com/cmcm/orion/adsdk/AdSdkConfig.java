package com.cmcm.orion.adsdk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The SDK's settings: the show types of the HTML banners it can show. */
public final class AdSdkConfig {
    public static final Set<Integer> settings = new HashSet<>(Arrays.asList(70005, 70006, 70007, 70009, 70010));

    private AdSdkConfig() {
    }
}
