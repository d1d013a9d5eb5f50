/*
 * Shows a copied list of templates as preview cards, each sized from the screen width. Each bind
 * calls setImageSize before bindImage so the stored size is ready for the image request. Clicks
 * reach the listener with the template as the view tag.
 */
package com.gallevio.cloudlib.template.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.cloudlib.R;
import com.gallevio.cloudlib.common.DisplayUtils;
import com.gallevio.cloudlib.common.UIUtils;
import com.gallevio.cloudlib.template.TemplateInfo;

import java.util.ArrayList;
import java.util.List;

public final class TemplatePreviewAdapter extends RecyclerView.Adapter {

	private List<TemplateInfo> templates;
    private LayoutInflater inflater;
    protected int itemWidth;
    protected int screenWidth;
    private float aspectRatio = 2.037736F;
    private View.OnClickListener clickListener;

	public TemplatePreviewAdapter(Context context, List<TemplateInfo> infos, View.OnClickListener clickListener) {
        this.templates = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
		// The list is copied, so later changes to infos do not reach the adapter.
		this.templates.addAll(infos);
        this.clickListener = clickListener;
        // The screen width is read once in the constructor.
        screenWidth = DisplayUtils.getScreenWidth(context);
        itemWidth = (int)Math.round(screenWidth/aspectRatio);
    }

    @Override
    public final int getItemCount() {
        return templates.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TemplateCardHolder vh;
        View view = inflater.inflate(R.layout.cloudlib_template_infos_list, parent, false);
        vh = new TemplateCardHolder(view);
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TemplateCardHolder viewHolder = (TemplateCardHolder)holder;

        TemplateInfo temp = null;
        if (position >= 0 && position < templates.size()) {
            temp = templates.get(position);
        }

        // Half the screen minus 1.5 times 16 dp. On a 1080 px screen where 16 dp is 48 px, this
        // gives 540 - 72 = 468.
        int imageWidth = screenWidth/2 - UIUtils.dpToPx(AppContext.getContext().getResources(), 16.0F) * 3/2;
        viewHolder.setImageSize(temp, imageWidth);
        viewHolder.bindImage(temp, temp.logoUrl, clickListener);
    }
}
