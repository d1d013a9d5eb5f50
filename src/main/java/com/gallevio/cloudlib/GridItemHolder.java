/*
 * Caches an item's title and image views so recycled rows skip findViewById.
 */
package com.gallevio.cloudlib;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表中每一项视图元素的持有者，便于Tag重用
 */
public final class GridItemHolder {

    public TextView title;
    public ImageView image;

}
