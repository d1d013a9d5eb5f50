package com.gallevio.baselib.common;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows header views before and footer views after the rows of a wrapped adapter. Each header and
 * footer is a row of its own that spans every column of a staggered grid. The wrapped adapter binds
 * its rows with its own positions, and its change notifications are passed on shifted past the
 * headers.
 */
public class HeaderFooterAdapter<A extends RecyclerView.Adapter> extends RecyclerView.Adapter {
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private static final int FOOTER_TYPE = Integer.MIN_VALUE / 2;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private final Map<View, Integer> heights = new HashMap<>();
    private A adapter;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            notifyItemRangeChanged(start + headers.size(), count);
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            notifyItemRangeInserted(start + headers.size(), count);
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            notifyItemRangeRemoved(start + headers.size(), count);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            notifyDataSetChanged();
        }
    };

    public HeaderFooterAdapter(A adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(observer);
    }

    public A getWrappedAdapter() {
        return adapter;
    }

    /**
     * Stops following the wrapped adapter, which then shows no rows here.
     */
    public void releaseAdapter() {
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(observer);
            adapter = null;
        }
    }

    public void addHeaderView(View view) {
        headers.add(view);
        keepHeight(view);
    }

    public void addFooterView(View view) {
        footers.add(view);
        keepHeight(view);
    }

    /**
     * The height that the view was given is its row's height.
     */
    private void keepHeight(View view) {
        if (!heights.containsKey(view)) {
            heights.put(view, view.getLayoutParams() != null ? view.getLayoutParams().height
                    : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public boolean hasFooterView(View view) {
        return footers.contains(view);
    }

    public void removeFooterView(View view) {
        footers.remove(view);
    }

    public void clearHeaderViews() {
        headers.clear();
    }

    public void clearFooterViews() {
        footers.clear();
    }

    private int wrappedCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public int getItemCount() {
        return headers.size() + wrappedCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER_TYPE + position;
        }
        int index = position - headers.size();
        if (index < wrappedCount()) {
            return adapter.getItemViewType(index);
        }
        return FOOTER_TYPE + index - wrappedCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = extraView(viewType);
        if (view == null) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        // A row of its own holds the view: the view moves into whichever row shows it.
        FrameLayout row = new FrameLayout(parent.getContext());
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, heights.get(view));
        lp.setFullSpan(true);
        row.setLayoutParams(lp);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = position - headers.size();
        if (index >= 0 && index < wrappedCount()) {
            adapter.onBindViewHolder(holder, index);
            return;
        }
        View view = extraView(getItemViewType(position));
        if (view.getParent() != holder.itemView) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ((ViewGroup) holder.itemView).addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, holder.itemView.getLayoutParams().height));
        }
    }

    /**
     * The header or footer view of a view type; null for the wrapped adapter's types.
     */
    private View extraView(int viewType) {
        if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
            return headers.get(viewType - HEADER_TYPE);
        } else if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footers.size()) {
            return footers.get(viewType - FOOTER_TYPE);
        }
        return null;
    }
}
