package com.cmcm.a.a;

/** Told when a native ad's impression is logged. */
public interface ImpressionListener {
    void onLoggingImpression();
}
