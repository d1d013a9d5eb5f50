/*
 * Builds a tabbed app-wall screen in code. onCreate replaces the activity's content with a
 * vertical layout holding a title bar with a back button, a bar of three equal tabs, an indicator
 * strip and a ViewPager fed by AppWallPagerAdapter. Sizes, colours, text sizes and the back icon
 * come from SdkPreferences market style values, and the title comes from shared preferences. Tab
 * clicks and page swipes both go through selectTab. onResume and onBackPressed rely on the pager
 * that onCreate builds.
 */
package app.appwall;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import nativesdk.ad.aw.widget.IndicatorView;
import nativesdk.ad.aw.widget.ViewIdGenerator;
import nativesdk.ad.common.analytics.AnalyticsManager;
import nativesdk.ad.common.common.logging.AdUtils;
import nativesdk.ad.common.modules.activityad.BaseFragment;
import nativesdk.ad.common.utils.ResourceIds;
import nativesdk.ad.common.utils.SdkPreferences;

public class TabbedAdFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Vertical container set as the activity's content. The title bar, tab frame, indicator and
	 * pager are added to it in that order.
	 */
	private LinearLayout root;
	private LinearLayout tabBar;
	private Button appsTab;
	private Button featuredTab;
	private Button practicalTab;
	IndicatorView indicator;
	/**
	 * Page indexes follow tab order, as onClick maps them: 0 featured, 1 practical, 2 apps.
	 */
	ViewPager pager;
	AppWallPagerAdapter pagerAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// From API 21 the window draws its own system bar backgrounds and drops translucent bars,
		// which the status and navigation bar colours set below need.
		if (Build.VERSION.SDK_INT >= 21) {
			getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}

		if (getActivity() != null) {
			Context context = getActivity();
			if (context != null) {
				root = new LinearLayout(context);
				root.setBackgroundColor(Color.WHITE);
				root.setOrientation(LinearLayout.VERTICAL);
				getActivity().setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

				if (Build.VERSION.SDK_INT >= 21) {
					// Fitting system windows pads the root, so the title bar sits below the status
					// bar and not under it.
					root.setFitsSystemWindows(true);
					root.setClipToPadding(true);

					int statusColor = SdkPreferences.getMarketStyle(getActivity(), "status_color");
					int navigationColor = SdkPreferences.getMarketStyle(getActivity(), "navigation_color");
					// A style value of 0 leaves that bar's colour as the theme set it.
					if (statusColor != 0) {
						getActivity().getWindow().setStatusBarColor(statusColor);
					}
					if (navigationColor != 0) {
						getActivity().getWindow().setNavigationBarColor(navigationColor);
					}
				}

				RelativeLayout titleBar = new RelativeLayout(context);
				// Here the style value is a pixel height. The text sizes and the back icon below
				// use style values as resource ids.
				RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, SdkPreferences.getMarketStyle(getActivity(), "title_bar_height"));
				titleBar.setBackgroundColor(SdkPreferences.getMarketStyle(getActivity(), "title_background_color"));
				root.addView(titleBar, titleParams);

				// The back button's text falls back to "Market" when no market name is stored.
				SharedPreferences sp = context.getSharedPreferences("sdk_preference", 0);
				String title = sp.getString("market", "Market");

				Button backButton = new Button(context);
				RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				backParams.addRule(RelativeLayout.CENTER_VERTICAL);
				backParams.leftMargin = AdUtils.dpToPx(context, 0.0F);
				backButton.setLayoutParams(backParams);
				backButton.setGravity(Gravity.CENTER);
				backButton.setBackgroundColor(Color.TRANSPARENT);
				if (Build.VERSION.SDK_INT >= 14) {
					backButton.setAllCaps(false);
				}
				backButton.setText(title);
				// The style value is a dimension resource id, resolved to pixels and applied as a
				// pixel size.
				backButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(SdkPreferences.getMarketStyle(getActivity(), "title_text_size")));
				backButton.setTextColor(SdkPreferences.getMarketStyle(getActivity(), "title_text_color"));
				Drawable backDrawable;
				if (Build.VERSION.SDK_INT >= 21) {
					backDrawable = getActivity().getResources().getDrawable(SdkPreferences.getMarketStyle(getActivity(), "title_back_drawable"), null);
				} else {
					backDrawable = getActivity().getResources().getDrawable(SdkPreferences.getMarketStyle(getActivity(), "title_back_drawable"));
				}
				// Scales the icon to the text height and keeps its aspect ratio. Example: 48 px
				// text and a 24 by 36 drawable give bounds of 32 by 48.
				backDrawable.setBounds(0, 0, (int)(backButton.getTextSize() / backDrawable.getIntrinsicHeight() * backDrawable.getIntrinsicWidth()), (int)backButton.getTextSize());
				// setCompoundDrawables needs bounds already set, so setBounds must come first.
				backButton.setCompoundDrawables(backDrawable, null, null, null);
				backButton.setCompoundDrawablePadding(AdUtils.dpToPx(context, 20.0F));
				backButton.setOnClickListener(new BackButtonListener(this));
				titleBar.addView(backButton);

				LinearLayout tabBarFrame = new LinearLayout(context);
				LinearLayout.LayoutParams tabBarFrameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SdkPreferences.getMarketStyle(getActivity(), "table_bar_height"));
				root.addView(tabBarFrame, tabBarFrameParams);
				tabBarFrame.setOrientation(LinearLayout.VERTICAL);
				tabBarFrame.setBackgroundColor(SdkPreferences.getMarketStyle(getActivity(), "table_background_color"));

				tabBar = new LinearLayout(context);
				tabBar.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams realTabBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				realTabBarParams.setMargins(0, 0, 0, 0);
				realTabBarParams.gravity = Gravity.CENTER;
				tabBar.setLayoutParams(realTabBarParams);

				// One size is resolved once and set after styleTab, so it overrides the 14 set
				// there. The text colours below replace its white the same way.
				float tabTextSize = getActivity().getResources().getDimension(SdkPreferences.getMarketStyle(getActivity(), "table_text_size"));
				featuredTab = new Button(getActivity());
				styleTab(context, featuredTab);
				featuredTab.setText(ResourceIds.getStringId(context, "anative_tab_featured", "nativesdk.ad.common"));
				featuredTab.setMaxLines(1);
				featuredTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);

				practicalTab = new Button(context);
				styleTab(context, practicalTab);
				practicalTab.setText(ResourceIds.getStringId(context, "anative_tab_practical", "nativesdk.ad.common"));
				practicalTab.setMaxLines(1);
				practicalTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);

				appsTab = new Button(context);
				styleTab(context, appsTab);
				appsTab.setText(ResourceIds.getStringId(context, "anative_tab_apps", "nativesdk.ad.common"));
				appsTab.setMaxLines(1);
				appsTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);

				featuredTab.setTextColor(SdkPreferences.getMarketStyle(getActivity(), "table_text_color"));
				practicalTab.setTextColor(SdkPreferences.getMarketStyle(getActivity(), "table_text_color"));
				appsTab.setTextColor(SdkPreferences.getMarketStyle(getActivity(), "table_text_color"));

				// Adding order fixes left-to-right position, which matches page indexes 0 to 2.
				tabBar.addView(featuredTab);
				tabBar.addView(practicalTab);
				tabBar.addView(appsTab);

				tabBarFrame.addView(tabBar);

				indicator = new IndicatorView(context);
				indicator.setBackgroundColor(SdkPreferences.getMarketStyle(getActivity(), "table_background_color"));
				LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AdUtils.dpToPx(context, 2.0F));
				root.addView(indicator, indicatorParams);
			}

			// Uses the activity's support fragment manager, so the pages are hosted by the
			// activity and are not children of this fragment.
			pagerAdapter = new AppWallPagerAdapter(this, getActivity().getSupportFragmentManager());
			pager = new ViewPager(getActivity());
			// A fragment-backed pager needs its own view id, and ViewIdGenerator supplies a fresh
			// one.
			int currentId = ViewIdGenerator.nextId();
			pager.setId(currentId);
			// With a limit of 3, all three pages stay created whichever one is shown.
			pager.setOffscreenPageLimit(3);
			// Added last, so its match-parent height takes the space left under the bars.
			root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			pager.setAdapter(pagerAdapter);
			pager.setOnPageChangeListener(new TabPageChangeListener(this));

		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Null means the fragment has no view of its own. Everything shown lives in the activity
		// content set in onCreate.
		return null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		// Reports the current page, 1-based, before the base resume: page 1 reports 2.
		AnalyticsManager.getInstance().setStatus((pager.getCurrentItem() + 1));

		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}


	@Override
	public final boolean onBackPressed() {
		// Back is handed to the page now shown, which must be a BaseFragment, and its boolean is
		// returned.
		BaseFragment currentFragment = (BaseFragment)pagerAdapter.getItem(pager.getCurrentItem());
		return currentFragment.onBackPressed();
	}

	/**
	 * Gives a tab an equal share of the bar's width through zero width and weight 1, a clear
	 * background, and this fragment as its click handler.
	 */
	private void styleTab(Context context, Button button) {
		LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		viewParams.weight = 1.0f;
		button.setLayoutParams(viewParams);
		button.setTextColor(Color.WHITE);
		button.setTextSize(14.0f);
		button.setPadding(0, AdUtils.dpToPx(context, 0.0F), 0, AdUtils.dpToPx(context, 0.0F));
		button.setBackgroundColor(Color.TRANSPARENT);
		button.setOnClickListener(this);
	}

	/**
	 * A page change fires TabPageChangeListener.onPageSelected, which calls back here with the
	 * same index. That repeat does not change the page again.
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	final void selectTab(int index) {
		pager.setCurrentItem(index);
	}

	@Override
	public void onClick(View v) {
		// Views are matched against the three tabs, and any other view is ignored.
		if (v.equals(featuredTab)) {
			selectTab(0);
		} else if (v.equals(practicalTab)) {
			selectTab(1);
		} else if (v.equals(appsTab)) {
			selectTab(2);
		}
	}
}
