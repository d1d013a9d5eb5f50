package com.gallevio.imagelib.camera;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gallevio.baselib.pref.AppConfig;
import com.gallevio.baselib.sns.data.response.CameraStickerGroup;
import com.gallevio.imagelib.R;

import java.util.List;

/**
 * The sticker picker's group tabs, one a group in the order of the pages. A tab shows the group's
 * icon (iconSelect on the current page, else iconDeselect) and a red dot while the group holds
 * stickers newer than the last ones seen; a tap opens the group's page and marks them seen.
 */
final class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.GroupViewHolder> {

    private final FaceListView faceListView;
    private final List<CameraStickerGroup> groups;
    private final Context context;

    GroupListAdapter(FaceListView faceListView, List<CameraStickerGroup> groups, Context context) {
        this.faceListView = faceListView;
        this.groups = groups;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * The group's numeric id, which the picker matches against group ids to find a page.
     */
    @Override
    public long getItemId(int position) {
        return Long.parseLong(groups.get(position).id);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.slidingmenu_facelist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final GroupViewHolder holder, int position) {
        final CameraStickerGroup group = groups.get(position);
        boolean selected = position == faceListView.position;
        holder.itemView.setSelected(selected);
        Glide.with(context).load(selected ? group.iconSelect : group.iconDeselect)
                .placeholder(R.drawable.img_wowfilter_place_holder).into(holder.icon);
        holder.redDot.setVisibility(group.needShowRedDot() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                faceListView.viewPager.setCurrentItem(holder.getAdapterPosition());
                AppConfig.getInstance().setWowTabClickMaxId(Integer.parseInt(group.id),
                        group.getStickerMaxId());
                notifyDataSetChanged();
            }
        });
    }

    static final class GroupViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final View redDot;

        GroupViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.slidingmenu_faceimage_icon);
            redDot = itemView.findViewById(R.id.wow_red_dot);
        }
    }
}
