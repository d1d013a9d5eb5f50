package com.gallevio.photogrid.cloud.share.newshare.appchooser;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import editor.collage.camera.photo.pic.loipo.R;

/**
 * One row of the share chooser: the target's label and icon.
 */
final class AppViewHolder extends RecyclerView.ViewHolder {

    final TextView label;
    final ImageView icon;

    AppViewHolder(ShareAppAdapter adapter, View itemView) {
        super(itemView);
        label = (TextView) itemView.findViewById(R.id.share_app_label);
        icon = (ImageView) itemView.findViewById(R.id.share_app_icon);
    }
}
