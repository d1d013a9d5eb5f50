/*
 * Binds a list of face stickers to a RecyclerView, with one extra footer row after the last item.
 * Each sticker row shows selection, download progress, badges and a Glide-loaded icon, and the
 * sticker managers decide whether the sticker is on disk. Binding stores the row's position as its
 * view tag so the shared onClick can report it to the OnItemClickListener. Callers mark rows that
 * have a download running with toggleChecked and clearChecked, and set downloadProgress, which
 * every marked row displays.
 */
package com.gallevio.imagelib.camera.stickerlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.imagelib.R;
import com.gallevio.imagelib.camera.CameraState;
import com.gallevio.imagelib.resources.facesticker.FaceStickerFiles;
import com.gallevio.imagelib.resources.facesticker.FaceStickerInfo;
import com.gallevio.imagelib.resources.facesticker.FaceStickerManager;
import com.gallevio.imagelib.resources.facesticker.FreeCropStickerManager;

import java.util.ArrayList;
import java.util.List;

public final class FaceStickerAdapter<T extends BaseResourcesInfo> extends RecyclerView.Adapter implements View.OnClickListener
{
    /**
     * Positions 0 to size-1 are stickers, and position size is the footer.
     */
    private List<T> items;
    private final float density;
    /**
     * Id of the selected sticker, compared as text with each item's id. It starts from
     * CameraState.faceIndexOffset.
     */
    public int selectedId;
    private OnItemClickListener clickListener = null;
    private final Context context;
    /**
     * A single progress value shared by every checked row, so several running downloads all show
     * the same number.
     */
    public int downloadProgress;
    /**
     * An entry exists only while a position is checked, so the presence of a key alone answers
     * isChecked.
     */
    private SparseBooleanArray checkedPositions;

    public FaceStickerAdapter(Context context, List<T> list)
    {
        this.context = context;
        this.items = list;
        checkedPositions = new SparseBooleanArray();
        density = AppContext.getApp().getResources().getDisplayMetrics().density;
        selectedId = CameraState.faceIndexOffset;
    }

    public final T getItem(int pos)
    {
        return  items.get(pos);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        // Only sticker rows get the adapter as click listener; the footer gets none, so its clicks
        // never reach onClick.
        if (viewType == FooterViewHolder.TYPE_FOOTER)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.faceview_footer_view, parent, false);
            holder = new FooterViewHolder(this, v);
        }else if (viewType == 1)
        {
            View v = LayoutInflater.from(context).inflate(R.layout.gallevio_imagelib_face_new_item, parent, false);
            holder = new FaceStickerViewHolder(this, v);
            v.setOnClickListener(this);
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rhs, int position)
    {
        // The footer row at position items.size() has nothing to bind.
        if (position != items.size())
        {
            FaceStickerViewHolder holder = (FaceStickerViewHolder) rhs;

            // Items are cast to FaceStickerInfo, so despite the type parameter this adapter works
            // only with lists of that type.
            FaceStickerInfo data = (FaceStickerInfo) holder.adapter.getItem(position);
            // A sticker counts as downloaded if either the face sticker manager or the free-crop
            // manager reports it.
            boolean isDownLoaded = FaceStickerManager.getInstance().isDownloaded((FaceStickerInfo) data)
                    ||FreeCropStickerManager.getInstance().isDownloaded((FaceStickerInfo) data);

            // Example: a selectedId of 12 matches an item whose id is "12".
            if (null != data && String.valueOf(holder.adapter.selectedId).equals(data.id))
            {
                // A selected sticker that isn't on disk and isn't in archieveState 3 loses its
                // highlight, and binding resets the global CameraState.faceIndexOffset to 0 as a
                // side effect.
                if (!isDownLoaded && data.archieveState != 3)
                {
                    holder.selectShape.setVisibility(View.INVISIBLE);
                    CameraState.faceIndexOffset = 0;
                } else
                {
                    holder.selectShape.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.INVISIBLE);
                }
                // Selected rows dim the icon font to half opacity. Other rows restore full opacity
                // only when they are not downloading.
                holder.iconFont.setAlpha(0.5f);
            } else
            {
                holder.selectShape.setVisibility(View.INVISIBLE);

                if (holder.adapter.isChecked(position))
                {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.progressBar.setProgress(holder.adapter.downloadProgress);
                }else
                {
                    holder.iconFont.setAlpha(1f);
                    holder.progressBar.setVisibility(View.INVISIBLE);
                }
            }

            // Clears whatever a recycled holder still shows from an earlier position before this
            // item's marks are applied.
            holder.downloadIcon.setVisibility(View.GONE);
            holder.newIcon.setImageBitmap(null);
            holder.icon.setImageBitmap(null);
            holder.iconFont.setVisibility(View.GONE);
            holder.icon.setVisibility(View.VISIBLE);

            // archieveState 3 items load their icon from logoUrl when hasFreeCrop is set and from
            // the bundled nativeIconId resource otherwise. These items never show progress or a
            // download mark.
            if (data != null && data.archieveState == 3)
            {

                if (((FaceStickerInfo) data).hasFreeCrop)
                {
                    Glide.with(AppContext.getContext())
                            .load(((FaceStickerInfo) data).logoUrl)
                            .error(R.drawable.img_wowfilter_place_holder)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(holder.icon);
                }else
                {
                    Glide.with(AppContext.getContext())
                            .load(Integer.valueOf(((FaceStickerInfo) data).nativeIconId))
                            .error(R.drawable.img_wowfilter_place_holder)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(holder.icon);
                }
                holder.progressBar.setVisibility(View.GONE);
                holder.downloadIcon.setVisibility(View.GONE);
            } else
            {
                // data is not downloaded
                if (!isDownLoaded)
                {
                    // The download mark appears for items not on disk. It is hidden again for
                    // archieveState 2, or while a download runs, in which case progress shows
                    // instead.
                    holder.downloadIcon.setVisibility(View.VISIBLE);
                    holder.downloadIcon.setText(R.string.iconfont_download);
                }
                if (data != null && data.archieveState == 2)
                {
                    holder.downloadIcon.setVisibility(View.GONE);
                }

                //data is downloading in background
                if (holder.adapter.isChecked(position))
                {
                    holder.downloadIcon.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.progressBar.setProgress(holder.adapter.downloadProgress);
                }

                // The time-limit badge is set after the type 2 badge, so an item with both shows
                // only the time-limit badge.
                if (data != null && data.type == 2)
                {
                    holder.newIcon.setImageResource(R.drawable.red_dot_new_2);
                }

                if (data != null && data.timeLimit == 1)
                {
                    holder.newIcon.setImageResource(R.drawable.ic_wow_limit);
                }
                if (data != null && ((FaceStickerInfo) data).hasVoice == 1)
                {
                    holder.voiceIcon.setVisibility(View.VISIBLE);
                }else
                {
                    holder.voiceIcon.setVisibility(View.GONE);
                }

                FaceStickerFiles.getDefaultVersion();
                String iconUrl = data.logoUrl;
                if (!TextUtils.isEmpty(iconUrl) && null != holder.adapter.context)
                {
                    // Glide failures, including OutOfMemoryError, are logged and leave the cleared
                    // icon blank.
                    try
                    {
                        Glide.with(AppContext.getContext())
                                .load(iconUrl).centerCrop()
                                .placeholder(R.drawable.img_wowfilter_place_holder).into(holder.icon);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            // onClick reads this tag back as the position.
            rhs.itemView.setTag(position);
        }
    }

    @Override
    public final int getItemViewType(int position)
    {
        // Sticker rows use view type 1 and the footer uses FooterViewHolder.TYPE_FOOTER, which
        // onCreateViewHolder relies on.
        return isFooter(position) ? FooterViewHolder.TYPE_FOOTER : 1;
    }

    public final boolean isFooter(int position)
    {
        return position == items.size();
    }

    @Override
    public final int getItemCount()
    {
        // Example: 5 stickers give 6 rows, the sixth being the footer. A null list gives 0 rows,
        // so no footer either.
        return items != null ? items.size() + 1 : 0;
    }

    /**
     * The sticker count without the footer row.
     */
    public final int getDataSize()
    {
        return items != null ? items.size() : 0;
    }

    @Override
    public final void onClick(View v)
    {
        if (clickListener != null)
        {
            // The tag is the Integer that onBindViewHolder set.
            clickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public final void setClickListener(OnItemClickListener itemClickListener)
    {
        this.clickListener = itemClickListener;
    }

    /**
     * Copies every key into a list and then searches it, so the cost grows with the number of
     * checked rows.
     */
    public final boolean isChecked(int pos)
    {
        List<Integer> mCheckedPostions = new ArrayList<>(getItemCount());
        for (int i = 0; i < checkedPositions.size(); i++)
        {
            mCheckedPostions.add(checkedPositions.keyAt(i));
        }
        return mCheckedPostions.contains(pos);
    }

    /**
     * Flips the mark: the first call marks a download, the second removes it.
     */
    public final void toggleChecked(int pos)
    {
        if (checkedPositions.get(pos, false))
        {
            checkedPositions.delete(pos);
        } else
        {
            checkedPositions.put(pos, true);
        }
    }

    /**
     * Removes the mark whether or not it was set.
     */
    public final void clearChecked(int pos)
    {
        checkedPositions.delete(pos);
    }
}
