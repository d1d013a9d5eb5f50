/*
 * Sets up one ad card's views. The constructor finds the icon, title and install button by
 * resource name in the "nativesdk.ad.aw" package and colors them from stored market styles. It
 * also sends button taps to the card's root view and sizes the icon and button for config.variant.
 * The view fields are kept so ad data can be bound to them later.
 */
package app.appwall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import nativesdk.ad.common.common.logging.AdUtils;
import nativesdk.ad.common.modules.activityad.imageloader.widget.BasicLazyLoadImageView;
import nativesdk.ad.common.utils.ResourceIds;
import nativesdk.ad.common.utils.SdkPreferences;

public final class AdCardHolder {
	final NativeAdAdapter config;
	View rootView;

	BasicLazyLoadImageView iconView;
	TextView titleView;
	Button installButton;

	public AdCardHolder(NativeAdAdapter config, View view) {
		this.config = config;
		rootView = view;

		iconView = (BasicLazyLoadImageView) rootView.findViewById(ResourceIds.getViewId(config.context, "anative_iv_icon", "nativesdk.ad.aw"));
		titleView = (TextView) rootView.findViewById(ResourceIds.getViewId(config.context, "anative_tv_title", "nativesdk.ad.aw"));
		titleView.setTextColor(SdkPreferences.getMarketStyle(config.context, "ad_title_text_color"));
		installButton = (Button) rootView.findViewById(ResourceIds.getViewId(config.context, "anative_btn_install", "nativesdk.ad.aw"));
		installButton.setTextColor(SdkPreferences.getMarketStyle(config.context, "install_text_color"));
		installButton.setText(ResourceIds.getStringId(config.context, "anative_install", "nativesdk.ad.common"));
		installButton.setMaxLines(1);
		// getMarketStyle gives a color value for the text-color keys above but a drawable resource
		// id for this key, because setBackgroundResource takes a resource id.
		installButton.setBackgroundResource(
				SdkPreferences.getMarketStyle(config.context, "install_text_background_drawable"));
		installButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap on the button clicks the root view instead, so the root's click handling
				// covers the button too.
				rootView.performClick();
			}
		});
		final ViewGroup.LayoutParams iconParam = iconView.getLayoutParams();
		final ViewGroup.LayoutParams btnInstallParam = installButton.getLayoutParams();
		// Variant 1 is the compact card: 60dp icon, 60x25dp button and 10sp text. Variant 0 is the
		// large card: 86dp icon, 80x34dp button and 12sp text. Any other value keeps the inflated
		// sizes. The params objects are changed in place.
		if (config.variant == 1) {
			iconParam.width = AdUtils.dpToPx(config.context, 60);
			iconParam.height = AdUtils.dpToPx(config.context, 60);

			installButton.setTextSize(10);

			btnInstallParam.width = AdUtils.dpToPx(config.context, 60);
			btnInstallParam.height = AdUtils.dpToPx(config.context, 25);
		} else if (config.variant == 0) {
			iconParam.width = AdUtils.dpToPx(config.context, 86);
			iconParam.height = AdUtils.dpToPx(config.context, 86);

			installButton.setTextSize(12);

			btnInstallParam.width = AdUtils.dpToPx(config.context, 80);
			btnInstallParam.height = AdUtils.dpToPx(config.context, 34);
		}
	}
}
