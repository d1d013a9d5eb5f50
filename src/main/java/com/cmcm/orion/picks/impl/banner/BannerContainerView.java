package com.cmcm.orion.picks.impl.banner;

import android.content.Context;
import android.widget.FrameLayout;

/** The frame of an HTML banner whose page handles its own clicks (extension "1"). */
public class BannerContainerView extends FrameLayout {

    public BannerContainerView(Context context) {
        super(context);
    }
}
