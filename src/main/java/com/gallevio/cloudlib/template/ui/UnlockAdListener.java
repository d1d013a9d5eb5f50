/*
 * Reports a rewarded ad's load, click and close as AdMaterialEvent calls for one item, and brings
 * the hidden unlock dialog back when the ad closes. The dialog is held through a WeakReference so
 * the pending ad callback does not keep the fragment alive.
 */
package com.gallevio.cloudlib.template.ui;

import android.text.TextUtils;

import com.gallevio.ad.reward.RewardAdListener;
import com.gallevio.ad.reward.RewardAdManager;
import com.gallevio.baselib.gridlite.AdMaterialEvent;

import java.lang.ref.WeakReference;

final class UnlockAdListener implements RewardAdListener {

    WeakReference<TemplateUnlockDialog> dialogRef;
    private String itemId;
    private byte type;

    public UnlockAdListener(TemplateUnlockDialog dialog, byte type, String id) {
        this.dialogRef = new WeakReference(dialog);
        this.type = 9;
        this.itemId = id;
    }

    @Override
    public final void onAdLoaded(String unitId) {
        // Events are sent only for a non-empty unit id.
        if(!TextUtils.isEmpty(unitId)) {
            AdMaterialEvent.send((byte)1, unitId, RewardAdManager.getInstance().getAdSourceName(unitId, "poster"), this.type, (byte)2, this.itemId);
        }

    }

    @Override
    public final void onAdClicked(String unitId) {
        if(!TextUtils.isEmpty(unitId)) {
            AdMaterialEvent.send((byte)3, unitId, RewardAdManager.getInstance().getAdSourceName(unitId, "poster"), this.type, (byte)2, this.itemId);
        }

    }

    @Override
    public final void onAdClosed(String unitId) {
        TemplateUnlockDialog dialog = (TemplateUnlockDialog)this.dialogRef.get();
        // When the dialog was collected or is inactive, the close is ignored entirely, including
        // its event.
        if(dialog != null && !dialog.isInactive()) {
            if(dialog.getDialog() != null) {
                dialog.getDialog().show();
            }

            if(!TextUtils.isEmpty(unitId)) {
                AdMaterialEvent.send((byte)4, unitId, RewardAdManager.getInstance().getAdSourceName(unitId, "poster"), this.type, (byte)2, this.itemId);
            }
        }

    }
}
