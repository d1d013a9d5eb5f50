package com.gallevio.photogrid.store.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.photogrid.resources.ResourceHelper;

import editor.collage.camera.photo.pic.loipo.R;

/**
 * A store row of a face sticker: its icon, its name and its button.
 */
public class PrankStickerViewHolder extends StoreViewHolder {

    private ImageView icon;
    private TextView nameView;

    public PrankStickerViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initViews(View view) {
        icon = (ImageView) findView(R.id.store_item_banner);
        nameView = (TextView) findView(R.id.store_item_name);
    }

    @Override
    public void bind(BaseResourcesInfo data, String url, View.OnClickListener listener) {
        nameView.setText(ResourceHelper.getDisplayName(data));
        loadImage(icon, url);
        bindActions(data, listener);
    }
}
