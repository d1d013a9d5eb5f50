package com.cmcm.orion.utils;

import java.util.Set;

/** Whether the SDK shows an ad's show type. */
public final class ShowTypeUtils {

    private ShowTypeUtils() {
    }

    public static boolean isSupported(Set<Integer> supported, int showType) {
        return supported != null && supported.contains(showType);
    }
}
