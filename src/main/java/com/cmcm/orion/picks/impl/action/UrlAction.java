package com.cmcm.orion.picks.impl.action;

import android.net.Uri;

/** Links of the SDK's own schemes that ads may carry. */
public enum UrlAction {
    /** orionnativebrowser://navigate?url=...: open the inner url in the SDK's browser. */
    OPEN_NATIVE_BROWSER("orionnativebrowser");

    private final String scheme;

    UrlAction(String scheme) {
        this.scheme = scheme;
    }

    public boolean matches(Uri uri) {
        return uri != null && scheme.equalsIgnoreCase(uri.getScheme());
    }
}
