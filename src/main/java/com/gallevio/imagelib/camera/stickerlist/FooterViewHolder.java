/*
 * Holder for the single footer row at the end of FaceStickerAdapter, which binds nothing into it.
 */
package com.gallevio.imagelib.camera.stickerlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class FooterViewHolder extends RecyclerView.ViewHolder
{
    /**
     * View type of the footer; sticker rows use 1.
     */
    public static final int TYPE_FOOTER = 2;

    final FaceStickerAdapter adapter;

    public FooterViewHolder(FaceStickerAdapter a, View view)
    {
        super(view);
        this.adapter = a;
    }
}
