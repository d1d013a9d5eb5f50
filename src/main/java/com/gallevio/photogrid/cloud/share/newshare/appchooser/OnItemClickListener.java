package com.gallevio.photogrid.cloud.share.newshare.appchooser;

/**
 * Told the adapter position of the row that was tapped.
 */
interface OnItemClickListener {

    void onItemClick(int position);
}
