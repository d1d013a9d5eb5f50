/*
 * Base adapter for an AdapterView of downloadable resources such as music. It inflates one row
 * layout and recycles rows through a ResourceViewHolder kept as the view's tag. Subclasses supply
 * only isDownloaded. getView combines that answer with selectedId and each item's archieveState
 * and type to choose the selection outline, stop icon, download mark, new badge and Glide-loaded
 * icon. setItems only replaces the list; it doesn't call notifyDataSetChanged.
 */
package com.gallevio.imagelib.camera.stickerlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.baselib.view.IconFontTextView;
import com.gallevio.imagelib.R;
import com.gallevio.imagelib.camera.CameraState;
import com.gallevio.imagelib.resources.facesticker.FaceStickerFiles;

import java.util.List;

public abstract class ResourceListAdapter<T extends BaseResourcesInfo> extends BaseAdapter
{
    List<T> items;
    private float density;
    /**
     * Holder of the row most recently passed to getView. Each call overwrites it, so it describes
     * only the row being built.
     */
    protected ResourceViewHolder viewHolder = null;
    /**
     * Corner radius in pixels for row icons, read from the cloudlib_dp5 dimension.
     */
    private final int itemPadding;
    /**
     * Compared as text with item ids to mark the selected row.
     */
    public int selectedId;
    Context context;

    public ResourceListAdapter(Context context, List<T> list)
    {
        this.context = context;
        this.items = list;
        density = AppContext.getApp().getResources().getDisplayMetrics().density;
        itemPadding = context.getResources().getDimensionPixelSize(R.dimen.cloudlib_dp5);;
    }

    public final void setItems(List<T> list)
    {
        items = list;
    }

    @Override
    public int getCount()
    {
        return items != null?items.size():0;
    }

    @Override
    public Object getItem(int position)
    {
        // A null list or a position at or past the end gives null instead of throwing.
        return items != null && items.size() > position ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids change whenever the list changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated and its views looked up only when there is nothing to recycle;
        // recycled rows bring their holder back from the tag.
        if (convertView == null)
        {
            viewHolder = new ResourceViewHolder(this);

            try
            {
                // Inflated with a null parent, so the root layout params of the layout file are
                // not applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.gallevio_imagelib_music_item, null, false);
            } catch (Exception ex)
            {

            }

            viewHolder.stopIcon = (ImageView) convertView.findViewById(R.id.gallevio_imagelib_stop_icon);

            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.gallevio_imagelib_faceSticker_icon_layout);

            viewHolder.icon = (RoundedImageView) convertView.findViewById(R.id.gallevio_imagelib_faceSticker_icon);

            viewHolder.icon.setCornerRadius(itemPadding);

            viewHolder.icon.setTag(Integer.valueOf(position));
            viewHolder.downloadIcon = (IconFontTextView) convertView.findViewById(R.id.gallevio_imagelib_faceSticker_download_ico);
            viewHolder.newIcon = (ImageView) convertView.findViewById(R.id.gallevio_imagelib_faceSticker_new_ico);
            viewHolder.selectShape = (ImageView) convertView.findViewById(R.id.music_icon_select_shape);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ResourceViewHolder) convertView.getTag();
        }
        T data = (T) getItem(position);
        boolean isDownLoaded = isDownloaded(data);
        // A selected item that isn't downloaded and isn't in archieveState 3 drops its outline,
        // and rendering resets CameraState.faceIndexOffset to 0 as a side effect.
        if (null != data && String.valueOf(selectedId).equals(data.id))
        {
            if (!isDownLoaded && data.archieveState != 3)
            {
                viewHolder.selectShape.setVisibility(View.GONE);
                CameraState.faceIndexOffset = 0;
            } else
            {
                viewHolder.selectShape.setVisibility(View.VISIBLE);
            }

        } else
        {
            viewHolder.selectShape.setVisibility(View.GONE);
        }
        // Clears the badge and image left by the row's previous item before this item's values are
        // applied.
        viewHolder.downloadIcon.setVisibility(View.GONE);
        viewHolder.newIcon.setImageBitmap(null);
        viewHolder.icon.setImageBitmap(null);
        // archieveState 3 rows show the stop icon in place of the resource icon and skip the
        // download mark, badge and image load.
        if (data.archieveState == 3)
        {
            viewHolder.icon.setVisibility(View.INVISIBLE);
            viewHolder.stopIcon.setVisibility(View.VISIBLE);
        } else
        {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.stopIcon.setVisibility(View.GONE);
            // The download mark appears only for items that isDownloaded reports as missing.
            if (!isDownLoaded)
            {
                viewHolder.downloadIcon.setVisibility(View.VISIBLE);
                viewHolder.downloadIcon.setText(R.string.iconfont_download);
            }
            if (data.type == 2)
            {
                viewHolder.newIcon.setImageResource(R.drawable.red_dot_new_3_round);
            }
            FaceStickerFiles.getDefaultVersion();
            String iconUrl = data.logoUrl;
            if (!TextUtils.isEmpty(iconUrl) && null != context)
            {
                // Image load errors, including OutOfMemoryError, are logged and leave the icon
                // blank.
                try
                {

                    Glide.with(AppContext.getContext())
                            .load(iconUrl).centerCrop()
                            .into(viewHolder.icon);

                } catch (Exception e)
                {
                    e.printStackTrace();
                } catch (OutOfMemoryError e)
                {
                    e.printStackTrace();
                }
            }
        }

        return convertView;
    }

    /**
     * Subclass hook deciding whether an item counts as on disk. getView calls it once per row,
     * before checking the item for null, so it may receive null.
     */
    protected abstract boolean isDownloaded(T data);
}
