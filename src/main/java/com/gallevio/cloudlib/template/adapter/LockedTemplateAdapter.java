/*
 * Lists the groupTemplates list loaded by the base adapter and puts a lock icon on templates the
 * user cannot use yet. The paying-user flag is read once in the constructor, so a change in
 * purchase state only shows in a newly built adapter. No ad offsets apply here: positions index
 * groupTemplates directly.
 */
package com.gallevio.cloudlib.template.adapter;

import android.view.View;

import com.gallevio.cloudlib.CloudManager;
import com.gallevio.cloudlib.R;
import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.cloudlib.template.TemplateManager;
import com.gallevio.cloudlib.template.ui.TemplateFragment;
import com.gallevio.cloudlib.template.viewholder.ProgressViewHolder;

import java.util.List;

public final class LockedTemplateAdapter extends TemplateAdapter {
    /**
     * Read once from CloudManager in the constructor and never refreshed.
     */
    private boolean payingUser;

    public LockedTemplateAdapter(TemplateFragment fragment, View.OnClickListener clickListener) {
		super(fragment, clickListener);
        this.payingUser = CloudManager.getInstance().isPayingUser(context);
	}
	
	@Override
	public final void addTemplates(List<TemplateInfo> templates) {
		groupTemplates.addAll(templates);
	}

	@Override
	public final int getItemCount() {
        return groupTemplates.size();
	}

	@Override
	public final TemplateInfo getItem(int position) {
		return groupTemplates.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Nothing is cleared here; groupTemplates is emptied only by reload or release in the base
	 * adapter.
	 */
	@Override
	public final void clear() {}

	@Override
	public final List<TemplateInfo> getTemplates() {
		return groupTemplates;
	}

    @Override
    protected final void bindTemplate(ProgressViewHolder holder, TemplateInfo template) {
        boolean isDownloaded = hotTemplates.contains(template);
        // The lock is hidden when the template is downloaded, the user pays, or valueType is
        // nonzero. Only a valueType 0 template that TemplateManager has not unlocked gets the lock
        // drawable.
        if(isDownloaded || payingUser || template.valueType != 0) {
            holder.hotIcon.setVisibility(View.GONE);
        } else {
            if(TemplateManager.getInstance().isUnlocked(template)) {
                holder.hotIcon.setVisibility(View.GONE);
            } else {
                holder.hotIcon.setImageResource(R.drawable.cloudlib_template_lock);
                holder.hotIcon.setVisibility(View.VISIBLE);
            }
        }
        // Download state depends only on membership in hotTemplates, independent of the lock.
        if (isDownloaded) {
            ProgressViewHolder.updateDownloadState(holder.downloadedLabel, DownloadState.DOWNLOADED);
        } else {
            ProgressViewHolder.updateDownloadState(holder.downloadedLabel, DownloadState.NOT_DOWNLOADED);
        }
    }

}
