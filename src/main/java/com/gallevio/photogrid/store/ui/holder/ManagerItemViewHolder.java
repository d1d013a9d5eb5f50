/*
 * Renders one row of the manager list: a section title, the item's name, its archive size in
 * megabytes, its logo, and one button that reads Download or Remove. ManagerAdapter calls
 * setListener and bind for each row. bind decides from the section code which title shows and
 * whether the row itself accepts taps. onClick turns taps into primary, detail or template
 * actions, depending on whether the item is downloaded and whether it is a template.
 */
package com.gallevio.photogrid.store.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.image.ImageLoadOptions;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.photogrid.resources.ResourceHelper;

import editor.collage.camera.photo.pic.loipo.R;

public final class ManagerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	private ManagerActionListener listener;
	
	private View itemView;
	private View itemContainer;
	private TextView titleView;
	private ImageView imageView;
	private TextView nameView;
	private TextView detailView;
	private TextView manageButton;

	public ManagerItemViewHolder(View view) {
		super(view);

		if (view != null) {
			this.itemView = view;
			itemContainer = itemView.findViewById(R.id.item_container);
			titleView = (TextView) itemView.findViewById(R.id.title);
			imageView = (ImageView) itemView.findViewById(R.id.image_view);
			nameView = (TextView) itemView.findViewById(R.id.name);
			detailView = (TextView) itemView.findViewById(R.id.detail);
			manageButton = (TextView) itemView.findViewById(R.id.manager_btn);
		}
	}

	/**
	 * 绑定数据
	 */
	public final void bind(BaseResourcesInfo info, byte type) {
		// A null item, as for an out-of-range position, hides the whole row.
		if (null == info) {
			if (itemView != null) {
				itemView.setVisibility(View.GONE);
			}

			return;
		}
		
		// Codes 0x1 and 0x3 start a section and show its title; codes 0x2 and 0x4 do not.
		if (0x4 == type || 0x2 == type) {
			titleView.setVisibility(View.GONE);
		} else if (0x3 == type) {
			titleView.setText(R.string.my_item_downloaded);
			titleView.setVisibility(View.VISIBLE);
		} else if (0x1 == type) {
			titleView.setText(R.string.my_item_purchased);
			titleView.setVisibility(View.VISIBLE);
		}
		
		// Only rows in the first section (codes 0x1 and 0x2) carry their item and respond to taps.
		// Other rows drop any tag and listener left from an earlier binding, since holders are
		// reused.
		if (0x1 == type || 0x2 == type) {
			itemContainer.setTag(info);
			itemContainer.setOnClickListener(this);
		} else {
			itemContainer.setTag(null);
			itemContainer.setOnClickListener(null);
		}

		String name = ResourceHelper.getDisplayName(info);
		nameView.setText(name);

		// The suffix M is appended to whatever FileUtils3.toMegaBytes returns for the archive
		// size.
		String detail = String.format("%sM", FileUtils3.toMegaBytes(info.archivesSize));
		detailView.setText(detail);

		// 删除 - 详情
		if ((0x2 == type || 0x1 == type) && !ResourceHelper.isDownloaded(info)) {
			// A first-section item not yet downloaded offers a download; every other row offers
			// removal.
			manageButton.setText(R.string.detail_dialog_download);
			manageButton.setBackgroundResource(R.drawable.bg_permission_btn_selector);
			manageButton.setTextColor(AppContext.getContext().getResources().getColor(R.color.white));
		} else {
			manageButton.setText(R.string.remove_text);
			manageButton.setBackgroundResource(R.drawable.bg_store_manager_item_remove_btn);
			manageButton.setTextColor(AppContext.getContext().getResources().getColor(R.color.cta_primary));
		}

		manageButton.setTag(info);
		manageButton.setOnClickListener(this);

		String logoUrl = info.logoUrl;
		// Without a logo URL, any pending load is cleared and the view is emptied.
		if (!TextUtils.isEmpty(logoUrl) && imageView != null) {
			Glide.with(AppContext.getContext())
				.load(logoUrl)
				.diskCacheStrategy(DiskCacheStrategy.SOURCE)
				.placeholder(ImageLoadOptions.getDefault())
				.dontAnimate()
				.into(imageView);
		} else if (imageView != null) {
			Glide.clear(imageView);
			imageView.setImageDrawable(null);
		}
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			final int id = v.getId();

			// Downloaded items go to the primary action. Items not yet downloaded go to the
			// template action if they are templates, else to the detail action.
			if (R.id.manager_btn == id) {
				BaseResourcesInfo info = null;
				info = (BaseResourcesInfo) v.getTag();

				if (ResourceHelper.isDownloaded(info)) {
					listener.onPrimaryAction(info);
				} else {
					if (info instanceof TemplateInfo) {
						listener.onTemplateAction(info);
					} else {
						listener.onDetailAction(info);
					}
				}
			} else if (R.id.item_container == id) {
				BaseResourcesInfo info = (BaseResourcesInfo) v.getTag();

				// A row tap acts only on a tagged item that is not yet downloaded.
				if (info != null && !ResourceHelper.isDownloaded(info)) {
					listener.onTemplateAction(info);
				}
			}
		}
	}

	public void setListener(ManagerActionListener listener) {
		this.listener = listener;
	}
}
