/*
 * Shows the owner fragment's ads in a list, skipping the first itemOffset entries, with each row
 * an AdItemView for one ad. A row also gets an id and registers its ad with AnalyticsManager under
 * a page key, but only when the analytics status matches the owner's ad type or the app runs in
 * fragment mode.
 */
package app.appwall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import nativesdk.ad.aw.widget.AdItemView;
import nativesdk.ad.common.analytics.AnalyticsManager;
import nativesdk.ad.common.common.logging.AdUtils;
import nativesdk.ad.common.database.AdInfo;

public final class AppWallListAdapter extends BaseAdapter {
	public AppWallListAdapter(final BaseAppWallFragment owner, final Context context) {
		super();
		this.owner = owner;
		this.context = context;
	}

	public Context context;
	final BaseAppWallFragment owner;

	@Override
	public int getCount() {
		// With 10 ads and itemOffset 3 this gives 7 rows, and getItem(0) returns ads[3].
		return owner.ads.size() - owner.itemOffset;
	}

	@Override
	public Object getItem(final int position) {
		return owner.ads.get(owner.itemOffset + position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		View view = convertView;
		if (null == view) {
			view = new AdItemView(owner.getActivity().getApplicationContext());
		}
		final AdInfo ad = (AdInfo) getItem(position);
		((AdItemView) view).setAdInfo(ad);

		if (AnalyticsManager.getInstance().getStatus() == AdListUtils.getAdType(owner.owner) || owner.getActivity() != null && AdListUtils.isFragmentMode(owner.getActivity()
																																.getApplicationContext())) {
			// The id is the ad's index in owner.ads plus one, so row 0 with offset 3 gets id 4.
			// The page key built below reuses this id.
			view.setId(position + 1 + owner.itemOffset);
			AnalyticsManager.getInstance().addAdInfo(ad.campaignId, "apx",
					AdUtils.buildPageKey(AdListUtils.getAdType(owner.owner), owner.itemCount, view.getId()));
		}
		return view;
	}
}
