/*
 * Shows resolved apps as rows with a label and icon, and reports a tapped row as its list
 * position. onBindViewHolder stores each row's position in the row's view tag. The one onClick
 * shared by every row reads that tag back and passes it to the listener set through
 * setClickListener. While no listener is set, taps are ignored.
 */
package com.gallevio.photogrid.cloud.share.newshare.appchooser;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import editor.collage.camera.photo.pic.loipo.R;

import java.util.List;

final class ShareAppAdapter extends RecyclerView.Adapter<AppViewHolder> implements View.OnClickListener {

    private final Context context;
    private final LayoutInflater inflater;
    private List<ResolveInfo> apps;
    private OnItemClickListener clickListener = null;

    public ShareAppAdapter(Context context, List<ResolveInfo> apps) {
        // The list reference is kept as given, so getItemCount and onBindViewHolder read whatever
        // that list holds at the time they run.
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.apps = apps;
    }

    @Override
    public final AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout_* attributes on the XML root are not applied
        // against the RecyclerView.
        View v = inflater.inflate(R.layout.cloud_share_on_item, null);
        v.setOnClickListener(this);
        return new AppViewHolder(this, v);
    }

    @Override
    public final void onBindViewHolder(AppViewHolder viewHolder, int position) {
        ResolveInfo resolveInfo = apps.get(position);
        // The adapter position is stored on the item view so onClick can report it
        viewHolder.itemView.setTag(position);
        PackageManager pkManager = context.getPackageManager();

        viewHolder.label.setText(resolveInfo.activityInfo.loadLabel(pkManager).toString());
        viewHolder.icon.setImageDrawable(resolveInfo.loadIcon(pkManager));
    }

    @Override
    public final int getItemCount() {
        return apps.size();
    }

    @Override
    public final void onClick(View v) {
        if (clickListener != null) {
            // The tag is the Integer boxed from the position set in onBindViewHolder, so this cast
            // depends on the row having been bound first.
            clickListener.onItemClick((Integer) v.getTag());
        }
    }

    /**
     * Passing null turns click reporting off again.
     */
    public final void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
