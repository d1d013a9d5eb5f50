package com.gallevio.cloudlib.upload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevio.cloudlib.R;

import java.io.File;
import java.util.List;

/**
 * The upload list's rows: thumbnail, file name and state. A failed row asks whether to upload it
 * again (the screen's dialog 2).
 */
public class UploadListAdapter extends ArrayAdapter<UploadItem> {

    private static final int[] STATE_TEXTS = {
            R.string.cloud_upload_waiting, R.string.cloud_uploading, R.string.base_done, R.string.cloud_upload_failed,
    };

    private final UploadManagerActivity activity;
    private final LayoutInflater inflater;

    public UploadListAdapter(Context context, UploadManagerActivity activity, List<UploadItem> items) {
        super(context, 0, items);
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : inflater.inflate(R.layout.cloudlib_uploadmanager_item, parent, false);
        UploadItem item = getItem(position);
        ((TextView) row.findViewById(R.id.textview_filename)).setText(new File(item.getPath()).getName());
        ((TextView) row.findViewById(R.id.upload_progress_text)).setText(STATE_TEXTS[item.getState()]);
        ImageView thumbnail = (ImageView) row.findViewById(R.id.imageview_file);
        if (!item.getPath().equals(thumbnail.getTag())) {
            thumbnail.setTag(item.getPath());
            thumbnail.setImageDrawable(null);
            UploadManagerActivity.loadThumbnail(activity, thumbnail, item.getPath(), true);
        }
        if (item.getState() == UploadItem.STATE_FAILED) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list shows the queue newest first; the manager counts oldest first.
                    activity.pendingIndex = getCount() - 1 - position;
                    activity.showDialog(2);
                }
            });
        } else {
            row.setOnClickListener(null);
            row.setClickable(false);
        }
        return row;
    }
}
