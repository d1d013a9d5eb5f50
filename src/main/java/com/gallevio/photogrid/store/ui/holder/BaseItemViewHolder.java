package com.gallevio.photogrid.store.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevio.baselib.resources.BaseResourcesInfo;

import editor.collage.camera.photo.pic.loipo.R;

/**
 * A store row with a banner across the row, the item's name and its button.
 */
public class BaseItemViewHolder extends StoreViewHolder {

    private ImageView banner;
    private TextView nameView;

    public BaseItemViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initViews(View view) {
        banner = (ImageView) findView(R.id.store_item_banner);
        nameView = (TextView) findView(R.id.store_item_name);
    }

    public final void setName(String name) {
        nameView.setText(name);
    }

    /**
     * The banner spans {@code width}; its height is {@code itemWidth}.
     */
    public final void setBannerSize(int width, int itemWidth) {
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.width = width;
        params.height = itemWidth;
        banner.setLayoutParams(params);
    }

    @Override
    public void bind(BaseResourcesInfo data, String url, View.OnClickListener listener) {
        loadImage(banner, url);
        bindActions(data, listener);
    }
}
