/*
 * Builds one ad row entirely in code: a backgrounded container holding a 60dp icon, a column with
 * title and description, and an install/launch button. setAdInfo fills these views from an AdInfo.
 * It sets the button label by whether the ad's package is already installed. Text colours and the
 * button background come from SdkPreferences market-style keys.
 */
package nativesdk.ad.aw.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import nativesdk.ad.common.common.logging.AdUtils;
import nativesdk.ad.common.database.AdInfo;
import nativesdk.ad.common.modules.activityad.imageloader.widget.BasicLazyLoadImageView;
import nativesdk.ad.common.utils.ResourceIds;
import nativesdk.ad.common.utils.SdkPreferences;

public final class AdItemView extends LinearLayout {
    private AdInfo adData;
    private Context context;
    private LinearLayout container;
    private BasicLazyLoadImageView iconView;
    private TextView titleView, descView;
    private Button installButton;

    public AdItemView(Context context) {
        super(context);
        // With a null context no child views are created, and setAdInfo then does nothing because
        // it checks container.
        if (context != null) {
            this.context = context;
            container = new LinearLayout(context);
            // The container fills the row, inset 5dp at top and bottom and 8dp at the sides.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.topMargin = AdUtils.dpToPx(context, 5);
            lp.bottomMargin = AdUtils.dpToPx(context, 5);
            lp.leftMargin = AdUtils.dpToPx(context, 8);
            lp.rightMargin = AdUtils.dpToPx(context, 8);
            final LinearLayout.LayoutParams lls = new LinearLayout.LayoutParams(
                    AdUtils.dpToPx(context, 60), AdUtils.dpToPx(context, 60));

            container.setOrientation(LinearLayout.HORIZONTAL);
            // The background drawable is looked up by name in "nativesdk.ad.aw", while the button
            // strings below are looked up in "nativesdk.ad.common".
            container.setBackgroundResource(ResourceIds.getDrawableId(context, "anative_ad_view", "nativesdk.ad.aw"));
            addView(container, lp);

            iconView = new BasicLazyLoadImageView(context);
            lls.topMargin = AdUtils.dpToPx(context, 10);
            lls.bottomMargin = AdUtils.dpToPx(context, 10);
            lls.leftMargin = AdUtils.dpToPx(context, 10);

            container.addView(iconView, lls);

            LinearLayout rightLay = new LinearLayout(context);
            // Width 0 with weight 9, against the button's weight 4, splits the space left after
            // the fixed icon 9:4. For example, 260dp remaining gives the text column 180dp and the
            // button 80dp.
            LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(
                    0, LayoutParams.WRAP_CONTENT);
            rightParams.weight = 9;
            rightParams.setMargins(AdUtils.dpToPx(context, 10), AdUtils.dpToPx(context, 10),
                    AdUtils.dpToPx(context, 10), AdUtils.dpToPx(context, 10));
            rightLay.setOrientation(LinearLayout.VERTICAL);
            container.addView(rightLay, rightParams);

            // 显示应用的标题
            titleView = new TextView(context);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = 0;
            titleView.setTextSize(14);
            titleView.setTextColor(SdkPreferences.getMarketStyle(
                    AdItemView.this.context, "ad_title_text_color"));
            // The title stays on one line and is cut with an ellipsis; the description allows two
            // lines.
            titleView.setMaxLines(1);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            rightLay.addView(titleView, titleParams);

            // 应用的描述
            descView = new TextView(context);

            LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            descParams.topMargin = AdUtils.dpToPx(context, 5);
            descView.setTextColor(SdkPreferences.getMarketStyle(
                    AdItemView.this.context, "ad_description_text_color"));

            descView.setTextSize(11);
            descView.setMaxLines(2);
            descView.setEllipsize(TextUtils.TruncateAt.END);
            rightLay.addView(descView, descParams);

            // 操作按钮
            installButton = new Button(context);
            // The button has a fixed 40dp height, and its width comes only from its weight.
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    0, AdUtils.dpToPx(context, 40));
            buttonParams.setMargins(AdUtils.dpToPx(context, 5), 0, AdUtils.dpToPx(context, 15), 0);
            buttonParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            buttonParams.weight = 4;
            // This is the label shown until setAdInfo runs.
            installButton.setText(ResourceIds.getStringId(context, "anative_install", "nativesdk.ad.common"));
            installButton.setMaxLines(1);
            installButton.setTextSize(12);
            installButton.setTextColor(SdkPreferences.getMarketStyle(
                    AdItemView.this.context, "install_text_color"));

            // The button takes neither focus nor clicks, so taps reach the enclosing row instead
            // of being consumed by the button.
            installButton.setFocusable(false);
            installButton.setClickable(false);
            // The same getMarketStyle lookup that gives colours above gives a drawable resource
            // here.
            installButton.setBackgroundResource(SdkPreferences.getMarketStyle(
                    AdItemView.this.context, "install_text_background_drawable"));

            container.addView(installButton, buttonParams);
        }
    }

    /**
     * info must be non-null, since its fields are read directly. Calling this again on a reused
     * row replaces all three texts and the icon.
     */
    public final void setAdInfo(AdInfo info) {
        if (container != null) {
            adData = info;
            iconView.loadImage(adData.icon);
            titleView.setText(info.title);
            descView.setText(info.description);

            // Install state is checked only at bind time, so the label stays stale until setAdInfo
            // is called again.
            if (AdUtils.isAppInstalled(context, adData.packageName)) {
                installButton.setText(ResourceIds.getStringId(context, "anative_launch", "nativesdk.ad.common"));
            } else {
                installButton.setText(ResourceIds.getStringId(context, "anative_install", "nativesdk.ad.common"));
            }
        }
    }
}
