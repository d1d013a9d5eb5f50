package com.gallevio.baselib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small menu of options shown under an anchor view for one item (its context id). Choosing an
 * option closes the menu and tells the listener the item's context id.
 */
public class OptionsPopup implements View.OnClickListener {
    private final PopupWindow popup;
    private OptionsPopupListener listener;
    private int contextId = -1;

    public OptionsPopup(Context context, String[] items) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        for (String item : items) {
            TextView option = new TextView(context);
            option.setText(item);
            option.setTextColor(Color.BLACK);
            option.setPadding(padding, padding, padding, padding);
            option.setOnClickListener(this);
            list.addView(option);
        }
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
    }

    public void setListener(OptionsPopupListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the options below the anchor, moved by the offsets, for the item of contextId.
     */
    public void show(View anchor, int contextId, int xOff, int yOff) {
        this.contextId = contextId;
        popup.showAsDropDown(anchor, xOff, yOff);
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        if (listener != null) {
            listener.onOptionSelected(contextId);
        }
    }
}
