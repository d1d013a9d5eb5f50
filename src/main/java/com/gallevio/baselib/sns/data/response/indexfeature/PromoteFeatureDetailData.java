/*
 * Promotion card type codes on top of the inherited card data. The Activatable callbacks do
 * nothing, and getUniqueTag returns null.
 */
package com.gallevio.baselib.sns.data.response.indexfeature;

import android.view.View;

import com.gallevio.baselib.sns.ui.pager.item.Activatable;

public class PromoteFeatureDetailData extends IndexFeatureDetailDataBase implements Activatable {
    /**
     * Promotion type codes 1 to 6, a separate range from the FeatureCardHelper type codes, even
     * where the numbers overlap.
     */
    public static final int TYPE_AD = 1;
    public static final int TYPE_GOOGLE_PLAY = 2;               //google play
    public static final int TYPE_STORE_STICKER = 3;
    public static final int TYPE_STORE_POSTER = 4;
    public static final int TYPE_STORE_BACKGROUND = 5;
    public static final int TYPE_CAMERA_FILTER = 6;

    @Override
    public void setActive(View page, int index) {

    }

    @Override
    public void deactivate(View page, int index) {

    }

    @Override
    public void onVisible(boolean visible) {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public String getUniqueTag() {
        return null;
    }
}
