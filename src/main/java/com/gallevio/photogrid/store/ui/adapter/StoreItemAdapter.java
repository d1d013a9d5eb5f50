/*
 * Lists store resources in a RecyclerView, choosing a holder layout from each item's class and
 * binding its name, banner or template sizes, and image URL. getItemViewType yields the code that
 * onCreateViewHolder switches on, so the two must stay in step. Holders get this adapter as their
 * click listener and tag their views with the item. onClick reads the view id and tag and forwards
 * to the StoreItemListener, which is also told of every bind. The screen width is read once at
 * construction and sizes all rows.
 */
package com.gallevio.photogrid.store.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallevio.baselib.common.BaseRecyclerAdapter;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.cloudlib.common.DisplayUtils;
import com.gallevio.cloudlib.common.UIUtils;
import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.imagelib.resources.facesticker.FaceStickerInfo;
import com.gallevio.imagelib.resources.filter.FilterGroupInfo;
import com.gallevio.photogrid.resources.bg.BeiJingResourcesInfo;
import com.gallevio.photogrid.resources.ResourceHelper;
import com.gallevio.photogrid.resources.sticker.StickerInfo;
import com.gallevio.photogrid.store.ui.holder.BaseItemViewHolder;
import com.gallevio.photogrid.store.ui.holder.PrankStickerViewHolder;
import com.gallevio.photogrid.store.ui.holder.StoreViewHolder;
import com.gallevio.photogrid.store.ui.holder.TemplateGroupViewHolder;
import com.gallevio.photogrid.store.ui.holder.TemplateViewHolder;

import editor.collage.camera.photo.pic.loipo.R;

import java.util.List;

public class StoreItemAdapter<T extends BaseResourcesInfo> extends BaseRecyclerAdapter<T> implements
		View.OnClickListener {
	protected StoreItemListener<T> listener;

	protected int width;
	protected int itemWidth;
	/**
	 * Divisor from screen width to itemWidth: a 1080 px screen gives round(1080 / 2.037736) = 530.
	 */
	protected float scale = 2.037736F;
	protected LayoutInflater inflater;
	protected Context context;

	public StoreItemAdapter(Context context) {
		super(context);

		this.context = context;
		// default width
		width = DisplayUtils.getScreenWidth(context);
		itemWidth = Math.round(width / scale);
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
			int position) {
		StoreViewHolder storeViewHolder = null;

		// The argument is the view type from getItemViewType, not a position: 0 is basic, 2 is
		// face sticker, 3 is template group and 4 is single template.
		switch (position) {
		case 0:
			// 基本生成的view
			View view = inflater.inflate(R.layout.store_base_item_layout,
					viewGroup, false);
			storeViewHolder = new BaseItemViewHolder(view);
			break;
		case 2:
			// face sticker view
			view = inflater.inflate(R.layout.store_prank_sticker_item_layout,
					viewGroup, false);
			storeViewHolder = new PrankStickerViewHolder(view);
			break;
		case 3:
			// template group view
			view = inflater
					.inflate(R.layout.cloudlib_template_group_infos_list,
							viewGroup, false);
			storeViewHolder = new TemplateGroupViewHolder(view);
			break;
		case 4:
			// template view
			view = inflater.inflate(R.layout.cloudlib_template_infos_list,
					viewGroup, false);
			storeViewHolder = new TemplateViewHolder(view);
			break;
		}

		return storeViewHolder;
	}

	@Override
	public int getItemViewType(int position) {
		// Any item that is neither a face sticker nor a template, including a null item, gets the
		// basic type 0.
		int type = 0;
		BaseResourcesInfo info = getItem(position);
		if (info instanceof FaceStickerInfo) {
			type = 2;
		} else if (info instanceof TemplateInfo) {
			if (((TemplateInfo) info).isGroup()) {
				type = 3;
			} else {
				type = 4;
			}
		}
		return type;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		StoreViewHolder viewHolder = (StoreViewHolder) holder;
		BaseResourcesInfo item = getItem(position);

		if (viewHolder instanceof BaseItemViewHolder) {
			String name = ResourceHelper.getDisplayName(item);
			((BaseItemViewHolder) viewHolder).setName(name);
			((BaseItemViewHolder) viewHolder).setBannerSize(width, itemWidth);
		} else if (viewHolder instanceof TemplateViewHolder) {
			// Integer math gives each template cell half the screen minus one and a half 16 dp
			// gaps; a 1080 px screen with a gap of 48 px gives 540 - 72 = 468.
			int width = this.width / 2
					- UIUtils.dpToPx(context.getResources(), 16.0F) * 3 / 2;
			((TemplateViewHolder) viewHolder).bindTemplate(item, width);
		} else if (viewHolder instanceof TemplateGroupViewHolder) {
			int width = this.width / 2
					- UIUtils.dpToPx(context.getResources(), 16.0F) * 3 / 2;
			((TemplateGroupViewHolder) viewHolder).bindTemplate(item, width);
		}
		// Sticker, background and filter-group items show their banner image, while face stickers
		// and templates show their logo. A null item gets an empty URL, and any other kind stays
		// null.
		String bannerURL = null;
		if (item == null) {
			bannerURL = "";
		} else if (item instanceof StickerInfo) {
			bannerURL = ((StickerInfo) item).bannerUrl;
		} else if (item instanceof BeiJingResourcesInfo) {
			bannerURL = ((BeiJingResourcesInfo) item).bannerUrl;
		} else if (item instanceof FilterGroupInfo) {
			bannerURL = ((FilterGroupInfo) item).bannerUrl;
		} else if (item instanceof FaceStickerInfo) {
			bannerURL = item.logoUrl;
		} else if (item instanceof TemplateInfo) {
			bannerURL = ((TemplateInfo) item).logoUrl;
		}
		// Passing this adapter makes its onClick the handler for the holder's clickable views.
		viewHolder.bind(item, bannerURL, this);
		// 回调
		if (listener != null) {
			listener.onItemBound(getItem(position));
		}
	}

	@Override
	public void onClick(View view) {
		if (listener != null) {
			final int viewId = view.getId();
			BaseResourcesInfo data = (BaseResourcesInfo) view.getTag();

			// The tag is the item the holder bound to that view; a tap on the template group image
			// counts as a banner click.
			if (R.id.store_item_banner == viewId) {
				((StoreItemListener) listener).onBannerClick(data);
			} else if (R.id.store_item_btn == viewId) {
				((StoreItemListener) listener).onButtonClick(data);
			} else if (R.id.store_downloaded_btn == viewId) {
				((StoreItemListener) listener).onDownloadedClick(data);
			} else if (R.id.template_image_group == viewId) {
				((StoreItemListener) listener).onBannerClick(data);
			}
		}
	}

	/**
	 * 清楚回调
	 */
	public final void clearListener() {
		// After clearing, clicks and bind notifications are no longer delivered.
		this.listener = null;
	}

	public final void setListener(StoreItemListener listener) {
		this.listener = listener;
	}

	@Override
	public final List<T> getItems() {
		return super.getItems();
	}

}
