package com.cmcm.a.a;

/** Told the results of a native ad manager's loads. */
public interface e {
    void adLoaded();

    void adFailedToLoad(int errorCode);

    void adClicked(a_2 ad);
}
