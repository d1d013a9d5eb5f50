package com.cmcm.orion.picks.impl;

import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.utils.DeviceUtils;

final class MaterialLoader$4$1 implements AdCallback {
    final MaterialLoader$4 parent;

    MaterialLoader$4$1(MaterialLoader$4 anonymousClass4) {
        this.parent = anonymousClass4;
    }

    /**
     * A null material, or an action type 8 ad whose package is installed, fails with
     * APP_EXISTED_ERROR. Otherwise the media at webUrl is resolved.
     */
    @Override
    public final void onMaterialUrl(AdMaterial material, String webUrl) {
        if (material == null || (material.getActionType() == 8 && DeviceUtils.isAppInstalled(this.parent.context, this.parent.adData.getPkg()))) {
            MaterialLoader.notifyFail(this.parent.nativeAd, this.parent.callback, AdError.APP_EXISTED_ERROR);
        } else {
            MaterialLoader.resolveVastAd(this.parent.context, this.parent.nativeAd, webUrl, material, this.parent.callback, this.parent.params);
        }
    }

    /**
     * A dismissed parse is reported to callback as a failure with the same error.
     */
    @Override
    public final void onAdDismiss(AdError adError) {
        MaterialLoader.notifyFail(this.parent.nativeAd, this.parent.callback, adError);
    }
}
