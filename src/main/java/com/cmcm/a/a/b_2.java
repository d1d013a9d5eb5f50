package com.cmcm.a.a;

/** Told when a native ad is clicked. */
public interface b_2 {
    void onAdClick(a_2 ad);
}
