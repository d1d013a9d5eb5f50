package com.gallevio.baselib.common;

import java.util.Locale;

/**
 * The locale the app's resources are shown in.
 */
public final class AppLocale {

    private AppLocale() {
    }

    public static Locale getLocale() {
        return AppContext.getContext().getResources().getConfiguration().locale;
    }
}
