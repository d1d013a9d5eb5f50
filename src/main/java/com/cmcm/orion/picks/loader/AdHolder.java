package com.cmcm.orion.picks.loader;

import android.content.Context;
import android.content.ContextWrapper;

/** The context that a click on an ad opens its target from. */
public final class AdHolder extends ContextWrapper {

    public AdHolder(Context base) {
        super(base);
    }
}
