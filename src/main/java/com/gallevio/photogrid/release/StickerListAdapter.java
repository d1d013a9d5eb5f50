/*
 * Feeds a list view with one row per sticker entry held by the owning fragment, showing a built-in
 * icon or a remote logo and highlighting the selected row. getView reuses a row and its cached
 * holder, and marks the row at the fragment's selectedIndex. It then picks the icon source by the
 * entry's archive state: state 3 uses a resource icon, and any other state loads logoUrl through
 * Glide. getItem returns null and getItemId returns 0 for every position.
 */
package com.gallevio.photogrid.release;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.gallevio.baselib.common.AppContext;
import com.gallevio.photogrid.resources.sticker.StickerInfo;
import com.gallevio.photogrid.resources.sticker.StickerRepository;

import editor.collage.camera.photo.pic.loipo.R;

final class StickerListAdapter extends BaseAdapter implements View.OnClickListener
{
    /**
     * Holder of the row bound most recently; it is reassigned on every getView call, so it is only
     * meaningful within that call.
     */
    StickerViewHolder holder;
    final StickerViewFragment fragment;

    private StickerListAdapter(final StickerViewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    StickerListAdapter(final StickerViewFragment fragment, final byte ignored) {
        this(fragment);
    }

    @Override
    public final int getCount() {
        // A null sticker list counts as empty, so no rows appear before the fragment sets it.
        int size;
        if (this.fragment.stickers == null) {
            size = 0;
        }
        else {
            size = this.fragment.stickers.size();
        }
        return size;
    }

    @Override
    public final Object getItem(final int position) {
        return null;
    }

    @Override
    public final long getItemId(final int position) {
        return 0L;
    }

    @Override
    public final View getView(final int position, final View view, final ViewGroup viewGroup) {
        View itemView;
        if ((itemView = view) == null) {
            itemView = LayoutInflater.from(this.fragment.context).inflate(R.layout.slidingmenu_list_item, null);
        }
        // The holder is built once per inflated row and stored as its tag, so later binds skip the
        // view lookups; the ad view is hidden only at that time.
        if (itemView.getTag() != null) {
            this.holder = (StickerViewHolder)itemView.getTag();
        }
        else {
            this.holder = new StickerViewHolder();
            this.holder.iconView = (ImageView)itemView.findViewById(R.id.slidingmenu_image_icon);
            this.holder.stateView = (ImageView)itemView.findViewById(R.id.slidingmenu_image_state);
            this.holder.freeCropRoot = (LinearLayout)itemView.findViewById(R.id.pg_free_crop_root);
            this.holder.adView = (ImageView)itemView.findViewById(R.id.slidingmenu_image_ad);
            this.holder.newIconView = (ImageView)itemView.findViewById(R.id.slidingmenu_new_icon);
            this.holder.selectedState = itemView.findViewById(R.id.selected_state);
            this.holder.adView.setVisibility(View.GONE);
            itemView.setTag(this.holder);
        }
        // Reset on every bind because a reused row may still show the badge from an earlier
        // position; it is shown again below only for type 2.
        this.holder.newIconView.setVisibility(View.INVISIBLE);
        if (this.fragment.selectedIndex == position) {
            itemView.setBackgroundColor(Color.parseColor("#242D33"));
            this.holder.selectedState.setVisibility(View.VISIBLE);
        }
        else {
            // Needed for reused rows, which may still carry the highlight of the previously
            // selected position.
            itemView.setBackgroundColor(0);
            this.holder.selectedState.setVisibility(View.INVISIBLE);
        }
        final StickerInfo stickerInfo = (StickerInfo)this.fragment.stickers.get(position);
        // The free-crop panel replaces the icon only when the free-crop icon is at position 0;
        // other state-3 entries show their resource icon.
        if (stickerInfo.archieveState == 3) {
            try {
                if (stickerInfo.nativeIconId == R.string.iconfont_free_crop && position == 0) {
                    this.holder.freeCropRoot.setVisibility(View.VISIBLE);
                    this.holder.iconView.setVisibility(View.GONE);
                }
                else {
                    this.holder.freeCropRoot.setVisibility(View.GONE);
                    this.holder.iconView.setVisibility(View.VISIBLE);
                    this.holder.iconView.setImageResource(stickerInfo.nativeIconId);
                }
            }
            catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();
            }
        }
        else {
            this.holder.iconView.setVisibility(View.VISIBLE);
            this.holder.freeCropRoot.setVisibility(View.GONE);
            // Called before logoUrl is read on every bind of a row that is not in state 3.
            StickerRepository.ensureLoaded();
            final String logoUrl = stickerInfo.logoUrl;
            // The logo loads with the application context only while the fragment has an activity.
            // With an empty URL or no activity, any pending load on the view is cleared and the
            // image emptied, so a reused row shows no stale logo.
            if (!TextUtils.isEmpty(logoUrl) && this.fragment.getActivity() != null) {
                try {
                    Glide.with(AppContext.get()).load(logoUrl).asBitmap().placeholder(R.drawable.icon_sticker_default)
                            .error(R.drawable.icon_sticker_default).into(this.holder.iconView);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                catch (OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                }
            }
            else {
                Glide.clear(this.holder.iconView);
                this.holder.iconView.setImageDrawable(null);
            }
        }
        if (stickerInfo.type == 2) {
            this.holder.newIconView.setVisibility(View.VISIBLE);
        }
        return itemView;
    }

    @Override
    public final void onClick(final View view) {
    }
}
