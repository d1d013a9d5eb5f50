/*
 * Lists the base adapter's hotTemplates directly, with no ad offsets, and marks every item as
 * downloaded. addTemplates appends to that same list, and the base constructor gives this subclass
 * no placeholder drawables and no ad positions.
 */
package com.gallevio.cloudlib.template.adapter;

import android.view.View;

import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.cloudlib.template.TemplateUtils;
import com.gallevio.cloudlib.template.ui.TemplateFragment;
import com.gallevio.cloudlib.template.viewholder.ProgressViewHolder;

import java.util.List;

public final class SimpleTemplateAdapter extends TemplateAdapter {

	public SimpleTemplateAdapter(TemplateFragment fragment, View.OnClickListener clickListener) {
		super(fragment, clickListener);
	}
	
	@Override
	public final void addTemplates(List<TemplateInfo> templates) {
		// Appends to hotTemplates, the same list getItem and getItemCount read.
		hotTemplates.addAll(templates);
	}

    @Override
    public final int getItemCount() {
        return hotTemplates != null ? hotTemplates.size() : 0;
    }

    @Override
    public final TemplateInfo getItem(int position) {
        return hotTemplates.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

	/**
	 * Nothing is cleared here; hotTemplates is emptied only by reload or release in the base
	 * adapter.
	 */
	@Override
	public final void clear() {
	}

	@Override
	public final List<TemplateInfo> getTemplates() {
		return hotTemplates;
	}

    @Override
    protected final void bindTemplate(ProgressViewHolder holder, TemplateInfo template) {
        // The options button is hidden for ids TemplateUtils reports as known and shown for all
        // others.
        if (TemplateUtils.isKnownTemplateId(template.getId())) {
            holder.optionsButton.setVisibility(View.GONE);
        } else {
            holder.optionsButton.setVisibility(View.VISIBLE);
        }
        ProgressViewHolder.updateDownloadState(holder.downloadedLabel, DownloadState.DOWNLOADED);
    }
}
