package com.gallevio.cloudlib.sns;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallevio.cloudlib.R;

/**
 * The bar above an SNS page: a back button and the page's title, built in code.
 */
public class SnsHeaderView extends LinearLayout {

    private final TextView backButton;
    private final TextView titleView;

    public SnsHeaderView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        backButton = new TextView(context);
        backButton.setText(R.string.iconfont_back);
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setGravity(Gravity.CENTER_VERTICAL);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setBackClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setTitleName(String title) {
        titleView.setText(title);
    }
}
