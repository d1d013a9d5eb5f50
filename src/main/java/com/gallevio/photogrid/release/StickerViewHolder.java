package com.gallevio.photogrid.release;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The views of one row of the sticker side list.
 */
final class StickerViewHolder {
    ImageView iconView;
    ImageView stateView;
    ImageView adView;
    ImageView newIconView;
    LinearLayout freeCropRoot;
    View selectedState;
}
