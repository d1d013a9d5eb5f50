/*
 * Keeps its own list of templates, filled by addTemplates, and adds the base adapter's inserted ad
 * slots on top of it. The item count is the list size plus the ad count, and each adapter position
 * is mapped back to a list index with toDataIndex before lookup. A template is marked downloaded
 * when the base adapter's hotTemplates list contains it.
 */
package com.gallevio.cloudlib.template.adapter;

import android.view.View;

import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.cloudlib.template.ui.TemplateFragment;
import com.gallevio.cloudlib.template.viewholder.ProgressViewHolder;

import java.util.LinkedList;
import java.util.List;

public final class AdMixedTemplateAdapter extends TemplateAdapter {

	private LinkedList<TemplateInfo> adTemplates = new LinkedList<>();
	public AdMixedTemplateAdapter(TemplateFragment fragment, View.OnClickListener clickListener) {
		super(fragment, clickListener);
	}

	@Override
	public final void addTemplates(List<TemplateInfo> templates) {
        if(adTemplates != null) {
		    adTemplates.addAll(templates);
        }
	}

	@Override
	public final void clear() {
        if(adTemplates != null && !adTemplates.isEmpty()) {
		    adTemplates.clear();
        }
	}

	@Override
	public final List<TemplateInfo> getTemplates() {
		return adTemplates;
	}

    @Override
    public final void release() {
        super.release();
        // The list is nulled only when it still held items. Once it is null, later adds are
        // dropped and the count stays zero.
        if(adTemplates != null && !adTemplates.isEmpty()) {
            adTemplates.clear();
            adTemplates = null;
        }
    }

    @Override
    public final int getItemCount() {
        // An empty list reports zero items even when ads were inserted, so ads appear only next to
        // data. For example, 10 templates and 2 ads give 12 items.
        return adTemplates == null || adTemplates.isEmpty() ? 0 : adTemplates.size() + getAdCount();
    }

    @Override
    public final TemplateInfo getItem(int position) {
        int dataIndex = toDataIndex(position);
        // An index mapped below zero or beyond the list gives null instead of throwing.
        return dataIndex < 0 || adTemplates == null || dataIndex >= adTemplates.size() ? null : adTemplates.get(dataIndex);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    protected final void bindTemplate(ProgressViewHolder holder, TemplateInfo template) {
        boolean isDownloaded = hotTemplates.contains(template);
        if (isDownloaded) {
            ProgressViewHolder.updateDownloadState(holder.downloadedLabel, DownloadState.DOWNLOADED);
        } else {
            ProgressViewHolder.updateDownloadState(holder.downloadedLabel, DownloadState.NOT_DOWNLOADED);
        }
    }
}
