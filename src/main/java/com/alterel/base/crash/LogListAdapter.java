/*
 * Backs the log list with the activity's logFiles array. Count, item and id come straight from it,
 * with the position serving as the id, and each row splits a file name across a title and a
 * description.
 */
package com.alterel.base.crash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class LogListAdapter extends BaseAdapter {
    final LogActivity activity;

    LogListAdapter(LogActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // logFiles must be non-null, and the adapter shows whatever array the activity holds at
        // call time.
        return activity.logFiles.length;
    }

    @Override
    public final Object getItem(int position) {
        return activity.logFiles[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // convertView is inflated only when none is given for reuse. A name whose first '_' is
            // at index 5 or later is split there, so "crash_20.txt" shows "crash" and "20.txt".
            // Otherwise the whole name is the title and the description is cleared, so a reused
            // row keeps no stale text.
            convertView = LayoutInflater.from(activity.getApplicationContext()). inflate(R.layout.item, null); } int index=activity.logFiles[position].getName().indexOf("_"); if(index>4)
            {
                ((TextView)convertView.findViewById(R.id.title)).setText(activity.logFiles[position].getName().substring(0,index)); ((TextView)convertView.findViewById(R.id.des)).setText(activity.logFiles[position]. getName().substring(index+1));
            }
            else
            {
                ((TextView) convertView.findViewById(R.id.title))
                        .setText(activity.logFiles[position].getName());
                ((TextView) convertView.findViewById(R.id.des)).setText(null);
            }
            return convertView;
        }

}
