/*
 * Shows favourite templates in the shared `TemplateFragment` list and turns off swipe-to-refresh.
 * `setupRecyclerView` wraps the base adapter with a header that switches between local and
 * favourite views. It also adds a "get more" button as a footer that appears only while the list
 * has items. An observer on the base adapter adds or removes that footer and toggles the empty
 * view as the data changes. The observer is unregistered in `onDestroyView`, and the wrapper is
 * released in `onDestroy`.
 */
package com.gallevio.cloudlib.template.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.gallevio.baselib.common.HeaderFooterAdapter;
import com.gallevio.cloudlib.R;
import com.gallevio.cloudlib.common.UIUtils;
import com.gallevio.cloudlib.template.adapter.TemplateAdapter;

/**
 * 收藏模板
 */
public class FavouriteFragment extends TemplateFragment {
    Button getMoreButton2;
    /**
     * Wraps the base `adapter` with the header and the optional footer. It is set to null in
     * `onDestroy`, which the observer checks before using it.
     */
    HeaderFooterAdapter<TemplateAdapter> favouriteAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeLayout.setEnabled(false);
    }

    @Override
    protected final void setupRecyclerView(View view) {
        // 获得更多模版按钮
        getMoreButton2 = new Button(getActivity());
        getMoreButton2.setId(R.id.template_get_more_btn);
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        lp.setFullSpan(true);
        getMoreButton2.setLayoutParams(lp);
        getMoreButton2.setText(getResources().getString(R.string.cloud_template_get_more));
        getMoreButton2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19F);
        getMoreButton2.setTextColor(getResources().getColor(R.color.white));
        Drawable bgDrawable = getResources().getDrawable(R.drawable.cloudlib_template_btn);
        getMoreButton2.setBackgroundDrawable(bgDrawable);
        getMoreButton2
                .setHeight(getResources().getDimensionPixelSize(R.dimen.cloudlib_head_top_height));
        getMoreButton2.setOnClickListener(this);

        // 头部加入本地与收藏切换按钮
        View personView = LayoutInflater.from(getActivity()).inflate(
                R.layout.cloudlib_template_person_btn, null);
        // The header height is 32 dp plus the inherited `padding`, and the header spans all
        // columns.
        StaggeredGridLayoutManager.LayoutParams lp2 = new StaggeredGridLayoutManager.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                UIUtils.dpToPx(getResources(), 32) + padding);
        lp2.setFullSpan(true);
        personView.setLayoutParams(lp2);
        personView.setClickable(true);
        // `colorBtn` is the view with id `template_local_btn` and is the one that gets the click
        // listener. `localBtn` holds `template_favourite_btn` and is marked selected to show the
        // current page.
        RelativeLayout colorBtn = (RelativeLayout) personView
                .findViewById(R.id.template_local_btn);
        RelativeLayout localBtn = (RelativeLayout) personView
                .findViewById(R.id.template_favourite_btn);
        colorBtn.setOnClickListener(this);
        localBtn.setSelected(true);

        // The empty text is set before `super.setupRecyclerView` runs. The wrapper below is built
        // only after the super call, and it replaces whatever adapter `recyclerView` held.
        emptyText.setText(getString(R.string.cloud_template_no_favourite_new));
        super.setupRecyclerView(view);

        favouriteAdapter = new HeaderFooterAdapter<>(adapter);
        favouriteAdapter.addHeaderView(personView);
        recyclerView.setAdapter(favouriteAdapter);

        // Only `onChanged` is overridden, so the footer and empty view follow whole-data
        // notifications only. The fixed items-count checks make repeated calls harmless.
        adapter.registerAdapterDataObserver(dataObserver = new RecyclerView.AdapterDataObserver() {

            @Override
            public final void onChanged() {
                if (favouriteAdapter != null && emptyView != null) {
                    // The footer is added when the count goes from 0 to more. The inserted
                    // position is the last index after adding, for example index 4 with one
                    // header, three items and the footer.
                    if (favouriteAdapter.getWrappedAdapter().getItemCount() > 0) {
                        if (getMoreButton2 != null
                                && !favouriteAdapter.hasFooterView(getMoreButton2)) {
                            favouriteAdapter.addFooterView(getMoreButton2);
                            favouriteAdapter.notifyItemInserted(favouriteAdapter
                                    .getItemCount() - 1);
                        }
                        emptyView.setVisibility(View.GONE);
                    } else {
                        // When the last favourite goes, the footer is removed. Its old position
                        // equals the new count, for example 1 with just the header left.
                        if (getMoreButton2 != null
                                && favouriteAdapter.hasFooterView(getMoreButton2)) {
                            favouriteAdapter.removeFooterView(getMoreButton2);
                            favouriteAdapter.notifyItemRemoved(favouriteAdapter
                                    .getItemCount());
                        }
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The observer only reacts to later changes, so data already present when setup ends is
        // handled here directly.
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (!favouriteAdapter.hasFooterView(getMoreButton2)) {
                favouriteAdapter.addFooterView(getMoreButton2);
                favouriteAdapter.notifyItemInserted(favouriteAdapter
                        .getItemCount() - 1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops the base adapter from calling back into a fragment whose views are
        // gone.
        if (adapter != null && dataObserver != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
    }

    /**
     * Assigned inline when the observer is registered in `setupRecyclerView`. It is kept so that
     * `onDestroyView` can unregister it.
     */
    private RecyclerView.AdapterDataObserver dataObserver;

    @Override
    public void onDestroy() {
        // Clearing the header and footer and releasing the wrapped adapter happen once. The field
        // is then set to null so that later observer calls do nothing.
        if (favouriteAdapter != null) {
            favouriteAdapter.clearFooterViews();
            favouriteAdapter.clearHeaderViews();
            favouriteAdapter.releaseAdapter();
            favouriteAdapter = null;
        }
        super.onDestroy();
    }
}
