/*
 * Shows locally stored templates in the shared `TemplateFragment` list and turns off
 * swipe-to-refresh. `setupRecyclerView` wraps the base adapter with the local/favourite header and
 * a "get more" footer, which is always present. Tapping a template's options button opens a
 * one-item popup offering delete, but only for templates that `TemplateUtils.isKnownTemplateId`
 * rejects. Choosing it posts message 8977 to the handler, carrying a code-176
 * `TemplateSelectResult` for that item.
 */
package com.gallevio.cloudlib.template.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.gallevio.baselib.common.HeaderFooterAdapter;
import com.gallevio.baselib.view.OptionsPopup;
import com.gallevio.baselib.view.OptionsPopupListener;
import com.gallevio.cloudlib.R;
import com.gallevio.cloudlib.common.UIUtils;
import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.cloudlib.template.TemplateUtils;
import com.gallevio.cloudlib.template.download.TemplateSelectResult;

/**
 * 本地模板
 */
public class LocalFragment extends TemplateFragment implements OptionsPopupListener {
    private OptionsPopup optionsMenu;

    /**
     * Negative width of the head progress dimension, passed to the popup as its x offset, so the
     * popup is shifted left of the anchor by that width.
     */
    private int popupOffset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The popup and its offset are built before the super view is created, so both exist
        // before any item click can arrive.
        popupOffset = -(this.getResources().getDimensionPixelSize(R.dimen.cloudlib_head_progress_width));
        optionsMenu = new OptionsPopup(
                getActivity(), new String[] { getString(R.string.cloud_delete) });
        optionsMenu.setListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeLayout.setEnabled(false);
    }

    @Override
    protected final void setupRecyclerView(View view) {
        // 获得更多模版按钮
        Button getMoreButton = new Button(getActivity());
        getMoreButton.setId(R.id.template_get_more_btn);
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        lp.setFullSpan(true);
        getMoreButton.setLayoutParams(lp);
        getMoreButton.setText(getResources().getString(R.string.cloud_template_get_more));
        getMoreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19F);
        getMoreButton.setTextColor(getResources().getColor(R.color.white));
        Drawable bgDrawable = getResources().getDrawable(R.drawable.cloudlib_template_btn);
        getMoreButton.setBackgroundDrawable(bgDrawable);
        getMoreButton
                .setHeight(getResources().getDimensionPixelSize(R.dimen.cloudlib_head_top_height));
        getMoreButton.setOnClickListener(this);

        // 头部加入本地与收藏切换按钮
        View personView = LayoutInflater.from(getActivity()).inflate(
                R.layout.cloudlib_template_person_btn, null);
        StaggeredGridLayoutManager.LayoutParams lp2 = new StaggeredGridLayoutManager.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                UIUtils.dpToPx(getResources(), 32) + padding);
        // The layout params are applied before `setFullSpan`. Because it is the same object, the
        // full span still takes effect.
        personView.setLayoutParams(lp2);
        lp2.setFullSpan(true);
        personView.setClickable(true);
        RelativeLayout colorBtn = (RelativeLayout) personView
                .findViewById(R.id.template_local_btn);
        // Mirror of the favourite page: `colorBtn` (`template_local_btn`) is selected, and
        // `localBtn` (`template_favourite_btn`) gets the click listener.
        RelativeLayout localBtn = (RelativeLayout) personView
                .findViewById(R.id.template_favourite_btn);
        localBtn.setOnClickListener(this);
        colorBtn.setSelected(true);

        super.setupRecyclerView(view);

        // This local raw wrapper shadows the field `adapter`, so `this.adapter` names the base
        // adapter. Unlike the favourite page, the footer is added whether or not the list is
        // empty, and the wrapper is not kept.
        HeaderFooterAdapter adapter = new HeaderFooterAdapter<>(this.adapter);
        adapter.addHeaderView(personView);
        adapter.addFooterView(getMoreButton);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onOptionSelected(int contextID) {
        // `contextID` is the index passed to `optionsMenu.show` in `onClick`. Negative values are
        // ignored.
        if (contextID >= 0) {
            postToHandler(handler, 8977,
                    TemplateSelectResult.create(176,
                    adapter.getItem(contextID)));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.template_options_btn) {
            // The options button's tag must hold the item index as an `Integer`, or this cast
            // fails.
            int index = (Integer) v.getTag();
            TemplateInfo entity = adapter.getItem(index);
            if (entity != null && !TemplateUtils.isKnownTemplateId(entity.getTemplateId())) {
                // Because `v` itself has the id `template_options_btn`, `findViewById` returns
                // `v`, which then serves as the popup anchor.
                optionsMenu.show(v.findViewById(R.id.template_options_btn), index,
                        popupOffset, 0);
            }
        } else {
            super.onClick(v);
        }
    }
}
