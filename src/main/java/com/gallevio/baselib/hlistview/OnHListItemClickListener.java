package com.gallevio.baselib.hlistview;

/**
 * The item click listener under the name the camera's music list implements.
 */
public interface OnHListItemClickListener extends OnItemClickListener {
}
