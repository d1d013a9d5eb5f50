/*
 * Holds the views of one sticker row, each looked up once by id, together with the adapter the row
 * belongs to. FaceStickerAdapter.onBindViewHolder reads selection, progress and checked state
 * through that adapter reference.
 */
package com.gallevio.imagelib.camera.stickerlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.gallevio.baselib.view.IconFontTextView;
import com.gallevio.imagelib.R;

final class FaceStickerViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Binding reads selectedId, downloadProgress, context and isChecked through this reference.
     */
    final FaceStickerAdapter adapter;

    public FaceStickerViewHolder(FaceStickerAdapter a, View itemView)
    {
        super(itemView);
        this.adapter = a;
        this.selectShape = (ImageView) itemView.findViewById(R.id.gallevio_imagelib_select_shape);
        this.voiceIcon = (IconFontTextView) itemView.findViewById(R.id.gallevio_imagelib_faceSticker_voice_ico);
        this.icon =  (ImageView) itemView.findViewById(R.id.gallevio_imagelib_faceSticker_icon);
        this.iconFont = (IconFontTextView) itemView.findViewById(R.id.gallevio_imagelib_faceSticker_icon_font);
        this.downloadIcon =(IconFontTextView) itemView.findViewById(R.id.gallevio_imagelib_faceSticker_download_ico);
        this.newIcon = (ImageView) itemView.findViewById(R.id.gallevio_imagelib_faceSticker_new_ico);
        this.progressBar = (ProgressBar) itemView.findViewById(R.id.download_progressbar);
    }

    /**
     * Assigned in the constructor. The layout must contain every id looked up there, because
     * findViewById returns null for a missing id and binding then fails on first use.
     */
    public final IconFontTextView downloadIcon;
    public final IconFontTextView iconFont;
    public final IconFontTextView voiceIcon;
    public final ImageView newIcon;
    public final ImageView selectShape;
    public final ImageView icon;
    public final ProgressBar progressBar;
}
