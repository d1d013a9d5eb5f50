package com.gallevio.cloudlib.template.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Half padding left and right plus a full bottom gap per item. Together with the list's
 * half-padding sides, columns sit a full padding apart.
 */
final class TemplateItemDecoration extends RecyclerView.ItemDecoration {
    final TemplateFragment fragment;

    TemplateItemDecoration(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = fragment.padding / 2;
        outRect.left = fragment.padding / 2;
        outRect.bottom = fragment.padding;
    }
}
