/*
 * Shows two lists of resource items in one RecyclerView, with the primary list first and the
 * secondary list after it. setData copies both lists in and refreshes the view. onBindViewHolder
 * maps each position to one list and to a section code that tells the holder whether to show a
 * title and accept row taps. Each holder reports its actions to this adapter, which forwards them
 * to the listener set through setListener.
 */
package com.gallevio.photogrid.store.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.photogrid.store.ui.holder.ManagerActionListener;
import com.gallevio.photogrid.store.ui.holder.ManagerItemViewHolder;

import editor.collage.camera.photo.pic.loipo.R;

import java.util.ArrayList;
import java.util.List;

public final class ManagerAdapter extends RecyclerView.Adapter implements ManagerActionListener {

	private List<BaseResourcesInfo> primaryItems = new ArrayList<BaseResourcesInfo>();
	private List<BaseResourcesInfo> secondaryItems = new ArrayList<BaseResourcesInfo>();
	private ManagerActionListener listener;

	private LayoutInflater inflater;
	private Context context;

	public ManagerAdapter(Context context) {
		this.context = context;

		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = inflater.inflate(R.layout.store_manager_item_layout, null);
		return new ManagerItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ManagerItemViewHolder viewHolder = (ManagerItemViewHolder) holder;
		viewHolder.setListener(this);
		BaseResourcesInfo info = null;

		// An out-of-range position leaves info null, and the holder then hides its row.
		if (position >= 0 && position < getItemCount()) {
			if (position < primaryItems.size()) {
				info = primaryItems.get(position);
			} else {
				int index = position - primaryItems.size();
				info = secondaryItems.get(index);
			}
		}

		// Section codes, with 2 primary and 3 secondary items: position 0 gets 0x1, 1 gets 0x2, 2
		// (the first secondary item) gets 0x3, and 3 and 4 get 0x4. With no primary items,
		// position 0 gets 0x3.
		byte type = 0x4;
		if (position == 0 && primaryItems.size() > 0) {
			type = 0x1;
		} else if (position > 0 && position < primaryItems.size()) {
			type = 0x2;
		} else if (position == primaryItems.size()) {
			type = 0x3;
		}

		viewHolder.bind(info, type);
	}

	@Override
	public int getItemCount() {
		return primaryItems.size() + secondaryItems.size();
	}

	public void setData(List<BaseResourcesInfo> primaryItems, List<BaseResourcesInfo> secondaryItems) {
		// A null for either list ignores the call and keeps the current rows.
		if (null == primaryItems || null == secondaryItems) {
			return;
		}

		this.primaryItems.clear();
		this.secondaryItems.clear();

		this.primaryItems.addAll(primaryItems);
		this.secondaryItems.addAll(secondaryItems);

		notifyDataSetChanged();
	}

	public void setListener(ManagerActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPrimaryAction(BaseResourcesInfo info) {
		// Events that arrive while no listener is set are dropped.
		if (listener != null) {
			listener.onPrimaryAction(info);
		}
	}

	@Override
	public void onDetailAction(BaseResourcesInfo info) {
		if (listener != null) {
			listener.onDetailAction(info);
		}
	}

	@Override
	public void onTemplateAction(BaseResourcesInfo info) {
		if (listener != null) {
			listener.onTemplateAction(info);
		}
	}

	/**
	 * Returns the adapter's own list, not a copy, so changing it alters the rows without a
	 * refresh.
	 */
	public List<BaseResourcesInfo> getSecondaryItems() {
		return secondaryItems;
	}
}
