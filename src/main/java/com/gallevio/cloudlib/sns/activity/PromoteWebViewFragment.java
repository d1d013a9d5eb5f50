/*
 * Web view fragment that loads a promotion URL through MainBaseWebViewFragment. When the base
 * class reports that the market was opened, it builds a path describing where the promotion came
 * from. The URL, source type and tag are kept both as fields and as fragment arguments, so they
 * survive when the framework recreates the fragment through its no-argument constructor.
 * onCreateView reloads the fields from the arguments before the base class builds the view.
 */
package com.gallevio.cloudlib.sns.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallevio.cloudlib.sns.main.MainBaseWebViewFragment;

import comroidapp.baselib.util.DebugLog;

public class PromoteWebViewFragment extends MainBaseWebViewFragment {
	/**
	 * Values stored in sourceType; each one selects one path prefix in onMarketOpened, and the
	 * default of 0 matches none of them.
	 */
	public static final int TYPE_FROM_ACTIVITIES = 0x01;
	public static final int TYPE_FROM_EXPLORER_GUIDE = 0x02;
	public static final int TYPE_FROM_HOMEWEBCARD = 0x03;
	public static final int TYPE_FROM_FEED = 0x04;
	public static final int TYPE_FROM_SPLASH_AD = 0x05;

	String url = "";
	int sourceType = 0;
	String sourceTag = "";

	private static final String ARG_URL = "promote_url";
	private static final String ARG_SOURCE_TYPE = "promote_source_type";
	private static final String ARG_SOURCE_TAG = "promote_source_tag";

	public static PromoteWebViewFragment newInstance(String link, int type, String tag) {
		PromoteWebViewFragment promoteFragment = new PromoteWebViewFragment();
		promoteFragment.url = link;
		// The type argument selects the branch taken by onMarketOpened's switch.
		promoteFragment.sourceType = type;
		promoteFragment.sourceTag = tag;
		Bundle args = new Bundle();
		args.putString(ARG_URL, link);
		args.putInt(ARG_SOURCE_TYPE, type);
		args.putString(ARG_SOURCE_TAG, tag);
		promoteFragment.setArguments(args);
		return promoteFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		// Arguments are read only when a URL was stored; a missing source type falls back to 0,
		// and a missing tag to null.
		if (args != null && args.containsKey(ARG_URL)) {
			url = args.getString(ARG_URL);
			sourceType = args.getInt(ARG_SOURCE_TYPE, 0);
			sourceTag = args.getString(ARG_SOURCE_TAG);
		}
		View root = super.onCreateView(inflater, container, savedInstanceState);
		return root;
	}

	@Override
	protected final String getUrl() {
		return url;
	}

	@Override
	protected final void onPageLoaded() {
	}

	@Override
	protected final void setLoading(boolean loading) {
		super.setLoading(loading);
	}

	@Override
	protected final void onMarketOpened() {
		int type = sourceType;
		String tag = sourceTag;

		FragmentActivity activity = getActivity();
		// An empty or null tag, or a fragment no longer attached to an activity, skips the whole
		// step.
		if (TextUtils.isEmpty(tag) || activity == null) {
			return;
		}

		StringBuilder sb = new StringBuilder();
		// Example: TYPE_FROM_FEED with tag "spring" builds "Promote/GooglePlay/FromFeed/spring".
		// Only the activities and explorer guide cases also write a debug log line, and an unknown
		// type appends nothing.
		switch (type) {
			case TYPE_FROM_ACTIVITIES:
				DebugLog.log("go to google play success from activity = " + tag);
				sb.append("Promote/GooglePlay/FromActivities/").append(tag);
				Long.valueOf(1L);
				break;
			case TYPE_FROM_EXPLORER_GUIDE:
				sb.append("Promote/GooglePlay/FromExplorerGuide/").append(tag);
				Long.valueOf(1L);
				DebugLog.log("go to google play success from explorer guide = " + tag);
				break;
			case TYPE_FROM_HOMEWEBCARD:
				sb.append("Promote/GooglePlay/FromHomeWebCard/").append(tag);
				Long.valueOf(1L);
				break;
			case TYPE_FROM_FEED:
				sb.append("Promote/GooglePlay/FromFeed/").append(tag);
				Long.valueOf(1L);
				break;
			case TYPE_FROM_SPLASH_AD:
				sb.append("Splash/GooglePlay/FromSplashAd/").append(tag);
				Long.valueOf(1L);
				break;
			default:
				break;
		}
	}
}
