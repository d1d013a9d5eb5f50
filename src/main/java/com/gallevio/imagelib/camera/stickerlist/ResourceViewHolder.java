/*
 * Plain holder for one ResourceListAdapter row's views. getView fills it once and stores it as the
 * row's tag, so recycled rows skip the view lookups.
 */
package com.gallevio.imagelib.camera.stickerlist;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gallevio.baselib.view.IconFontTextView;

public final class ResourceViewHolder
{
    final ResourceListAdapter adapter;
    protected ResourceViewHolder(ResourceListAdapter a)
    {
        this.adapter = a;
    }

    public RoundedImageView icon;
    public RelativeLayout container;
    public IconFontTextView downloadIcon;
    public ImageView newIcon;
    public ImageView stopIcon;
    public ImageView selectShape;
}
