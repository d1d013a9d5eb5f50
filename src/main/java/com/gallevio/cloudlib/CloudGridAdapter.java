/*
 * Base grid adapter that recycles item views through GridItemHolder tags and loads each item's
 * image with Glide into a target the fragment builds. Subclasses supply the title and image
 * address for each position. setItemHeight changes the shared row layout and forces a rebind, so
 * getView applies the new height and the matching square decode size.
 */
package com.gallevio.cloudlib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.image.ImageLoadOptions;

/**
 * 列表适配器，负责加载列表项图像
 */
public abstract class CloudGridAdapter extends BaseAdapter {

    final BaseFragment fragment;

    /**
     * Row height in pixels; 0 means no fixed height and no decode size override.
     */
    protected int itemHeight = 0;
    protected AbsListView.LayoutParams layoutParams;
    protected LayoutInflater inflater = null;


    public CloudGridAdapter(BaseFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
    }


    /**
     * 生成列表项
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        GridItemHolder itemHolder;

        if (view == null) {
            // Inflated with no parent, so the layout's own root params are dropped and the
            // adapter's params must be set explicitly below.
            view = inflater.inflate(R.layout.cloudlib_grid_item, null);

            itemHolder = new GridItemHolder();
            itemHolder.title = (TextView) view.findViewById(R.id.imageTitle);
            itemHolder.image = (ImageView) view.findViewById(R.id.grid_image);
            view.setTag(itemHolder);
            view.setLayoutParams(this.layoutParams);
        } else {
            itemHolder = (GridItemHolder) view.getTag();
        }

        // 列表项高度
        if (view.getLayoutParams().height != itemHeight) {
            view.setLayoutParams(this.layoutParams);
        }

        itemHolder.title.setText(getImageTitle(position));

        DrawableRequestBuilder<String> request = Glide.with(AppContext.getContext())
                .load(getImageUrl(position))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(ImageLoadOptions.getDefault());

        // Only a positive height resizes the decode, and always to a square: itemHeight 200
        // requests a 200 by 200 image.
        if (itemHeight > 0) {
            request.override(itemHeight, itemHeight);
        }

        request.into(this.fragment.createImageTarget(itemHolder.image));

        return view;
    }


    /**
     * 获取列表图标地址
     *
     * @param position 位置
     */
    public abstract String getImageUrl(int position);

    /**
     * 获取标题
     *
     * @param position 位置
     */
    public abstract String getImageTitle(int position);


    /**
     * 更新列表项高度
     */
    public final void setItemHeight(int height) {
        // An unchanged height skips both the rebuild and the full refresh that
        // notifyDataSetChanged triggers.
        if (height != this.itemHeight) {
            this.itemHeight = height;
            this.layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, this.itemHeight);
            this.notifyDataSetChanged();
        }
    }

    public final int getItemHeight() {
        return itemHeight;
    }

}
