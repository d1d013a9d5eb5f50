/*
 * Shows its own template list with ad slots mixed in, counting and indexing items as the ad-mixed
 * adapter does. It also badges templates whose id is above the newest id saved under "newestHotID"
 * in the default shared preferences. That saved value is read once into newestHotId, which stays
 * the badge threshold for this adapter's lifetime. Meanwhile newestShownId follows the highest id
 * bound so far and is written back, so those badges vanish only when a new adapter reads the
 * raised value. Lock icons follow the same rule as the locked adapter.
 */
package com.gallevio.cloudlib.template.adapter;

import android.preference.PreferenceManager;
import android.view.View;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.cloudlib.CloudManager;
import com.gallevio.cloudlib.R;
import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.cloudlib.template.TemplateManager;
import com.gallevio.cloudlib.template.ui.TemplateFragment;
import com.gallevio.cloudlib.template.viewholder.ProgressViewHolder;

import java.util.LinkedList;
import java.util.List;

public final class NewTemplateAdapter extends TemplateAdapter {
	
	private LinkedList<TemplateInfo> templates = new LinkedList<>();

    private boolean payingUser;

    /**
     * Badge threshold read in the constructor; it is never changed afterwards, so items badged on
     * one bind stay badged on rebinds.
     */
    private long newestHotId;
    /**
     * Highest id badged so far; starts equal to newestHotId and only grows.
     */
    private long newestShownId;
	public NewTemplateAdapter(TemplateFragment fragment, View.OnClickListener clickListener) {
		super(fragment, clickListener);
        this.payingUser = CloudManager.getInstance().isPayingUser(context);
        this.newestHotId = PreferenceManager.getDefaultSharedPreferences(context).getLong("newestHotID", 0L);
        newestShownId = newestHotId;
	}

	@Override
	public final void addTemplates(List<TemplateInfo> templateInfos) {
        if(templates != null) {
		    templates.addAll(templateInfos);
        }
	}

	@Override
	public final void clear() {
        if(templates != null && !templates.isEmpty()) {
		    templates.clear();
        }
	}

	@Override
	public final List<TemplateInfo> getTemplates() {
		return templates;
	}

    @Override
    public final void release() {
        super.release();
        if(templates != null && !templates.isEmpty()) {
            templates.clear();
            templates = null;
        }
    }

    @Override
    public final int getItemCount() {
        // Ads count only while the list has items. For example, 6 templates and 1 ad give 7 items.
        return templates == null || templates.isEmpty() ? 0 : templates.size() + getAdCount();
    }

    @Override
    public final TemplateInfo getItem(int position) {
        int dataIndex = toDataIndex(position);
        // Indexes mapped below zero or past the list give null.
        return dataIndex < 0 || templates == null || dataIndex >= templates.size() ? null : templates.get(dataIndex);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    final void bindTemplate(ProgressViewHolder holder, TemplateInfo template) {
        boolean isDownloaded = hotTemplates.contains(template);
        // Locked only when all of these hold: not downloaded, not a paying user, valueType 0, and
        // not unlocked in TemplateManager.
        boolean isLock = !isDownloaded && !payingUser && template.valueType == 0 && !TemplateManager.getInstance().isUnlocked(template);
        if (isLock) {
            holder.hotIcon.setImageResource(R.drawable.cloudlib_template_lock);
            holder.hotIcon.setVisibility(View.VISIBLE);
        } else {
            holder.hotIcon.setVisibility(View.GONE);
        }

        // Layouts without the badge view skip the new-template logic, including the preference
        // write.
        if(holder.hotNewIcon != null) {
            if (template.getId() > newestHotId) {
                holder.hotNewIcon.setImageResource(R.drawable.sign_newtemplate);
                holder.hotNewIcon.setVisibility(View.VISIBLE);
                // For example, with 100 stored, binding ids 105 then 103 saves 105. Id 103 is
                // still badged, but nothing is written because 103 is not above 105.
                if (template.getId() > newestShownId) {
                    newestShownId = template.getId();
                    PreferenceManager.getDefaultSharedPreferences(AppContext.getApplicationContext()).edit().putLong("newestHotID", newestShownId).apply();
                }
            } else {
                holder.hotNewIcon.setVisibility(View.GONE);
            }
        }

        if (isDownloaded) {
            ProgressViewHolder.updateDownloadState(holder.downloadedLabel, DownloadState.DOWNLOADED);
        } else {
            ProgressViewHolder.updateDownloadState(holder.downloadedLabel, DownloadState.NOT_DOWNLOADED);
        }
    }
}
