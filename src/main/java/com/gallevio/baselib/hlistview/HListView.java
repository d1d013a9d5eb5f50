package com.gallevio.baselib.hlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontal list: every row of the adapter is laid out left to right in one strip that scrolls
 * sideways. The rows are bound again whenever the adapter reports a change. The selector is drawn
 * behind a row while it is pressed.
 */
public class HListView extends AdapterView<ListAdapter> {

    private final LinearLayout rows;
    private ListAdapter adapter;
    private Drawable selector;
    private int pendingSelection = -1;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindRows();
        }

        @Override
        public void onInvalidated() {
            bindRows();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        rows = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                drawSelector(canvas);
                super.dispatchDraw(canvas);
            }
        };
        rows.setOrientation(LinearLayout.HORIZONTAL);
        rows.setWillNotDraw(false);
        addView(rows, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        rows.removeAllViews();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        bindRows();
    }

    public void setSelector(int resId) {
        setSelector(getContext().getResources().getDrawable(resId));
    }

    public void setSelector(Drawable selector) {
        this.selector = selector;
        rows.invalidate();
    }

    /**
     * Scrolls so that the row at the position is the first one shown.
     */
    public void setSelection(int position) {
        pendingSelection = position;
        if (!isLayoutRequested() && rows.getChildCount() > 0) {
            applySelection();
        }
    }

    /**
     * Scrolls the least that brings the row at the position wholly into view; positions before the
     * first or after the last row mean the first or the last.
     */
    public void scrollToPosition(int position) {
        if (rows.getChildCount() == 0) {
            return;
        }
        View row = rows.getChildAt(Math.max(0, Math.min(position, rows.getChildCount() - 1)));
        int left = getScrollX();
        if (row.getLeft() < left) {
            smoothScrollTo(row.getLeft(), 0);
        } else if (row.getRight() > left + getWidth()) {
            smoothScrollTo(row.getRight() - getWidth(), 0);
        }
    }

    /**
     * The position of the leftmost row that is at least partly in view.
     */
    public int getFirstVisiblePosition() {
        int left = getScrollX();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).getRight() > left) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingSelection >= 0) {
            applySelection();
        }
    }

    private void applySelection() {
        if (pendingSelection < rows.getChildCount()) {
            scrollTo(rows.getChildAt(pendingSelection).getLeft(), 0);
        }
        pendingSelection = -1;
    }

    /**
     * Asks the adapter for every row, handing back the view that held the same position when the
     * adapter has one kind of row.
     */
    private void bindRows() {
        int count = adapter == null ? 0 : adapter.getCount();
        boolean reuse = adapter != null && adapter.getViewTypeCount() == 1;
        for (int i = 0; i < count; i++) {
            View old = i < rows.getChildCount() ? rows.getChildAt(i) : null;
            View row = adapter.getView(i, reuse ? old : null, rows);
            if (row != old) {
                if (old != null) {
                    rows.removeViewAt(i);
                }
                rows.addView(row, i);
            }
            final int position = i;
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(v, position);
                }
            });
        }
        while (rows.getChildCount() > count) {
            rows.removeViewAt(count);
        }
    }

    private void drawSelector(Canvas canvas) {
        if (selector == null) {
            return;
        }
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.isPressed()) {
                selector.setState(row.getDrawableState());
                selector.setBounds(row.getLeft(), row.getTop(), row.getRight(), row.getBottom());
                selector.draw(canvas);
            }
        }
    }
}
