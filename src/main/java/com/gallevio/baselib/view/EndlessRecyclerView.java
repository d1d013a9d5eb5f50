package com.gallevio.baselib.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.gallevio.baselib.common.HeaderFooterAdapter;

/**
 * A RecyclerView that asks its LoadMoreListener for more rows when it is scrolled to within the
 * slop of its last row while it has more. A footer row after the adapter's rows tells the state:
 * the loading drawables while more may come, then the no-more or the load-failed text.
 */
public class EndlessRecyclerView extends RecyclerView {
    private static final int STATE_NONE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_NO_MORE = 2;
    private static final int STATE_FAILED = 3;

    private TextView footer;
    private HeaderFooterAdapter<Adapter> wrapper;
    private LoadMoreListener listener;
    private int loadMoreSlop;
    private int noMoreText;
    private int loadFailedText;
    private int[] loadingDrawables = new int[4];
    private int state = STATE_NONE;
    private boolean hasMore;
    private boolean loading;

    public EndlessRecyclerView(Context context) {
        this(context, null);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setVisibility(View.GONE);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    /**
     * Shows the adapter's rows followed by the footer row.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapper != null) {
            wrapper.releaseAdapter();
            wrapper = null;
        }
        if (adapter != null) {
            wrapper = new HeaderFooterAdapter<>(adapter);
            wrapper.addFooterView(footer);
        }
        super.setAdapter(wrapper);
    }

    public void setOnLadingMoreListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * How many rows before the last one the next load is asked for.
     */
    public void setLoadMoreSlop(int slop) {
        loadMoreSlop = slop;
    }

    public void setNoMoreText(int resId) {
        noMoreText = resId;
    }

    public void setLoadFailedText(int resId) {
        loadFailedText = resId;
    }

    /**
     * The footer's drawables (left, top, right, bottom; 0 for none) while more rows may come.
     */
    public void setLoadingDrawables(int left, int top, int right, int bottom) {
        loadingDrawables = new int[] {left, top, right, bottom};
        updateFooter();
    }

    /**
     * Ends the running load: with more to come the footer shows the loading drawables, otherwise
     * the no-more text.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        loading = false;
        state = hasMore ? STATE_LOADING : STATE_NO_MORE;
        updateFooter();
    }

    /**
     * Ends the running load with the load-failed text; a scroll to the end asks again.
     */
    public void showLoadFailed() {
        loading = false;
        state = STATE_FAILED;
        updateFooter();
    }

    private void updateFooter() {
        footer.setVisibility(state == STATE_NONE ? View.GONE : View.VISIBLE);
        if (state == STATE_LOADING) {
            footer.setText(null);
            footer.setCompoundDrawablesWithIntrinsicBounds(loadingDrawables[0], loadingDrawables[1],
                    loadingDrawables[2], loadingDrawables[3]);
        } else {
            int text = state == STATE_NO_MORE ? noMoreText : loadFailedText;
            footer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (text != 0) {
                footer.setText(text);
            } else {
                footer.setText(null);
            }
        }
    }

    private void checkLoadMore() {
        if (listener == null || loading || (!hasMore && state != STATE_FAILED) || wrapper == null) {
            return;
        }
        int last = -1;
        LayoutManager manager = getLayoutManager();
        if (manager instanceof StaggeredGridLayoutManager) {
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        } else if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (last >= 0 && last >= wrapper.getItemCount() - 1 - loadMoreSlop) {
            loading = listener.onLoadingMore();
        }
    }
}
