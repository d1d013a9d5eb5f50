/*
 * Receives clicks on sticker rows, with the adapter position read from the row's tag.
 */
package com.gallevio.imagelib.camera.stickerlist;

import android.view.View;

public interface OnItemClickListener
{
    void onItemClick(View view, int position);
}
