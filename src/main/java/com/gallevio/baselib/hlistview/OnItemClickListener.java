package com.gallevio.baselib.hlistview;

import android.view.View;

/**
 * Told when a row of a horizontal list is tapped: the list, the row's view and its position.
 */
public interface OnItemClickListener {

    void onItemClick(AdapterView<?> parent, View view, int position);
}
